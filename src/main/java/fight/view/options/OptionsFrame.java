package fight.view.options;

import fight.controller.selections.OptionsController;
import fight.view.menus.BackPanel;
import fight.view.menus.StartFrame;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * OptionMenu is the frame reachable from the mainMenu, it has the option to go
 * back to the other one and to select some options. In particular it allows an
 * user to manage game's controls, to turn the music on or off and to give a
 * look at game's credits at the ending panel.
 * 
 */
public class OptionsFrame extends JFrame {

	private static final long serialVersionUID = -1308285116260011205L;

	private static final int FRAME_WIDTH_HEIGHT = 600;

	private BackPanel backPanel;
	private OptionsController controller;

	private JTabbedPane menu;
	private CommandsPanel commands;
	private MusicPanel music;
	private CreditsPanel credits;

	private Icon commandsIcon;

	/**
	 * Constructor, sets basic frame style and basic attributes initialization.
	 * @param frame The main menu frame.
	 */
	public OptionsFrame(StartFrame frame) {
		setSize(FRAME_WIDTH_HEIGHT, FRAME_WIDTH_HEIGHT);
		setTitle("Game Options");
		setLocationRelativeTo(null);
		// Closing the window does nothing. Leaving the frame depends on the back button, whose
		// listener is the controller.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setResizable(false);
		setLayout(new BorderLayout());

		// getResource returns null if the icon is not on the classpath, and then the ImageIcon
		// constructor throws, so the frame is never built.
		commandsIcon = new ImageIcon(getClass().getResource("/icons/CommandsIcon.png"));
		controller = new OptionsController(frame, this, commandsIcon);

		// The panels must exist before setMenu, because addTab places these same instances in the
		// tabbed pane.
		commands = new CommandsPanel(frame, controller);
		music = new MusicPanel(frame, controller);
		credits = new CreditsPanel();
		titlePanel();
		setMenu();
		backPanel();

		// Called last, so the frame first appears with all of its components already in place.
		setVisible(true);
	}

	/**
	 * Title panel of OptionsMenu just to show a banner and info about that menu.
	 */
	private void titlePanel() {
		final JPanel title = new JPanel();
		title.add(new JLabel(new ImageIcon(getClass().getResource("/icons/OptionsLogo.png"))));
		title.add(new JLabel(new ImageIcon(getClass().getResource("/icons/OptionsTitle.png"))));
		add(title, BorderLayout.NORTH);
	}

	/**
	 * Method to put the other panels into a tabbed pane in order to access all
	 * panels without loose of display space.
	 */
	private void setMenu() {
		menu = new JTabbedPane();
		menu.addTab("Controls", null, commands, "Game Controls");
		menu.addTab("Music", null, music, "Game's Music");
		menu.addTab("Credits", null, credits, "Game's authors & other credits");
		add(menu, BorderLayout.CENTER);
	}

	/**
	 * Back panel composed by a back button in order to return to mainMenu screen.
	 */
	private void backPanel() {
		backPanel = new BackPanel();
		backPanel.getBack().addActionListener(controller);
		add(backPanel, BorderLayout.SOUTH);
	}

	/**
	 * To refresh commands panel after user changed them.
	 */
	public void commandsChanged(String[] newCommands) {
		// The whole tabbed pane is removed and rebuilt around the refreshed panel, so it opens on
		// the "Controls" tab again.
		remove(menu); // Clear the old one.
		commands.commandsChanged(newCommands);
		setMenu(); // Add the new one.
		// Changing components on a visible frame needs validate to redo the layout and repaint to
		// redraw it.
		getContentPane().validate(); // Refresh the content pane.
		getContentPane().repaint();
	}
}
