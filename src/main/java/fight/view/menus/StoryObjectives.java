package fight.view.menus;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**This class composes all the objectives of each individual level and displays
 * the instructions needed.
 *
 */
public class StoryObjectives {
	//the panel with the objectives
	private ObjectivesPanel objPanel;
	//the objectives icon
	private ImageIcon objectivesIcon;
	
	/**
	 * Builds one objectives panel and icon, reused for every dialog shown.
	 */
	public StoryObjectives() {
		this.objPanel = new ObjectivesPanel();
		this.objectivesIcon = new ImageIcon(getClass().getResource("/icons/objectives.png"));
	}
	
	/** Method that displays the objectives of the given level(1-4).
	 * @param level the current level
	 * @param end check if we have finished the level 
	 * @param state the state of the level
	 */
	public void objectives(int level, boolean end, boolean[] state) {
		// Only levels 1 to 4 are valid; any other number throws IllegalArgumentException before
		// any dialog opens.
		switch(level) {
			case 1 : {
				objectivesFirst(end, state);
				break;
			}
			case 2 : {
				objectivesSecond(end, state);
				break;
			}
			case 3 : {
				objectivesThird(end, state);
				break;
			}
			case 4 : {
				objectivesFourth(end, state);
				break;
			}
			default : throw new IllegalArgumentException();
		}
	}
	
	/** Method used to displays the objectives of the 1st level
	 * @param end check if we have finished the level 
	 * @param state the state of the level
	 */
	private void objectivesFirst(boolean end, boolean[] state) {
		// A null parent centres the dialog on the screen instead of over the game window; the call
		// blocks until the dialog is closed.
		JOptionPane.showMessageDialog(null, objPanel.getPanel(1, end, state), "LEVEL 1 - OBJECTIVES", JOptionPane.INFORMATION_MESSAGE, this.objectivesIcon);
	}

	/** Method used to displays the objectives of the 2nd level
	 * @param end check if we have finished the level 
	 * @param state the state of the level
	 */
	private void objectivesSecond(boolean end, boolean[] state) {
		JOptionPane.showMessageDialog(null, objPanel.getPanel(2, end, state), "LEVEL 2 - OBJECTIVES", JOptionPane.INFORMATION_MESSAGE, this.objectivesIcon);
	}

	/** Method used to displays the objectives of the 3rd level
	 * @param end check if we have finished the level 
	 * @param state the state of the level
	 */
	private void objectivesThird(boolean end, boolean[] state) {
		JOptionPane.showMessageDialog(null, objPanel.getPanel(3, end, state), "LEVEL 3 - OBJECTIVES", JOptionPane.INFORMATION_MESSAGE, this.objectivesIcon);
	}

	/** Method used to displays the objectives of the 4th level
	 * @param end check if we have finished the level 
	 * @param state the state of the level
	 */
	private void objectivesFourth(boolean end, boolean[] state) {
		JOptionPane.showMessageDialog(null, objPanel.getPanel(4, end, state), "LEVEL 4 - OBJECTIVES", JOptionPane.INFORMATION_MESSAGE, this.objectivesIcon);
		
	}
	
}
