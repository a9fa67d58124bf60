package fight.view.battle;

import fight.controller.battle.AbstractController;
import fight.controller.battle.ArtificialIntelligence;
import fight.controller.battle.FirstController;
import fight.controller.battle.SecondController;
import fight.model.battle.World;
import fight.model.other.SelectionTracker;
import fight.model.statistics.StoryProgress;
import fight.view.menus.StartFrame;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * This class contains the whole fight, the characters, the interface and the
 * background
 *
 */
public class BattleWorld extends JPanel implements ActionListener {

	/**
	 * Needed for the class which extends JPanel
	 */
	private static final long serialVersionUID = 7205505316741158349L;

	/**
	 * The world of the match
	 */
	private World world;

	/**
	 * The controller used by the first character
	 */
	private AbstractController firstController;

	/**
	 * The controller used by the second character
	 */
	private AbstractController secondController;

	/**
	 * The main frame of the application
	 */
	private StartFrame frame;

	/**
	 * A timer which repaints the graphical aspect
	 */
	private Timer timer;

	/**
	 * The sprite of the first character
	 */
	private CharacterView firstSprite;

	/**
	 * The sprite of the second character
	 */
	private CharacterView secondSprite;

	/**
	 * The background
	 */
	private Background background;

	/**
	 * The interface
	 */
	private FightInterface fightInterface;

	/**
	 * The instant when the window has been created
	 */
	private long startMillis;

	/**
	 * Whether the fight time still has to be recorded
	 */
	private boolean calcTime;

	/**
	 * Creates a world of the fight
	 * 
	 * @param world
	 *            the world of the fight
	 * 
	 * @param background
	 *            the background image
	 * 
	 * @param story
	 *            the model of the story
	 * 
	 * @param endMenu
	 *            the panel which asks to continue or restart after a match
	 * 
	 * @param selectionModel
	 *            the model holding the selected characters
	 * 
	 * @param frame
	 *            the main frame
	 * 
	 * @param battleFrame
	 *            the frame created by the battle
	 */
	public BattleWorld(World world, String background, StoryProgress story,
			BattleEnd endMenu, SelectionTracker selectionModel, StartFrame frame,
			BattleFrame battleFrame) {
		this.setLayout(new BorderLayout());
		// Focus is needed for the key listeners to receive key events.
		this.setFocusable(true);
		this.setDoubleBuffered(true);

		// Player 1 is always keyboard driven; player 2 gets a key listener only in non-CPU
		// battles.
		this.addKeyListener(new FirstAdapter());

		// The fight duration is measured from panel creation; calcTime ensures it is recorded
		// once.
		startMillis = System.currentTimeMillis();
		calcTime = true;

		this.world = world;
		this.frame = frame;
		// The Background is built first because FightInterface places it as its centre component.
		this.background = new Background(background, endMenu);
		fightInterface = new FightInterface(selectionModel.getFirst(),
				selectionModel.getSecond(), this.world, this.background, this);
		add(fightInterface, BorderLayout.CENTER);

		firstController = new FirstController(this.world, 1,
				selectionModel, story, this.frame, battleFrame);

		if (selectionModel.getCpuBattle()) {
			secondController = new ArtificialIntelligence(this.world, 2,
					selectionModel, story, this.frame, battleFrame);
		} else {
			secondController = new SecondController(this.world, 2,
					selectionModel, story, this.frame, battleFrame);
			this.addKeyListener(new SecondAdapter());
		}

		firstSprite = new CharacterView(this.world.getFirst(), firstController,
				selectionModel.getFirst());
		secondSprite = new CharacterView(this.world.getSecond(),
				secondController, selectionModel.getSecond());
		// Ticks every 10 ms: move both characters, check collisions, repaint. With CHANGE_SPRITE
		// 10, a sprite changes about every 100 ms.
		timer = new Timer(10, this);
		timer.start();
		((JPanel) this.background.getEndPanel()).setVisible(false);
	}

	/**
	 * Calculate how much time is passed from the creation of the window to the
	 * end of the fight
	 */
	private void calculateMillis() {
		long currentMillis = System.currentTimeMillis() - startMillis;
		frame.getGeneralStats().calculateTotSec(currentMillis);
	}

	/**
	 * @see java.awt.Component#paint(java.awt.Graphics)
	 */
	public void paint(Graphics g) {
		super.paint(g);
		drawCharacters(g);
		// Records the elapsed time on the first painted frame after a death, then shows the end
		// panel.
		if (world.getFirst().isDead() || world.getSecond().isDead()) {
			if (calcTime) {
				calculateMillis();
				calcTime = false;
			}
			((JPanel) this.background.getEndPanel()).setVisible(true);
		}
		// The timer stops only after both sprites have finished their final (dead or win)
		// animation, so the last frames stay visible.
		if (firstSprite.isEnd() && secondSprite.isEnd()) {
			this.pauseTimer();
			fightInterface.end();
		}
		Toolkit.getDefaultToolkit().sync();
		// Disposing a Graphics passed in by Swing affects the caller's context.
		g.dispose();
	}

	/**
	 * Draws the characters on the panel
	 * 
	 * @param g2d
	 *            the graphical object used for painting the characters
	 */
	public void drawCharacters(Graphics g2d) {
		Image current = firstSprite.getCurrentSprite();
		g2d.drawImage(current, world.getFirst().getXPosition(),
				world.getFirst().getYPosition() - current.getHeight(null), null);
		current = secondSprite.getCurrentSprite();
		g2d.drawImage(current, world.getSecond().getXPosition(),
				world.getSecond().getYPosition() - current.getHeight(null),
				null);
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 * 
	 * @param event
	 *            the timer action
	 */
	public void actionPerformed(ActionEvent event) {
		// Both characters move before collisions are checked, so the check uses this tick's
		// positions.
		world.move(1);
		world.move(2);
		checkCollisions();
		repaint();
	}

	/**
	 * Stops the movement of the characters if they collide
	 * 
	 */
	public void checkCollisions() {
		Rectangle first = firstSprite.getBounds();
		Rectangle second = secondSprite.getBounds();

		// While the bounds overlap, both controllers stop; otherwise the collision flag is cleared
		// every tick.
		if (first.intersects(second)) {
			firstController.stopAfterCollisions();
			secondController.stopAfterCollisions();
		} else {
			firstController.setCollision(false);
			secondController.setCollision(false);
		}
	}

	/**
	 * Restarts the timer
	 */
	public void startTimer() {
		timer.restart();
	}

	/**
	 * Stops the timer
	 */
	public void pauseTimer() {
		timer.stop();
	}

	/**
	 * Used for the first controller
	 * 
	 *
	 */
	private class FirstAdapter extends KeyAdapter {

		public void keyReleased(KeyEvent e) {
			// Input is ignored once the character is dead or has won, so final animations cannot
			// be interrupted.
			if (!world.getFirst().isDead() && !world.getFirst().hasWin()) {
				firstController.keyReleased(e);
			}
		}

		public void keyPressed(KeyEvent e) {
			if (!world.getFirst().isDead() && !world.getFirst().hasWin()) {
				firstController.keyPressed(e);
			}
		}
	}

	/**
	 * Used for the second controller
	 * 
	 *
	 */
	private class SecondAdapter extends KeyAdapter {

		public void keyReleased(KeyEvent e) {
			if (!world.getSecond().isDead() && !world.getSecond().hasWin()) {
				secondController.keyReleased(e);
			}
		}

		public void keyPressed(KeyEvent e) {
			if (!world.getSecond().isDead() && !world.getSecond().hasWin()) {
				secondController.keyPressed(e);
			}
		}
	}
}
