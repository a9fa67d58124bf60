/*
 * Checks the key names that Change Commands offers against StaticCommands. Each name in the first
 * combo box must map to a key code, and no two names may share a code. A letter, a digit and three
 * named keys are also checked against their KeyEvent codes.
 */
package fight.controller.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import fight.SwingDriver;
import fight.view.options.ChangeCommands;

import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComboBox;

import org.junit.Test;

/**
 * Every key that Change Commands offers is a key code in the fight.
 */
public class StaticCommandsTest {

    @Test
    public void everyOfferedKeyNameHasItsOwnKeyCode() throws ReflectiveOperationException {
        // Built with the eight default keys; only the list of names offered in the first box is
        // used.
        final ChangeCommands panel = new ChangeCommands(
                new String[] {"A", "D", "SPACE BAR", "E", "LEFT ARROW", "RIGHT ARROW", "ENTER", "MINUS"});
        // commandsKeys is private, so it is read by reflection.
        final List<JComboBox<String>> boxes = SwingDriver.field(panel, "commandsKeys");
        final JComboBox<String> offered = boxes.get(0);
        final Set<Integer> codes = new HashSet<>();
        for (int i = 0; i < offered.getItemCount(); i++) {
            final Integer code = StaticCommands.getAllCommands().get(offered.getItemAt(i));
            assertNotNull(offered.getItemAt(i), code);
            codes.add(code);
        }
        // The set is as large as the list only when no two offered names give the same code.
        assertEquals(offered.getItemCount(), codes.size());
        // Letters and digits map to their own characters, which are the KeyEvent codes for them.
        assertEquals(Integer.valueOf(KeyEvent.VK_Q), StaticCommands.getAllCommands().get("Q"));
        assertEquals(Integer.valueOf(KeyEvent.VK_7), StaticCommands.getAllCommands().get("7"));
        assertEquals(Integer.valueOf(KeyEvent.VK_SPACE), StaticCommands.getAllCommands().get("SPACE BAR"));
        assertEquals(Integer.valueOf(KeyEvent.VK_PERIOD), StaticCommands.getAllCommands().get("DOT"));
        assertEquals(Integer.valueOf(KeyEvent.VK_DOWN), StaticCommands.getAllCommands().get("DOWN ARROW"));
    }
}
