package fight.main;

import fight.view.menus.LoginFrame;

/**
 * This is the class where the game starts: it is necessary to run this class
 * in order to play!
 */
public class Main {
	
	/**
	 * Main method: with this method it is possible to run the game!
	 * 
	 * @param args Command line arguments (not used).
	 */
	public static void main(final String[] args) {
		// The login window is the only thing started here, so every other screen is reached
		// through it.
		new LoginFrame();
	}
}
