/*
 * Turns a background button's command into the start of a battle, or handles going back. For any
 * of the four background names it writes Medium as the difficulty into the shared SelectionTracker
 * and opens a BattleFrame. It then stops the menu music and disposes the StartFrame. A confirmed
 * "back" returns to the previous menu with previous(false).
 */
package fight.controller.selections;

import fight.model.other.SelectionTracker;
import fight.view.battle.BattleFrame;
import fight.view.menus.StartFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class BackgroundController implements ActionListener
{
    private StartFrame frame;
    private SelectionTracker selectionModel;
    
    public BackgroundController(StartFrame frame, SelectionTracker selectionModel)
    {
        this.frame = frame;
        this.selectionModel = selectionModel;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        String source = e.getActionCommand();
        
        //BACKGROUND SELECTION
        if(source.equals("Konoha") || source.equals("Suna") || source.equals("UchihaHideout") || source.equals("ValleyOfTheEnd"))
            startPlaying(source);
        
        //BACK: discard options
        if(source.equals("back"))
        {
            // The dialog returns the index of the clicked button, so "Yes" at index 0 matches
            // YES_OPTION (0). Closing the dialog returns -1, which leaves the screen as it is.
            int selected = JOptionPane.showOptionDialog(null, "Do you want to discard changes and return to the character selection?", "BACK", 
                    JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null, new String[]{"Yes", "No"}, source);
            if(selected == JOptionPane.YES_OPTION)
            {
                frame.previous(false);
            }
        }
    }
    
    private void startPlaying(String background)
    {
        selectionModel.setDifficulty("Medium");
        // Passes null where StoryController passes its StoryProgress. The StartFrame is handed in
        // before it is disposed below.
        new BattleFrame(frame, background, null, selectionModel); //create the BattleFrame
        
        // The music is stopped and the menu closed only after the BattleFrame has been
        // constructed.
        frame.getMusic().stop();
        frame.dispose();
    }
}
