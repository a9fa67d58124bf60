package fight.controller.selections;

import fight.model.other.SelectionTracker;
import fight.view.menus.DifficultyPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Applies the radio-button difficulty to the selection model and keeps the panel label in step
 * with it.
 */
public class DifficultyController implements ActionListener
{
    private SelectionTracker model;
    private DifficultyPanel difficultyPanel;
    
    public DifficultyController(SelectionTracker model, DifficultyPanel difficultyPanel)
    {
        this.model = model;
        this.difficultyPanel = difficultyPanel;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        String source = e.getActionCommand();
        // Unknown commands are ignored, so the model only ever receives one of these three values
        // from here.
        if(source.equals("Easy") || source.equals("Medium") || source.equals("Hard"))
            setDifficulty(source);
    }
    
    /**
     * Changes the model, and also gives the correct String to the label of the DifficultyPanel.
     * 
     * @param difficulty the difficulty selected through the radio buttons
     */
    private void setDifficulty(String difficulty)
    {
        model.setDifficulty(difficulty);
        difficultyPanel.changeDifficultyLabel(difficulty);
    }
}
