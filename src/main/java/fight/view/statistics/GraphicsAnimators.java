package fight.view.statistics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.MeterPlot;
import org.jfree.chart.plot.PiePlot3D;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultValueDataset;

/**
 * Class that animate charts created in {@link fight.view.statistics.GraphicsFactory GraphicFactory} class
 */
public class GraphicsAnimators {

	public static class Rotator extends Timer implements ActionListener {

		private static final long serialVersionUID = 873590428375984281L;

		private PiePlot3D plot;
		/**
		 * Starts at 270 to match the start angle set on the pie plot, so the first tick causes no
		 * jump.
		 */
		private int angle = 270;			
		
		public Rotator(PiePlot3D plot) {
			// Calls super constructor with delay of 100
			super(100, null);
			this.plot = plot;
			addActionListener(this);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			plot.setStartAngle(angle);
			// Increments angle by 1
			angle = angle + 1;
			// Reset if the end is reached
			if(angle == 360) {
				angle = 0;
			}
		}
	}


	/**
	 * Class that animates the needle and label of a speedometer
	 *
	 */
	public static class SpeedometerAnimator extends Timer implements ActionListener {

		private static final long serialVersionUID = -6282417882888034479L;

		private int finalValue;
		private AbstractStats panel;
		private int counter;
		private MeterPlot plot;

		public SpeedometerAnimator(int finalValue, StoryModeStats panel, MeterPlot plot) {
			// Calls super constructor with delay of 80
			super(80, null);
			this.finalValue = finalValue;
			this.panel = panel;
			this.plot = plot;
			counter = 0;
			addActionListener(this);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// The animation runs only while the graphic is shown; once the text view is back, the
			// needle resets to 0 and the timer stops.
			if(panel.isGraphicVisible()) {
				//Increases the speedometer counter by 1 until it reaches the final value
				if((Double) plot.getDataset().getValue() < finalValue) {
					// The needle value is set before the counter goes up, so it rises 0, 1, 2 and
					// so on, stopping at the first value not below finalValue.
					plot.setDataset(new DefaultValueDataset(counter++));
				}
			}
			// If the graphic is not visible it stops counting and sets counter to 0
			else {
				counter = 0;
				plot.setDataset(new DefaultValueDataset(counter));
				stop();
			}
		}
	}


	public static class BarChartAnimator extends Timer implements ActionListener {

		private static final long serialVersionUID = -3080069675801506423L;

		private static final int NUM_CHARACTERS = 4;

		private double[] finalValues;
		private AbstractStats panel;
		private CategoryPlot plot;
		// Current values of each bar
		private double[] counter;

		public BarChartAnimator(double[] finalValues, GeneralStats panel, CategoryPlot plot) {
			// Calls super constructor with delay of 20
			super(20, null);
			this.finalValues = finalValues;
			this.panel = panel;
			this.plot = plot;
			// Initializes values of counters to 0
			counter = new double[NUM_CHARACTERS];
			for(int i = 0; i < NUM_CHARACTERS; i++) {
				counter[i] = 0;
			}
			addActionListener(this);			
		}


		@Override
		public void actionPerformed(ActionEvent e) {
			if(panel.isGraphicVisible()) {
				// Creates a new dataset
				DefaultCategoryDataset newSet = new DefaultCategoryDataset();
				
				// Row and column i are read from the current dataset, so it must hold
				// NUM_CHARACTERS entries placed on the diagonal.
				for(int i = 0; i < NUM_CHARACTERS; i++) {
					// If the value of the current dataset for the current key is less than the final one,
					// the bar keeps growing
					if((Double) plot.getDataset().getValue(i, i) < finalValues[i]) {
						// Increases counter[i] by 1 percent of finalValues[i]
						counter[i] = counter[i] + (finalValues[i] * 0.01);
						// If the counter[i] exceeds the final value of finalValue[i] for the current key <br>
						// counter[i] is set to finalValue[i]
						if(counter[i] > finalValues[i]) {
							counter[i] = finalValues[i];
						}
					}
					//Pick values, series and categories from the current dataset <br>
					// and adds them to the new one
					newSet.addValue(counter[i], plot.getDataset().getRowKey(i), plot.getDataset().getColumnKey(i));
				}
				// Set the new created dataset to be plot.getDataset()
				plot.setDataset(newSet);
			} 
			// If the graphic is not visible the timer is stopped
			else {
				stop();
			}
		}
	}
}
