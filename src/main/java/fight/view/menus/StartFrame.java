package fight.view.menus;

import fight.model.other.Music;
import fight.model.other.OptionsModel;
import fight.model.other.SelectionTracker;
import fight.model.statistics.FreeBattleStatistics;
import fight.model.statistics.GeneralStatistics;
import fight.model.statistics.StoryProgress;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The single window of the menus; it swaps one content panel at a time under a fixed logo header,
 * using index as the position in whichever mode sequence is active.
 */
public class StartFrame extends JFrame {

	private static final long serialVersionUID = -6184805931775692675L;
	private static final int FRAME_HEIGHT = 450;
	private static final int FRAME_WIDTH = 500;
	//the number of screens the story mode and the free battle have
	private static final int NUM_SCREENS = 3;
	//both lists have 3 panels(start; character selection; level or background selection)
	private List<JPanel> storyModeSequence;
	private List<JPanel> freeBattleSequence;
	//the header panel with the game logo
	private JPanel logo;
	//the index that determines which panel we are now(depending on the play mode)
	private int index;
	//used for storing the selected characters/backgrounds
	private SelectionTracker selectionModel;
	//the imported music
	private Music music;
	//used to determine if music is ON or OFF
	private boolean musicOn;
	//model containing the progress of your story mode
	private StoryProgress storyModel;
	//model containing the statistics of your free battles
	private FreeBattleStatistics freeStats;
	//model containing your general statistics
	private GeneralStatistics generalStats;
	//model containing your options
	private OptionsModel options;
	
	public StartFrame(String userName) {
		//creating the statistics model
		this.freeStats = new FreeBattleStatistics(userName);
		//creating the story progress model
		this.storyModel = new StoryProgress(userName);
		//creating the general statistics model
		this.generalStats = new GeneralStatistics(userName);
		//creating the options model
		this.options = new OptionsModel(userName);
		//creating the selection model
		this.selectionModel = new SelectionTracker();
		//setting the music ON
		this.musicOn = true;
		//starting the music
		startMusic();
		//initializing the frame
		setLayout(new BorderLayout());
		// The size is fixed and resizing is off, so the panels are laid out for exactly 500 x 450.
		setSize(FRAME_WIDTH, FRAME_HEIGHT);
		setLocationRelativeTo(null);
		// Closing the window does nothing, so leaving has to go through the menu's exit controls.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		setTitle("THE ULTIMATE FIGHT!");
		setResizable(false);
		//setting the logo
		logo();
		//creating the panels needed
		createPanels();
		//set the frame visible
		setVisible(true);
	}
	
	/** Method that displays the game logo.
	 */
	private void logo() {
		logo = new JPanel();
	    logo.add(new JLabel(new ImageIcon(getClass().getResource("/icons/GameLogo.gif"))));
	    logo.setBackground(Color.black);
	    add(logo, BorderLayout.NORTH);
	}
	
	/** Method that creates the needed panels.
	 */
	private void createPanels() {
		//creating the story mode panel list
		this.storyModeSequence = new ArrayList<JPanel>(NUM_SCREENS);
		//creating the free battle panel list
		this.freeBattleSequence = new ArrayList<JPanel>(NUM_SCREENS);
		//creating the 3 story mode panels
		this.storyModeSequence.add(new StartPanel(this, this.storyModel));
		// Both panels share selectionModel, so choices made here are seen by the story and
		// background screens.
		this.storyModeSequence.add(new CharacterSelection(this, this.selectionModel));
		this.storyModeSequence.add(new StoryMode(this, this.selectionModel, this.storyModel));
		//adding the first 2 panels of the free battle mode
		this.freeBattleSequence.add(storyModeSequence.get(0));
		this.freeBattleSequence.add(storyModeSequence.get(1));
		this.freeBattleSequence.add(new BackgroundSelection(this, this.selectionModel));
		//setting the index from the lowest panel
		this.index = 0;
		//setting the first panel
		this.add(storyModeSequence.get(this.index));
	}
	
	/** Method that takes us to the next screen.
	 * @param storyMode is it story mode
	 */
	public void next(boolean storyMode) {
		//determining what is the next panel depending on the game mode
		if(storyMode) {
			//removing the current selected panel from the story mode sequence
			this.remove(this.storyModeSequence.get(index++));
			//adding the next one
			this.add(this.storyModeSequence.get(index));
		} else {
			//removing the current selected panel from the free battle sequence
			this.remove(this.freeBattleSequence.get(index++));
			//adding the next one
			this.add(this.freeBattleSequence.get(index));
		}		
		//removing the painting from the logo panel because we are in the
		//sub menus
		this.logo.setBackground(null);
		// Swapping a component does not relayout by itself; validate and repaint make the new
		// panel appear.
		getContentPane().validate();
		getContentPane().repaint();
	}
	
	/** Method that takes us to the previous screen.
	 * @param storyMode is it story mode
	 */
	public void previous(boolean storyMode) {
		//determining what is the previous panel depending on the game mode
		if(storyMode) {
			//removing the current selected panel from the story mode sequence
			this.remove(this.storyModeSequence.get(index--));
			//adding the previous one
			this.add(this.storyModeSequence.get(index));
		} else {
			//removing the current selected panel from the free battle sequence
			this.remove(this.freeBattleSequence.get(index--));
			//adding the previous one
			this.add(this.freeBattleSequence.get(index));
		}
		//if we are in the main menu we paint the logo
		if(this.index == 0) {
			//painting the background of the logo panel if we are in the main menu
			this.logo.setBackground(Color.black);
		}
		getContentPane().validate();
		getContentPane().repaint();
	}
	
	/** Getter method for returning the selection model containing the selected characters/backgrounds
	 * @return the selection model
	 */
	public SelectionTracker getModel() {
		return selectionModel;
	}
	
	/** Getter method for returning the statistics.
	 * @return the object that contains the information for the selected game(free battle)
	 */
	public FreeBattleStatistics getFreeStats() {
		return freeStats;
		
	}
	
	public GeneralStatistics getGeneralStats() {
		return generalStats;
	}
	
	/** Begins the music.
	 */
	public void startMusic(){
		// A new Music object is built on every call, replacing the reference held in music; the
		// thread starts only while musicOn is true.
		this.music = new Music("/music/The Raising Fighting Spirit");
		//determining if we should start the music
		if(this.musicOn)
		this.music.getMusicThread().start();
	}
	
	/** Getter method for the music.
	 * @return the music
	 */
	public Music getMusic() {
		return this.music;
	}
	
	/** Method that determines if the music is on or off.
	 * @return true if music is on and false otherwise
	 */
	public boolean isMusicOn() {
		return this.musicOn;
	}
	
	/** Method that sets if the music is on or off.
	 * @param value setting the flag if the music is on or off
	 */
	public void setMusicOn(boolean value) {
		// This only changes the flag; the music already playing is not started or stopped here.
		this.musicOn = value;
	}

	/** Getter for the options model.
	 * @return the options model
	 */
	public OptionsModel getOptionsModel() {
		return this.options;
	}
	
}
