/*
 * Checks that Login.deleteUser removes a user's folder under usersData together with the files
 * saved in it, and leaves another user's folders in place.
 */
package fight.model.other;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fight.SwingDriver;

import java.io.File;
import java.io.IOException;

import org.junit.Test;

/**
 * Deleting a user with saves.
 */
public class LoginTest {

    @Test
    public void deleteUserRemovesItsSavedFilesAndFolders() throws IOException {
        SwingDriver.noSaves();
        final Login login = new Login();
        login.addUser("Gone");
        // Creating the options model writes Options.dat, giving the folder a file to delete.
        new OptionsModel("Gone");
        assertTrue(new File("usersData/Gone/options/Options.dat").isFile());
        login.addUser("Kept");

        login.deleteUser(new File("usersData/Gone"));
        assertFalse(new File("usersData/Gone").exists());
        assertTrue(new File("usersData/Kept/options").isDirectory());
    }
}
