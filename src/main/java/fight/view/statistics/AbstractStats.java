package fight.view.statistics;

import fight.controller.selections.StatsController;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * An abstract class for implementing JPanels containing <br>
 * statistics about player progresses and abilities.
 */
public abstract class AbstractStats extends JPanel{

	private static final long serialVersionUID = -8278091138506452412L;
	
	// It indicates whether the current statistics are in graphic or text form
	private boolean graphicVisible;
	
	protected JButton graphic, text;
	
	// Panels for statistics
	protected JPanel textStatsPanel, southPanel, graphicPanel;
	
	// Statistics actions controller
	private final StatsController controller;
	
	/**
	 * The constructor runs before subclass fields are assigned, so setButtons and setSouthPanel
	 * must not touch subclass state; subclasses set action commands after super returns.
	 */
	public AbstractStats(StatsController controller) {
		this.controller = controller;
		graphicVisible = false;
		// Main panel setup
		setLayout(new BorderLayout());
		// Buttons must exist before setSouthPanel, which adds the graphic button to the south
		// panel.
		setButtons();
		setSouthPanel();
	}
	
	/**
	 * Creates the panel containing statistics graphic
	 */
	protected void setGraphicPanel() {
		graphicPanel = new JPanel();
		graphicPanel.add(create3DGraphic());
	}
	
	
	/**
	 * Creates the graphic panel using {@link fight.view.statistics.GraphicsFactory GraphicFactory} class
	 */
	protected abstract Component create3DGraphic();

	
	/**
	 * Sets the text statistics panel
	 */
	protected abstract void setStatsPanel();
	
	
	/**
	 * Sets the statistics labels text
	 */
	public abstract void setLabelsText();

	
	/**
	 * Creates text statistics and graphic buttons
	 */
	protected void setButtons() {
		graphic = new JButton("Graphic");
		graphic.addActionListener(controller);
		text = new JButton("Text Stats");
		text.addActionListener(controller);
	}
	
	
	/**
	 * Creates southPanel containing graphic button 
	 */
	protected void setSouthPanel() {
		southPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		southPanel.add(graphic);
		add(southPanel, BorderLayout.SOUTH);
	}
	
	
	/**
	 * Replaces textStatsPanel with a newly created graphic panel <br>
	 * and swaps the graphic button with the text button
	 */
	public void showGraphic() {
		// A fresh graphic panel is built on every switch, so each call creates a new chart and
		// starts its animation timer again.
		setGraphicPanel();
		// textStatsPanel must already be set by the subclass, or this remove has nothing to take
		// out of the layout.
		remove(textStatsPanel);
		southPanel.remove(graphic);
		southPanel.add(text);
		add(graphicPanel, BorderLayout.CENTER);
		graphicVisible = true;
		// validate and repaint are needed because components were removed and added after the
		// panel was already shown.
		validate();
		repaint();
	}
	
	
	/**
	 * Replaces graphicPanel with textStatsPanel and revalidate and repaint
	 * the panel to show the update.
	 */
	public void showTextStats() {
		// graphicPanel must already exist; subclass constructors build one so this works even
		// before showGraphic has run.
		remove(graphicPanel);		
		southPanel.remove(text);
		southPanel.add(graphic);
		add(textStatsPanel, BorderLayout.CENTER);
		// Clearing the flag before repainting lets running animators see the text view and stop on
		// their next tick.
		graphicVisible = false;
		validate();
		repaint();
	}
	
	
	/**
	 * @return true if {@link fight.view.statistics.AbstractStats#graphicPanel}
	 * is displayed, false otherwise
	 */
	public boolean isGraphicVisible() {
		return graphicVisible;
	}
}
