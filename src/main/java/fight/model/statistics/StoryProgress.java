/*
 * Stores which of three stars the user has earned on each of four story levels, as twelve ints,
 * three per level in level order, in usersData/<user>/story/StoryProgress.dat. The constructor
 * loads the file into the progress list or creates it with zeros, then builds a
 * StoryModeStatistics that holds the same list, so the stars set here are what its counts and
 * rates read. levelPassed marks the stars for the current level, reports them to the objectives
 * panel and rewrites the file. reset zeroes both the stars and the attempt counts.
 */
package fight.model.statistics;

import fight.model.other.StoryObjectives;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

//Concrete Strategy "Statistics"
//Provides update and extraction for users's data in StoryMode game mode	
public class StoryProgress implements CreateInitReset {

	//Field definition
	private static final int NUM_STARS  = 3;
	private static final int NUM_LEVELS = 4;
	
	private int currentLevel;
	private ArrayList<Integer[]> progress;
	
	//Variables USED by files
	private String updateWriteProgress;
	
	//Files definition
	private File fileProgr;
	
	//File streams definition
	private DataInputStream readProgress;
	private DataOutputStream writeProgress;
	
	private StoryObjectives objectives;
	private StoryModeStatistics storyStats;
	
	public StoryProgress(final String userName) {

		// The argument sets capacity only; the list stays empty until controlFile fills it with
		// NUM_LEVELS arrays.
		progress = new ArrayList<>(NUM_LEVELS);
		updateWriteProgress = new StringBuilder("usersData/").append(userName).append("/story/StoryProgress.dat").toString();
		
		fileProgr = new File(updateWriteProgress);
		// Runs before storyStats is built, so the list it receives already holds the loaded or
		// zeroed levels.
		controlFile();
		// Levels are numbered from 1; levelPassed uses currentLevel - 1 as the list index.
		currentLevel = 1;
		
		objectives = new StoryObjectives();
		
		storyStats = new StoryModeStatistics(progress, userName);
	}
	
	@Override
	public void controlFile() {
		if(!fileProgr.exists())
			createFile();
		else 
			extractProgress();
	}
	
	@Override
	public void createFile() {
				
		try {
			fileProgr.createNewFile();
			initFile();
		} catch (IOException e) {
			System.out.println("I/O Exception");
		}
	}
	@Override
	public void initFile() {
		
		for(int i = 0; i < NUM_LEVELS; i++) {
			
			Integer[] tmpArray = new Integer[NUM_STARS];
			
			for(int j = 0; j < NUM_STARS; j++) {
				tmpArray[j] = 0;
			}
			progress.add(tmpArray);
		}	
		writeProgress();
	}
	@Override
	public void reset() {
		 extractProgress();
		 // Zeroes the arrays in place; since storyStats holds the same list, its counts see the
		 // cleared stars too.
		 for(Integer[] ar: progress) {
			 for(int i = 0; i < ar.length; i++)
				 ar[i] = 0;
		 }
		 writeProgress();
		 // Also resets the attempt counts in the LevelsAttempts file.
		 getStoryStats(progress).reset();
	}
	
	//Reads the stored stars of each level from the progress file
	private void extractProgress() {
		
		try {
			
			// Reads only while the list holds fewer than NUM_LEVELS levels, so once it is full a
			// later call keeps what is in memory and does not reload the file.
			readProgress = new DataInputStream(new BufferedInputStream(new FileInputStream(fileProgr)));
			
			//Forces the progress actual memory size = file one
			while(progress.size() < NUM_LEVELS) {
				
				Integer[] tmpArray = new Integer[NUM_STARS];
				
				for(int i = 0; i < NUM_STARS; i++) 
					tmpArray[i] = readProgress.readInt();
	
				progress.add(tmpArray);
			}		
			readProgress.close();
			
		} catch (FileNotFoundException e) {
			System.err.println("File not found :(");
		} catch (NumberFormatException e) {
			System.err.println("Number format exception");
		} catch (IOException e) {
			System.err.println("I/O ERROR");
		}
	}
	
	private void writeProgress() {
		
		try {
			
			writeProgress = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(fileProgr)));
			Integer[] tmpArray = new Integer[NUM_STARS];

				// Writes every level in list order, three ints each, matching the order
				// extractProgress reads them back.
				for(int i = 0; i < progress.size(); i++) {

					tmpArray = progress.get(i);

					for(int j = 0; j < NUM_STARS; j++) {

						writeProgress.writeInt(tmpArray[j]);
					}
				}
			writeProgress.close();
			
		} catch (IOException e) {
			
			System.err.println("I/O ERROR :( ");
		}
	}
	
	public void setCurrentLevel(final int level) {
		this.currentLevel = level;
	}
	public int getCurrentLevel() {
		return this.currentLevel;
	}
	public ArrayList<Integer[]> getProgress() {
		return this.progress;
	}
	
	/**
	 * character is passed to the objective checks for the current level, and currentLevel must be
	 * 1 to NUM_LEVELS for the list index to exist.
	 */
	public void levelPassed(final fight.model.battle.Character character) {
		
        // Returns the array held in progress itself, so setting its slots changes the list
        // directly.
        Integer[] newProgress = getStoryStats(progress).getProgress(currentLevel - 1);
		// Slot 0 marks the level as passed, slot 1 the first objective and slot 2 the second;
		// slots are only ever set to 1 here, so a later run never removes a star.
		newProgress[0] = 1;
		
		if(objectives.firstObjective(character, currentLevel)&& objectives.secondObjective(character, currentLevel)) {		        
			
			newProgress[1] = 1;
			newProgress[2] = 1;
			// The boolean array sent to the panel mirrors the three slots, e.g. meeting only the
			// first objective sends {true, true, false}.
			objectives.getObjectivesPanel().objectives(currentLevel, true, new boolean[]{true, true, true});

		} else if(objectives.firstObjective(character, currentLevel)) {

			newProgress[1] = 1;
			objectives.getObjectivesPanel().objectives(currentLevel, true, new boolean[]{true, true, false});
			
		} else if(objectives.secondObjective(character, currentLevel)) {
			
			newProgress[2] = 1;
			objectives.getObjectivesPanel().objectives(currentLevel, true, new boolean[]{true, false, true});
		
		} else {
			
			objectives.getObjectivesPanel().objectives(currentLevel, true, new boolean[]{true, false, false});
		}
		
		// newProgress is already that element; the set and the rewrite store all twelve values in
		// the file.
		progress.set(currentLevel - 1, newProgress);
		writeProgress();
		
	}

	public void numberOfStars() {
		// Refreshes the star total and per-level counts inside storyStats; the total is not
		// returned.
		storyStats.numOfStars();
	}

	public StoryObjectives getStoryObjectives() {
		return this.objectives;
	}

	public StoryModeStatistics getStoryStats(final ArrayList<Integer[]> progress) {
		// Returns the instance built in the constructor, whatever list is passed in.
		return this.storyStats;
	}
}
