package fight.controller.selections;

import fight.model.other.SelectionTracker;
import fight.view.menus.DifficultyPanel;
import fight.view.menus.StartFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Controls whether the user has to select a second character (or if it's a story battle, it's not needed) or, if there is already a character 
 * selected (or story battle), moves on to the next menu.
 */
public class SelectController implements ActionListener
{
    private StartFrame frame; //to refer to the options of story mode
    /**
     * False while waiting for the first character and true while waiting for the second in free
     * battle.
     */
    private boolean fight = false; //set when the first character is chosen out of 4
    private SelectionTracker model;
    
    public SelectController(StartFrame startFrame, SelectionTracker model)
    {
        frame = startFrame;
        this.model = model;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        String source = e.getActionCommand();
        
        /*CHARACTER SELECTION
        **********************************************************************************/
        if(source.equals("Naruto") || source.equals("Sasuke") || source.equals("Gaara") || source.equals("Itachi"))
            selectCharacter(source);

        /*BACK: return to last menu
        **********************************************************************************/
        if(source.equals("back"))
        {
            int selected = JOptionPane.showOptionDialog(null, "Do you really want to return to the main menu?", "BACK", 
                    JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null, new String[]{"Yes", "No"}, source);
            if(selected == JOptionPane.YES_OPTION)
            {
                // Going back clears the pending first pick and the turn, so the next visit starts
                // from the first character.
                fight = false; 
                                
                model.setTurn(1);
                
                // Story mode is cleared on the model before leaving, so a later free battle is not
                // treated as story.
                if(model.getStoryMode())
                {
                    model.setStoryMode(false);
                    frame.previous(true);
                }
                else
                    frame.previous(false);
            }
        }
    }
    
    /**
     * Stores the selected character in the model and moves on once the selection is complete.
     * 
     * @param characterName the character name selected from the 4 available
     */
    private void selectCharacter(String characterName)
    {
        if(!fight)
        {
            model.setFirst(characterName); //set the selected character name as the model's first character from SelectionTracker
            
            // Story mode needs only one character; cancelling the difficulty dialog stays on this
            // screen with the first pick already stored.
            if(model.getStoryMode()) //if story mode is selected, the difficulty panel is shown before going to the next menu
            {
                int selected = JOptionPane.showConfirmDialog(null, new DifficultyPanel(model), "CHOOSE DIFFICULTY", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE);
                if(selected == JOptionPane.OK_OPTION)
                {
                    frame.next(true); //called after difficulty panel is resolved (if OK).
                }
            }
            
            else
            {
                fight = true; //now the next character clicked is the second one
                // The turn counter follows fight: 2 while the second pick is pending, back to 1
                // once it is made.
                model.setTurn(2);
            }
        }
        
        else
        {
            // The flag is reset before moving on so the next visit begins with the first pick
            // again.
            fight = false;
            model.setSecond(characterName); //setting the model's second character 
            model.setTurn(1);
            frame.next(false);
        }
    }
}
