/*
 * Builds the Story Mode tab from a StoryProgress model: the overall completion rate, the rate and
 * attempt count of each of four levels, shown as ten stacked labels, plus a speedometer whose
 * needle climbs to the overall rate. Labels 0 to 4 hold rates and labels 5 to 9 the attempts
 * section, with LIMIT marking the heading between them.
 */
package fight.view.statistics;

import fight.controller.selections.StatsController;
import fight.model.statistics.StoryProgress;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

/**
 * Class responsible for showing story mode stats and progress
 */
public class StoryModeStats extends AbstractStats {

	private static final long serialVersionUID = 8626022431985630079L;

	// Number of texts to display
	private static final int NUM_LABELS = 10;
	// For inserting space in the labels text
	private static final int LIMIT = 5;
	private static final int FONT_SIZE = 16;

	private JLabel stats[];

	// Reference to story mode stats model
	private final StoryProgress progress;

	public StoryModeStats(StoryProgress progress, StatsController controller) {
		// Super constructor
		super(controller);
		graphic.setActionCommand("GraphicStory");
		text.setActionCommand("TextStory");

		this.progress = progress;

		// Label creation and setup
		stats = new JLabel[NUM_LABELS];
		for(int i = 0; i < NUM_LABELS; i++) {
			stats[i] = new JLabel();
		}
		setLabelsText();
		setStatsPanel();
		setGraphicPanel();
	}

	@Override
	protected void setStatsPanel() {
		// Center panel initialization
		textStatsPanel = new JPanel(new GridBagLayout());
		GridBagConstraints display = new GridBagConstraints();
		display.insets = new Insets(3, 3, 3, 3);
		display.gridx = 0;
		display.gridy = 0;

		for(int i = 0; i < NUM_LABELS; i++) {
			// The "ATTEMPTS" heading at index LIMIT gets a 30-pixel top gap that separates the two
			// sections.
			if(i == LIMIT) {
				display.insets = new Insets(30, 2, 10, 2);
			} else {
				display.insets = new Insets(3, 3, 3, 3);
			}
			textStatsPanel.add(stats[i], display);
			display.gridy++;
		}
		add(textStatsPanel, BorderLayout.CENTER);		
	}

	@Override
	public void setLabelsText() {
		// Runs before the story stats are read; any return value is discarded here.
		progress.numberOfStars();

		stats[0].setFont(new Font(null, Font.BOLD, FONT_SIZE));
		stats[0].setText("Total story progress:   " + progress.getStoryStats(progress.getProgress()).getRate() + "%");

		Integer[] levelsStars = progress.getStoryStats(progress.getProgress()).getLevelRate();
		for(int i = 1; i < LIMIT; i++) {
			// Level i reads levelsStars[i - 1], so label 1 shows the first entry; the array needs
			// at least four entries.
			stats[i].setText("Level " + i + " progress:   "
					+ levelsStars[i - 1] + "%");
		}
		stats[LIMIT].setFont(new Font(null, Font.BOLD, FONT_SIZE));
		stats[LIMIT].setText("ATTEMPTS");
		for(int i = LIMIT + 1; i < NUM_LABELS; i++) {
			// Label i maps to level i - LIMIT, so label 6 shows getAttempts(1) and label 9 shows
			// getAttempts(4).
			stats[i].setText("Level " + (i - LIMIT) + " total attempts:   "
					+ progress.getStoryStats(progress.getProgress()).getAttempts(i - LIMIT));
		}
	}

	/**
	 * Creates the animated speedometer
	 */
	@Override
	protected Component create3DGraphic() {
		// Passing this panel lets the speedometer animator reset the needle to 0 and stop once the
		// text view is shown.
		JFreeChart chart = GraphicsFactory.createAnimatedSpeedometer(progress, this);
		
		ChartPanel chartPanel = new ChartPanel(chart);		
		chartPanel.setPreferredSize(new Dimension(500, 350));
		return chartPanel;
	}	
}
