package fight.view.battle;

import fight.model.battle.State;

/**
 * A utility class to abstract all the conditions needed for the class
 * characterView to run well
 *
 *
 */
public class CharacterUtilities {

	/**
	 * The sprites of an entire run
	 */
	private static final int RUN_SPRITES = 6;

	/**
	 * The sprites of an entire damage
	 */
	private static final int DAMAGE_SPRITES = 4;

	/**
	 * The sprites of an entire stand if the character is Naruto or Sasuke
	 */
	private static final int NARUTO_SASUKE_STAND_SPRITES = 6;

	/**
	 * The sprites of an entire stand if the character is not Naruto or Sasuke
	 */
	private static final int GAARA_ITACHI_STAND_SPRITES = 4;

	/**
	 * The sprites of an entire punch if the character is Naruto Gaara or Itachi
	 */
	private static final int NARUTO_GAARA_ITACHI_PUNCH_SPRITES = 4;

	/**
	 * The sprites of an entire punch if the character is Sasuke
	 */
	private static final int SASUKE_PUNCH_SPRITES = 5;

	/**
	 * The sprites of an entire dead
	 */
	private static final int DEAD_SPRITES = 5;

	/**
	 * The sprites of an entire guard
	 */
	private static final int GUARD_SPRITES = 1;

	/**
	 * The sprites of an entire win if the character is Naruto
	 */
	private static final int NARUTO_WIN_SPRITES = 11;

	/**
	 * The sprites of an entire win if the character is Sasuke
	 */
	private static final int SASUKE_WIN_SPRITES = 17;

	/**
	 * The sprites of an entire win if the character is Gaara
	 */
	private static final int GAARA_WIN_SPRITES = 10;

	/**
	 * The sprites of an entire win it the character is Itachi
	 */
	private static final int ITACHI_WIN_SPRITES = 13;

	/**
	 * Computes the number of sprites used in any state and for any character
	 *
	 * @param state
	 *            the state used at the moment
	 *
	 * @param name
	 *            the name of the character used at the moment
	 *
	 * @return one of the previous constants
	 */
	public static int spritesToDraw(State state, String name) {
		// Returns the number of frames stored for each state. It must match the files under
		// /images/<direction>/<name>/ exactly, because fillMap loads frames 0 to count-1.
		if (state.equals(State.PUNCH_RIGHT) || state.equals(State.PUNCH_LEFT)) {
			if ("Sasuke".equals(name)) {
				return SASUKE_PUNCH_SPRITES;
			} else {
				return NARUTO_GAARA_ITACHI_PUNCH_SPRITES;
			}
		}

		if (state.equals(State.GUARD_RIGHT) || state.equals(State.GUARD_LEFT)) {
			return GUARD_SPRITES;
		}

		if (state.equals(State.DEAD_RIGHT) || state.equals(State.DEAD_LEFT)) {
			return DEAD_SPRITES;
		}

		// Any name other than Sasuke, Naruto or Gaara falls through to the Itachi count, 13.
		if (state.equals(State.WIN_RIGHT) || state.equals(State.WIN_LEFT)) {
			if ("Sasuke".equals(name)) {
				return SASUKE_WIN_SPRITES;
			} else {
				if ("Naruto".equals(name)) {
					return NARUTO_WIN_SPRITES;
				} else {
					if ("Gaara".equals(name)) {
						return GAARA_WIN_SPRITES;
					} else {
						return ITACHI_WIN_SPRITES;
					}
				}
			}
		}

		if (state.equals(State.STAND_RIGHT) || state.equals(State.STAND_LEFT)) {
			// Any name other than Gaara or Itachi gets the 6-frame stand.
			if ("Gaara".equals(name) || "Itachi".equals(name)) {
				return GAARA_ITACHI_STAND_SPRITES;
			} else {
				return NARUTO_SASUKE_STAND_SPRITES;
			}
		}

		if (state.equals(State.DAMAGE_RIGHT) || state.equals(State.DAMAGE_LEFT)) {
			return DAMAGE_SPRITES;
		}

		// Every state not matched above, which means the run states, uses 6 frames.
		return RUN_SPRITES;
	}

	/**
	 * A method to determine whether or not a state is an action state or not
	 *
	 * @param state
	 *            the state which needs to be check
	 *
	 * @return true if it is an action state, otherwise false
	 */
	public static boolean isActionState(State state) {
		// Action states play once and then end; all other states loop.
		if (state.equals(State.PUNCH_RIGHT) || state.equals(State.PUNCH_LEFT)
				|| state.equals(State.DEAD_RIGHT)
				|| state.equals(State.DEAD_LEFT)
				|| state.equals(State.WIN_RIGHT)
				|| state.equals(State.WIN_LEFT)
				|| state.equals(State.DAMAGE_LEFT)
				|| state.equals(State.DAMAGE_RIGHT)) {
			return true;
		}

		return false;
	}

	/**
	 * A method to determine whether or not a state stop an entire animation
	 *
	 * @param state
	 *            the state which needs to be checked
	 *
	 * @return true if it is a final state, otherwise false
	 */
	public static boolean isFinalState(State state) {
		// Final states freeze on their last frame instead of handing control back to the
		// controller.
		if (state.equals(State.DEAD_RIGHT) || state.equals(State.DEAD_LEFT)
				|| state.equals(State.WIN_RIGHT) || state.equals(State.WIN_LEFT)) {
			return true;
		}

		return false;
	}
}
