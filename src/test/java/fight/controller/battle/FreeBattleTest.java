/*
 * Exercises free battles end to end through SwingDriver. Each test logs a new user in with no
 * saves and walks the menu to a Naruto against Sasuke fight in Konoha. It then sends key events
 * straight to the fight panel and reads the fight's private World by reflection to check
 * positions, states and health. The keys used are the defaults, since noSaves deletes the saved
 * options first: player 1 walks with D, punches with SPACE BAR and guards with E, and player 2
 * walks with LEFT ARROW and guards with MINUS.
 */
package fight.controller.battle;

import static fight.SwingDriver.answer;
import static fight.SwingDriver.click;
import static fight.SwingDriver.dialog;
import static fight.SwingDriver.apart;
import static fight.SwingDriver.field;
import static fight.SwingDriver.find;
import static fight.SwingDriver.key;
import static fight.SwingDriver.knockOutSecond;
import static fight.SwingDriver.type;
import static fight.SwingDriver.waitFor;
import static fight.SwingDriver.window;
import static fight.SwingDriver.world;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import fight.SwingDriver;
import fight.model.battle.State;
import fight.model.battle.World;
import fight.model.statistics.FreeBattleStatistics;
import fight.model.statistics.GeneralStatistics;
import fight.view.battle.BattleFrame;
import fight.view.battle.BattleWorld;
import fight.view.battle.PauseFrame;
import fight.view.menus.CharacterSelection;
import fight.view.menus.StartFrame;
import fight.view.menus.StartPanel;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.util.EnumSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Free battles, from the main menu to the end buttons, driven through the players' keys.
 */
public class FreeBattleTest {

    /**
     * The logged-in user's menu frame; startFight clicks through it and checks that it is disposed
     * once the fight shows.
     */
    private StartFrame menu;

    @Before
    public void logIn() throws Exception {
        // Deleting the saves first makes the win and time checks of each test count from zero.
        SwingDriver.noSaves();
        menu = SwingDriver.logIn("Fighter");
    }

    @After
    public void close() throws Exception {
        // Stops the menu music and the fight timer before disposing, so nothing from one test
        // keeps running into the next.
        SwingDriver.closeAll();
    }

    /**
     * Opens the battle type dialog from the main menu, answers it, and picks fighters and
     * background by button name; cpu chooses a fight against the computer.
     */
    private BattleFrame startFight(final boolean cpu) throws Exception {
        click(menu, "freeBattle");
        if (cpu) {
            // The type is clicked while the dialog is still open, because answer closes it with
            // OK; left alone, the dialog keeps the choice the two-player tests rely on.
            click(dialog("SELECT TYPE OF BATTLE"), "1VSCPU");
        }
        answer("SELECT TYPE OF BATTLE", "OK");
        click(menu, "Naruto");
        click(menu, "Sasuke");
        click(menu, "Konoha");
        // Waits, up to the driver's timeout, for the fight window to show.
        final BattleFrame battle = window(BattleFrame.class);
        assertFalse(menu.isDisplayable());
        return battle;
    }

    @Test
    public void playersMovePunchGuardAndTheWinIsSaved() throws Exception {
        final BattleFrame battle = startFight(false);
        final BattleWorld panel = battle.getBattleWorld();
        // The World is a private field of the panel, read by reflection; it is the same object the
        // fight updates, so later reads see live values.
        final World world = world(battle);

        //Player 2 walks left with LEFT ARROW, player 1 walks right with D
        final int start = world.getSecond().getXPosition();
        key(panel, KeyEvent.KEY_PRESSED, KeyEvent.VK_LEFT);
        // Waiting for a walk of more than 40 pixels shows that the held key keeps moving player 2,
        // not just one step.
        waitFor("player 2 to walk", () -> world.getSecond().getXPosition() < start - 40);
        key(panel, KeyEvent.KEY_RELEASED, KeyEvent.VK_LEFT);
        key(panel, KeyEvent.KEY_PRESSED, KeyEvent.VK_D);
        // Contact means the fighters are less than 60 pixels apart, the limit used by apart.
        waitFor("contact", () -> !apart(world));
        key(panel, KeyEvent.KEY_RELEASED, KeyEvent.VK_D);
        // Releasing D clears the contact until the next tick of the fight, so this pause lets a
        // tick pass before the punches.
        Thread.sleep(30);

        //Player 2 guards with MINUS: player 1's punch takes no health
        key(panel, KeyEvent.KEY_PRESSED, KeyEvent.VK_MINUS);
        // key waits until the event is handled, so the guard state can be checked at once.
        assertEquals(State.GUARD_LEFT, world.getSecond().getState());
        type(panel, KeyEvent.VK_SPACE);
        // 200 is full health: the guarded punch takes nothing.
        assertEquals(200, world.getSecond().getHealth());
        key(panel, KeyEvent.KEY_RELEASED, KeyEvent.VK_MINUS);
        // Waits until player 1 stands again before the second punch.
        waitFor("player 1's punch to end", () -> world.getFirst().getState() == State.STAND_RIGHT);

        //Unguarded, a punch takes 20 at the medium difficulty of free battles
        type(panel, KeyEvent.VK_SPACE);
        // One unguarded punch: 200 - 20 = 180.
        assertEquals(180, world.getSecond().getHealth());

        // After the knock-out, the wins are read back from the user's saved files.
        knockOutSecond(battle);
        final FreeBattleStatistics free = new FreeBattleStatistics("Fighter");
        free.extractFromFreeFile();
        assertEquals(1, free.getWonF());
        assertEquals(0, free.getWonS());
        final GeneralStatistics general = new GeneralStatistics("Fighter");
        // The general statistics count one win at index 0 of getWonNames and none at index 1.
        assertEquals(Integer.valueOf(1), general.getWonNames()[0]);
        assertEquals(Integer.valueOf(0), general.getWonNames()[1]);
        final Integer[] time = general.getTotalSec();
        // Hours, minutes and seconds in one sum: for example 0, 1 and 5 give 65 seconds, so any
        // positive value shows fight time was added.
        assertTrue(time[0] * 3600 + time[1] * 60 + time[2] > 0);
    }

    @Test
    public void computerWalksInPunchesGuardsAndStepsBack() throws Exception {
        final BattleFrame battle = startFight(true);
        final World world = world(battle);
        //Player 1 only guards (E), so every punch of the computer is blocked
        key(battle.getBattleWorld(), KeyEvent.KEY_PRESSED, KeyEvent.VK_E);

        final Set<State> seen = EnumSet.noneOf(State.class);
        // The computer's state is sampled on each poll of waitFor, about every 20 ms, until all
        // four states have been seen; the test fails on the driver's timeout if any never shows.
        waitFor("the computer to walk in, punch, guard and step back", () -> {
            seen.add(world.getSecond().getState());
            return seen.containsAll(EnumSet.of(State.RUN_LEFT, State.PUNCH_LEFT, State.GUARD_LEFT, State.RUN_RIGHT));
        });
        // At least one punch was blocked and player 1 still has full health.
        assertTrue(world.getFirst().getAttackBlocked() > 0);
        assertEquals(200, world.getFirst().getHealth());
    }

    @Test
    public void pauseResumesOrExitsToTheMainMenu() throws Exception {
        final BattleFrame battle = startFight(false);
        // The fight's Swing timer is private; its running state shows whether the fight is paused.
        final javax.swing.Timer timer = field(battle.getBattleWorld(), "timer");

        type(battle.getBattleWorld(), KeyEvent.VK_ESCAPE);
        PauseFrame pause = window(PauseFrame.class);
        // Escape opens the pause window and stops the timer.
        assertFalse(timer.isRunning());
        click(pause, "Resume");
        // Resume disposes the pause window and restarts the same timer.
        assertFalse(pause.isDisplayable());
        assertTrue(timer.isRunning());

        type(battle.getBattleWorld(), KeyEvent.VK_ESCAPE);
        pause = window(PauseFrame.class);
        click(pause, "Exit");
        answer("Confirm Exit", "No");
        // No keeps the pause window open for a second Exit.
        assertTrue(pause.isShowing());
        click(pause, "Exit");
        answer("Confirm Exit", "Yes");
        // Yes disposes the fight and brings back the same menu frame on its start panel.
        assertFalse(battle.isDisplayable());
        assertTrue(menu.isShowing());
        assertTrue(find(menu, StartPanel.class, null).isShowing());
    }

    @Test
    public void endButtonsRestartOrGoBack() throws Exception {
        BattleFrame battle = startFight(false);
        final World first = world(battle);
        knockOutSecond(battle);

        //Revenge: a new fight whose keys work at once, pressed on the real keyboard
        click(battle, "Revenge");
        // Revenge keeps the same BattleFrame but gives it a new World, so the world is read again.
        final World again = world(battle);
        assertNotSame(first, again);
        assertEquals(200, again.getSecond().getHealth());
        // Robot events go to the focused component, unlike key, which dispatches to the panel
        // directly, so walking here shows the new fight got the keyboard focus.
        final Robot keyboard = new Robot();
        keyboard.keyPress(KeyEvent.VK_D);
        try {
            waitFor("player 1 to walk after Revenge", () -> again.getFirst().getXPosition() > 200);
        } finally {
            // The real key is released even when the wait fails, so it is not left held down for
            // later tests.
            keyboard.keyRelease(KeyEvent.VK_D);
        }
        waitFor("player 1 to stop", () -> again.getFirst().getState() == State.STAND_RIGHT);

        knockOutSecond(battle);
        click(battle, "CharacterSel");
        // CharacterSel disposes the fight and shows character selection in the menu frame.
        assertFalse(battle.isDisplayable());
        waitFor("character selection", () -> menu.isShowing()
                && find(menu, CharacterSelection.class, null) != null);

        click(menu, "Naruto");
        click(menu, "Sasuke");
        click(menu, "Suna");
        // A new fight window opens after the new choices, so it is looked up again.
        battle = window(BattleFrame.class);
        knockOutSecond(battle);
        click(battle, "MainMenu");
        // MainMenu returns to the start panel of the same menu frame.
        waitFor("main menu", () -> menu.isShowing() && find(menu, StartPanel.class, null) != null);
    }
}
