package fight.view.options;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Graphical panel to select the buttons to assign to every player to execute
 * controls.
 *
 */
public class ChangeCommands extends JPanel {

	/**
	 * Fixed value for Java serialization of this Swing component.
	 */
	private static final long serialVersionUID = -5370700245154482453L;

	/**
	 * One header label plus one label per entry in command: 1 + 4 = 5. setPanel fills labels 1..4
	 * from command[0..3].
	 */
	private static final int NUM_LABELS = 5;
	/**
	 * Four commands for each of two players. Indices 0-3 belong to player 1 and 4-7 to player 2,
	 * in the same order as the keys array.
	 */
	private static final int TOT_COMMANDS = 8;

	private static final int FONT_SIZE = 14;

	// Possible commands.
	private static final String[] command = { "Move Left", "Move Right", "Punch", "Guard" };
	// Keyboard controls available.
	private static final String[] allCommands = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
			"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "0", "1", "2", "3", "4", "5", "6", "7", "8",
			"9", "MINUS", "ENTER", "SPACE BAR", "BACKSPACE", "SHIFT", "UNDERSCORE", "DOT", "COMMA", "CAPS LOCK", "TAB",
			"CTRL", "ALT", "DEL", "SLASH", "LEFT ARROW", "RIGHT ARROW", "UP ARROW", "DOWN ARROW" };

	private JLabel[] commandsNames;
	private List<JComboBox<String>> commandsKeys;

	private JTabbedPane menu;
	private JPanel firstPanel = new JPanel(new GridBagLayout()); // Left side for the first player.
	private JPanel secondPanel = new JPanel(new GridBagLayout()); // Right side for the second player.

	/**
	 * Constructs the Panel.
	 * 
	 * @param keys    The controls used until now. Useful to show them to the user
	 *                before changing them.
	 * 
	 */
	public ChangeCommands(final String[] keys) {
		// The boxes for both players are created once. Each panel takes only its own half, so no
		// combo box is ever added to both panels.
		commandsKeys = new ArrayList<>(TOT_COMMANDS);
		for (int i = 0; i < TOT_COMMANDS; i++) {
			commandsKeys.add(new JComboBox<String>(allCommands));
		}
		// Initialize panels.
		setPanel(firstPanel, keys);
		setPanel(secondPanel, keys);
		setMenu();
	}

	/**
	 * Puts the 2 panels in a tabbed pane.
	 */
	private void setMenu() {
		menu = new JTabbedPane();
		menu.addTab("First Player", null, firstPanel, "First Player new Commands");
		menu.addTab("Second Player", null, secondPanel, "Second Player new Commands");
		menu.setTabPlacement(JTabbedPane.BOTTOM);
		add(menu);
	}

	/**
	 * Puts all the fixed commands labels in a panel.
	 * 
	 * @param panel The player who is changing commands in these iterations, first
	 *              or second ?
	 * @param keys  The controls until now, shown as the initial selections.
	 */
	private void setPanel(JPanel panel, final String[] keys) {
		// Called once per panel because a Swing component has only one parent. Reusing the first
		// panel's labels would move them out of it.
		initLabels();
		GridBagConstraints position = new GridBagConstraints();
		position.insets = new Insets(5, 5, 5, 5);
		position.gridx = 0;
		position.gridy = 0;
		position.fill = GridBagConstraints.HORIZONTAL;

		commandsNames[0].setFont(new Font(null, Font.BOLD, 16));
		// The panel's identity picks both the header text and which half of commandsKeys
		// setComboBoxes uses.
		if (panel.equals(firstPanel)) {
			commandsNames[0].setText("PLAYER 1 NEW COMMANDS");
		} else {
			commandsNames[0].setText("PLAYER 2 NEW COMMANDS");
		}
		panel.add(commandsNames[0], position);

		int j = 0;
		for (int i = 1; i < NUM_LABELS; i++) {
			position.gridy++;
			commandsNames[i].setText(command[j++]);
			panel.add(commandsNames[i], position);
		}

		// The boxes go in column 1 from row 0. The pre-increment in setComboBoxes puts the first
		// box on row 1, beside the first command label.
		position.gridy = 0;
		position.gridx = 1;
		setComboBoxes(position, panel, keys);
	}

	/**
	 * Puts all the combo box in panel.
	 * 
	 * @param position The layout constraints of the panel.
	 * @param panel    Left or right of the frame ?
	 * @param keys     The controls until now.
	 */
	private void setComboBoxes(GridBagConstraints position, JPanel panel, final String[] keys) {
		// Easier to manage.
		final List<String> keysList = new ArrayList<>(Arrays.asList(keys));
		final List<String> allCommandsList = new ArrayList<>(Arrays.asList(allCommands));

		if (panel.equals(firstPanel)) { // If first player ->
			for (int i = 0; i < TOT_COMMANDS / 2; i++) {
				position.gridy++;
				commandsKeys.get(i).setFont(new Font(null, Font.BOLD, FONT_SIZE));
				commandsKeys.get(i).setForeground(Color.RED);
				// Puts the controls until now in the combo box of first player.
				commandsKeys.get(i).setSelectedIndex(allCommandsList.indexOf(keysList.get(i)));
				panel.add(commandsKeys.get(i), position);
			}
		} else { // If second player ->
			for (int i = TOT_COMMANDS / 2; i < TOT_COMMANDS; i++) {
				position.gridy++;
				commandsKeys.get(i).setFont(new Font(null, Font.BOLD, FONT_SIZE));
				commandsKeys.get(i).setForeground(Color.RED);
				// Puts the controls until now in the combo box of second player.
				commandsKeys.get(i).setSelectedIndex(allCommandsList.indexOf(keysList.get(i)));
				panel.add(commandsKeys.get(i), position);
			}
		}
	}

	/**
	 * Initialize all the JLabels of text (not buttons).
	 */
	private void initLabels() {
		commandsNames = new JLabel[NUM_LABELS];
		for (int i = 0; i < NUM_LABELS; i++) {
			commandsNames[i] = new JLabel();
		}
	}
	
	/**
	 * Returns the selections made by the user.
	 * @return The array of selections.
	 * @throws IllegalStateException if the array doesn't respect the conditions.
	 */
	public String[] getSelections() throws IllegalStateException {
		final String[] selections = new String[TOT_COMMANDS];
		for (int i = 0; i < TOT_COMMANDS; i++) {
			// Put the commands selected by the user into the array.
			selections[i] = (String) commandsKeys.get(i).getSelectedItem();
		}
		// Copies are checked because controlValues sorts in place; sorting selections itself would
		// scramble the command order returned. Entries 0-3 are player 1's, entries 4-7 player 2's.
		if (controlValues(Arrays.copyOf(selections, selections.length / 2))
				&& controlValues(Arrays.copyOfRange(selections, selections.length / 2, selections.length))) {
			return selections;
		} else { // Throw exception if the array doesn't respect the conditions.
			throw new IllegalStateException();
		}
	}

	/**
	 * Checks if the array respects conditions.
	 * 
	 * @param array The array to check.
	 * @return True if the array is correct.
	 */
	private boolean controlValues(String[] array) {
		// Sorting puts equal entries next to each other, so a single pass over neighbours is
		// enough.
		Arrays.sort(array);
		for (int i = 1; i < TOT_COMMANDS / 2; i++) {
			if (array[i] == array[i - 1]) { // Same user can't select same control.
				return false;
			}
		}
		return true;
	}

}
