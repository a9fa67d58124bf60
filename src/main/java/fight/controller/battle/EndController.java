package fight.controller.battle;

import fight.model.statistics.StoryProgress;
import fight.view.battle.BattleFrame;
import fight.view.menus.StartFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Controls the buttons of the victory frame.
 */
public class EndController implements ActionListener {

    private BattleFrame frame;
    private String background;

    private StartFrame startFrame;

    private StoryProgress storyModel;

    /**
     * Creates an instance with reference to the relevant models and frames.
     * @param startFrame reference to the start frame
     * @param frame reference to the main frame
     * @param background reference to the game background
     * @param story reference to the story model
     */
    public EndController(final StartFrame startFrame, final BattleFrame frame,
                         final String background, final StoryProgress story) {
        this.startFrame = startFrame;
        this.frame = frame;
        this.background = background;
        storyModel = story;
    }

    /**
     * Sets all the correct windows and states necessary for each function.
     * @param e An event which indicates that action occurred
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        // The command string is compared against fixed button names; a command not listed here
        // does nothing.
        String source = e.getActionCommand();

        //Sets up a rematch
        if (source.equals("Revenge")) {
            // Revenge restarts the same match without touching story statistics, so it works with
            // a null story model.
            frame.placeCharacters(background, storyModel);
            frame.getMusic().stop();
            frame.startNewMusic("/music/Sunspot");
        }

        //Sets up again the game
        if (source.equals("Replay")) {
            frame.placeCharacters(background, storyModel);
            frame.getMusic().stop();
            frame.startNewMusic("/music/Sunspot");
            // Replay reads the story model and is only valid when it is not null.
            int currentLevel = storyModel.getCurrentLevel();
            storyModel.getStoryStats(storyModel.getProgress()).incAttemptsForLevel(currentLevel);
            storyModel.getStoryObjectives().getObjectivesPanel()
                    .objectives(currentLevel, false, null);
        }

        //Changes the view to the selection frame
        if (source.equals("CharacterSel")) {
            // Going back once from the battle reaches the character selection; the flag selects
            // the story or free menu path.
            if (storyModel == null) {
                startFrame.previous(false);
            } else {
                startFrame.previous(true);
            }
            startFrame.setVisible(true);
            startFrame.startMusic();
            // The battle music stops before the battle frame is disposed.
            frame.getMusic().stop();
            frame.dispose();
        }

        //Changes the view to the story menu
        if (source.equals("StoryMode")) {
            startFrame.setVisible(true);
            startFrame.startMusic();
            frame.getMusic().stop();
            frame.dispose();
        }

        //Changes the view to the main menu
        if (source.equals("MainMenu")) {
            // Going back twice returns from the selection screen to the main menu.
            if (storyModel == null) {
                startFrame.previous(false);
                startFrame.previous(false);
            } else {
                // Story mode is switched off before navigating so the menus are shown in free
                // mode.
                startFrame.getModel().setStoryMode(false);
                startFrame.previous(true);
                startFrame.previous(true);
            }
            startFrame.setVisible(true);
            startFrame.startMusic();
            frame.getMusic().stop();
            frame.dispose();
        }
    }
}
