package fight.controller.battle;

import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Map;

/**
 * Translates the key names saved in the options into the key codes of the keyboard.
 */
public final class StaticCommands {

    //Key name -> key code, for every key that the options offer
    private static final Map<String, Integer> ALL_COMMANDS = new HashMap<>();

    static {
        //The codes of letters and digits are their own characters (VK_A = 'A', VK_0 = '0')
        for (char key = 'A'; key <= 'Z'; key++) {
            // Names are upper-case letters only: a lower-case name finds no code, since its char
            // value is a different key code.
            ALL_COMMANDS.put(String.valueOf(key), (int) key);
        }
        for (char key = '0'; key <= '9'; key++) {
            ALL_COMMANDS.put(String.valueOf(key), (int) key);
        }
        ALL_COMMANDS.put("MINUS", KeyEvent.VK_MINUS);
        ALL_COMMANDS.put("ENTER", KeyEvent.VK_ENTER);
        // A name must match the options' text exactly, inner space included: "SPACE BAR", not
        // "SPACE".
        ALL_COMMANDS.put("SPACE BAR", KeyEvent.VK_SPACE);
        ALL_COMMANDS.put("BACKSPACE", KeyEvent.VK_BACK_SPACE);
        ALL_COMMANDS.put("SHIFT", KeyEvent.VK_SHIFT);
        ALL_COMMANDS.put("UNDERSCORE", KeyEvent.VK_UNDERSCORE);
        ALL_COMMANDS.put("DOT", KeyEvent.VK_PERIOD);
        ALL_COMMANDS.put("COMMA", KeyEvent.VK_COMMA);
        ALL_COMMANDS.put("CAPS LOCK", KeyEvent.VK_CAPS_LOCK);
        ALL_COMMANDS.put("TAB", KeyEvent.VK_TAB);
        ALL_COMMANDS.put("CTRL", KeyEvent.VK_CONTROL);
        ALL_COMMANDS.put("ALT", KeyEvent.VK_ALT);
        ALL_COMMANDS.put("DEL", KeyEvent.VK_DELETE);
        ALL_COMMANDS.put("SLASH", KeyEvent.VK_SLASH);
        ALL_COMMANDS.put("LEFT ARROW", KeyEvent.VK_LEFT);
        ALL_COMMANDS.put("RIGHT ARROW", KeyEvent.VK_RIGHT);
        ALL_COMMANDS.put("UP ARROW", KeyEvent.VK_UP);
        ALL_COMMANDS.put("DOWN ARROW", KeyEvent.VK_DOWN);
    }

    private StaticCommands() {
    }

    /**
     * @return the key code of every key name
     */
    public static Map<String, Integer> getAllCommands() {
        // The map itself is returned, not a copy, so a put by any caller changes the code every
        // later lookup gets.
        return ALL_COMMANDS;
    }
}
