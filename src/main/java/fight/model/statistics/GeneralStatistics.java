/*
 * Keeps two per-user binary files under usersData/<user>/general: total play time as one long of
 * milliseconds, and games won by each of four named characters as four ints in plNames order. The
 * constructor creates any missing file with zeros, using the createFileM and createFileN flags to
 * tell createFile and initFile which file to handle. Each update reads the file, changes the value
 * in memory and rewrites the file. Getters that return time or win counts also read the file
 * first, so callers see what is stored on disk.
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

//Concrete Strategy "statistics"
//Provides update and extraction for users's data
public class GeneralStatistics implements CreateInitReset {
		
	//Field definition
	private static final int HMS = 3;
	private static final int NAMES = 4;
	
	private long totalMillis;
	/**
	 * Set only by controlFile when a file is missing, and cleared by initFile once that file has
	 * been written with zeros.
	 */
	private boolean createFileM;
	private boolean createFileN;
	
	/**
	 * Elements are null until a read or a reset fills them; each index matches the same index in
	 * plNames.
	 */
	private Integer[] wonNames = new Integer[NAMES];  
	private String[] plNames = {"Naruto", "Sasuke", "Gaara", "Itachi"};
	
	private List<Pair<String, Integer>> classList;
	
	//files definition
	private File fileMillis;
	private File fileNames;
	
	//Variables USED by files
	private String updateWriteTime;
	private String updateWriteName;
	
	//File streams definition
	private DataInputStream readTotalMillis;
	private DataInputStream readWonNames;
	private DataOutputStream writeTotalMillis;
	private DataOutputStream writeWonNames;
	
	public GeneralStatistics(String userName) {
		createFileM = false;
		updateWriteTime = new StringBuilder("usersData/").append(userName).append("/general/TimeStats.dat").toString();
		fileMillis = new File(updateWriteTime);
		
		createFileN = false;
		updateWriteName = new StringBuilder("usersData/").append(userName).append("/general/GamesWonName.dat").toString();
		fileNames = new File(updateWriteName);
		
		controlFile();
	}
	
	@Override
	public void controlFile()  {
		// Each missing file gets its own createFile call. With both missing, the first call
		// creates and zeroes the time file and clears createFileM, so the second call skips it and
		// only handles the names file.
		if(!fileMillis.exists()) {
			createFileM = true;
			createFile();
		}
		if(!fileNames.exists()) {
			createFileN = true;
			createFile();
		}
	}
	
	@Override
	public void createFile() {
		try {
			if(createFileM) {
				fileMillis.createNewFile();
				initFile();
			}
			if(createFileN) {
				fileNames.createNewFile();
				initFile();
			}
		} catch (IOException e) {
			System.out.println("I/O Exception");
		}	
	}
	@Override
	public void initFile() {
		if(createFileM) {
			totalMillis = 0L;
			// Clearing the flag here stops the second createFile call in the same controlFile pass
			// from writing the time file again.
			createFileM = false;
			writeOnTimeFile();
		}
		if(createFileN) {
			for(int i = 0; i < wonNames.length; i++)
				wonNames[i] = 0;
			createFileN = false;
			writeOnNameFile();
		}
	}

	@Override
	public void reset() {
		// Unlike initFile, rewrites both files with zeros whatever the flags hold.
		totalMillis = 0L;
		writeOnTimeFile();
		
		for(int i = 0; i < wonNames.length; i++)
			wonNames[i] = 0;
		writeOnNameFile();	
	}
	
	//Extracts date from TOTAL TIME stats file
	public void extractFromTimeFile() {
		try {
			readTotalMillis = new DataInputStream(new BufferedInputStream(new FileInputStream(fileMillis)));
			
			//Date in the order they are written
			totalMillis = readTotalMillis.readLong();
				
			readTotalMillis.close();
		} catch (FileNotFoundException e) {
			System.out.println("File not found Exception");
		} catch (NumberFormatException e) {
			System.out.println("Number format Exception");
		} catch (IOException e) {
			System.out.println("I/O Exception");
		}
	}
	//Writes date on TOTAL TIME stats file
	public void writeOnTimeFile() {
		try {
			writeTotalMillis = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(fileMillis)));
			
			//Date in the order I want them to be written
			writeTotalMillis.writeLong(totalMillis);
			
			writeTotalMillis.close();			
		} catch (IOException e) {
			System.out.println("I/O Exception");
		}
	}
	
	public void calculateTotSec(final long currentMillis) {
		extractFromTimeFile();
		// The session time is added to the stored total, e.g. 60000 stored plus 1500 gives 61500
		// written back.
		totalMillis = totalMillis + currentMillis;
		writeOnTimeFile();
	}
	public Integer[] getTotalSec() {
		extractFromTimeFile();
		Integer[] tmpArray = new Integer[HMS];
		
		// The stored total is a duration, split into whole hours, minutes and seconds.
		tmpArray[0] = (int) TimeUnit.MILLISECONDS.toHours(totalMillis);
		// Example: 3725000 ms gives 1 hour, 62 minutes mod 60 = 2 and 3725 seconds mod 60 = 5, so
		// [1, 2, 5]; hours are not wrapped.
		tmpArray[1] = (int) (TimeUnit.MILLISECONDS.toMinutes(totalMillis) % 60);
		tmpArray[2] = (int) (TimeUnit.MILLISECONDS.toSeconds(totalMillis) % 60);
		
		return tmpArray;
	}
	
	//Extracts date from GAMES WON for each character   file
	public void extractFromNameFile() {
		try {
			readWonNames = new DataInputStream(new BufferedInputStream(new FileInputStream(fileNames)));	
			// Reads exactly NAMES ints; a shorter file throws EOFException, caught as an
			// IOException, and the slots not yet read keep their previous values.
			for(int i = 0; i < wonNames.length; i++)
				wonNames[i] = readWonNames.readInt();
					
			readWonNames.close();
		} catch (FileNotFoundException e) {
			System.out.println("File not found Exception");
		} catch (NumberFormatException e) {
			System.out.println("Number format Exception");
		} catch (IOException e) {
			System.out.println("I/O Exception");
		}
	}
	//Writes date on GAMES WON for each character file
	public void writeOnNameFile() {
		try {
			writeWonNames = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(fileNames)));	
			for(int i = 0; i < wonNames.length; i++)
				writeWonNames.writeInt(wonNames[i]);
					
			writeWonNames.close();	
		} catch (IOException e) {
			System.out.println("I/O Exception");
		}
	}
	
	public void incGamesWonPlayer(String player) {
		extractFromNameFile();
		// The match is exact and case-sensitive; a name not in plNames changes no count, but the
		// file is still rewritten with the loaded values.
		for(int i= 0; i < plNames.length; i++) {
			if(plNames[i].equals(player))
				wonNames[i]++;
		}
		writeOnNameFile();
	}
	public String[] getPlNames() {
		return plNames;
	}
	public Integer[] getWonNames() {
		extractFromNameFile();
		return wonNames;
	}
	
	public List<Pair<String, Integer>> getNameRanking() {
		classList = new ArrayList<Pair<String, Integer>>();
		plNames = getPlNames();
		// Reloads wonNames from the file, so the ranking reflects the stored counts rather than
		// values left by earlier calls.
		wonNames = getWonNames();
		
		for(int i = 0; i < plNames.length; i++)
			classList.add(new Pair<>(plNames[i], wonNames[i]));
		
		
		// Sorts by wins, highest first; the sort is stable, so tied characters keep their plNames
		// order.
		Collections.sort(classList, new Comparator<Pair<String, Integer>>() {
			@Override
			public int compare(final Pair<String, Integer> o1, final Pair<String, Integer> o2) {
				return o2.getSecond() - o1.getSecond();
			}
		});
		return classList;
	}
}
