/*
 * Drives the story-mode menus through SwingDriver as the user "Hero" and checks both what the
 * screens show and what StoryProgress later reads back for that user. Every test starts from the
 * same setup: no saves, story mode, a 1VSCPU battle and Naruto picked, which leaves the difficulty
 * dialog open. The tests then choose a difficulty, open a level, knock out the second fighter and
 * answer the objectives dialog that follows each fight, so the steps must run in this order.
 */
package fight.controller.selections;

import static fight.SwingDriver.answer;
import static fight.SwingDriver.click;
import static fight.SwingDriver.dialog;
import static fight.SwingDriver.find;
import static fight.SwingDriver.knockOutSecond;
import static fight.SwingDriver.texts;
import static fight.SwingDriver.waitFor;
import static fight.SwingDriver.window;
import static fight.SwingDriver.world;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fight.SwingDriver;
import fight.model.battle.World;
import fight.model.statistics.StoryProgress;
import fight.view.battle.BattleFrame;
import fight.view.menus.StartFrame;
import fight.view.menus.StoryMode;

import javax.swing.JButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Story mode: difficulty, levels, objectives, stars and progress.
 */
public class StoryControllerTest {

    /**
     * Start menu of the logged-in user; its model holds the chosen difficulty and the second
     * fighter.
     */
    private StartFrame menu;

    @Before
    public void logIn() throws Exception {
        SwingDriver.noSaves();
        menu = SwingDriver.logIn("Hero");
        // The order follows the screens: the battle type dialog is answered before a fighter is
        // picked, and picking Naruto leads to the difficulty dialog the tests begin with.
        click(menu, "story");
        click(dialog("SELECT TYPE OF BATTLE"), "1VSCPU");
        answer("SELECT TYPE OF BATTLE", "OK");
        click(menu, "Naruto");
    }

    @After
    public void close() throws Exception {
        SwingDriver.closeAll();
    }

    /**
     * Builds a fresh StoryProgress for Hero, so each check reads what was stored for the user
     * rather than an object the game is holding.
     */
    private static StoryProgress saved() {
        return new StoryProgress("Hero");
    }

    @Test
    public void clickedDifficultyIsShownAndUsed() throws Exception {
        click(dialog("CHOOSE DIFFICULTY"), "Easy");
        // The dialog's label follows the click in upper case, while the model keeps the
        // capitalised name.
        assertTrue(texts(dialog("CHOOSE DIFFICULTY")).contains("EASY"));
        assertEquals("Easy", menu.getModel().getDifficulty());
        click(dialog("CHOOSE DIFFICULTY"), "Hard");
        assertEquals("Hard", menu.getModel().getDifficulty());
    }

    @Test
    public void levelIsWonUnlockingTheNextWithStars() throws Exception {
        //The dialog opens showing MEDIUM, and that is the difficulty used
        assertTrue(texts(dialog("CHOOSE DIFFICULTY")).contains("MEDIUM"));
        // Pressing OK without clicking a difficulty keeps the default Medium.
        answer("CHOOSE DIFFICULTY", "OK");
        assertEquals("Medium", menu.getModel().getDifficulty());
        waitFor("level screen", () -> find(menu, StoryMode.class, null) != null);
        // Before any win only level 1 can be played.
        assertFalse(find(menu, JButton.class, "level2").isEnabled());
        assertFalse(find(menu, JButton.class, "level4").isEnabled());

        click(menu, "level1");
        answer("LEVEL 1 - OBJECTIVES", "OK");
        BattleFrame battle = window(BattleFrame.class);
        // The attempt is counted when the level starts, before the fight ends.
        assertEquals(1, saved().getStoryStats(null).getAttempts(1));
        assertEquals("Naruto", menu.getModel().getSecond());

        knockOutSecond(battle);
        answer("LEVEL 1 - OBJECTIVES", "OK");
        // Each level has three stars: index 0 for the win and indices 1 and 2 for the two
        // objectives, so here the win and the time objective are met.
        final Integer[] stars = saved().getProgress().get(0);
        assertEquals(Integer.valueOf(1), stars[0]);
        //Won well within 90 seconds
        assertEquals(Integer.valueOf(1), stars[2]);

        //Replay counts an attempt
        click(battle, "Replay");
        answer("LEVEL 1 - OBJECTIVES", "OK");
        assertEquals(2, saved().getStoryStats(null).getAttempts(1));
        final World again = world(battle);
        // Replay builds a new World, so the second fighter is back at its full 200 health.
        assertEquals(200, again.getSecond().getHealth());
        //Once the objectives dialog is closed, the fight window gives the keys to the new fight
        waitFor("the keys", () -> battle.getMostRecentFocusOwner() == battle.getBattleWorld());

        knockOutSecond(battle);
        answer("LEVEL 1 - OBJECTIVES", "OK");
        // Leaving through StoryMode disposes the battle window and returns to the level screen.
        click(battle, "StoryMode");
        assertFalse(battle.isDisplayable());
        // The rate comes from the saves, so the label is compared with the stored value.
        final int rate = saved().getStoryStats(saved().getProgress()).getRate();
        //The level screen rebuilds its buttons while it paints the new progress
        waitFor("level 2 to open", () -> {
            final JButton level2 = find(menu, JButton.class, "level2");
            return menu.isShowing() && level2 != null && level2.isEnabled();
        });
        SwingDriver.sync();
        assertTrue(texts(menu).contains("Story Progress: " + rate + "%"));
        // Winning level 1 opens level 2 only.
        assertFalse(find(menu, JButton.class, "level3").isEnabled());
    }
}
