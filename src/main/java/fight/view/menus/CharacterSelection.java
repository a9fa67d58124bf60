/*
 * Lets a player pick one of four characters from a two by two grid of icon buttons, with a back
 * button and a prompt label along the bottom. All the buttons report to one SelectController that
 * shares the start frame and the SelectionTracker, and the character buttons send their names as
 * action commands. The prompt text is not fixed: each paint rereads the tracker's story mode and
 * turn and rewrites the label, so the screen follows the tracker's current state.
 */
package fight.view.menus;

import fight.controller.selections.SelectController;
import fight.model.other.SelectionTracker;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Model class for Character selection.
 *
 */
public class CharacterSelection extends JPanel {
	/**
	 * UID.
	 */
	private static final long serialVersionUID = 6044186711520670207L;

	private JPanel selectionPanel;
	private BackPanel returnPanel;
	private JButton naruto;
	private JButton sasuke;
	private JButton gaara;
	private JButton itachi;
	private JLabel choose;
	private Icon icon;
	private Icon rolloverIcon;

	private SelectController selectController;
	private StartFrame mainFrame;
	private SelectionTracker model;

	/**
	 * Constructor CharacterSelection.
	 * @param mainFrame.
	 * @param model .
	 */
	public CharacterSelection(final StartFrame mainFrame,
	final SelectionTracker model) {
		/**
		 * setting up panel.
		 */
		super();
		this.setLayout(new BorderLayout());
		this.mainFrame = mainFrame;
		this.model = model;
		this.selectController =
		new SelectController(this.mainFrame, this.model);
		// The label is created before setReturnPanel, which adds it to the bottom panel. Its text
		// is left empty until the first paint.
		this.choose = new JLabel();
		this.selectionButtons();
		this.selectionPanel();
		this.setReturnPanel();
	}

	/**
	 * method to add all character buttons.
	 */
	private void selectionButtons() {
		/**
		 * Naruto button.
		 */
		this.icon = new ImageIcon(this.getClass()
		.getResource("/icons/NarutoIcon.png"));
		// The same image serves as both the rollover and the pressed icon, so hovering and
		// pressing look alike.
		this.rolloverIcon = new ImageIcon(
		this.getClass().getResource("/icons/NarutoRolloverIcon.png"));

		this.naruto = new JButton("Naruto", this.icon);
		this.naruto.setRolloverIcon(this.rolloverIcon);
		this.naruto.setPressedIcon(this.rolloverIcon);
		this.naruto.setActionCommand("Naruto");
		this.naruto.addActionListener(this.selectController);
		/**
		 * Sasuke button.
		 */
		this.icon = new ImageIcon(this.getClass()
		.getResource("/icons/SasukeIcon.png"));
		this.rolloverIcon = new ImageIcon(
		this.getClass().getResource("/icons/SasukeRolloverIcon.png"));

		this.sasuke = new JButton("Sasuke", this.icon);
		this.sasuke.setRolloverIcon(this.rolloverIcon);
		this.sasuke.setPressedIcon(this.rolloverIcon);
		this.sasuke.setActionCommand("Sasuke");
		this.sasuke.addActionListener(this.selectController);
		/**
		 * Gaara button.
		 */
		this.icon = new ImageIcon(this.getClass()
		.getResource("/icons/GaaraIcon.png"));
		this.rolloverIcon = new ImageIcon(
		this.getClass().getResource("/icons/GaaraRolloverIcon.png"));

		this.gaara = new JButton("Gaara", this.icon);
		this.gaara.setRolloverIcon(this.rolloverIcon);
		this.gaara.setPressedIcon(this.rolloverIcon);
		this.gaara.setActionCommand("Gaara");
		this.gaara.addActionListener(this.selectController);
		/**
		 * Itachi button.
		 */
		this.icon = new ImageIcon(this.getClass()
		.getResource("/icons/ItachiIcon.png"));
		this.rolloverIcon = new ImageIcon(
		this.getClass().getResource("/icons/ItachiRolloverIcon.png"));

		this.itachi = new JButton("Itachi", this.icon);
		this.itachi.setRolloverIcon(this.rolloverIcon);
		this.itachi.setPressedIcon(this.rolloverIcon);
		this.itachi.setActionCommand("Itachi");
		this.itachi.addActionListener(this.selectController);
	}

	/**
	 * method to setup center panel.
	 */
	private void selectionPanel() {
		/**
		 * center part panel.
		 */
		this.selectionPanel = new JPanel(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 1;
		constraints.gridy = 1;
		// Two by two with 10 pixel gaps, filled row by row: Naruto and Sasuke on top, Gaara and
		// Itachi below. The grid is centred at its preferred size because it is the sole,
		// unweighted GridBag component.
		final JPanel characters = new JPanel(new GridLayout(2, 2, 10, 10));
		this.selectionPanel.add(characters, constraints);
		/**
		 * add all buttons to center panel.
		 */
		characters.add(this.naruto);
		characters.add(this.sasuke);
		characters.add(this.gaara);
		characters.add(this.itachi);

		this.add(this.selectionPanel, BorderLayout.CENTER);
	}

	/**
	 * method to setup back panel.
	 */
	private void setReturnPanel() {
		/**
		 * back panel.
		 */
		this.returnPanel = new BackPanel();
		// The back button shares the character buttons' controller and sends the command back,
		// which is set in BackPanel.
		this.returnPanel.getBack().addActionListener(this.selectController);
		/**
		 * Label.
		 */
		this.choose.setText("");
		this.returnPanel.addComponent(this.choose);
		this.add(this.returnPanel, BorderLayout.SOUTH);
	}

	@Override
	public void paint(final Graphics g) {
		super.paint(g);
		// Outside story mode the turn picks the prompt: turn 1 addresses player 1, and any other
		// value, such as 2, addresses player 2. In story mode the turn is ignored.
		if (!this.model.getStoryMode()) {
			if (this.model.getTurn() == 1) {
				this.choose.setText(" PLAYER 1, choose your character!");
			} else {
				this.choose.setText(" PLAYER 2, choose your character!");
			}
		} else {
			this.choose.setText(" Choose the character for the story!");
		}
		// After the text changes the panel is revalidated so the label can resize, and a further
		// repaint is requested, which runs this method again.
		this.validate();
		this.repaint();
	}
}
