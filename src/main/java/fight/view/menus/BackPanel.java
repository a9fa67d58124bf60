package fight.view.menus;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Model BackPanel.
 *
 */
public class BackPanel extends JPanel {
	/**
	 * UID.
	 */
	private static final long serialVersionUID = -5809676013035915508L;

	private JButton back;
	private ImageIcon icon;
	private ImageIcon pressedIcon;
	/**
	 * Constructor BackPanel.
	 */
	public BackPanel() {
	/**
	 * setting up panel.
	 */
	this.setLayout(new BorderLayout());
	this.initButton();
	this.add(this.back, BorderLayout.EAST);
	}

	/**
	 * Method that initialize the back button.
	 */
	private void initButton() {
	/**
	 * initializing icon's and button.
	 */
	this.icon = new ImageIcon(this.getClass().getResource("/icons/ReturnButton.png"));
	this.pressedIcon = new ImageIcon(
	this.getClass().getResource("/icons/ReturnButtonPressed.png"));
	this.back = new JButton("", this.icon);
	this.back.setPressedIcon(this.pressedIcon);
	// Only the icon is drawn; no border, fill or focus ring shows around the button.
	this.back.setBorderPainted(false);
	this.back.setContentAreaFilled(false);
	this.back.setFocusable(false);
	// Screens that reuse this panel register their own controller and tell this button apart by
	// the "back" command.
	this.back.setActionCommand("back");
	}
	/**
	 * getter method for JButton back.
	 * @return JButton back
	 */
	public JButton getBack() {
	return this.back;
	}
	/**
	 * method to add component.
	 * @param comp .
	 */
	public void addComponent(final JComponent comp) {
	// The back button sits EAST, so an added component goes WEST; a second call replaces the first
	// in that region.
	this.add(comp, BorderLayout.WEST);
	}
}
