package fight.view.battle;

import fight.model.battle.Character;
import fight.model.battle.CharacterOutOfBoundsException;
import fight.model.battle.Position;
import fight.model.battle.World;
import fight.model.other.Music;
import fight.model.other.SelectionTracker;
import fight.model.statistics.StoryProgress;
import fight.view.menus.StartFrame;

import java.awt.Toolkit;

import javax.swing.JFrame;

/**
 * The frame which holds a fight
 *
 */
public class BattleFrame extends JFrame {

	/**
	 * Needed for the class which extends JFrame
	 */
	private static final long serialVersionUID = -4949199296664959243L;

	/**
	 * The height of the frame
	 */
	private static final int FRAME_HEIGHT = (int) Toolkit.getDefaultToolkit()
			.getScreenSize().getHeight();

	/**
	 * The width of the frame
	 */
	private static final int FRAME_WIDTH = (int) Toolkit.getDefaultToolkit()
			.getScreenSize().getWidth();

	/**
	 * The x position (in pixel) of the first player in any match
	 */
	private static final int PL1_X = 150;

	/**
	 * The x position (in pixel) of the second player in any match
	 */
	private static final int PL2_X = 1150;

	/**
	 * The y position (in pixel) of the both players in any match
	 */
	private static final int PL1_2_Y = 720;

	/**
	 * The first character
	 */
	private Character player1;

	/**
	 * The second character
	 */
	private Character player2;

	/**
	 * The world of the match
	 */
	private World world;

	/**
	 * The main panel
	 */
	private BattleWorld battleWorld = null;

	/**
	 * The variable that holds the panel which appears at the end of a fight and
	 * it asks if continue or restart
	 */
	private BattleEnd endPanel;

	/**
	 * The model which stores the characters
	 */
	private SelectionTracker selectionModel;

	/**
	 * The main frame
	 */
	private StartFrame frame;

	/**
	 * The background music
	 */
	private Music battleMusic;

	/**
	 * Creates a frame of the battle
	 *
	 * @param start
	 *            frame of the application
	 *
	 * @param background
	 *            the type of the backgroud
	 *
	 * @param story
	 *            the model of the story
	 *
	 * @param selectionModel
	 *            the model that stores the characters
	 */
	public BattleFrame(StartFrame start, String background,
			StoryProgress story, SelectionTracker selectionModel) {
		// A null story means a free battle; any story model selects the story end panel.
		if (story == null) {
			endPanel = new FreeBattleEnd(start, this, background, story);
		} else {
			endPanel = new StoryBattleEnd(start, this, background, story);
		}

		this.selectionModel = selectionModel;
		frame = start;
		// The music is created here but its thread is started only at the end of the constructor,
		// and only when music is enabled.
		battleMusic = new Music("/music/Sunspot");

		// Characters and the world panel must exist before the frame is sized and made visible.
		placeCharacters(background, story);
		setResizable(false);
		// The close button does nothing; leaving the battle has to go through the end panel.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		setSize(FRAME_WIDTH, FRAME_HEIGHT);
		setLocationRelativeTo(null);
		setVisible(true);

		if (frame.isMusicOn()) {
			this.battleMusic.getMusicThread().start();
		}
	}

	/**
	 * Adds the characters to the specified position
	 *
	 * @param background
	 *            the type of the backgroud
	 *
	 * @param story
	 *            the model of the story
	 */
	public void placeCharacters(String background, StoryProgress story) {
		try {
			// Player 1 starts at x 150 and player 2 at x 1150, both at y 720, which is treated as
			// the feet line since sprites are drawn upward from it.
			this.player1 = new Character(new Position(PL1_X, PL1_2_Y), 1,
					selectionModel.getDifficulty());
			this.player2 = new Character(new Position(PL2_X, PL1_2_Y), 2,
					selectionModel.getDifficulty());
		} catch (IllegalArgumentException e) {
			// On failure the exception is only printed, so the player fields may stay null or keep
			// their previous values.
			System.err.println(e);
		}

		try {
			// If the World cannot be built, the previous world (or null) is passed on to
			// placeWorld.
			this.world = new World(player1, player2);
		} catch (CharacterOutOfBoundsException e) {
			System.err.println(e);
		}
		// Called again on restart, so placeWorld has to replace any earlier panel.
		placeWorld(background, story);
	}

	/**
	 * Adds the panel to the main world
	 *
	 * @param background
	 *            the type of the backgroud
	 *
	 * @param story
	 *            the model of the story
	 */
	private void placeWorld(String background, StoryProgress story) {
		// Removes the previous battle panel so that a restart never stacks two worlds in the
		// frame.
		if (battleWorld != null) {
			this.remove(battleWorld);
		}
		battleWorld = new BattleWorld(world, background, story, endPanel,
				selectionModel, frame, this);
		add(battleWorld);
		// The key listeners are on the panel, so a restarted fight must take the focus at once.
		battleWorld.requestFocusInWindow();
		// validate and repaint are needed because the component tree changed after the frame
		// became visible.
		getContentPane().validate();
		getContentPane().repaint();
	}

	/**
	 * @return this.battleMusic
	 */
	public Music getMusic() {
		return this.battleMusic;
	}

	/**
	 * @return this.battleWorld
	 */
	public BattleWorld getBattleWorld() {
		return this.battleWorld;
	}

	/**
	 * Sets a next music to play
	 *
	 * @param next
	 *            the path of the next music
	 */
	public void startNewMusic(String next) {
		// The old Music object is only replaced, not stopped here; callers stop the previous track
		// themselves if needed.
		this.battleMusic = new Music(next);
		if (frame.isMusicOn()) {
			this.battleMusic.getMusicThread().start();
		}
	}
}
