package fight.view.options;

import fight.controller.selections.OptionsController;
import fight.view.menus.StartFrame;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Panel of the option menu. Allows user to turn the music on or off.
 * 
 */
public class MusicPanel extends JPanel {

	
	private static final long serialVersionUID = 5574120804328661433L;
	
	private StartFrame mainFrame;
	private OptionsController controller;
	private JRadioButton on;
	private JRadioButton off;

	/**
	 * Constructs MusicPanel.
	 * @param frame The main frame where this panel will be shown.
	 * @param controller	The controller handling the user's actions.
	 */
	public MusicPanel(StartFrame frame, OptionsController controller) {
		setLayout(new GridBagLayout());
		mainFrame = frame;
		this.controller = controller;
		initButtons();
		setMusicPanel();
	}
	
	/**
	 * Initialize all the buttons to turn on or off the music.
	 */
	private void initButtons() {
		// Both buttons start unselected, then exactly one is selected from isMusicOn, so the panel
		// shows the current music state.
		on = new JRadioButton("On",false);
		if (mainFrame.isMusicOn()) { // Before user changes it, the music is on.
			on.setSelected(true);
		}

		on.setActionCommand("On");
		on.addActionListener(controller);

		off = new JRadioButton("Off",false);
		if (!mainFrame.isMusicOn()) { // Before user changes it, the music is off.
			off.setSelected(true);
		}
		off.setActionCommand("Off");
		off.addActionListener(controller);
	}
	
	/**
	 * Fills the panel with the music options.
	 */
	private void setMusicPanel() {
		// The group makes On and Off mutually exclusive. The selection made in initButtons is kept
		// when the buttons are added to it.
		final ButtonGroup group = new ButtonGroup();
		group.add(on);
		group.add(off);
		GridBagConstraints display = new GridBagConstraints();
		display.insets = new Insets(5, 10, 5, 20);
		
		add(new JLabel("Music"),display);
		display.insets = new Insets(5, 5, 5, 5);
		// Added without constraints, so these buttons use the layout's default constraints rather
		// than display.
		add(on);
		add(off);
	}
}
