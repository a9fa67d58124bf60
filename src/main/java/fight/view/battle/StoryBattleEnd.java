/*
 * Builds a row of three buttons that share one EndController made from the constructor's
 * arguments. They send Replay, StoryMode or MainMenu as the action command, so the controller can
 * tell them apart only by that string.
 */
package fight.view.battle;

import fight.controller.battle.EndController;
import fight.model.statistics.StoryProgress;
import fight.view.menus.StartFrame;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * StoryBattleEnd class.
 *
 */
public class StoryBattleEnd extends JPanel implements BattleEnd {
	/**
	 * UID.
	 */
	private static final long serialVersionUID = -3420385807310605097L;

	private JButton replay;
	private JButton toStory;
	private JButton toMainMenu;
	private EndController endController;
	/**
	 * Constructor StoryBattleEnd.
	 * @param startFrame
	 * @param frame
	 * @param background
	 * @param storyModel
	 */
	public StoryBattleEnd(final StartFrame startFrame, final BattleFrame frame, final String background,
	final StoryProgress storyModel) {
		super();
		// The controller is created first because endButtons attaches it to every button, and the
		// buttons must exist before they are added below.
		this.endController = new EndController(startFrame, frame, background, storyModel);
		this.endButtons();
		this.add(this.replay);
		this.add(this.toStory);
		this.add(this.toMainMenu);
	}

	/**
	 * method to initialize buttons.
	 */
	public void endButtons() {
		this.replay = new JButton("Replay");
		this.replay.setActionCommand("Replay");
		this.replay.addActionListener(this.endController);
		this.toStory = new JButton("Story Mode Screen");
		this.toStory.setActionCommand("StoryMode");
		this.toStory.addActionListener(this.endController);
		this.toMainMenu = new JButton("Main menu");
		this.toMainMenu.setActionCommand("MainMenu");
		this.toMainMenu.addActionListener(this.endController);
	}

}
