package fight.view.options;

import fight.controller.selections.OptionsController;
import fight.model.statistics.Pair;
import fight.view.menus.StartFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * Panel to show controls for each player.
 *
 */
public class CommandsPanel extends JPanel {

	private static final long serialVersionUID = 7834137580391696251L;

	private static final String[] command = { "Move Left", "Move Right", "Punch", "Guard" };
	private static final int NUM_COMMANDS = 4;

	private static final int FONT_SIZE = 14;
	
	private JButton changeCommands;
	private OptionsController controller;
	private StartFrame frame;

	/*
	 * We chose to use a Map to maintain all the commands with their buttons used to
	 * operate with it. The string contains the command name ("Move Left" for
	 * example), the pair instead contains 2 strings: the first represents the
	 * button used by the first player, the second represents the one used by the
	 * second player.
	 */
	private Map<String, Pair<String, String>> commandsKeys;

	/**
	 * Constructs the panel.
	 * 
	 * @param stFrame    The frame where this panel will be shown, in this case main
	 *                   menu.
	 * @param controller The controller handling the user's actions.
	 */
	public CommandsPanel(StartFrame stFrame, OptionsController controller) {
		setLayout(new BorderLayout());
		this.frame = stFrame;
		this.controller = controller;
		setCommandsMap();
		setButton();
		setCommandsPanel();
	}

	/**
	 * Constructs the TreeMap: it's utile to maintain all commands with their keys
	 * (distinguing players).
	 */
	private void setCommandsMap() {
		// Ordering by position in command keeps the rows in declaration order instead of
		// alphabetical order. A string not in command gets index -1 and sorts before all others.
		commandsKeys = new TreeMap<>(new Comparator<String>() { // Order the TreeMap following the order in which they are declared in command[].
			@Override
			public int compare(String o1, String o2) {
				// Indices help us to understand the position of every element in commands[].
				final int first = Arrays.asList(command).indexOf(o1);
				final int second = Arrays.asList(command).indexOf(o2);
				// If first is greater 
				// than second return > 0 number.
				// If first is smaller 
				// than second return < 0 number.
				// If there are equal return 0.
				return first - second;
			}
		});
		final String[] keys = frame.getOptionsModel().getKeys();
		for (int i = 0; i < NUM_COMMANDS; i++) { // Fill map with all commands,
			// every element has as index the command
			// and as object a pair where first represents first player button,
			// second represents the second player one.
			commandsKeys.put(command[i], new Pair<String, String>(keys[i], keys[i + NUM_COMMANDS]));
		}
	}

	/**
	 * Creates the button to change commands.
	 */
	private void setButton() {
		changeCommands = new JButton("Change Commands");
		changeCommands.setActionCommand("ChangeCommands");
		changeCommands.addActionListener(controller);
	}

	/**
	 * Puts commands to their buttons in a new panel.
	 */
	private void setCommandsPanel() {
		final JPanel firstPlayer = new JPanel(new GridBagLayout()); // Panel in the left side for the first player.
		final JPanel secondPlayer = new JPanel(new GridBagLayout()); // Panel in the right side for the second player.
		final TitledBorder firstTitle = new TitledBorder("PLAYER 1 COMMANDS");
		final TitledBorder secondTitle = new TitledBorder("PLAYER 2 COMMANDS");
		firstTitle.setTitleFont(new Font(null, Font.BOLD, FONT_SIZE));
		secondTitle.setTitleFont(firstTitle.getTitleFont());
		firstPlayer.setBorder(firstTitle);
		secondPlayer.setBorder(secondTitle);
		// gridy starts at GridBagConstraints.RELATIVE (-1), so the first increment in the loop
		// puts the first row at 0.
		GridBagConstraints attitude = new GridBagConstraints();
		attitude.insets = new Insets(10, 32, 10, 32);
		// Puts all commands.
		for (final Map.Entry<String, Pair<String, String>> i : commandsKeys.entrySet()) {
			attitude.gridy++;
			attitude.gridx = 0;
			firstPlayer.add(new JLabel((i.getKey())), attitude); // Role name.
			attitude.gridx = 1;
			final JLabel key1 = new JLabel(i.getValue().getFirst());
			key1.setForeground(Color.RED);
			key1.setFont(new Font(null, Font.BOLD, FONT_SIZE));
			firstPlayer.add(key1, attitude); // Fist player key.
			// gridx is still 1 here, so the second player's panel has names in column 1 and keys
			// in column 2, with column 0 left empty.
			secondPlayer.add(new JLabel((i.getKey())), attitude);
			attitude.gridx++;
			final JLabel key2 = new JLabel(i.getValue().getSecond());
			key2.setForeground(Color.RED);
			key2.setFont(new Font(null, Font.BOLD, FONT_SIZE));
			secondPlayer.add(key2, attitude); // Second player key.
		}

		add(firstPlayer, BorderLayout.WEST);
		add(secondPlayer, BorderLayout.EAST);

		final JPanel south = new JPanel();
		south.add(changeCommands);
		add(south, BorderLayout.SOUTH);

	}

	/**
	 * Fills map with new commands (used if user changed them).
	 * @param newCommands  The array with all new objects to assign to their commands.
	 */
	public void commandsChanged(String[] newCommands) {
		for (int i = 0; i < NUM_COMMANDS; i++) {
			// Same index pairing as setCommandsMap: command i takes newCommands[i] and
			// newCommands[i + NUM_COMMANDS]. newCommands needs at least 8 entries.
			commandsKeys.put(command[i], new Pair<String, String>(newCommands[i], newCommands[i + NUM_COMMANDS]));
		}
		// Without removeAll the rebuilt rows would be added beside the old ones. The same
		// changeCommands button is added back by setCommandsPanel.
		removeAll(); // Refresh panel.
		setCommandsPanel();
	}
}
