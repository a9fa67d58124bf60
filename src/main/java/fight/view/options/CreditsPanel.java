package fight.view.options;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel of the option menu showing information about game's authors, etc.
 * 
 */
public class CreditsPanel extends JPanel {

	
	private static final long serialVersionUID = -2180848443230289234L;
	
	private static final int NUM_CREDITS = 7;
	
	private static final int FONT_SIZE = 15;

	
	// Titles of every credit.
	private JLabel[] titles;
	// References exactly to titles just specified, used in display to explain how
	// is composed the information displayed. 
	private JLabel[] authors;

	/**
	 * Constructs CreditsPanel. Sets font for title(bold italic) and for texts(bold).
	 */
	public CreditsPanel() {
		setLayout(new GridBagLayout());
		titles = new JLabel[NUM_CREDITS];

		for (int i = 0; i < NUM_CREDITS; i++) {
			titles[i] = new JLabel();
			// Fonts are requested by family name. If a family is not installed, AWT uses its
			// default font, so the look can differ between machines.
			titles[i].setFont(new Font("Candara", Font.BOLD | Font.ITALIC, FONT_SIZE));
		}

		authors = new JLabel[NUM_CREDITS];
		for (int i = 0; i < NUM_CREDITS; i++) {
			authors[i] = new JLabel();
			authors[i].setFont(new Font("Aharoni", Font.BOLD, FONT_SIZE));
			authors[i].setForeground(Color.RED);
		}
		setLabelsText();
		setCreditsPanel();
	}

	/**
	 * Assigns String of every title and descriptions (authors).
	 */
	private void setLabelsText() {
		titles[0].setText("Game created by: ");
		authors[0].setText("Luca Ferrante & Giulia Marchetti");
		titles[1].setText("Graphics designer (view): ");
		authors[1].setText("Luca Ferrante");
		titles[2].setText("Controls programmer (controller): ");
		authors[2].setText("Giulia Marchetti");
		titles[3].setText("Game designers (model): ");
		authors[3].setText("Luca Ferrante & Giulia Marchetti");
		titles[4].setText("Characters 2D sprites by: ");
		authors[4].setText("www.spritedatabase.net/game/55");
		titles[5].setText("Game's music by: ");
		authors[5].setText("Naruto/Naruto Shippuden Original Soundtrack");
		titles[6].setText("Special thanks to: ");
		authors[6].setText("Luca Ferrante, Giulia Marchetti");
	}

	/**
	 * Puts in a panel all the tiles and their explanations.
	 */
	private void setCreditsPanel() {
		GridBagConstraints display = new GridBagConstraints();
		display.insets = new Insets(5, 5, 5, 5);

		// Index NUM_CREDITS - 1 (6) is the last row. It gets a larger top inset to set it apart
		// from the rows above.
		for (int i = 0; i < NUM_CREDITS; i++) {
			if (i == NUM_CREDITS - 1) {
				display.insets = new Insets(20, 5, 10, 5);
			}
			// gridy starts at RELATIVE (-1), so the first row lands at 0. Titles sit in column 0
			// and their texts in column 1.
			display.gridy++;
			display.gridx = 0;
			add(titles[i], display);
			display.gridx = 1;
			add(authors[i], display);

		}
	}
}
