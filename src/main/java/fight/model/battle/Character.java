package fight.model.battle;

/**
 * This class allows to create instances of Character class: every object allows to have
 * all informations about a character of the game, like damage, player position, 
 * health, attackBlocked, creation time and state.
 */
public class Character {
	private static final int FULL_HEALTH = 200;
	private static final int EASY_DAMAGE = 10;
	private static final int MEDIUM_DAMAGE = 20;
	private static final int HARD_DAMAGE = 40;
	private static final int SPEED = 4; //pixel
	private Position playerPosition;
	private int health;
	private int damage;
	private int player;
	private int attackBlocked;
	private long creationTime;
	private State state;

	/**
	 * CONSTRUCTOR: This is the only public constructor of the class.
	 * 
	 * @param initialPosition Initial character's position.
	 * @param player Identifier of the player.
	 * @param difficulty Difficulty of the fight.
	 * @throws IllegalArgumentException In case of wrong values for player and difficulty.
	 */
	public Character(final Position initialPosition, final int player, final String difficulty) throws IllegalArgumentException {
		this.playerPosition = initialPosition;
		this.health = FULL_HEALTH;
		this.attackBlocked = 0;
		this.creationTime = System.currentTimeMillis();
		this.player = player;
		// setState runs before setDamage because it rejects a player other than 1 or 2 with an
		// exception, so no damage is ever chosen for an invalid player.
		setState();
		setDamage(difficulty);
	}
	
	/**
	 * Sets the state of the character.
	 * 
	 * @throws IllegalArgumentException In case of wrong value for player.
	 */
	public void setState() {
		if (this.player == 1) {
			this.state = State.STAND_RIGHT;
		}
		else if (this.player == 2) {
			this.state = State.STAND_LEFT;
		}
		else {
			throw new IllegalArgumentException();
		}
	}
	
	/**
	 * Sets the damage of the character depending on difficulty.
	 * 
	 * @param difficulty Difficulty of the fight.
	 */
	public void setDamage(final String difficulty) {
		// The damage table is mirrored for player 2: "Easy" gives player 1 10 and player 2 40,
		// "Hard" or any other string gives player 1 40 and player 2 10.
		if (this.player == 1) {
			// A null difficulty throws NullPointerException here, and any string other than "Easy"
			// or "Medium" is treated like the hardest setting.
			if (difficulty.equals("Easy")) {
				this.damage = EASY_DAMAGE;
			}
			else if (difficulty.equals("Medium")) {
				this.damage = MEDIUM_DAMAGE;
			}
			else {
				this.damage = HARD_DAMAGE;
			}
		}
		else if (player == 2) {
			if (difficulty.equals("Easy")) {
				this.damage = HARD_DAMAGE;
			}
			else if (difficulty.equals("Medium")) {
				this.damage = MEDIUM_DAMAGE;
			}
			else {
				this.damage = EASY_DAMAGE;
			}
		}
	}
	
	/**
	 * @return The x-coordinate of the player's position.
	 */
	public int getXPosition() {
		return this.playerPosition.getX();
	}
	
	/**
	 * @return The y-coordinate of the player's position.
	 */
	public int getYPosition() {
		return this.playerPosition.getY();
	}

	/**
	 * @return The current character's position.
	 */
	public Position getPosition() {
		return this.playerPosition;
	}

	/**
	 * @return {@code true} if the character is dead and {@code false} otherwise.
	 */
	public boolean isDead() {
		// Health is only compared with exactly 0, so a hit that takes it below zero (for example
		// 200 minus 40 five times gives 0, but a damage of 30 would skip it) leaves the character
		// counted as alive.
		return this.health == 0;
	}
	
	/**
	 * @return {@code true} if the character has won the round and {@code false} otherwise.
	 */
	public boolean hasWin() {
		return this.state.equals(State.WIN_RIGHT) || this.state.equals(State.WIN_LEFT);
	}
	
	/**
	 * Hits the character with the standard attack damage if it is not already dead.
	 */
	public void characterHit() {
		if (!(this.isDead())) {
			// The damage subtracted is this character's own value, so on "Easy" player 2, with
			// damage 40, loses health four times faster than player 1.
			this.health = this.health - this.damage;
		}
	}

	/**
	 * @return The current character's health.
	 */
	public int getHealth() {
		return this.health;
	}

	/**
	 * @return The current state of the character.
	 */
	public State getState() {
		return this.state;
	}
	
	/**
	 * Changes the character's state only if it not already dead.
	 * 
	 * @param newState New character's state that has to be set.
	 */
	public void changeState(final State newState) {
		// Once a dead state is reached it is final: later calls, including a win state, are
		// ignored.
		if (this.state != State.DEAD_LEFT && this.state != State.DEAD_RIGHT) {
			this.state = newState;
		}
	}
	
	/**
	 * @return The number of times the character has successfully blocked the opponent's attack.
	 */
	public int getAttackBlocked() {
		return this.attackBlocked;
	}
	
	/**
	 * Increments the number of times the character has successfully blocked the opponent's attack.
	 */
	public void incAttackBlocked() {
		this.attackBlocked++;
	}
	
	/**
	 * @return The system time (in milliseconds) at which the character has been created.
	 */
	public long getCreationTime() {
		return this.creationTime;
	}
	
	/**
	 * Moves the character by a precise number of pixels based on speed.
	 */
	public void move() {
		// One call moves SPEED pixels, so a direction of 1 shifts x by 4 and adds 0.04 to the
		// walked meters.
		for (int i = 0; i < SPEED; i++) {
			this.playerPosition.move();
		}
	}
}
