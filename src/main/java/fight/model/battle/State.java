package fight.model.battle;

/**
 * Enumeration of the states the characters can assume during the battle.
 * STAND (direction) means that the character is not performing any action.
 * PUNCH (direction) means that the character is launching an attack toward its (direction) enemy.
 * GUARD (direction) means that the character is performing a defensive stance while facing her/his (direction) enemy.
 * DAMAGE (direction) means that the character has been attacked by her/his (direction) enemy.
 * RUN (direction) means that the character is changing its position in the (direction) direction (right or left).
 * DEAD (direction) means that the character has been hit and is no more able to stand up.
 * WIN (direction) means that the character is winning the battle and facing her/his (direction) enemy.
 */
public enum State {
	/**
	 * The right and left constants come in pairs, and the world uses 1 for right and -1 for left
	 * as the matching directions.
	 */
	STAND_RIGHT, STAND_LEFT, 
	RUN_RIGHT, RUN_LEFT, 
	PUNCH_RIGHT, PUNCH_LEFT,
	GUARD_RIGHT, GUARD_LEFT,
	DAMAGE_RIGHT, DAMAGE_LEFT,
	DEAD_RIGHT, DEAD_LEFT,
	WIN_RIGHT, WIN_LEFT;
}
