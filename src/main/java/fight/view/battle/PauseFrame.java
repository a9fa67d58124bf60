/*
 * Opens a fixed 250 by 250 window that stays above other windows, with a bold title and two
 * buttons. The buttons send Resume or Exit to a PauseController given the battle frame, the start
 * frame and this window. The constructor must build the controller, then the buttons, then the
 * layout, and only then show the window.
 */
package fight.view.battle;

import fight.controller.battle.PauseController;
import fight.view.menus.StartFrame;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * Frame shown while the game is paused.
 *
 */
public class PauseFrame extends JFrame {
	/**
	 * Constants.
	 */
	private static final long serialVersionUID = 7365006204520681038L;
	private static final int FRAME_HEIGHT_WIDTH = 250;
	private static final int FONT = 25;

	private JLabel title;
	private JButton resume;
	private JButton exit;
	private PauseController controller;

	/**
	 * Constructor method.
	 * @param battleFrame
	 * @param frame
	 */
	public PauseFrame(final BattleFrame battleFrame, final StartFrame frame) {
		/**
		 * setting up frame.
		 */
		this.setSize(FRAME_HEIGHT_WIDTH, FRAME_HEIGHT_WIDTH);
		this.setTitle("GAME IN PAUSE");
		this.setLocationRelativeTo(null);
		// Closing the window does nothing, so it can only be left through the two buttons and
		// their controller.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		this.setResizable(false);
		this.setAlwaysOnTop(true);
		this.controller = new PauseController(battleFrame, frame, this);
		this.initButtons();
		this.setPanel();
		this.setVisible(true);
	}

	private void initButtons() {
		this.title = new JLabel("PAUSE");
		this.title.setFont(new Font(null, Font.BOLD, FONT));
		this.resume = new JButton("Resume");
		this.resume.setActionCommand("Resume");
		this.resume.addActionListener(this.controller);
		this.exit = new JButton("Exit");
		this.exit.setActionCommand("Exit");
		this.exit.addActionListener(this.controller);
	}

	private void setPanel() {
		final JPanel panel = new JPanel(new GridBagLayout());
		final GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		// RELATIVE rows put each added component below the previous one in column 0, stacking the
		// title, Resume and Exit. The title's bottom inset of 50 leaves a gap before the buttons,
		// which then fill the column width with 5 pixel insets.
		constraints.gridy = GridBagConstraints.RELATIVE;
		constraints.insets = new Insets(10, 5, 50, 5);
		panel.add(this.title, constraints);

		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(5, 5, 5, 5);
		panel.add(this.resume, constraints);
		panel.add(this.exit, constraints);

		this.add(panel);
	}

}
