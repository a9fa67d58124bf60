package fight.view.statistics;

import fight.model.statistics.Pair;
import fight.model.statistics.StoryProgress;
import fight.view.menus.StartFrame;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.util.List;

import javax.swing.JLabel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DialShape;
import org.jfree.chart.plot.MeterInterval;
import org.jfree.chart.plot.MeterPlot;
import org.jfree.chart.plot.PiePlot3D;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.Range;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.general.DefaultValueDataset;
import org.jfree.util.Rotation;

/**
 * Creates animated charts for displaying statistics
 */
public class GraphicsFactory {

	private static final int NUM_CHARACTERS = 4;

	private static final int FONT_SIZE  = 14;
	
	/**
	 * Creates a 3dimensional pieChart plot <br>
	 * using values extracted from frame currently in use
	 */
	public static JFreeChart createPiePlot3D(StartFrame frame, JLabel[] stats) {
		DefaultPieDataset dataSet = new DefaultPieDataset();
		dataSet.setValue("Player One", frame.getFreeStats().getWonF());
		dataSet.setValue("Player Two", frame.getFreeStats().getWonS());

		// The first flag turns on the legend, and tooltips and URLs are turned off.
		JFreeChart chart = ChartFactory.createPieChart3D("Battle won: Player One vs Player Two", dataSet, true, false, false);
		chart.addSubtitle(new TextTitle(stats[0].getText()));

		PiePlot3D plot = (PiePlot3D) chart.getPlot();
		plot.setNoDataMessage("No Data Found - Play some Battles to view Graphic!");
		plot.setNoDataMessageFont(new Font(null, Font.BOLD | Font.ITALIC, 15));
		plot.setStartAngle(270);
		plot.setDirection(Rotation.ANTICLOCKWISE);
		plot.setForegroundAlpha(0.6f);

		// Create rotator animation
		GraphicsAnimators.Rotator rotator = new GraphicsAnimators.Rotator(plot);
		rotator.start();

		return chart;
	}


	/**
	 * Creates saw-like speedometer having level incrementing at each step  <br>
	 * up until rate value extracted from 
	 * {@link fight.model.statistics.StoryProgress StoryProgess} class
	 */
	public static JFreeChart createAnimatedSpeedometer(StoryProgress progress, StoryModeStats statsPanel) {
		// Create dataset and set value to 0
		DefaultValueDataset data = new DefaultValueDataset(0.0);

		// Add dataset to a plot
		MeterPlot plot = new MeterPlot(data);

		// Create a general chart based on this plot
		JFreeChart chart = new JFreeChart("Total Story Progress", JFreeChart.DEFAULT_TITLE_FONT, plot, true);

		// Setup background
		chart.setBackgroundPaint(Color.LIGHT_GRAY);

		// Sets the progress range
		plot.setRange(new Range(0, 100));
		// Adds intervals to the speedometer
		plot.addInterval(new MeterInterval("Beginner", new Range(0, 40),
				Color.RED, new BasicStroke(2.0f), new Color(255, 0, 0, 128)));
		plot.addInterval(new MeterInterval("Not Bad!", new Range(40, 80),
				Color.YELLOW, new BasicStroke(2.0f), new Color(255, 255, 0, 64)));
		plot.addInterval(new MeterInterval("Excellent!!!", new Range(80, 100),
				Color.GREEN, new BasicStroke(2.0f), new Color(0, 255, 0, 64)));

		// Various plot settings
		plot.setNeedlePaint(Color.DARK_GRAY);
		plot.setDialBackgroundPaint(Color.WHITE);
		plot.setDialOutlinePaint(Color.BLACK);
		plot.setDialShape(DialShape.CHORD);
		plot.setUnits("%");
		// A 180 degree meter angle draws the dial as a half circle.
		plot.setMeterAngle(180);
		plot.setTickLabelsVisible(true);
		plot.setTickLabelFont(new Font("Arial", Font.BOLD, FONT_SIZE));
		plot.setValuePaint(Color.BLACK);
		plot.setValueFont(new Font("Arial", Font.BOLD, FONT_SIZE));
		
		// Create animation increasing the level up to the final value
		GraphicsAnimators.SpeedometerAnimator animation = new GraphicsAnimators.SpeedometerAnimator(
				progress.getStoryStats(progress.getProgress()).getRate(), statsPanel, plot);
		animation.start();
		return chart;
	}


	/**
	 * Creates a 3Dbarchart with values extracted from frame<br>
	 * in GeneralStats. <br>
	 * Each bar is incrementing at each step up until the value for wich
	 * we have the character.
	 */
	public static JFreeChart create3DBarChart(StartFrame frame, GeneralStats statsPanel) {

		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		// Array containing final bars values
		double[] values = new double[NUM_CHARACTERS];
		// The ranking is read from the file once for all the bars
		List<Pair<String, Integer>> ranking = frame.getGeneralStats().getNameRanking();
		// Insert data in the dataset
		for(int i = 0; i < NUM_CHARACTERS; i++) {
			// Each character name is used as both row and column key, giving the diagonal layout
			// the bar animator reads with getValue(i, i).
			dataset.addValue(0, ranking.get(i).getFirst(), ranking.get(i).getFirst());
			values[i] = ranking.get(i).getSecond();
		}

		// Create the chart using the dataset
		JFreeChart chart = ChartFactory.createBarChart3D("Character's Ranking", "Character's names", "Battles won", dataset, 
				PlotOrientation.VERTICAL, true, true, false);
		CategoryPlot plot = chart.getCategoryPlot();

		// Set characters names diagonally
		CategoryAxis axis = plot.getDomainAxis();
		axis.setCategoryLabelPositions(CategoryLabelPositions.createUpRotationLabelPositions(Math.PI / 4.0));

		// Show only integer range values
		NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
		rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		// An empty range is rejected by the axis, so it is only set once battles were won
		if(values[0] > 0) {
			rangeAxis.setRange(0, values[0]);
		}

		// Small margin between bars
		BarRenderer renderer = (BarRenderer) chart.getCategoryPlot().getRenderer();
		renderer.setItemMargin(0.01);

		// Plot setup
		plot.setNoDataMessage("No Data Found - Play some Battles to view Graphic!");
		plot.setNoDataMessageFont(new Font(null, Font.BOLD | Font.ITALIC, 15));
		chart.setBackgroundPaint(Color.WHITE);

		// Creates the animation and start it
		GraphicsAnimators.BarChartAnimator animation = new GraphicsAnimators.BarChartAnimator(values, statsPanel, plot);
		animation.start();

		return chart;
	}
}
