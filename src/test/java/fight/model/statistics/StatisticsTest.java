/*
 * Checks the statistics classes against what they store for the user "Numbers": StoryProgress
 * stars and rates, the win rankings of FreeBattleStatistics and GeneralStatistics, and the total
 * time played. Several values are read back through new instances, so those checks cover what was
 * saved as well as the object in memory.
 */
package fight.model.statistics;

import static fight.SwingDriver.answer;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import fight.SwingDriver;
import fight.model.battle.Character;
import fight.model.battle.Position;
import fight.model.other.Login;

import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Stars, rates, rankings and the time played, as saved in the user's files.
 */
public class StatisticsTest {

    @Before
    public void newUser() throws Exception {
        SwingDriver.noSaves();
        new Login().addUser("Numbers");
    }

    @After
    public void close() throws Exception {
        SwingDriver.closeAll();
    }

    /**
     * Marks the level as won by a Medium player 1 hit the given number of times; levelPassed runs
     * on the event thread so this thread is free to answer the objectives dialog it shows.
     */
    private static void pass(final StoryProgress story, final int level, final int hits) throws Exception {
        final Character winner = new Character(new Position(100, 720), 1, "Medium");
        for (int i = 0; i < hits; i++) {
            winner.characterHit();
        }
        story.setCurrentLevel(level);
        SwingUtilities.invokeLater(() -> story.levelPassed(winner));
        answer("LEVEL " + level + " - OBJECTIVES", "OK");
    }

    @Test
    public void passedLevelsGiveStarsPerObjectiveAndRates() throws Exception {
        final StoryProgress story = new StoryProgress("Numbers");
        //Level 1 won fast with less than half the health: the second objective only
        pass(story, 1, 6);
        // Six hits leave 80 of 200, below half, so the first objective fails while the win and the
        // time objective score.
        assertArrayEquals(new Integer[] {1, 0, 1}, story.getProgress().get(0));
        //Won again with full health: the missing star is added, none is taken
        pass(story, 1, 0);
        // A worse win afterwards keeps all three stars, and the new StoryProgress shows they were
        // saved.
        pass(story, 1, 6);
        assertArrayEquals(new Integer[] {1, 1, 1}, new StoryProgress("Numbers").getProgress().get(0));
        //Level 3 won fast without blocks: the first objective only
        pass(story, 3, 0);
        assertArrayEquals(new Integer[] {1, 1, 0}, story.getProgress().get(2));

        final StoryModeStatistics stats = story.getStoryStats(story.getProgress());
        // Five stars of twelve over four levels is 41.67%, truncated to 41; level 3 has two of
        // three stars, giving 66.
        assertEquals(41, stats.getRate());
        assertArrayEquals(new Integer[] {100, 0, 66, 0}, stats.getLevelRate());
    }

    @Test
    public void rankingsPutTheMostWinsFirst() {
        final FreeBattleStatistics free = new FreeBattleStatistics("Numbers");
        free.incGamesWonSecond();
        List<Pair<String, Integer>> ranking = free.getRanking();
        // A ranking pair prints as the name, a colon and the count.
        assertEquals("Player 2: 1", ranking.get(0).toString());
        free.incGamesWonFirst();
        //A tie keeps player 1 first
        assertEquals("Player 1", free.getRanking().get(0).getFirst());

        final GeneralStatistics general = new GeneralStatistics("Numbers");
        general.incGamesWonPlayer("Itachi");
        general.incGamesWonPlayer("Sasuke");
        general.incGamesWonPlayer("Itachi");
        ranking = general.getNameRanking();
        // Naruto and Gaara, with no wins, follow in that order.
        assertEquals("[Itachi: 2, Sasuke: 1, Naruto: 0, Gaara: 0]", ranking.toString());
    }

    @Test
    public void timePlayedAddsUpOverGames() {
        new GeneralStatistics("Numbers").calculateTotSec(26404);
        new GeneralStatistics("Numbers").calculateTotSec(43200000);
        // The durations are milliseconds: 26404 + 43200000 = 43226404 ms, or 43226 whole seconds,
        // which is 12 hours, 0 minutes and 26 seconds.
        assertArrayEquals(new Integer[] {12, 0, 26}, new GeneralStatistics("Numbers").getTotalSec());
    }
}
