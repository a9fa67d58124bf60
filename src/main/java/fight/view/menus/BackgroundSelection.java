/*
 * Shows four image buttons in a two by two grid centred on the panel, with a back button along the
 * bottom edge. Every button, the back one included, reports to one BackgroundController built from
 * the start frame and the selection model. The controller tells them apart by action command:
 * Konoha, Suna, UchihaHideout, ValleyOfTheEnd or back. The constructor order matters: the
 * controller must exist before the buttons register it, and the buttons must exist before the grid
 * adds them.
 */
package fight.view.menus;

import fight.controller.selections.BackgroundController;
import fight.model.other.SelectionTracker;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * model panel for Background Selection.
 *
 */
public class BackgroundSelection extends JPanel {
	/**
	 * UID.
	 */
	private static final long serialVersionUID = 3152977989543638004L;

	/**
	 * Scratch field reused for each button's image. Each button keeps the icon it was given, so
	 * reassigning this field later does not change earlier buttons.
	 */
	private ImageIcon icon;
	private JPanel selectionPanel;
	private BackPanel returnPanel;
	private JButton konoha;
	private JButton suna;
	private JButton uchihaHideout;
	private JButton valleyOfTheEnd;
	private BackgroundController controller;
	private StartFrame frame;

	/**
	 * Constructor BackgroundSelection.
	 * @param frame
	 * @param model
	 */
	public BackgroundSelection(final StartFrame frame, final SelectionTracker model) {
		/**
		 * setting up panel.
		 */
		super();
		this.setLayout(new BorderLayout());
		this.frame = frame;
		this.controller = new BackgroundController(this.frame, model);

		this.selectionButtons();
		this.selectionPanel();
		this.returnPanel();
	}

	/**
	 * method to initialize all buttons.
	 */
	private void selectionButtons() {
		/**
		 * Konoha.
		 */
		this.icon = new ImageIcon(this.getClass()
		.getResource("/icons/Konoha.png"));
		this.konoha = new JButton("", this.icon);
		this.konoha.setActionCommand("Konoha");
		this.konoha.addActionListener(this.controller);
		/**
		 * Suna button.
		 */
		this.icon = new ImageIcon(this.getClass()
		.getResource("/icons/Suna.png"));
		this.suna = new JButton("", this.icon);
		this.suna.setActionCommand("Suna");
		this.suna.addActionListener(this.controller);
		/**
		 * Uchiha Hideout.
		 */
		this.icon = new ImageIcon(this.getClass()
		.getResource("/icons/UchihaHideout.png"));
		this.uchihaHideout = new JButton("", this.icon);
		this.uchihaHideout.setActionCommand("UchihaHideout");
		this.uchihaHideout.addActionListener(this.controller);
		/**
		 * Valley of the end.
		 */
		this.icon = new ImageIcon(this.getClass()
		.getResource("/icons/ValleyOfTheEnd.png"));
		this.valleyOfTheEnd = new JButton("", this.icon);
		this.valleyOfTheEnd.setActionCommand("ValleyOfTheEnd");
		this.valleyOfTheEnd.addActionListener(this.controller);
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
		// The grid is the only component in this GridBagLayout and has no weights, so it stays at
		// its preferred size and is centred rather than stretched.
		constraints.gridx = 1;
		constraints.gridy = 1;
		// Fills row by row with 10 pixel gaps: Konoha top left, Suna top right, Uchiha Hideout
		// bottom left, Valley of the End bottom right.
		final JPanel characters = new JPanel(new GridLayout(2, 2, 10, 10));
		this.selectionPanel.add(characters, constraints);
		/**
		 * add all buttons to center panel.
		 */
		characters.add(this.konoha);
		characters.add(this.suna);
		characters.add(this.uchihaHideout);
		characters.add(this.valleyOfTheEnd);

		this.add(this.selectionPanel, BorderLayout.CENTER);
	}
	/**
	 * method to setup back panel.
	 */
	private void returnPanel() {
		/**
		 * back panel.
		 */
		this.returnPanel = new BackPanel();
		this.returnPanel.getBack().addActionListener(this.controller);
		this.add(this.returnPanel, BorderLayout.SOUTH);
	}
}
