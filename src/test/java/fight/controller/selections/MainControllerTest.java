/*
 * Tests the main menu's exit dialog and the back buttons of the selection screens, each from a new
 * user "Menu" with no saves. Screens are reached by clicking named buttons and answering modal
 * dialogs by title, and shows checks which panel the menu frame now holds.
 */
package fight.controller.selections;

import static fight.SwingDriver.answer;
import static fight.SwingDriver.click;
import static fight.SwingDriver.dialog;
import static fight.SwingDriver.find;
import static fight.SwingDriver.waitFor;
import static fight.SwingDriver.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import fight.SwingDriver;
import fight.view.menus.BackgroundSelection;
import fight.view.menus.CharacterSelection;
import fight.view.menus.LoginFrame;
import fight.view.menus.StartFrame;
import fight.view.menus.StartPanel;
import fight.view.menus.StoryMode;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The main menu's exit and the back buttons of the selection screens.
 */
public class MainControllerTest {

    private StartFrame menu;

    @Before
    public void logIn() throws Exception {
        SwingDriver.noSaves();
        menu = SwingDriver.logIn("Menu");
    }

    @After
    public void close() throws Exception {
        SwingDriver.closeAll();
    }

    private void shows(final Class<? extends JPanel> screen) throws Exception {
        // Lets the panel switch queued by the last click finish before searching for the screen.
        SwingDriver.sync();
        assertNotNull(screen.getSimpleName(), find(menu, screen, null));
    }

    /**
     * Answers No once and then Yes to the same confirmation; the caller checks that only Yes moved
     * back.
     */
    private void back(final String title) throws Exception {
        click(menu, "back");
        answer(title, "No");
        click(menu, "back");
        answer(title, "Yes");
    }

    @Test
    public void exitGameEndsTheProgram() throws Exception {
        // While guarded, System.exit throws instead of ending the test run; the finally removes
        // the guard in every case and checks that status 0 was passed.
        SwingDriver.guardExit();
        try {
            click(menu, "exit");
            click(dialog("EXIT"), "Exit Game");
            // OK on this confirmation is what calls System.exit.
            answer("Exit Game", "OK");
        } finally {
            assertEquals(Integer.valueOf(0), SwingDriver.unguardExit());
        }
    }

    @Test
    public void returnToLoginClosesTheMenuAndItsMusic() throws Exception {
        click(menu, "exit");
        click(dialog("EXIT"), "To Login");
        assertFalse(menu.isDisplayable());
        // The music thread is polled until it has ended, not checked once.
        waitFor("the menu music to stop", () -> !menu.getMusic().getMusicThread().isAlive());
        assertTrue(window(LoginFrame.class).isShowing());
    }

    @Test
    public void backButtonsGoBackOneScreenAfterYes() throws Exception {
        // From character selection, Back with Yes goes to the start panel; No leaves the screen as
        // it is.
        click(menu, "freeBattle");
        answer("SELECT TYPE OF BATTLE", "OK");
        click(menu, "back");
        answer("BACK", "No");
        shows(CharacterSelection.class);
        click(menu, "back");
        answer("BACK", "Yes");
        shows(StartPanel.class);

        click(menu, "freeBattle");
        answer("SELECT TYPE OF BATTLE", "OK");
        click(menu, "Naruto");
        click(menu, "Sasuke");
        // Two fighters chosen lead to the background selection, whose Back returns to character
        // selection.
        shows(BackgroundSelection.class);
        back("BACK");
        shows(CharacterSelection.class);
        back("BACK");
        shows(StartPanel.class);

        // In story mode, one character and a difficulty lead to the story screen; its Back asks
        // "EXIT STORY" and returns to character selection.
        click(menu, "story");
        answer("SELECT TYPE OF BATTLE", "OK");
        click(menu, "Naruto");
        answer("CHOOSE DIFFICULTY", "OK");
        shows(StoryMode.class);
        back("EXIT STORY");
        shows(CharacterSelection.class);
    }
}
