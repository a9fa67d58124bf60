package fight;

import static org.junit.Assert.fail;

import fight.model.other.Login;
import fight.model.battle.World;
import fight.view.battle.BattleFrame;
import fight.view.battle.BattleWorld;
import fight.view.menus.StartFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Drives the game's windows the way a user does: clicks and keys go through the event queue,
 * and modal dialogs are found and answered while the test thread goes on.
 */
public final class SwingDriver {

    /**
     * 30000 ms, so any waitFor fails after 30 seconds.
     */
    private static final long TIMEOUT = 30000;

    //Sprites are 60 pixels wide: closer than that, the fighters touch
    private static final int CONTACT = 60;

    //Status given to System.exit while an exit guard is in place
    private static volatile Integer exitStatus;

    private SwingDriver() {
    }

    /**
     * Starts from no saves, as a new player does.
     */
    public static void noSaves() throws IOException {
        // The result of delete is ignored, so a missing file is no failure.
        new File("User.dat").delete();
        new Login().deleteUser(new File("usersData"));
    }

    /**
     * Adds the user when new and logs in, as the Login window does.
     */
    public static StartFrame logIn(final String user) throws Exception {
        // addUser is called only when the user's folder is missing.
        if (!new File("usersData/" + user).exists()) {
            new Login().addUser(user);
        }
        // One-element array lets the lambda hand the frame back. invokeAndWait returns only once
        // the frame is built on the event thread.
        final StartFrame[] frame = new StartFrame[1];
        SwingUtilities.invokeAndWait(() -> frame[0] = new StartFrame(user));
        return frame[0];
    }

    /**
     * Closes every window, with its music and its fight timer.
     */
    public static void closeAll() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (final Window window : Window.getWindows()) {
                if (window instanceof StartFrame) {
                    ((StartFrame) window).getMusic().stop();
                }
                // A battle frame without a world has no music or timer to stop here.
                if (window instanceof BattleFrame && ((BattleFrame) window).getBattleWorld() != null) {
                    ((BattleFrame) window).getMusic().stop();
                    ((BattleFrame) window).getBattleWorld().pauseTimer();
                }
                window.dispose();
            }
        });
    }

    /**
     * Polls the condition on the test thread every 20 ms. fail throws, which ends the loop.
     */
    public static void waitFor(final String what, final BooleanSupplier condition) throws InterruptedException {
        final long end = System.currentTimeMillis() + TIMEOUT;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /**
     * Waits until the events queued so far have been handled.
     */
    public static void sync() throws Exception {
        // The queue runs in order, so this empty task finishes only after every event queued
        // before it.
        SwingUtilities.invokeAndWait(() -> { });
    }

    /**
     * Clicks the button whose action command or text is name, as a user does.
     */
    public static void click(final Container root, final String name) throws Exception {
        final AbstractButton button = find(root, AbstractButton.class, name);
        if (button == null) {
            fail("No button " + name);
        }
        // invokeLater rather than invokeAndWait: a click that opens a modal dialog blocks until
        // the dialog closes. The dialog's own event loop still runs the empty task of sync, so the
        // test goes on and can answer it.
        SwingUtilities.invokeLater(button::doClick);
        sync();
    }

    public static void key(final Component target, final int id, final int code) throws Exception {
        // Dispatched straight to the target, with no modifiers and no key char, so keyboard focus
        // doesn't matter.
        SwingUtilities.invokeLater(() -> target.dispatchEvent(
                new KeyEvent(target, id, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)));
        sync();
    }

    /**
     * Presses and releases a key.
     */
    public static void type(final Component target, final int code) throws Exception {
        key(target, KeyEvent.KEY_PRESSED, code);
        key(target, KeyEvent.KEY_RELEASED, code);
    }

    /**
     * @return the open dialog with this title, once it shows
     */
    public static JDialog dialog(final String title) throws InterruptedException {
        final JDialog[] found = new JDialog[1];
        waitFor("dialog " + title, () -> {
            for (final Window window : Window.getWindows()) {
                // Only showing dialogs count, and the first match in window order wins.
                if (window instanceof JDialog && window.isShowing() && title.equals(((JDialog) window).getTitle())) {
                    found[0] = (JDialog) window;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Clicks a button of an open dialog and waits until the dialog is gone.
     */
    public static void answer(final String title, final String buttonText) throws Exception {
        final JDialog dialog = dialog(title);
        click(dialog, buttonText);
        // Waiting until it is gone keeps the next step from finding this same dialog again when
        // one with the same title reopens.
        waitFor("dialog " + title + " to close", () -> !dialog.isShowing());
    }

    /**
     * @return the first showing window of this type
     */
    public static <T extends Window> T window(final Class<T> type) throws InterruptedException {
        final List<T> found = new ArrayList<>();
        waitFor(type.getSimpleName(), () -> {
            for (final Window window : Window.getWindows()) {
                if (type.isInstance(window) && window.isShowing()) {
                    found.add(type.cast(window));
                    return true;
                }
            }
            return false;
        });
        return found.get(0);
    }

    /**
     * @return the first component of this type under root whose text or action command is name,
     *         or any of this type when name is null
     */
    public static <T extends Component> T find(final Container root, final Class<T> type, final String name) {
        // Depth-first in child order: a match wins before its own children are searched. Gives
        // null when nothing matches.
        for (final Component child : root.getComponents()) {
            if (type.isInstance(child) && (name == null || name.equals(nameOf(child)))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                final T found = find((Container) child, type, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String nameOf(final Component component) {
        if (component instanceof AbstractButton) {
            final AbstractButton button = (AbstractButton) component;
            // An empty action command falls back to the text. Components other than buttons and
            // labels give null, so they match only when name is null.
            return button.getActionCommand().isEmpty() ? button.getText() : button.getActionCommand();
        }
        return component instanceof JLabel ? ((JLabel) component).getText() : null;
    }

    /**
     * @return the texts of all labels under root, one a line
     */
    public static String texts(final Container root) {
        final StringBuilder text = new StringBuilder();
        for (final Component child : root.getComponents()) {
            // Labels with null text are skipped. Each text ends in '\n', so a test can match a
            // whole label as "KEY\n".
            if (child instanceof JLabel && ((JLabel) child).getText() != null) {
                text.append(((JLabel) child).getText()).append('\n');
            }
            if (child instanceof Container) {
                text.append(texts((Container) child));
            }
        }
        return text.toString();
    }

    public static World world(final BattleFrame battle) throws Exception {
        return field(battle.getBattleWorld(), "world");
    }

    public static boolean apart(final World world) {
        // Assumes player 2 stands to the right. With player 1 at 200 and player 2 at 250, the gap
        // is 50, under 60, so they touch.
        return world.getSecond().getXPosition() - world.getFirst().getXPosition() >= CONTACT;
    }

    /**
     * Player 1 walks up to player 2 (keys D and SPACE BAR by default) and punches until a knock-out
     * and the end buttons show.
     */
    public static void knockOutSecond(final BattleFrame battle) throws Exception {
        final BattleWorld panel = battle.getBattleWorld();
        final World world = world(battle);
        // 60 seconds for the whole knock-out.
        final long end = System.currentTimeMillis() + 60000;
        boolean walking = false;
        while (!world.getSecond().isDead() && System.currentTimeMillis() < end) {
            //Releasing the run key clears the contact until the next tick of the fight
            if (apart(world) != walking) {
                walking = !walking;
                key(panel, walking ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED, KeyEvent.VK_D);
            } else if (!walking) {
                type(panel, KeyEvent.VK_SPACE);
            }
            Thread.sleep(30);
        }
        // The loop also ends on time, so this tells a timeout from a knock-out.
        if (!world.getSecond().isDead()) {
            fail("No knock-out");
        }
        // The button must both exist and be showing.
        waitFor("end buttons", () -> find(battle, JButton.class, "MainMenu") != null
                && find(battle, JButton.class, "MainMenu").isShowing());
    }

    /**
     * Reads a private field, for what the game keeps out of sight (the world of a fight).
     */
    @SuppressWarnings("unchecked")
    public static <T> T field(final Object owner, final String name) throws ReflectiveOperationException {
        // getDeclaredField sees only the class's own fields, so superclasses are tried in turn.
        // The first NoSuchFieldException is rethrown once no class is left.
        Class<?> type = owner.getClass();
        while (true) {
            try {
                final Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                // The cast is unchecked: a wrong T fails as a ClassCastException where the caller
                // assigns the result.
                return (T) field.get(owner);
            } catch (final NoSuchFieldException e) {
                type = type.getSuperclass();
                if (type == null) {
                    throw e;
                }
            }
        }
    }

    /**
     * Turns System.exit into an exception whose status is kept, so a test can see the program end.
     */
    @SuppressWarnings("removal")
    public static void guardExit() {
        // Cleared, so a status from an earlier guard is never reported.
        exitStatus = null;
        System.setSecurityManager(new SecurityManager() {
            // Both checkPermission overrides allow everything, so only exit is stopped.
            @Override
            public void checkPermission(final Permission permission) {
            }

            @Override
            public void checkPermission(final Permission permission, final Object context) {
            }

            @Override
            public void checkExit(final int status) {
                // The status is kept before throwing, so the program never ends. The exception
                // goes to whichever thread called exit.
                exitStatus = status;
                throw new SecurityException("exit " + status);
            }
        });
    }

    @SuppressWarnings("removal")
    public static Integer unguardExit() {
        // Gives null when no exit was tried since the last guardExit.
        System.setSecurityManager(null);
        return exitStatus;
    }
}
