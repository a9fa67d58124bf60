package fight.model.battle;

/**
 * This class allows to create instances of Position class: every object allows to have
 * all informations about position of a character, like x-coordinate, y-coordinate and
 * direction.
 * Furthermore, this class allows to have informations about meters if they will be needed
 * for storie's objectives.
 */
public class Position {
	/**
	 * Each pixel of movement counts as 0.01 meters, so 100 meters needs 10000 pixels of walking.
	 */
	private static final double MOVEMENT = 0.01; //meters
	private int x;
	private int y;
	private int direction;
	private double meters;
	
	/**
	 * CONSTRUCTOR: This is the only public constructor of the class.
	 * 
	 * @param x X-coordinate of player's position.
	 * @param y Y-coordinate of player's position.
	 */
	public Position(final int x, final int y) { 
		this.x = x;
		this.y = y;
		this.meters = 0;
	}

	/**
	 * @return The x-coordinate of the current player's position.
	 */
	public int getX() {
		return this.x;
	}
	
	/**
	 * @return The y-coordinate of the current player's position.
	 */
	public int getY() {
		return this.y;
	}
	
	/**
	 * Moves the character by a pixel based on the direction (where right is 1, left is -1
	 * and 0 stands for no movement).
	 */
	public void move() {
		// The direction is added unchecked, so any value other than -1, 0 or 1 moves more than one
		// pixel per step.
		this.x = x + direction;
		// Meters only grow while moving and never go down, whatever the direction.
		if (direction != 0) {
			this.meters += MOVEMENT;
		}
	}
	
	/**
	 * Sets the direction of character's player.
	 *
	 * @param direction New direction of the player.
	 */
	public void setDirection(final int direction) {
		this.direction = direction;
	}
	
	/**
	 * @return The current character player's direction.
	 */
	public int getDirection() {
		return this.direction;
	}
	
	/**
	 * @return The current meters walked by the character.
	 */
	public double getMeters() {
		return this.meters;
	}
}
