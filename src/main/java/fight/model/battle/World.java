package fight.model.battle;

import java.awt.Toolkit;

/**
 * This class allows to create instances of World class: every object allows to have
 * all informations about the two fighters and change their positions when needed.
 */
public class World { //direction: RIGHT = 1, LEFT = -1
	private static final int MEDIUM_SPRITE_SIZE = 60; //pixel
	private static final int WORLD_LEFT_LIMIT = 0; //pixel
	/**
	 * The right limit is read from the screen width once, when the class loads, minus the sprite
	 * width so the sprite stays fully visible.
	 */
	private static final int WORLD_RIGHT_LIMIT = ((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth()) - MEDIUM_SPRITE_SIZE; //pixel
	private Character first;
	private Character second;
	
	/**
	 * CONSTRUCTOR: This is the only public constructor of the class.
	 * 
	 * @param first First character of the battle.
	 * @param second Second character of the battle.
	 * @throws CharacterOutOfBoundsException In case of invalid coordinates.
	 */
	public World(final Character first, final Character second) throws CharacterOutOfBoundsException {
		// Both bounds are strict, so a character placed exactly at x = 0 or at the right limit is
		// rejected.
		if (first.getXPosition() > WORLD_LEFT_LIMIT && first.getXPosition() < WORLD_RIGHT_LIMIT 
				&& second.getXPosition() > WORLD_LEFT_LIMIT && second.getXPosition() < WORLD_RIGHT_LIMIT) {
			this.first = first;
			this.second = second;
		}
		else {
			throw new CharacterOutOfBoundsException();
		}
	}
	
	/**
	 * @return The current first character of the battle.
	 */
	public Character getFirst() {
		return this.first;
	}
	
	/**
	 * @return The current second character of the battle.
	 */
	public Character getSecond() {
		return this.second;
	}
	
	/**
	 * Returns the first or the second character thanks to the value given as parameter
	 * (respectively 1 or 2).
	 * 
	 * @param character First or second character?
	 * @return A Character (the first or the second).
	 * @throws IllegalArgumentException In case of wrong values for character.
	 */
	private Character charToMove(final int character) throws IllegalArgumentException {
		switch (character) {
			case 1: return getFirst();
			case 2: return getSecond();
			default: throw new IllegalArgumentException();	
		}
	}
	
	/**
	 * Moves the first or the second character, keeping it inside the world's bounds.
	 * 
	 * @param character First or second character?
	 * @throws IllegalArgumentException In case of wrong values for character.
	 */
	public void move(final int character) throws IllegalArgumentException {
		// A move is allowed when the character is inside the right limit and not heading left, or
		// inside the left limit and not heading right, so at either edge only the move back inward
		// passes. Since each move covers 4 pixels, x can pass a limit by up to 3 pixels.
		if ((this.charToMove(character).getXPosition() < WORLD_RIGHT_LIMIT && this.charToMove(character).getPosition().getDirection() != -1)   
		 || (this.charToMove(character).getXPosition() > WORLD_LEFT_LIMIT && this.charToMove(character).getPosition().getDirection() != 1)) {
				this.charToMove(character).move();
		}
	}
}
