/*
 * Tracks per-user story mode data: the number of attempts at each of four levels, stored as four
 * ints in usersData/<user>/story/LevelsAttempts.dat, and star rates worked out from a progress
 * list it shares by reference with its caller. The attempt map is keyed 1 to NUM_LEVELS and is
 * loaded from the file at construction, or filled with zeros when the file is new. numOfStars
 * counts the stars and fills levelRate, which getRate and getLevelRate turn into percentages.
 */
package fight.model.statistics;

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
import java.util.HashMap;
import java.util.Map;

//Concrete Strategy "statistics"
//Provides update and extraction for users's data 
public class StoryModeStatistics implements CreateInitReset {
	
	//Field definition
	private static final int NUM_STARS  = 3;
	private static final int NUM_LEVELS = 4;
	private static final int HUNDRED = 100;
	
	private int numberOfStars;
	private int levelStars;
	
	private Integer[] levelRate = new Integer[NUM_LEVELS];
	/**
	 * Keys run from 1 to NUM_LEVELS, while progress and levelRate are indexed from 0.
	 */
	private Map<Integer, Integer> attempts;
	private ArrayList<Integer[]> progress;
	
	//Files definition
	private File fileAtt;
	
	//Variables USED by files
	private String updateWriteAttempts;
		
	//File streams definition
	private DataInputStream readLevelAttempts;
	private DataOutputStream writeLevelAttempts;

	public StoryModeStatistics(final ArrayList<Integer[]> progress, final String userName) {
		// The list is kept, not copied, so stars set in it elsewhere are seen by numOfStars.
		this.progress = progress;
		attempts = new HashMap<>();
		
		updateWriteAttempts = new StringBuilder("usersData/").append(userName).append("/story/LevelsAttempts.dat").toString();
		fileAtt = new File(updateWriteAttempts);
		
		controlFile();
	}
	
	@Override
	public void controlFile() {
		if(!fileAtt.exists())
			createFile();
		else 
			extractFromAttFile();
	}
	
	@Override
	public void createFile() {
		try {
			fileAtt.createNewFile();
			initFile();
		} catch (IOException e) {
			System.out.println("I/O Exception");
		}		
	}
	@Override
	public void initFile() {
		//Initializes map with dummy values  and ordinal 
		for(int i=1; i <= NUM_LEVELS; i++)
			attempts.put(i, 0);
		// Writes the four zero counts so the file always holds the four ints extractFromAttFile
		// reads.
		writeOnAttFile();
	}
	@Override
	public void reset() {
		numberOfStars = 0;
		initFile();
	}
	
	//Extracts date from story mode stats FILE
	private void extractFromAttFile() {
		try {
			readLevelAttempts = new DataInputStream(new BufferedInputStream(new FileInputStream(fileAtt)));
			
			for(int i=1; i <= NUM_LEVELS; i++) {
				int value = readLevelAttempts.readInt();
				attempts.put(i, value);
			}	
			readLevelAttempts.close();
		} catch (FileNotFoundException e) {
			System.out.println("File not found Exception");
		} catch (NumberFormatException e) {
			System.out.println("Number format Exception");
		} catch (IOException e) {
			System.out.println("I/O Exception");
		}
	}
	//Writes date on story mode stats FILE 
	private void writeOnAttFile() {
		try {
			writeLevelAttempts = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(fileAtt)));
			
			for(int i=1; i <= NUM_LEVELS; i++)
				writeLevelAttempts.writeInt(attempts.get(i));
		
			writeLevelAttempts.close();	
		} catch (IOException e) {
			System.out.println("I/O Exception");
		}	
	}
	
	public void incAttemptsForLevel(final int level) {
		// Reloads the map from the file, then adds one and rewrites all four counts. level must be
		// 1 to NUM_LEVELS; any other key gives null, and incrementing null throws a
		// NullPointerException.
		extractFromAttFile();
		
		Integer attLevel = attempts.get(level);
		attLevel++;
		attempts.put(level, attLevel);
		writeOnAttFile();
	}
	public int getAttempts(final int level) {
		// Returns the in-memory count, loaded at construction or changed by incAttemptsForLevel or
		// reset; the level must be a key in the map.
		return attempts.get(level);
	}
	
	public Integer[] getProgress(final int index) {
		return progress.get(index);
	}
	
	public int numOfStars() {
		numberOfStars = 0;
		for(int i = 0; i < NUM_LEVELS; i++) {
			Integer[] tmpArray = getProgress(i);
			for(int j = 0; j < NUM_STARS; j++) {
				// A slot counts as a star only when it holds exactly 1.
				if(tmpArray[j] == 1) {
					numberOfStars++;
					levelStars++;
				}
			}	
			levelRate[i] = levelStars;
			// levelStars is cleared after each level so levelRate[i] holds only that level's
			// stars.
			levelStars = 0;
		}
		return numberOfStars;
	}
	
	public int getRate() {
		// Integer division over the 12 possible stars, e.g. 7 stars gives 700 / 12 = 58.
		return numOfStars() * HUNDRED / (NUM_LEVELS * NUM_STARS);
	}
	
	public Integer[] getLevelRate() {
		// Expects numOfStars to have filled levelRate, and scales each level's star count in
		// place, e.g. 2 stars gives 200 / 3 = 66.
		for(int i = 0; i < NUM_LEVELS; i++)
			levelRate[i] = levelRate[i] * HUNDRED / NUM_STARS;
		return levelRate;
	}
}
