/*
 * Tests the options window of a new user "Keys": changing keys, music and credits. The Change
 * Commands dialog is filled in by setting its combo boxes directly, then answered by title.
 * Changed keys are checked three ways: in the saved options, in the commands panel and in a new
 * fight that reacts to them.
 */
package fight.controller.selections;

import static fight.SwingDriver.answer;
import static fight.SwingDriver.click;
import static fight.SwingDriver.dialog;
import static fight.SwingDriver.field;
import static fight.SwingDriver.find;
import static fight.SwingDriver.key;
import static fight.SwingDriver.texts;
import static fight.SwingDriver.waitFor;
import static fight.SwingDriver.window;
import static fight.SwingDriver.world;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fight.SwingDriver;
import fight.model.battle.World;
import fight.model.other.OptionsModel;
import fight.view.battle.BattleFrame;
import fight.view.menus.StartFrame;
import fight.view.options.ChangeCommands;
import fight.view.options.CommandsPanel;
import fight.view.options.OptionsFrame;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The options window: keys, music and credits.
 */
public class OptionsControllerTest {

    private StartFrame menu;
    private OptionsFrame options;

    @Before
    public void open() throws Exception {
        SwingDriver.noSaves();
        menu = SwingDriver.logIn("Keys");
        click(menu, "options");
        // Each test starts with the options window open, opened from the main menu.
        options = window(OptionsFrame.class);
    }

    @After
    public void close() throws Exception {
        SwingDriver.closeAll();
    }

    /**
     * Picks keys in the Change Commands dialog, the first of them at index from.
     */
    private static void choose(final int from, final String... keys) throws Exception {
        final ChangeCommands panel = find(dialog("CHANGE COMMANDS"), ChangeCommands.class, null);
        final List<JComboBox<String>> boxes = field(panel, "commandsKeys");
        // Selections are made on the event thread and finished before the dialog is answered.
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < keys.length; i++) {
                boxes.get(from + i).setSelectedItem(keys[i]);
            }
        });
    }

    @Test
    public void changedKeysAreSavedShownAndUsedInTheNextFight() throws Exception {
        final String defaults = texts(find(options, CommandsPanel.class, null));
        for (final String key : new String[] {"A", "D", "SPACE BAR", "E", "LEFT ARROW", "RIGHT ARROW", "ENTER", "MINUS"}) {
            // Labels are joined one per line, so a key is found only where a label ends with its
            // name.
            assertTrue(key, defaults.contains(key + "\n"));
        }

        //The same key twice for a player is refused, and the dialog opens again
        click(options, "ChangeCommands");
        // J is chosen twice for player 1, so OK is refused with an error.
        choose(0, "J", "L", "K", "J");
        answer("CHANGE COMMANDS", "OK");
        answer("ERROR", "OK");
        // Player 1's keys are now distinct, but ENTER at index 4 repeats player 2's key at index
        // 6, so the second OK is refused too.
        choose(0, "J", "L", "K", "I");
        choose(4, "ENTER");
        answer("CHANGE COMMANDS", "OK");
        answer("ERROR", "OK");
        // LEFT ARROW at index 4 makes player 2's keys distinct again, and OK is accepted.
        choose(4, "LEFT ARROW");
        answer("CHANGE COMMANDS", "OK");
        final String[] changed = {"J", "L", "K", "I", "LEFT ARROW", "RIGHT ARROW", "ENTER", "MINUS"};
        // A new OptionsModel reads the keys back as saved, in box order.
        assertArrayEquals(changed, new OptionsModel("Keys").getKeys());
        assertTrue(texts(find(options, CommandsPanel.class, null)).contains("L\n"));
        // The commands panel is refreshed: L is shown, and SPACE BAR, no longer used, is gone.
        assertFalse(texts(find(options, CommandsPanel.class, null)).contains("SPACE BAR\n"));

        click(options, "back");
        // Back disposes the options window and shows the menu again.
        assertFalse(options.isDisplayable());
        assertTrue(menu.isShowing());
        click(menu, "freeBattle");
        answer("SELECT TYPE OF BATTLE", "OK");
        click(menu, "Itachi");
        click(menu, "Gaara");
        click(menu, "ValleyOfTheEnd");
        final BattleFrame battle = window(BattleFrame.class);
        final World world = world(battle);
        // L replaced D as player 1's second key, so holding it walks player 1 right past x = 200.
        key(battle.getBattleWorld(), KeyEvent.KEY_PRESSED, KeyEvent.VK_L);
        waitFor("player 1 to walk with L", () -> world.getFirst().getXPosition() > 200);
    }

    @Test
    public void musicTurnsOffAndOnAndCreditsShow() throws Exception {
        assertTrue(menu.getMusic().getMusicThread().isAlive());
        // Off stops the music thread, which is polled until it has ended; On starts it again at
        // once.
        click(options, "Off");
        assertFalse(menu.isMusicOn());
        waitFor("the music to stop", () -> !menu.getMusic().getMusicThread().isAlive());
        click(options, "On");
        assertTrue(menu.isMusicOn());
        assertTrue(menu.getMusic().getMusicThread().isAlive());
        // The credits text is among the labels of the options window.
        assertTrue(texts(options).contains("Game created by: "));
    }
}
