package fight.controller.selections;

import fight.view.menus.StartFrame;
import fight.view.options.ChangeCommands;
import fight.view.options.OptionsFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JOptionPane;

/*In regards of the MUSIC, the controller is linked to the main class StartFrame (a class Music is there too)
*  --------------------------------------------------------------  
  The 2 music options below allows the user to set Music as ON or OFF.
  If it was not playing, the Music must start and when set as OFF, it must stop.
*/
public class OptionsController implements ActionListener
{
    private StartFrame mainFrame;
    private OptionsFrame optionsFrame;
    
    private ChangeCommands changeCommandsPanel; //storing it and setting up the Current keys selected. The model will get them when user clicks OK
    private Icon commandsIcon;
    
    public OptionsController(StartFrame mainFrame, OptionsFrame optionsFrame, Icon commandsIcon)
    { 
        this.mainFrame = mainFrame;
        this.optionsFrame = optionsFrame;
        this.commandsIcon = commandsIcon;

        // Built once with the keys current at creation, so the panel keeps the user's edits
        // between openings of the dialog.
        changeCommandsPanel = new ChangeCommands(mainFrame.getOptionsModel().getKeys());
    }
    
    public void actionPerformed(ActionEvent e)
    {
        String source = e.getActionCommand();
        
        /*BACK
        **********************************************************************************/
        //returns to the main menu
        if(source.equals("back"))
        {
            optionsFrame.dispose();
            mainFrame.setVisible(true);
        }
        
        /*SOUND: ON / OFF
        **********************************************************************************/
        //ON
        if(source.equals("On") && !(mainFrame.getMusic().getMusicThread().isAlive()))
        {
            mainFrame.setMusicOn(true);
            mainFrame.startMusic();
        }
        
        //OFF
        if(source.equals("Off"))
        {
            mainFrame.setMusicOn(false);
            mainFrame.getMusic().stop();
        }
        
        /*CHANGE COMMANDS
        **********************************************************************************/
        if(source.equals("ChangeCommands"))
        {
            int selected = JOptionPane.showConfirmDialog(null, changeCommandsPanel, "CHANGE COMMANDS", JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE, commandsIcon);
            if(selected == JOptionPane.OK_OPTION)
                try
                {
                    // getSelections throws IllegalStateException when the players' keys clash; the
                    // model and the labels are then left untouched.
                    String[] newKeys = changeCommandsPanel.getSelections();
                    mainFrame.getOptionsModel().setKeys(newKeys);
                    optionsFrame.commandsChanged(newKeys); //calls OptionsFrame's method to update labels and graphics
                }
                catch(IllegalStateException ex)
                {
                    JOptionPane.showMessageDialog(null, "ERROR: the players must have DIFFERENT keys for the commands!", "ERROR", JOptionPane.ERROR_MESSAGE);
                    // Re-runs the same event to reopen the dialog until the keys are valid or the
                    // user cancels; each retry adds a stack frame.
                    actionPerformed(e); //e = ActionEvent, so the same action of when CHANGE_COMMANDS has been pressed.
                }
        }
    }
}
