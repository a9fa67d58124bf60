package fight.controller.selections;

import fight.model.other.SelectionTracker;
import fight.model.statistics.StoryProgress;
import fight.view.battle.BattleFrame;
import fight.view.menus.StartFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class StoryController implements ActionListener
{
    /**
     * Level numbers are kept 1-based: LEVELS[0] is level 1, so the index is always one less than
     * the level.
     */
    private static final Integer[] LEVELS = {1,2,3,4}; //possible levels used to fire story WINDOWS.
    
    private StartFrame frame; //the main menu frame
    private SelectionTracker selectionModel;
    private StoryProgress storyModel;
    
    public StoryController(StartFrame frame, SelectionTracker selectionModel, StoryProgress storyModel)
    {
        this.frame = frame;
        this.selectionModel = selectionModel;
        this.storyModel = storyModel;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        String source = e.getActionCommand();
        
        /*LEVEL 1
        **********************************************************************************/
        if(source.equals("level1"))
            makeStory("Naruto", "Konoha", LEVELS[0]);
        
        /*LEVEL 2
        **********************************************************************************/
        if(source.equals("level2"))
            makeStory("Sasuke", "ValleyOfTheEnd", LEVELS[1]);
                
        /*LEVEL 3
        **********************************************************************************/
        if(source.equals("level3"))
            makeStory("Gaara", "Suna", LEVELS[2]);
        
        /*LEVEL 4
        **********************************************************************************/
        if(source.equals("level4"))
            makeStory("Itachi", "UchihaHideout", LEVELS[3]);
        
        /*EXIT STORY MODE
        **********************************************************************************/
        if(source.equals("back"))
        {
            int selected = JOptionPane.showOptionDialog(null, "Do you really want to exit story?", "EXIT STORY", 
                    JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null, new String[]{"Yes", "No"}, source);
            if(selected == JOptionPane.YES_OPTION)
                frame.previous(true);
        }
    }
    
    /**
     * Makes the story mode, calling the BattleFrame with the specified parameters.
     * 
     * @param name the CPU character name
     * @param background the background name
     * @param level the level number
     */
    private void makeStory(String name, String background, int level)
    {
        selectionModel.setSecond(name); //setting the model's second character
        storyBattleFrame(background, level);
    }
    
    /**
     * Creates a new BattleFrame when the user clicks on the story level (providing the CPU as second character)
     * 
     * @param background the background to use (Konoha, Suna etc.)
     * @param level the level number (from 1 to 4)
     */
    private void storyBattleFrame(String background, int level)
    {
        // The attempt is counted before the battle is built, so it is recorded even if the fight
        // is never finished.
        storyModel.getStoryStats(storyModel.getProgress()).incAttemptsForLevel(level); //incrementing the attempt
            
        // The level is set after the BattleFrame is created, so the constructor still sees the
        // previous current level.
        new BattleFrame(frame, background, storyModel, selectionModel); //creating the battle
        storyModel.setCurrentLevel(level);
            
        // The music is stopped and the frame disposed only after the battle frame was given the
        // frame.
        frame.getMusic().stop(); //stopping the music of the main menu
        frame.dispose();
            
        //getting current level from story model
        int currentLevel = storyModel.getCurrentLevel();
            
        //updating the objectives panel for the current level
        storyModel.getStoryObjectives().getObjectivesPanel().objectives(currentLevel, false, null);
    }
}
