/*
 * Checks the level objectives of StoryObjectives by building Characters in known states (hit a
 * number of times, credited with blocked attacks, or walked a number of steps) and asking whether
 * the first or second objective of a level holds. Also checks that ObjectivesPanel replaces its
 * row of icons on each call instead of adding to it.
 */
package fight.model.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fight.model.battle.Character;
import fight.model.battle.Position;
import fight.view.menus.ObjectivesPanel;

import org.junit.Test;

/**
 * The two objectives of each story level, besides winning.
 */
public class StoryObjectivesTest {

    private final StoryObjectives objectives = new StoryObjectives();

    /**
     * A Medium player 1 loses 20 health a hit, so n hits leave 200 - 20n.
     */
    private static Character hitTimes(final int hits) {
        final Character character = new Character(new Position(100, 720), 1, "Medium");
        for (int i = 0; i < hits; i++) {
            character.characterHit();
        }
        return character;
    }

    private static Character blocked(final int times) {
        final Character character = hitTimes(0);
        for (int i = 0; i < times; i++) {
            character.incAttackBlocked();
        }
        return character;
    }

    /**
     * Each move goes 4 pixels to the right, which counts as 0.04 meters.
     */
    private static Character walked(final int moves) {
        final Character character = hitTimes(0);
        character.getPosition().setDirection(1);
        for (int i = 0; i < moves; i++) {
            character.move();
        }
        return character;
    }

    @Test
    public void levelOneAsksHalfTheHealthAndNinetySeconds() {
        // Five hits leave 100, half of 200, and pass; six leave 80 and fail.
        assertTrue(objectives.firstObjective(hitTimes(5), 1));
        assertFalse(objectives.firstObjective(hitTimes(6), 1));
        assertTrue(objectives.secondObjective(hitTimes(0), 1));
    }

    @Test
    public void levelTwoAsksFiveBlocksAndSeventyMeters() {
        assertTrue(objectives.firstObjective(blocked(5), 2));
        assertFalse(objectives.firstObjective(blocked(4), 2));
        //Each move is 4 pixels, 0.04 meters
        assertTrue(objectives.secondObjective(walked(1751), 2));
        // With 1751 moves giving 70.04 meters, 1749 moves give 69.96 and fall short.
        assertFalse(objectives.secondObjective(walked(1749), 2));
    }

    @Test
    public void levelThreeAsksSixtySecondsAndTenBlocks() {
        assertTrue(objectives.firstObjective(hitTimes(0), 3));
        // Level 3 needs at least ten blocks, so nine fail.
        assertTrue(objectives.secondObjective(blocked(10), 3));
        assertFalse(objectives.secondObjective(blocked(9), 3));
    }

    @Test
    public void levelFourAsksHundredMetersAndFourFifthsOfTheHealth() {
        // 2501 moves are 100.04 meters and pass, 2499 are 99.96 and fail.
        assertTrue(objectives.firstObjective(walked(2501), 4));
        assertFalse(objectives.firstObjective(walked(2499), 4));
        // Two hits leave 160, exactly four fifths of 200, and pass; three leave 140 and fail.
        assertTrue(objectives.secondObjective(hitTimes(2), 4));
        assertFalse(objectives.secondObjective(hitTimes(3), 4));
    }

    @Test
    public void theObjectivesPanelShowsOneRowOfIconsAtATime() {
        final ObjectivesPanel panel = new ObjectivesPanel();
        // Without results the panel holds a single component.
        panel.getPanel(1, false, null);
        assertEquals(1, panel.getComponentCount());
        panel.getPanel(1, true, new boolean[] {true, true, true});
        panel.getPanel(1, true, new boolean[] {true, false, false});
        // Two calls with results leave two components, so each call replaces the earlier row.
        assertEquals(2, panel.getComponentCount());
    }

    @Test(expected = IllegalArgumentException.class)
    public void thereAreFourLevels() {
        // A fifth level is refused with IllegalArgumentException.
        objectives.secondObjective(hitTimes(0), 5);
    }
}
