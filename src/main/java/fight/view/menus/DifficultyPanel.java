/*
 * Builds the story difficulty chooser: a title on top, three borderless image buttons in the
 * middle, and a Selected label at the bottom that starts at MEDIUM in yellow. The buttons send
 * Easy, Medium or Hard to a DifficultyController built with both the model and this panel.
 * changeDifficultyLabel maps those same three strings to the label's text and colour.
 */
package fight.view.menus;

import fight.controller.selections.DifficultyController;
import fight.model.other.SelectionTracker;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * PANEL che gestisce la difficolta' nello Story Mode.
 *
 */
public class DifficultyPanel extends JPanel {
	private static final long serialVersionUID = -7951300289169334153L;
	private static final int FONT_SIZE = 15;

	private DifficultyController controller;

	private JLabel title;
	private JLabel selected;
	private JLabel difficulty;
	private JButton easy;
	private JButton medium;
	private JButton hard;

	private ImageIcon icon;
	private ImageIcon rolloverIcon;
	private ImageIcon pressedIcon;

	/**
	 * @param model
	 * 			Il modello delle selezioni
	 * */
	public DifficultyPanel(final SelectionTracker model) {
		super();
		super.setLayout(new BorderLayout());
		// The controller is created before any button, since setButton registers it on each one.
		this.controller = new DifficultyController(model, this);
		// The dialog opens with MEDIUM shown as selected, so the model starts with it too.
		model.setDifficulty("Medium");
		this.setLabels();
		this.easy = this.setButton("Easy");
		this.medium = this.setButton("Medium");
		this.hard = this.setButton("Hard");
		this.setPanel();
	}

	private void setLabels() {
		this.title = new JLabel("Choose the difficulty for the story mode");
		this.title.setFont(new Font(null, Font.ITALIC, FONT_SIZE));
		this.selected = new JLabel("Selected: ");
		this.difficulty = new JLabel("MEDIUM");
		this.difficulty.setFont(new Font(null, Font.BOLD + Font.ITALIC, FONT_SIZE + 1));
		this.difficulty.setForeground(Color.YELLOW);
	}

	/**
	 * Loads the three icons into the scratch fields first, then builds the button from them. For
	 * Hard it reads /icons/Hard.png, /icons/HardSelected.png and /icons/HardPressed.png, and the
	 * name also serves as the action command.
	 */
	private JButton setButton(final String buttonName) {
		this.setIcon(buttonName);
		final JButton button = new JButton("", this.icon);
		button.setRolloverIcon(this.rolloverIcon);
		button.setPressedIcon(this.pressedIcon);
		// No border, no filled background and no focus, so only the icon images show and keyboard
		// focus never lands on these buttons.
		button.setBorderPainted(false);
		button.setContentAreaFilled(false);
		button.setFocusable(false);
		button.setActionCommand(buttonName);
		button.addActionListener(this.controller);
		return button;
	}

	private void setIcon(final String difficulty) {
		this.icon = new ImageIcon(this.getClass().getResource("/icons/" + difficulty + ".png"));
		this.rolloverIcon = new ImageIcon(this.getClass().getResource("/icons/" + difficulty + "Selected.png"));
		this.pressedIcon = new ImageIcon(this.getClass().getResource("/icons/" + difficulty + "Pressed.png"));
	}

	private void setPanel() {
		super.add(this.title, BorderLayout.NORTH);
		final JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		buttonsPanel.add(this.easy);
		buttonsPanel.add(this.medium);
		buttonsPanel.add(this.hard);
		super.add(buttonsPanel, BorderLayout.CENTER);
		final JPanel labelsPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		labelsPanel.add(this.selected);
		labelsPanel.add(this.difficulty);
		super.add(labelsPanel, BorderLayout.SOUTH);
	}

	/**
	 * Aggiorna il livello di difficolta'.
	 * @param newDifficulty
	 * 			La nuova difficolta'
	 * @throws IllegalArgumentException
	 * 			Se una difficolta' invalida e' stata selezionata. E' un
	 * 			errore grave che pero' non dovrebbe accadere perche'
	 * 			ActionCommand potra' avere solo 3 tipi di Stringhe ben
	 * 			precise
	 */
	public void changeDifficultyLabel(final String newDifficulty) throws IllegalArgumentException {
		// Only the exact strings Easy, Medium and Hard are accepted, with matching case. Any other
		// text throws IllegalArgumentException, and a null argument fails at the first equals call
		// with NullPointerException.
		if (newDifficulty.equals("Easy")) {
			this.difficulty.setText("EASY ");
			this.difficulty.setForeground(Color.GREEN);
		} else if (newDifficulty.equals("Medium")) {
			this.difficulty.setText("MEDIUM");
			this.difficulty.setForeground(Color.YELLOW);
		} else if (newDifficulty.equals("Hard")) {
			this.difficulty.setText("HARD");
			this.difficulty.setForeground(Color.RED);
		} else {
			throw new IllegalArgumentException();
		}
		// Revalidate and repaint so the label's new text width and colour show at once.
		super.validate();
		super.repaint();
	}
}
