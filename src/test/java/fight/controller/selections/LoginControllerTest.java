package fight.controller.selections;

import static fight.SwingDriver.answer;
import static fight.SwingDriver.click;
import static fight.SwingDriver.dialog;
import static fight.SwingDriver.find;
import static fight.SwingDriver.texts;
import static fight.SwingDriver.window;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fight.SwingDriver;
import fight.main.Main;
import fight.model.other.Login;
import fight.view.menus.LoginFrame;
import fight.view.menus.StartFrame;

import java.awt.Rectangle;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Login window: start, add, delete, log in and exit.
 */
public class LoginControllerTest {

    private LoginFrame login;

    @Before
    public void start() throws Exception {
        SwingDriver.noSaves();
        // Added before the window opens, so it must be listed from the start.
        new Login().addUser("Saved");
        // Main runs on the event thread, and the test then waits for the Login window.
        SwingUtilities.invokeAndWait(() -> Main.main(new String[0]));
        login = window(LoginFrame.class);
    }

    @After
    public void close() throws Exception {
        SwingDriver.closeAll();
    }

    /**
     * Each name is followed by a space, and an empty list gives "".
     */
    private String listed() {
        final JList<?> list = find(login, JList.class, null);
        final StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getModel().getSize(); i++) {
            names.append(list.getModel().getElementAt(i)).append(' ');
        }
        return names.toString();
    }

    private void select(final String user) throws Exception {
        // false: the list is not scrolled to the selection.
        SwingUtilities.invokeAndWait(() -> find(login, JList.class, null).setSelectedValue(user, false));
    }

    private void addUser(final String name) throws Exception {
        click(login, "New User");
        final JDialog dialog = dialog("Add New Username");
        SwingUtilities.invokeAndWait(() -> find(dialog, JTextField.class, null).setText(name));
        answer("Add New Username", "OK");
    }

    @Test
    public void startListsTheSavedUsers() {
        assertEquals("Saved ", listed());
    }

    @Test
    public void addUserListsTheNameAndMakesItsFolders() throws Exception {
        addUser("Rin");
        assertTrue(listed().contains("Rin"));
        final Login saved = new Login();
        saved.extractFromUsersFile();
        assertTrue(saved.getUsersSet().contains("Rin"));
        for (final String folder : new String[] {"general", "free", "story", "options"}) {
            assertTrue(folder, new File("usersData/Rin/" + folder).isDirectory());
        }
    }

    @Test
    public void addUserRefusesForbiddenCharactersAndExistingNames() throws Exception {
        // A name holding ':' is refused, and no folder is made.
        addUser("a:b");
        answer("Username FAILED", "OK");
        assertFalse(new File("usersData/a:b").exists());
        assertFalse(listed().contains("a:b"));

        addUser("Saved");
        assertTrue(texts(dialog("ERROR")).contains("This name already exists!"));
        answer("ERROR", "OK");
        assertEquals("Saved ", listed());
    }

    @Test
    public void aUsersFileThatCantBeReadWholeIsNotRewritten() throws Exception {
        final byte[] users = {0, 5, 'S', 'a', 'v', 'e', 'd', 0, 3, -1, -1, -1, 0, 4, 'K', 'e', 'p', 't'};
        // Replaces the users file written for "Saved" in start().
        Files.write(Paths.get("User.dat"), users);
        addUser("New");
        assertTrue(texts(dialog("ERROR")).contains("The users file can't be read!"));
        answer("ERROR", "OK");
        assertFalse(new File("usersData/New").exists());

        select("Saved");
        click(login, "Delete User");
        answer("Confirm Delete", "OK");
        answer("Deletion FAILED", "OK");
        // After the failed add and the failed delete, the file's bytes are unchanged.
        assertArrayEquals(users, Files.readAllBytes(Paths.get("User.dat")));
    }

    @Test
    public void deleteUserRemovesFolderAndName() throws Exception {
        // With nothing selected, no user is deleted.
        click(login, "Delete User");
        answer("No Users Selected", "OK");

        select("Saved");
        click(login, "Delete User");
        answer("Confirm Delete", "OK");
        answer("Deletion OK", "OK");
        assertFalse(new File("usersData/Saved").exists());
        assertEquals("", listed());
        final Login saved = new Login();
        saved.extractFromUsersFile();
        assertTrue(saved.getUsersSet().isEmpty());
    }

    @Test
    public void loginOpensTheMainMenuWithTheUsersFiles() throws Exception {
        click(login, "Login");
        answer("No Users Selected", "OK");
        assertTrue(login.isShowing());

        select("Saved");
        click(login, "Login");
        final StartFrame menu = window(StartFrame.class);
        assertTrue(menu.getMusic().getMusicThread().isAlive());
        assertFalse(login.isDisplayable());
        // Logging in leaves these four files in the user's folder.
        assertTrue(new File("usersData/Saved/options/Options.dat").isFile());
        assertTrue(new File("usersData/Saved/free/FreeBattleStats.dat").isFile());
        assertTrue(new File("usersData/Saved/general/TimeStats.dat").isFile());
        assertTrue(new File("usersData/Saved/story/StoryProgress.dat").isFile());
    }

    @Test
    public void exitGameEndsTheProgram() throws Exception {
        //The button wraps out of a window too narrow for the fonts of the machine
        final JButton exit = find(login, JButton.class, "Exit");
        // The button's bounds, moved into content-pane coordinates, must fit inside the pane.
        assertTrue(new Rectangle(login.getContentPane().getSize()).contains(
                SwingUtilities.convertRectangle(exit.getParent(), exit.getBounds(), login.getContentPane())));
        SwingDriver.guardExit();
        try {
            click(login, "Exit");
            answer("EXIT GAME", "No");
            // "No" tried no exit, so no status was kept. The guard is set again below.
            assertEquals(null, SwingDriver.unguardExit());

            SwingDriver.guardExit();
            click(login, "Exit");
            answer("EXIT GAME", "Yes");
        } finally {
            // In finally, so the guard never outlives this test, even when it fails.
            assertEquals(Integer.valueOf(0), SwingDriver.unguardExit());
        }
    }
}
