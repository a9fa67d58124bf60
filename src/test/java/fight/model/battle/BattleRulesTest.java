/*
 * Checks the battle model without windows: how much health a hit removes, which player numbers a
 * Character accepts, that a knocked-out Character keeps 0 health and its dead state, and how World
 * refuses bad start positions and stops movement at its edge. Characters start with 200 health,
 * which the helper and the worked numbers below rely on.
 */
package fight.model.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Toolkit;

import org.junit.Test;

/**
 * Damage, knock-out and the bounds of the world.
 */
public class BattleRulesTest {

    /**
     * Returns the health one hit removes, taking full health as 200.
     */
    private static int healthLostByOneHit(final int player, final String difficulty) {
        final Character character = new Character(new Position(100, 720), player, difficulty);
        character.characterHit();
        return 200 - character.getHealth();
    }

    @Test
    public void damageDependsOnDifficultyAndPlayer() {
        // Difficulty favours player 1: on Easy player 2 loses four times as much, on Hard the
        // reverse, and on Medium both lose 20.
        assertEquals(10, healthLostByOneHit(1, "Easy"));
        assertEquals(40, healthLostByOneHit(2, "Easy"));
        assertEquals(20, healthLostByOneHit(1, "Medium"));
        assertEquals(20, healthLostByOneHit(2, "Medium"));
        assertEquals(40, healthLostByOneHit(1, "Hard"));
        assertEquals(10, healthLostByOneHit(2, "Hard"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void onlyPlayersOneAndTwoFight() {
        new Character(new Position(100, 720), 3, "Medium");
    }

    @Test
    public void knockedOutCharacterStaysDown() {
        // Player 2 on Easy loses 40 a hit, so five hits take exactly 200.
        final Character character = new Character(new Position(100, 720), 2, "Easy");
        for (int i = 0; i < 5; i++) {
            character.characterHit();
        }
        assertTrue(character.isDead());
        // A further hit does not push health below 0.
        character.characterHit();
        assertEquals(0, character.getHealth());
        character.changeState(State.DEAD_LEFT);
        // A dead Character ignores the change to a win state.
        character.changeState(State.WIN_LEFT);
        assertEquals(State.DEAD_LEFT, character.getState());
    }

    @Test
    public void worldRejectsCharactersOnItsEdges() {
        // The right edge used here is 60 pixels short of the screen width.
        final int right = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 60;
        // x = 0 and the right edge are refused as well as a negative x, while x = 9 is accepted in
        // the next test.
        final int[] outside = {0, right, -10};
        for (final int x : outside) {
            try {
                new World(new Character(new Position(x, 720), 1, "Medium"),
                        new Character(new Position(500, 720), 2, "Medium"));
                // Reached only if the constructor accepts the position.
                throw new AssertionError("placed at " + x);
            } catch (final CharacterOutOfBoundsException e) {
                assertTrue(e.toString().contains("out of world's bounds"));
            }
        }
    }

    @Test
    public void worldKeepsCharactersInsideWhileMoving() throws CharacterOutOfBoundsException {
        final World world = new World(new Character(new Position(9, 720), 1, "Medium"),
                new Character(new Position(500, 720), 2, "Medium"));
        final Position first = world.getFirst().getPosition();
        first.setDirection(-1);
        // Ten moves are asked for, but the position stops changing once it is past the left edge.
        for (int i = 0; i < 10; i++) {
            world.move(1);
        }
        //Steps of 4 pixels from 9 stop at -3, the first position past the left edge
        assertEquals(-3, first.getX());
        first.setDirection(1);
        world.move(1);
        // Turning right moves one 4-pixel step, from -3 to 1.
        assertEquals(1, first.getX());
        // Meters count four moves in all, three to the left and one back, at 4 pixels and 0.01
        // meters a pixel: 4 * 4 * 0.01 = 0.16.
        assertEquals(4 * 0.01 * 4, first.getMeters(), 1e-9);
        // The second character has not moved.
        assertEquals(500, world.getSecond().getXPosition());
    }
}
