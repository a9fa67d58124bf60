package fight.view.menus;

import fight.controller.selections.MainController;
import fight.model.statistics.StoryProgress;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The main menu shown first in both mode sequences; every button routes through one MainController
 * built for this frame and story model.
 */
public class StartPanel extends JPanel {
	
	/**
	 * Generated
	 */
	private static final long serialVersionUID = 3216576382698567738L;
	//selection buttons
	private JButton	story;
	private JButton freeBattle;
	private JButton statistics;
	private JButton options;
	private JButton exit;
	//the controller for the actions of the buttons
	private MainController actionController; 
	
	public StartPanel(StartFrame frame, StoryProgress storyModel) {
		// The controller is created here, so each StartPanel owns its own controller tied to the
		// given frame.
		this.actionController = new MainController(frame, storyModel);
		setLayout(new BorderLayout());
		initButtons();
		initPanel();
		setBackground(Color.black);
	}
	
	/** Method that initializes the 5 action buttons.
	 */
	private void initButtons() {
		//story mode button assigned with the controller and its action command
		this.story = new JButton("Story Mode");
		this.story.setActionCommand("story");
		this.story.addActionListener(actionController);
		//free battle button assigned with the controller and its action command
		this.freeBattle = new JButton("Free Battle");
		this.freeBattle.setActionCommand("freeBattle");
		this.freeBattle.addActionListener(actionController);
		//statistics button assigned with the controller and its action command
		this.statistics = new JButton("Statistics");
		this.statistics.setActionCommand("statistics");
		this.statistics.addActionListener(actionController);
		//options button assigned with the controller and its action command
		this.options = new JButton("Options");
		this.options.setActionCommand("options");
		this.options.addActionListener(actionController);
		//exit button assigned with the controller and its action command
		this.exit = new JButton("Exit");
		this.exit.setActionCommand("exit");
		this.exit.addActionListener(actionController);
	}
	
	/** Method that places the 5 buttons in a panel, setting their order, size and spacing,
	 * and adds that panel to this one.
	 */
	private void initPanel() {
		JPanel choices = new JPanel(new GridBagLayout());
		GridBagConstraints attitude = new GridBagConstraints();
		// The large top inset adds 70 pixels above the first button only, pushing the whole menu
		// down below the logo.
		attitude.insets = new Insets(70, 5, 5, 5);
		attitude.gridx = 0;
		// RELATIVE with a fixed gridx stacks each added button in the next row of one column.
		attitude.gridy = GridBagConstraints.RELATIVE;
		// Horizontal fill gives every button the width of the widest one.
		attitude.fill = GridBagConstraints.HORIZONTAL;
		//adding the story mode button and setting the space around it
		choices.add(this.story, attitude);
		//setting the space around the other buttons again changing the layout
		attitude.insets = new Insets(5, 5, 5, 5);
		//adding again the buttons everyone with its own space around them 
		choices.add(this.freeBattle, attitude);
		choices.add(this.statistics, attitude);
		choices.add(this.options, attitude);
		choices.add(this.exit, attitude);
		//painting the menu background black
		choices.setBackground(Color.black);
		// Placed NORTH so the buttons keep their preferred height instead of stretching down the
		// panel.
		add(choices, BorderLayout.NORTH);
	}

}
