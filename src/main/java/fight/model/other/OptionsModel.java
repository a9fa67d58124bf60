package fight.model.other;

import fight.model.statistics.CreateInitReset;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * This class allows to modify the set of options, read and write the options file.
 */
public class OptionsModel implements CreateInitReset {
	/**
	 * The order of these keys is the order of the commands, and it must match the order used when
	 * reading and writing the file, with NUM_COMMANDS entries.
	 */
	private static final String[] defaultKeys = {"A", "D", "SPACE BAR", "E", "LEFT ARROW", "RIGHT ARROW", "ENTER", "MINUS"};
	private static final int NUM_COMMANDS = 8;
	private String[] keys;
	private String updateWriteOptions;
	private DataInputStream updateKeys;
	private DataOutputStream saveKeys;
	private File fileKeys;
	
	/**
	 * CONSTRUCTOR: This is the only public constructor of the class.
	 * 
	 * @param userName Username of the player.
	 */
	public OptionsModel(final String userName) {
		this.updateWriteOptions = "usersData/" + userName + "/options/Options.dat";
		this.fileKeys = new File(updateWriteOptions);
		this.keys = new String[NUM_COMMANDS];
		controlFile();
	}
	
	/** 
	 * {@inheritDoc} 
	 */
	public void controlFile() {
		if (!fileKeys.exists()) {
			createFile();
		}
		else {
			extractFromKeysFile();
		}
	}

	/** 
	 * {@inheritDoc} 
	 */
	public void createFile() {
		try {
			// createNewFile throws if the user's options folder is missing, so Login.addUser must
			// have created it first.
			this.fileKeys.createNewFile();
			initFile();
		} 
		catch (final IOException e) {
			System.out.println("I/O Exception");
		}
	}

	/** 
	 * {@inheritDoc} 
	 */
	public void initFile() {
		// The default array is shared, not copied, so a caller who changes the array from getKeys
		// also changes the defaults for every instance.
		this.keys = defaultKeys;
		writeOnKeysFile();
	}

	/** 
	 * {@inheritDoc} 
	 */
	public void reset() {
		initFile();
	}
	
	/**
	 * Reads the set of keys for SinglePlayer Mode.
	 */
	public void extractFromKeysFile() {
		try {
			this.updateKeys = new DataInputStream(new BufferedInputStream(new FileInputStream(fileKeys)));
			// Exactly eight UTF strings are read, so a shorter file fails with an I/O error, and the
			// default keys are used and saved instead.
			for (int i = 0; i < NUM_COMMANDS; i++) {
				this.keys[i] = this.updateKeys.readUTF();
			}
			this.updateKeys.close();
		} 
		catch (final FileNotFoundException e) {
			System.err.println("File Not Found :(");
		} 
		catch (IOException e) {
			System.err.println("I/O Exception :(");
			initFile();
		}
	}
	
	/**
	 * Writes the set of keys for SinglePlayer Mode.
	 */
	private void writeOnKeysFile() {
		try {
			this.saveKeys = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(fileKeys)));
			for (int i = 0; i < NUM_COMMANDS; i++) {
				this.saveKeys.writeUTF(keys[i]);
			}
			this.saveKeys.close();
		} 
		catch (final IOException e) {
			System.out.println("I/O Exception");
		}
	}
	
	/**
	 * @return The set of keys.
	 */
	public String[] getKeys() {
		return this.keys;
	}
	
	/**
	 * Sets a new set of keys.
	 * 
	 * @param newKeys New set of keys that has to be stored in the file.
	 */
	public void setKeys(final String[] newKeys) {
		// The caller's array is stored as it is and must hold at least NUM_COMMANDS entries, or
		// writing fails part way through.
		this.keys = newKeys;
		writeOnKeysFile();
	}
}
