/*
 * Builds the Free Battle tab: it reads both players' win counts through the start frame, shows
 * them as six stacked labels in the centre, and prepares a rotating 3D pie chart that
 * AbstractStats swaps in when the graphic button is pressed. The constructor order matters: labels
 * must hold text before the chart is built, because the chart copies the first label's text as its
 * subtitle. setLabelsText can be rerun later to refresh the same labels.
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
 * Class that displays free battle stats
 */
public class FreeBattleStats extends AbstractStats{

	private static final long serialVersionUID = 7458148186221540072L;
		
	private static final int NUM_LABELS = 6;
	
	// Labels
	private JLabel stats[];
	
	// Main frame reference
	private final StartFrame frame;
	

	public FreeBattleStats(StartFrame frame, StatsController controller) {
		// Super constructor
		super(controller);
		// Distinct commands let the one shared StatsController tell this panel's buttons apart
		// from those of the other tabs.
		graphic.setActionCommand("GraphicFree");
		text.setActionCommand("TextFree");
		
		// The frame must be set before the extraction and label calls below, which all read free
		// stats through it.
		this.frame = frame;
		// Extract amounts won by both players up until now
		this.frame.getFreeStats().extractFromFreeFile();
		// Label creation and setup
		stats = new JLabel[NUM_LABELS];
		for(int i = 0; i < NUM_LABELS; i++) {
			stats[i] = new JLabel();
		}
		setLabelsText();
		setStatsPanel();
		setGraphicPanel();
	}


	/**
	 * Adds stats JLabels to the textStatsPanel
	 */
	@Override
	protected void setStatsPanel() {
		// Center panel setup
		textStatsPanel = new JPanel(new GridBagLayout());
		GridBagConstraints display = new GridBagConstraints();
		display.gridx = 1;
		display.gridy = 0;

		for(int i = 0; i < NUM_LABELS; i++) {
			// Index 3 is the "PLAYERS RANKING" heading, so it gets a 30-pixel top gap and a
			// 10-pixel bottom gap that split the totals from the ranking.
			if(i == 3) {
				display.insets = new Insets(30, 2, 10, 2);
			} else {
				display.insets = new Insets(2, 2, 2, 2);
			}
			textStatsPanel.add(stats[i], display);
			display.gridy++;
		}
		add(textStatsPanel, BorderLayout.CENTER);
	}


	/**
	 * Sets the statistics labels text
	 */
	@Override
	public void setLabelsText() {
		stats[0].setFont(new Font(null, Font.BOLD, 14));
		stats[0].setText("Total Games Played:   " + frame.getFreeStats().getTotGamesFreeB());
		stats[1].setText("Games won by player 1:   " + frame.getFreeStats().getWonF());
		stats[2].setText("Games won by player 2:   " + frame.getFreeStats().getWonS());
		stats[3].setFont(new Font(null, Font.BOLD, 16));
		stats[3].setText("PLAYERS RANKING");
		// The ranking needs at least two entries; get(0) and get(1) fill positions 1 and 2.
		stats[4].setText("1. " + frame.getFreeStats().getRanking().get(0));
		stats[5].setText("2. " + frame.getFreeStats().getRanking().get(1));
	}


	/**
	 * Creates the graphic panel, using {@link fight.view.statistics.GraphicsFactory GraphicFactory} class
	 */
	@Override
	protected Component create3DGraphic() {
		// The labels are passed so the chart can copy stats[0]'s total-games text as its subtitle.
		JFreeChart chart = GraphicsFactory.createPiePlot3D(frame, stats);
		ChartPanel chartPanel = new ChartPanel(chart);		
		chartPanel.setPreferredSize(new Dimension(500, 350));
		return chartPanel;
	}
}
