package fight.controller.battle;

import fight.view.battle.BattleFrame;
import fight.view.battle.PauseFrame;
import fight.view.menus.StartFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Controls the buttons of the pause frame.
 */
public class PauseController implements ActionListener {

    private BattleFrame battleFrame;
    private PauseFrame pauseFrame;
    private StartFrame startFrame;

    /**
     * Creates an instance with reference to the relevant frames.
     * @param battleFrame reference to the main frame
     * @param startFrame reference to the start frame
     * @param pauseFrame reference to the pause frame
     */
    public PauseController(final BattleFrame battleFrame, final StartFrame startFrame, final PauseFrame pauseFrame) {
        this.battleFrame = battleFrame;
        this.startFrame = startFrame;
        this.pauseFrame = pauseFrame;
    }

    /**
     * Sets all the correct windows and states necessary for each function.
     * @param e An event which indicates that action occurred
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        String source = e.getActionCommand();

        //The game resumes
        if (source.equals("Resume")) {
            // Resuming restarts the timer paused in AbstractController before the pause window
            // closes.
            battleFrame.getBattleWorld().startTimer();
            pauseFrame.dispose();
        }

        //Changes the state of the frame and consequently the game
        if (source.equals("Exit")) {
            // Dropped from top so the confirmation dialog is not hidden behind the pause window.
            pauseFrame.setAlwaysOnTop(false);
            int selected = JOptionPane.showConfirmDialog(null,
                    "Do you really want to exit the fight and return to the main menu?",
                    "Confirm Exit",
                    JOptionPane.YES_NO_CANCEL_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
            // Cancel and No both keep the pause window open and on top again.
            if (selected == JOptionPane.YES_OPTION) {
                // Going back twice leads from the selection screen to the main menu; story mode is
                // cleared first.
                if (!startFrame.getModel().getStoryMode()) {
                    startFrame.previous(false);
                    startFrame.previous(false);
                } else {
                    startFrame.getModel().setStoryMode(false);
                    startFrame.previous(true);
                    startFrame.previous(true);
                }
                startFrame.setVisible(true);
                startFrame.startMusic();
                battleFrame.getMusic().stop();
                battleFrame.dispose();
                pauseFrame.dispose();
            } else {
                pauseFrame.setAlwaysOnTop(true);
            }
        }
    }
}
