package fight.view.menus;

import fight.controller.selections.StoryController;
import fight.model.other.SelectionTracker;
import fight.model.statistics.StoryProgress;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Level selection screen: four level buttons, each followed by three star icons, plus the overall
 * progress in the south panel; it rebuilds itself when the progress rate changes.
 */
public class StoryMode extends JPanel {
	
	/**
	 * Generated
	 */
	private static final long serialVersionUID = -9066980329825706909L;
	//the number of stars in every level are 3
	private static final int NUM_STARS = 3;
	//the number of levels to be displayed
	private static final int NUM_LEVELS = 4;
	//this is the array that contains the levels
	private JButton[] levels;
	//this is the list that contains the stars
	private List<JLabel> stars;
	//the index of the next star to add to a level panel
	private int index;
	//this is the back panel that contains the back button
	private BackPanel southPanel;
	//this is the main panel where we add the levels and the stars
	private JPanel mainPanel;
	//the label that contains the level progress
	private JLabel progress;
	//a star that it is on
	private Icon starOn;
	//a star that its off
	private Icon starOff;
	//the controller for the buttons of this panel
	private StoryController controller;
	//the story model
	private StoryProgress model;
	//the last shown story progress rate, used to detect changes
	private int rate;
	
	public StoryMode(StartFrame mainFrame, SelectionTracker selectionModel,
			StoryProgress storyModel) {
		this.setLayout(new BorderLayout());
		//the story controller
		this.controller = new StoryController(mainFrame, selectionModel, storyModel);
		//the icons
		this.starOn = new ImageIcon(getClass().getResource("/icons/StarOn.png"));
		this.starOff = new ImageIcon(getClass().getResource("/icons/StarOff.png"));
		//the model
		this.model = storyModel;
		//the levels
		this.levels = new JButton[NUM_LEVELS];
		//the stars
		this.stars = new ArrayList<JLabel>((NUM_LEVELS * NUM_STARS));
		//this is the index
		this.index = 0;
		//getting the rate
		this.rate = this.model.getStoryStats(this.model.getProgress()).getRate();
		//the label
		this.progress = new JLabel();
		//the main panel
		this.mainPanel = new JPanel(new GridBagLayout());
		//initiating the buttons
		initButtons();
		//the main panel
		mainPanel();
		//the back panel
		backPanel();
	}
	
	/**
	 * Fills stars in level order, three per level, so stars 0-2 belong to level 1, 3-5 to level 2,
	 * and so on; fillPanel relies on this order.
	 */
	private void initButtons() {
		//the progress of one level
		Integer[] tmpArray = new Integer[NUM_STARS];
		//creating the levels
		for(int i = 0; i < NUM_LEVELS; i ++) {
			//the buttons
			levels[i] = new JButton(("LEVEL " + (i + 1)));
			//the action performed
			levels[i].setActionCommand(("level" + (i + 1)));
			//the action listener
			levels[i].addActionListener(controller);
		}
		//creating the stars
		for(int i = 0; i < NUM_LEVELS; i ++) {
			//getting the progress of this level
			tmpArray = this.model.getStoryStats(this.model.getProgress()).getProgress(i);
			// A level whose first star is 0 locks the one after it; i != 3 stops levels[4] being
			// touched, since there are only four levels.
			if(tmpArray[0] == 0 && i != 3) {
				//the next level we dont want it activated yet
				levels[i + 1].setEnabled(false);
			}
			//the loop getting the stars in every level
			for(int j = 0; j < NUM_STARS; j ++) {
				//when this star has been earned
				if(tmpArray[j] == 1) {
					//add the lit star
					this.stars.add(new JLabel(starOn));
				} else {
					//add the not lit star
					this.stars.add(new JLabel(starOff));
				}
			}
		}
	}
	
	private void mainPanel() {
		//setting the constraints
		GridBagConstraints attitude = new GridBagConstraints();
		//setting the space
		attitude.insets = new Insets(5, 5, 5, 5);
		//setting x
		attitude.gridx = 0;
		//setting y
		attitude.gridy = 0;
		//setting ipady
		attitude.ipady = -5;
		//getting the center panel occupied with the level button on the left side and 
		//the stars on the right and adding it
		JPanel gridPanel = fillPanel(levels[0]);
		// The rows are 0, 2, 3, 4; the unused row 1 has no components, so GridBagLayout gives it
		// no height.
		mainPanel.add(gridPanel, attitude);
		//setting x
		attitude.gridx = 0;
		//setting y
		attitude.gridy = 2;
		//getting the center panel occupied with the level button on the left side and 
		//the stars on the right and adding it
		gridPanel = fillPanel(levels[1]);
		mainPanel.add(gridPanel, attitude);
		//setting x
		attitude.gridx = 0;
		//setting y
		attitude.gridy = 3;
		//getting the center panel occupied with the level button on the left side and 
		//the stars on the right and adding it
		gridPanel = fillPanel(levels[2]);
		mainPanel.add(gridPanel, attitude);
		//setting x
		attitude.gridx = 0;
		//setting y
		attitude.gridy = 4;
		//getting the center panel occupied with the level button on the left side and 
		//the stars on the right and adding it
		gridPanel = fillPanel(levels[3]);
		mainPanel.add(gridPanel, attitude);
		//adding the main panel
		add(mainPanel, BorderLayout.CENTER);
	}
	
	/**
	 * Takes the next three stars from the shared index, so it must be called once per level in
	 * level order, after initButtons.
	 */
	private JPanel fillPanel(JButton level) {
		//the panel your creating
		JPanel gridPanel = new JPanel();
		//adding the level button
		gridPanel.add(level);
		//this loop goes through the stars of this level
		for(int i = 0; i < NUM_STARS; i ++) {
			//adding the stars
			gridPanel.add(this.stars.get(this.index++));
		}
		return gridPanel;
	}
	
	private void backPanel() {
		//the back panel
		this.southPanel = new BackPanel();
		//getting the back button and adding the action listener
		this.southPanel.getBack().addActionListener(controller);
		//counting the stars
		this.model.numberOfStars();
		//the label in the down left corner with the storyModel progress
		this.progress.setText("Story Progress: " + this.model.getStoryStats(this.model.getProgress()).getRate() + "%");
		//adding it
		this.southPanel.addComponent(progress);
		//adding the panel in the south
		add(this.southPanel, BorderLayout.SOUTH);
	}
	
	/**
	 * Checks the rate on every repaint, so a change in story progress made elsewhere rebuilds the
	 * levels the next time this panel is drawn.
	 */
	@Override
	public void paint(Graphics g) {
		super.paint(g);
		//if it is different then what we had before re constructing the stars and levels
		if(this.rate != this.model.getStoryStats(this.model.getProgress()).getRate()) {
			// stars and index are not reset before the rebuild, so new stars are appended after
			// the old ones and index continues from where it stopped.
			remove(mainPanel);
			//getting a new main panel since i needed a new layout
			this.mainPanel = new JPanel(new GridBagLayout());
			//getting the buttons
			initButtons();
			//beginning the main panel again
			mainPanel();
			//label(down) left
			this.progress.setText("Story Progress: " + this.model.getStoryStats(this.model.getProgress()).getRate() + "%");
			// Relayout is needed because the main panel was replaced while the component was
			// already showing.
			validate();
		}
		//re checking
		this.rate = this.model.getStoryStats(this.model.getProgress()).getRate();
	}

}
