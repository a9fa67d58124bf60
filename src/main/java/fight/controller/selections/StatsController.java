/*
 * Drives the statistics window. Graphic and Text commands switch the free-battle, story or general
 * panel between chart and text views. "back" disposes the window and shows the main menu again,
 * which MainController hid before opening Stats. "reset" asks for confirmation, then clears the
 * free and general stats held by StartFrame and the StoryProgress kept here. Only after that does
 * it reset the statistics window itself.
 */
package fight.controller.selections;

import fight.model.statistics.StoryProgress;
import fight.view.menus.StartFrame;
import fight.view.statistics.Stats;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class StatsController implements ActionListener
{
    private StartFrame mainFrame;
    private Stats statsFrame;
    private StoryProgress storyProgr; //when RESET is clicked, the StoryProgress is reset (the other Stats are
        //contained into the main menu StartFrame).
    
    public StatsController(StartFrame mainFrame, Stats statsFrame, StoryProgress story)
    {
        this.mainFrame = mainFrame;
        this.statsFrame = statsFrame;
        storyProgr = story;
    }

    public void actionPerformed(ActionEvent e)
    {
         String source = e.getActionCommand();
         
        /*GRAPHIC
        **********************************************************************************/
         if(source.equals("GraphicFree"))
             statsFrame.getFreeBattlePanel().showGraphic();
         if(source.equals("GraphicStory"))
             statsFrame.getStoryModePanel().showGraphic();
         if(source.equals("GraphicGeneral"))
             statsFrame.getGeneralPanel().showGraphic();

        /*TEXT
        **********************************************************************************/
         if(source.equals("TextFree"))
             statsFrame.getFreeBattlePanel().showTextStats();
         if(source.equals("TextStory"))
             statsFrame.getStoryModePanel().showTextStats();
         if(source.equals("TextGeneral"))
             statsFrame.getGeneralPanel().showTextStats();
         
        /*BACK: returns to main menu
        **********************************************************************************/
        if(source.equals("back"))
        {
            // The window is disposed before the main frame is shown again, so only one of the two
            // is visible at a time.
            statsFrame.dispose();
            mainFrame.setVisible(true);
        } 
        
        /*RESET
        **********************************************************************************/
        if(source.equals("reset"))
        {
            // "Yes" sits at index 0, matching YES_OPTION; "No" or closing the dialog leaves every
            // statistic untouched.
            int selected = JOptionPane.showOptionDialog(null, "Do you REALLY want to reset Statistics? All progress will be lost!", "WARNING", JOptionPane.YES_NO_OPTION, 
                    JOptionPane.WARNING_MESSAGE, null, new String[]{"Yes", "No"}, source);
            if(selected == JOptionPane.YES_OPTION)
            {
                // All three models are cleared before any feedback is shown. The free and general
                // stats come from the main frame, and the story progress from this controller's
                // field.
                mainFrame.getFreeStats().reset();
                mainFrame.getGeneralStats().reset();
                
                storyProgr.reset();
                
                JOptionPane.showMessageDialog(null, "Reset successfully completed.", "DONE", JOptionPane.INFORMATION_MESSAGE);
                
                // The statistics window is reset last, after the modal message is dismissed and
                // after all models are already reset.
                statsFrame.reset();
            }
        }
    }
}
