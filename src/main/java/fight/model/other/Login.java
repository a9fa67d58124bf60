package fight.model.other;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JOptionPane;

/**
 * This class allows to acquire, refresh and modify data about users.
 */
public class Login {
	private static final String DATA = "User.dat";
	private static final String FIRST_FOLDER = "usersData/";
	private DataOutputStream writeUsers;
	private DataInputStream readUsers;
	private File usersFile;
	private Set<String> usersSet;
	
	/**
	 * CONSTRUCTOR: This is the only public constructor of the class.
	 */
	public Login() {
		this.usersFile = new File(DATA);
		this.usersSet = new HashSet<String>();
	}
	
	/**
	 * Reads informations about players from the file.
	 * 
	 * @return {@code true} if the whole file was read and {@code false} otherwise
	 */
	public boolean extractFromUsersFile() {
        try {
			// Every name read is added to the in-memory set, so reading again never drops names
			// removed from the file elsewhere.
			this.readUsers = new DataInputStream(new BufferedInputStream(new FileInputStream(usersFile)));
			// available() is used as the end-of-file test, and each name is one UTF record written
			// by writeOnUsersFile.
			while (readUsers.available() > 0) {
				this.usersSet.add(readUsers.readUTF());
			}
			readUsers.close();
			return true;
		} catch (final FileNotFoundException e) {
			System.out.println("File not found Exception");
		} catch (final NumberFormatException e) {
			System.out.println("Number format Exception");
		} catch (final IOException e) {
			System.out.println("I/O Exception");
		}
		return false;
	}
	
	/**
	 * Writes informations about players on the file.
	 */
	public void writeOnUsersFile() {
		try {
			// The whole file is rewritten from the set, and the iteration order of a HashSet is
			// not kept from one save to the next.
			this.writeUsers = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(usersFile)));
			for (final String user : this.usersSet) {
				this.writeUsers.writeUTF(user);
			}
			this.writeUsers.close();
		} catch (final IOException e1) {
			System.out.println("I/O Exception");
		}
	}
	
	/**
	 * Adds a new user.
	 * 
	 * @param user User that has to be added in the file.
	 */
	public void addUser(final String user) {
		// An empty or missing file has length 0, so it is skipped without reading. A file that
		// can't be read whole is not rewritten, so the names it holds are not lost.
		if (this.usersFile.length() != 0 && !this.extractFromUsersFile()) {
			JOptionPane.showMessageDialog(null, "The users file can't be read!", "ERROR", JOptionPane.ERROR_MESSAGE, null);
		}
		// A duplicate name only shows a dialog, and the file and folders are left unchanged.
		else if (this.usersSet.contains(user)) {
			JOptionPane.showMessageDialog(null, "This name already exists!", "ERROR", JOptionPane.ERROR_MESSAGE, null);
		}
		else {
			this.usersSet.add(user);
			this.writeOnUsersFile();			
			// Each user gets four subfolders under usersData, and other classes read per-user
			// files from those folders, such as options/Options.dat.
			File generalDir = new File(FIRST_FOLDER + user + "/general");
			generalDir.mkdirs();
			File freeDir = new File(FIRST_FOLDER + user + "/free");
			freeDir.mkdirs();
			File storyDir = new File(FIRST_FOLDER + user + "/story");
			storyDir.mkdirs();
			File optionsDir = new File(FIRST_FOLDER + user + "/options");
			optionsDir.mkdirs();
		}		
	}
	
	/**
	 * Deletes a user.
	 * 
	 * @param userFile The current user.
	 * @throws IOException In case of I/O problems.
	 */
	public void deleteUser(final File userFile) throws IOException {
		// This deletes depth first: children are removed before the folder, because File.delete
		// fails on a folder that is not empty.
		if(userFile.isDirectory()) {
			if (userFile.list().length != 0) {
				for(final String name : userFile.list()){
					File fileDelete = new File(userFile,name);
					deleteUser(fileDelete);
				}
				// The folder is listed again, so it is only deleted if every child was really
				// removed.
				if (userFile.list().length == 0) {
					userFile.delete();
				}
			}
			else {
				userFile.delete();
			}
		}
		else {
			userFile.delete();
		}
	}
	
	/**
	 * @return The actual set of users.
	 */
	public Set<String> getUsersSet() {
		return this.usersSet;
	}
	
	/**
	 * Removes a user from the users set and rewrites the file.
	 * 
	 * @param user The user that is going to be removed
	 * @throws IOException If the file can't be read whole; it is then left as it is.
	 */
	public void refreshUsers(final String user) throws IOException {
		// The user's folders are not touched here; deleteUser has to be called on them separately.
		if (!this.extractFromUsersFile()) {
			throw new IOException("The users file can't be read");
		}
		this.usersSet.remove(user);
		this.writeOnUsersFile();
	}
}
