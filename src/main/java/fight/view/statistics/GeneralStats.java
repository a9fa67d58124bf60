/*
 * Builds the General tab: total play time and a four-entry character ranking, shown as six stacked
 * labels, plus an animated 3D bar chart of battles won per character. The chart is handed this
 * panel so that its animation stops once the text view is shown again.
 */
package fight.view.statistics;

import fight.controller.selections.StatsController;
import fight.view.menus.StartFrame;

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
 * Class responsible for showing players ranking and time <br>
 * played in total
 */
public class GeneralStats extends AbstractStats {

	private static final long serialVersionUID = 8607557996967795995L;

	private static final int NUM_LABELS = 6;
	private static final int FONT_SIZE = 16;

	private JLabel stats[];

	private final StartFrame frame;

	public GeneralStats(StartFrame frame, StatsController controller) {
		// Super constructor
		super(controller);
		// The shared controller tells the General tab's buttons apart by these commands.
		graphic.setActionCommand("GraphicGeneral");
		text.setActionCommand("TextGeneral");

		this.frame = frame;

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
		// Center panel setup
		textStatsPanel = new JPanel(new GridBagLayout());
		GridBagConstraints display = new GridBagConstraints();
		display.insets = new Insets(3, 3, 3, 3);
		display.gridx = 0;
		display.gridy = 0;

		for(int i = 0; i < NUM_LABELS; i++) {
			// Index 1 is the ranking heading, so it gets extra space above and below it; every
			// other label gets 3-pixel insets.
			if(i == 1) {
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
		// The array holds hours, minutes and seconds in that order, so {1, 5, 30} shows "1 h : 5 m
		// : 30 s".
		Integer[] timePlayed = frame.getGeneralStats().getTotalSec();
		stats[0].setText("Total time played: " + timePlayed[0] + " h : " + timePlayed[1] + " m : " + timePlayed[2] + " s");

		stats[1].setFont(new Font(null, Font.BOLD, FONT_SIZE));
		stats[1].setText("CHARACTER'S GENERAL RANKING");
		for(int i = 2; i < NUM_LABELS; i++) {
			// Label i shows rank i - 1 from ranking entry i - 2, so label 2 is "1. " plus entry 0;
			// the ranking must hold at least four entries.
			stats[i].setText((i - 1) + ". " + frame.getGeneralStats().getNameRanking().get(i - 2).toString());
		}
	}

	/**
	 * Returns a BarChart as a graphic of character's won battles
	 */
	@Override
	protected Component create3DGraphic() {
		JFreeChart chart = GraphicsFactory.create3DBarChart(frame, this);
		ChartPanel chartPanel = new ChartPanel(chart);
		chartPanel.setPreferredSize(new Dimension(550, 350));
		return chartPanel;
	}

}
