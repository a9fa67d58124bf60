/*
 * Tests the statistics window of user "Stat". Known figures are saved through the statistics model
 * classes before logging in. The test then checks them as text, opens and closes the three charts,
 * and resets everything, checking both the shown and the saved figures.
 */
package fight.controller.selections;

import static fight.SwingDriver.answer;
import static fight.SwingDriver.click;
import static fight.SwingDriver.find;
import static fight.SwingDriver.texts;
import static fight.SwingDriver.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fight.SwingDriver;
import fight.model.other.Login;
import fight.model.statistics.FreeBattleStatistics;
import fight.model.statistics.GeneralStatistics;
import fight.model.statistics.StoryProgress;
import fight.view.menus.StartFrame;
import fight.view.statistics.Stats;

import java.util.TimeZone;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.MeterPlot;
import org.jfree.chart.plot.PiePlot3D;
import org.jfree.chart.plot.Plot;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The statistics window: saved figures as text and charts, and the reset.
 */
public class StatsControllerTest {

    private TimeZone zone;
    private StartFrame menu;

    @Before
    public void saveFiguresAndLogIn() throws Exception {
        //The stored time is a duration: the machine's time zone must not change it
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        SwingDriver.noSaves();
        new Login().addUser("Stat");
        final FreeBattleStatistics free = new FreeBattleStatistics("Stat");
        // Two wins by player 1 and one by player 2 give 3 games played.
        free.incGamesWonFirst();
        free.incGamesWonFirst();
        free.incGamesWonSecond();
        final GeneralStatistics general = new GeneralStatistics("Stat");
        // Gaara with 2 wins and Naruto with 1 lead the character ranking.
        general.incGamesWonPlayer("Gaara");
        general.incGamesWonPlayer("Gaara");
        general.incGamesWonPlayer("Naruto");
        // 3725000 ms is 3725 s: 3600 + 120 + 5, shown as "1 h : 2 m : 5 s".
        general.calculateTotSec(3725000);
        // One attempt at level 2; no level is completed, so story progress stays at 0%.
        new StoryProgress("Stat").getStoryStats(null).incAttemptsForLevel(2);
        menu = SwingDriver.logIn("Stat");
    }

    @After
    public void close() throws Exception {
        TimeZone.setDefault(zone);
        SwingDriver.closeAll();
    }

    /**
     * The graphic button replaces the text with a chart, and the text button removes it again; the
     * plot is kept to check its type.
     */
    private static Plot chart(final Stats stats, final String graphic, final String text) throws Exception {
        click(stats, graphic);
        final Plot plot = find(stats, ChartPanel.class, null).getChart().getPlot();
        click(stats, text);
        assertEquals(null, find(stats, ChartPanel.class, null));
        return plot;
    }

    @Test
    public void savedFiguresShowAsTextAndChartsUntilReset() throws Exception {
        click(menu, "statistics");
        final Stats stats = window(Stats.class);
        // The menu is hidden, not disposed, while the statistics window is open.
        assertFalse(menu.isVisible());
        final String shown = texts(stats);
        assertTrue(shown, shown.contains("Total Games Played:   3"));
        assertTrue(shown, shown.contains("Games won by player 1:   2"));
        assertTrue(shown, shown.contains("1. Player 1: 2\n2. Player 2: 1"));
        assertTrue(shown, shown.contains("Total story progress:   0%"));
        assertTrue(shown, shown.contains("Level 2 total attempts:   1"));
        assertTrue(shown, shown.contains("Total time played: 1 h : 2 m : 5 s"));
        // Characters without wins follow those with wins, with 0.
        assertTrue(shown, shown.contains("1. Gaara: 2\n2. Naruto: 1\n3. Sasuke: 0\n4. Itachi: 0"));

        assertTrue(chart(stats, "GraphicFree", "TextFree") instanceof PiePlot3D);
        assertTrue(chart(stats, "GraphicStory", "TextStory") instanceof MeterPlot);
        // Free battles show as a 3D pie, story progress as a meter and the general figures as a
        // category chart.
        assertTrue(chart(stats, "GraphicGeneral", "TextGeneral") instanceof CategoryPlot);

        click(stats, "reset");
        // Reset asks for confirmation, then reports DONE.
        answer("WARNING", "Yes");
        answer("DONE", "OK");
        final String reset = texts(stats);
        assertTrue(reset, reset.contains("Total Games Played:   0"));
        assertTrue(reset, reset.contains("Level 2 total attempts:   0"));
        assertTrue(reset, reset.contains("Total time played: 0 h : 0 m : 0 s"));
        assertTrue(reset, reset.contains("1. Naruto: 0"));
        // The reset also reaches the saved file, as a new object read from it shows.
        final FreeBattleStatistics free = new FreeBattleStatistics("Stat");
        free.extractFromFreeFile();
        assertEquals(0, free.getTotGamesFreeB());

        click(stats, "back");
        // Back disposes the statistics window and shows the menu again.
        assertFalse(stats.isDisplayable());
        assertTrue(menu.isShowing());
    }
}
