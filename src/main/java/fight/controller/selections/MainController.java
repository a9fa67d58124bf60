package fight.controller.selections;

import fight.model.statistics.StoryProgress;
import fight.view.menus.LoginFrame;
import fight.view.menus.StartAdditionalPanels;
import fight.view.menus.StartFrame;
import fight.view.options.OptionsFrame;
import fight.view.statistics.Stats;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Routes main menu actions and also the type-of-battle checkboxes, since the shared panel is built
 * with this controller.
 */
public class MainController implements ActionListener
{
    private StartFrame frame;
    private StoryProgress storyProgr;
    private StartAdditionalPanels.TypeOfBattle typeBattle; //the TypeOfBattle panel is stored as a field,
                                                     //so it is shared by story mode and free battle.

    
    public MainController(StartFrame startFrame, StoryProgress storyProgr)
    {
        this.frame = startFrame;
        this.storyProgr = storyProgr;
        typeBattle = new StartAdditionalPanels.TypeOfBattle(this); //creating the panel and also getting its controller to check the checkboxes
                                                    //and to update the label on TypeOfBattle
    }
    
    public void actionPerformed(ActionEvent e)
    {
        String source = e.getActionCommand();
        
        /*SELECTING MODE
        **********************************************************************************/
        //STORY MODE
        if(source.equals("story"))
        {
            // Both modes show the same panel instance, so the last 1VS1/1VSCPU choice stays shown
            // between openings.
            int selected = JOptionPane.showConfirmDialog(null, typeBattle, "SELECT TYPE OF BATTLE", 
                    JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE);
            //If user clicks OK, the story mode is STARTED
            if(selected == JOptionPane.OK_OPTION)
            {
                // Story mode is set on the model before moving on, so the next panel can read it;
                // free battle leaves the flag as it was.
                frame.getModel().setStoryMode(true);
                frame.next(true); //story mode is true.
            }
        }

        //FREE BATTLE
        if(source.equals("freeBattle"))
        {
            int selected = JOptionPane.showConfirmDialog(null, typeBattle, "SELECT TYPE OF BATTLE",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE);
            //if the user selects OK, the game starts
            if(selected == JOptionPane.OK_OPTION)
                frame.next(false); //story mode is false.
        }
        
        //STATISTICS
        if(source.equals("statistics"))
        {
            frame.setVisible(false);
            new Stats(frame, storyProgr);
        }
        
        //OPTIONS
        if(source.equals("options"))
        {
            frame.setVisible(false);
            new OptionsFrame(frame);
        }
        
        //EXIT
        if(source.equals("exit"))
        {
            // An empty options array means the dialog has no buttons; it is closed through the
            // Exit panel, which sends "Exit Game" or "To Login" back here.
            JOptionPane.showOptionDialog(frame, new StartAdditionalPanels.Exit(this), "EXIT", JOptionPane.DEFAULT_OPTION, 
                    JOptionPane.QUESTION_MESSAGE, null, new Object[]{}, null);
        }
        
        //EXIT GAME
        if(source.equals("Exit Game"))
        {
            int selected = JOptionPane.showConfirmDialog(null, "Do you REALLY want to exit game?", "Exit Game", JOptionPane.OK_CANCEL_OPTION, 
                    JOptionPane.ERROR_MESSAGE, null);
            // YES_OPTION equals OK_OPTION (0), so OK exits.
            if(selected == JOptionPane.YES_OPTION)
                System.exit(0);
        }
        
        //TO LOGIN
        if(source.equals("To Login"))
        {
            // The frame is disposed and its music stopped before the login screen opens, so two
            // menus never play at once.
            frame.dispose();
            frame.getMusic().stop();
            new LoginFrame();
        }
        
        
        /*SELECTING TYPE OF BATTLE
        **********************************************************************************/
        //1VS1
        if(source.equals("1VS1"))
        {
            // The model and the label are updated together so the panel always shows the current
            // choice.
            frame.getModel().setCpuBattle(false);
            typeBattle.changeTypeOfBattleLabel(false);
        }
        //1VSCPU
        if(source.equals("1VSCPU"))
        {
            frame.getModel().setCpuBattle(true);
            typeBattle.changeTypeOfBattleLabel(true);
        }
    }
}
