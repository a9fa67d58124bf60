package fight.model.other;

import fight.model.battle.Character;

/**
 * This class allows to create instances of StoryObjectives class: every object allows
 * to have informations about all possible objectives of StoryMode, depending on the level 
 * choosed before the begin of the battle. 
 */
public class StoryObjectives {
	private static final int HEALTH_METERS_1 = 100;
	private static final int HEALTH_2 = 160;
	private static final int METERS_2 = 70;
	private static final int BLOCKED_1 = 5;
	private static final int BLOCKED_2 = 10;
	private static final int TIME_1 = 60000;
	private static final int TIME_2 = 90000;
	private fight.view.menus.StoryObjectives objectivesView;
	
	/**
	 * CONSTRUCTOR: This is the only public constructor of the class.
	 */
	public StoryObjectives() {
		this.objectivesView = new fight.view.menus.StoryObjectives();
	}
	
	/**
	 * Checks if the first objective of the abilited level is reached or not.
	 * 
	 * @param character The Character whose objective has to be checked.
	 * @param level Chosen level.
	 * @throws IllegalArgumentException In case of wrong value for level.
	 * @return {@code true} if the first objective of the level has been completed and {@code false} otherwise.
	 */
	public boolean firstObjective(final Character character, final int level) {
		switch (level) {
		case 1:
			return objective1_1(character);
		case 2:
			return objective2_1(character);
		case 3: 
			return objective3_1(character);
		case 4: 
			return objective4_1(character);
		default:
			throw new IllegalArgumentException();
		}
	}
	
	/**
	 * Checks if the second objective of the abilited level is reached or not.
	 * 
	 * @param character The Character whose objective has to be checked.
	 * @param level Chosen level.
	 * @throws IllegalArgumentException In case of wrong value for level.
	 * @return {@code true} if the second objective has been completed {@code false} otherwise.
	 */
	public boolean secondObjective(final Character character, final int level) {
		switch (level) {
		case 1:
			return objective1_2(character);
		case 2:
			return objective2_2(character);
		case 3: 
			return objective3_2(character);
		case 4: 
			return objective4_2(character);
		default:
			throw new IllegalArgumentException();
		}
	}
	
	/**
	 * Checks if the first objective of the level 1 is reached or not.
	 * 
	 * @param character The Character whose objective has to be checked.
	 * @return {@code true} if objective has been completed and {@code false} otherwise.
	 */
	private boolean objective1_1(final Character character) {
		if (character.getHealth() >= HEALTH_METERS_1) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Checks if the first objective of the level 2 is reached or not.
	 * 
	 * @param character The Character whose objective has to be checked.
	 * @return {@code true} if objective has been completed and {@code false} otherwise.
	 */
	private boolean objective2_1(final Character character) {
		if (character.getAttackBlocked() >= BLOCKED_1) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Checks if the first objective of the level 3 is reached or not.
	 * 
	 * @param character The Character whose objective has to be checked.
	 * @return {@code true} if objective has been completed and {@code false} otherwise.
	 */
	private boolean objective3_1(final Character character) {
		// The time is counted from when the character was created, and it is read at the moment of
		// the check, so the same fight can pass early and fail later.
		long time = System.currentTimeMillis() - character.getCreationTime();
		if (time <= TIME_1) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Checks if the first objective of the level 4 is reached or not.
	 * 
	 * @param character The Character whose objective has to be checked.
	 * @return {@code true} if objective has been completed and {@code false} otherwise.
	 */
	private boolean objective4_1(final Character character) {
		// HEALTH_METERS_1 is reused as a distance here: more than 100 meters, which is more than
		// 10000 pixels of walking.
		if (character.getPosition().getMeters() > HEALTH_METERS_1) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Checks if the second objective of the level 1 is reached or not.
	 * 
	 * @param character The Character whose objective has to be checked.
	 * @return {@code true} if objective has been completed and {@code false} otherwise.
	 */
	private boolean objective1_2(final Character character) {
		long time = System.currentTimeMillis() - character.getCreationTime();
		if (time <= TIME_2) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Checks if the second objective of the level 2 is reached or not.
	 * 
	 * @param character The Character whose objective has to be checked.
	 * @return {@code true} if objective has been completed and {@code false} otherwise.
	 */
	private boolean objective2_2(final Character character) {
		if (character.getPosition().getMeters() > METERS_2) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Checks if the second objective of the level 3 is reached or not.
	 * 
	 * @param character The Character whose objective has to be checked.
	 * @return {@code true} if objective has been completed and {@code false} otherwise.
	 */
	private boolean objective3_2(final Character character) {
		if (character.getAttackBlocked() >= BLOCKED_2) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Checks if the second objective of the level 4 is reached or not.
	 * 
	 * @param character The Character whose objective has to be checked.
	 * @return {@code true} if objective has been completed and {@code false} otherwise.
	 */
	private boolean objective4_2(final Character character) {
		if (character.getHealth() >= HEALTH_2) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * @return The current panel in which the two String of the two objectives are written.
	 */
	public fight.view.menus.StoryObjectives getObjectivesPanel() {
		return this.objectivesView;
	}
}
