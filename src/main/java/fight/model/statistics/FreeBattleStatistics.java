/*
 * Keeps the per-user win counts of the two players in free battle mode in a binary file under
 * usersData/<user>/free. The constructor creates the file if it is missing and fills it with
 * zeros. Each increment reads both counts from the file, bumps one and rewrites the whole file, so
 * the file is the lasting copy and the fields only hold what was last read or written. getRanking
 * builds a two-entry list sorted by wins.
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

//Concrete Strategy "Statistics"
//Provides update and extraction for users's data in FreeBattle game mode	
public class FreeBattleStatistics implements CreateInitReset{
	
	//Field definition
	private int wonF;
	private int wonS;
	private int totGamesFreeB;	
	
	private List<Pair<String, Integer>> classList;
	
	//Files definition
	private File fileFree;
	
	//Variables USED by files
	private String updateWriteFree;
	
	//File streams definition
	private DataInputStream readFreeBStats;
	private DataOutputStream writeFreeBStats;
	
	public FreeBattleStatistics(String userName) {
		updateWriteFree = new StringBuilder("usersData/").append(userName).append("/free/FreeBattleStats.dat").toString();
		fileFree = new File(updateWriteFree);
		
		// Must run after fileFree is set, since controlFile and the file creation it may trigger
		// both use it.
		controlFile();
	}
	
	@Override
	public void controlFile()  {
		if(!fileFree.exists())
			createFile();
	}
	
	@Override
	public void createFile() {
		try {
			fileFree.createNewFile();
			// A new file gets two zero ints at once, so a later read does not hit the end of an
			// empty file.
			initFile();
		} catch (IOException e) {
			System.out.println("I/O Exception");
		}	
	}
	@Override
	public void initFile() {
		wonF = 0; 
		wonS = 0;	
		writeOnFreeFile();
	}

	@Override
	public void reset() {
		initFile();
		// totGamesFreeB is only a cache; getTotGamesFreeB recomputes it from the two counts on
		// every call.
		totGamesFreeB = 0;
	}
	
	//Extracts date from FREE BATTLE stats file	
	public void extractFromFreeFile() {
		try {
			readFreeBStats = new DataInputStream(new BufferedInputStream(new FileInputStream(fileFree)));
			
			//Date in the order they are written
			wonF = readFreeBStats.readInt();
			wonS = readFreeBStats.readInt();
			
			readFreeBStats.close();
		} catch (FileNotFoundException e) {
			System.out.println("File not found Exception");
		} catch (NumberFormatException e) {
			System.out.println("Number format Exception");
		} catch (IOException e) {
			System.out.println("I/O Exception");
		}
	}
	//Writes date on FREE BATTLE stats file
	public void writeOnFreeFile() {
		try {
			// Opening a FileOutputStream truncates the file, so each write replaces both ints; the
			// order wonF then wonS must match the reads in extractFromFreeFile.
			writeFreeBStats = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(fileFree)));
			
			//Date in the order I want them to be written
			writeFreeBStats.writeInt(wonF);
			writeFreeBStats.writeInt(wonS);
			
			writeFreeBStats.close();
			
		} catch (IOException e) {
			System.out.println("I/O Exception");
		}
		
	}
	
	public void incGamesWonFirst() {
		// Reads first so the increment starts from the stored count, then rewrites both counts.
		extractFromFreeFile();
		wonF++;
		writeOnFreeFile();
	}
	public void incGamesWonSecond() {
		extractFromFreeFile();
		wonS++;
		writeOnFreeFile();
	}
	public int getWonF() {
		return wonF;
	}
	public int getWonS() {
		return wonS;
	}
	public int getTotGamesFreeB() {
		// The total comes from the last loaded counts, e.g. 3 and 4 wins give 7.
		totGamesFreeB = wonS + wonF;
		return totGamesFreeB;
	}
	
	public List<Pair<String, Integer>> getRanking() {
		classList = new ArrayList<Pair<String, Integer>>();
		classList.add(new Pair<String, Integer>("Player 1", wonF));
		classList.add(new Pair<String, Integer>("Player 2", wonS));
		
		// Sorts highest wins first, e.g. wonF 2 and wonS 5 give Player 2 then Player 1;
		// Collections.sort is stable, so on a tie Player 1 stays first.
		Collections.sort(classList, new Comparator<Pair<String, Integer>>() {
			@Override
			public int compare(final Pair<String, Integer> o1, final Pair<String, Integer> o2) {
				return o2.getSecond() - o1.getSecond();
			}
		});
		return classList;
	}
}
