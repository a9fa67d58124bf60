package fight.view.statistics;

import fight.controller.selections.StatsController;
import fight.model.statistics.StoryProgress;
import fight.view.menus.BackPanel;
import fight.view.menus.StartFrame;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;

/**
 * Class that shows statistics about player progresses and abilities.
 */
public class Stats extends JFrame{

	private static final long serialVersionUID = 2010781905015455017L;
	
	private static final int FRAME_WIDTH = 600;
	private static final int FRAME_HEIGHT = 700;
	
	private JButton reset;
	private BackPanel southPanel;
	private ImageIcon icon, pressedIcon, rolloverIcon;
	private JTabbedPane menu;
	private AbstractStats freeBattleStats, storyModeStats, generalStats;
	
	// Statistic submenu action controller
	private StatsController controller;
		
	
	/**
	 * Creates and shows the actual frame on screen
	 * @param frame is the start frame containing general stats controller and panel
	 * @param storyProgr is the reference to the story mode stats model 
	 */
	public Stats(StartFrame frame, StoryProgress storyProgr) {
		// Frame setup
		setSize(FRAME_WIDTH, FRAME_HEIGHT);
		setTitle("Statistics");
		setLocationRelativeTo(null);
		// Closing the window does nothing here; leaving is only done through the back button
		// handled by the controller.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		setResizable(false);
		setLayout(new BorderLayout());
		// The controller must exist before the panels are made, because their buttons register it
		// as listener in their constructors.
		controller = new StatsController(frame, this, storyProgr);
		
		freeBattleStats = new FreeBattleStats(frame, controller);
		storyModeStats = new StoryModeStats(storyProgr, controller);
		generalStats = new GeneralStats(frame, controller);
		// The reset button must exist before southPanel, which adds it to the back panel.
		resetButton();
		titlePanel();
		southPanel();
		setMenu();		
		setVisible(true);		
	}

	/**
	 * Creates and adds principal option menu
	 */
	private void setMenu() {
		// Menu setup
		menu = new JTabbedPane();
		menu.addTab("Free Battle", null, freeBattleStats,
				"Free Battle Statistics");
		menu.addTab("Story Mode", null, storyModeStats,
				"Story Mode Statistics");
		menu.addTab("General", null, generalStats,
				"General Statistics");
		add(menu, BorderLayout.CENTER);
	}
	
	
	/**
	 * Adds a panel with the title to the frame 
	 */
	private void titlePanel() {
		JPanel title = new JPanel();
		title.add(new JLabel(new ImageIcon(getClass().getResource("/icons/StatsLogo.gif"))));
		title.add(new JLabel(new ImageIcon(getClass().getResource("/icons/StatsTitle.png"))));
		add(title, BorderLayout.NORTH);
	}
	
	
	/**
	 * Adds the resetButton
	 */
	private void resetButton() {
		icon = new ImageIcon(getClass().getResource("/icons/Reset.png"));
		rolloverIcon = new ImageIcon(getClass().getResource("/icons/ResetHover.png"));
		pressedIcon = new ImageIcon(getClass().getResource("/icons/ResetPressed.png"));
		reset = new JButton("", icon);
		reset.setRolloverIcon(rolloverIcon);
		reset.setPressedIcon(pressedIcon);
		reset.setBorderPainted(false);
		reset.setContentAreaFilled(false);
		reset.setFocusable(false);
		reset.setActionCommand("reset");
		reset.addActionListener(controller);
	}
		
	
	/**
	 * Adds the southPanel
	 */
	private void southPanel() {
		southPanel = new BackPanel();
		southPanel.getBack().addActionListener(controller);
		southPanel.addComponent(reset);
		add(southPanel, BorderLayout.SOUTH);
	}
	
	
	/**
	 * Forces the principal panel to update labels
	 */
	public void reset() {
		// Only label texts are refreshed here; charts already shown keep their old data until the
		// graphic view is opened again.
		freeBattleStats.setLabelsText();
		storyModeStats.setLabelsText();
		generalStats.setLabelsText();
		getContentPane().validate();
		getContentPane().repaint();
	}
			
	/**
	 * Returns free battle statistics panel
	 */
	public AbstractStats getFreeBattlePanel() {
		return freeBattleStats;
	}
	
	
	/**
	 * Returns story mode statistics panel
	 */
	public AbstractStats getStoryModePanel() {
		return storyModeStats;
	}
	
	
	/**
	 * Returns general panel
	 */
	public AbstractStats getGeneralPanel() {
		return generalStats;
	}
}
