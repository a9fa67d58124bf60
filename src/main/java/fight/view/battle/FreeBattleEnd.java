/*
 * Builds a row of three buttons that all report to one EndController, created from the frames,
 * background and story progress passed in. The buttons differ only by the action command the
 * controller receives: Revenge, CharacterSel or MainMenu.
 */
package fight.view.battle;

import fight.controller.battle.EndController;
import fight.model.statistics.StoryProgress;
import fight.view.menus.StartFrame;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * FreeBattleEnd class
 *
 */
public class FreeBattleEnd extends JPanel implements BattleEnd {
	/**
	 * UID.
	 */
	private static final long serialVersionUID = -3420385807310605097L;
	private JButton revenge;
	private JButton toCharacterSel;
	private JButton toMainMenu;
	private EndController endController;
	/**
	 * Constructor FreeBattleEnd.
	 * @param startFrame
	 * @param frame
	 * @param background
	 * @param storyModel
	 */
	public FreeBattleEnd(final StartFrame startFrame, final BattleFrame frame, final String background,
	final StoryProgress storyModel) {
		super();
		// The controller must exist before endButtons runs, since each button registers this field
		// as its listener.
		this.endController = new EndController(startFrame, frame, background, storyModel);
		// The buttons are created here, before the add calls below, which would otherwise receive
		// null fields.
		this.endButtons();
		this.add(this.revenge);
		this.add(this.toCharacterSel);
		this.add(this.toMainMenu);
	}

	/**
	 * method to initialize buttons.
	 */
	public void endButtons() {
		this.revenge = new JButton("Revenge");
		this.revenge.setActionCommand("Revenge");
		this.revenge.addActionListener(this.endController);
		this.toCharacterSel = new JButton("Character Selection");
		this.toCharacterSel.setActionCommand("CharacterSel");
		this.toCharacterSel.addActionListener(this.endController);
		this.toMainMenu = new JButton("Main menu");
		this.toMainMenu.setActionCommand("MainMenu");
		this.toMainMenu.addActionListener(this.endController);
	}
}
