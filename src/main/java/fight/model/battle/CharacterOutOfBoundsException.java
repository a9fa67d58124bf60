package fight.model.battle;

/**
 * This class extends Exception: an exception is launched in case of invalid coordinates 
 * that could be set while trying to place a new character inside the game screen.
 */
public class CharacterOutOfBoundsException extends Exception {

	/**
	 * VERSION.
	 */
	private static final long serialVersionUID = 3593870149274003583L;

	/**
	 * Returns a string describing the error in case of launching this exception.
	 * 
	 * @return A String which describes the error.
	 */
	public String toString() {
		// The message is returned by toString, so getMessage() stays null for this exception.
		return "Can not place the character at these coordinates: out of world's bounds.";
	}
}
