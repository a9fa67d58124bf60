package fight.view.battle;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 
 * The background of the fight
 * 
 */
public class Background extends JPanel {

	/**
	 * Needed for the class that extends JPanel
	 */
	private static final long serialVersionUID = 1715990648282012140L;

	/**
	 * The image
	 */
	private ImageIcon backgroundIcon;

	/**
	 * The image
	 */
	private Image backgroundImage;

	/**
	 * The label which contains the image
	 */
	private JLabel background;

	/**
	 * The panel for the restart when someone dies
	 */
	private BattleEnd endPanel;

	/**
	 * Creates the background of the fight
	 * 
	 * @param background
	 *            the type of backgrund will be used
	 * 
	 * @param endPanel
	 *            the panel for the restart when someone dies
	 */
	public Background(String background, BattleEnd endPanel) {
		// BorderLayout CENTER makes the single label fill the whole panel.
		this.setLayout(new BorderLayout());

		this.endPanel = endPanel;

		// Only "Konoha" is loaded as a PNG; every other background name is looked up as a GIF
		// under /backgrounds/.
		if (background.equals("Konoha")) {
			this.backgroundImage = new ImageIcon(getClass().getResource(
					new StringBuilder().append("/backgrounds/")
							.append(background).append(".png").toString()))
					.getImage();
		} else {
			this.backgroundImage = new ImageIcon(getClass().getResource(
					new StringBuilder().append("/backgrounds/")
							.append(background).append(".gif").toString()))
					.getImage();
		}

		// The image is stretched to the full screen size, matching the frame size set in
		// BattleFrame, so the background covers the whole window.
		this.backgroundImage = backgroundImage.getScaledInstance((int) Toolkit
				.getDefaultToolkit().getScreenSize().getWidth(), (int) Toolkit
				.getDefaultToolkit().getScreenSize().getHeight(),
				Image.SCALE_FAST);

		this.backgroundIcon = new ImageIcon(this.backgroundImage);
		this.background = new JLabel(backgroundIcon);
		add(this.background, BorderLayout.CENTER);
		// The end panel is laid out inside the label itself, so it is drawn on top of the
		// background image.
		this.background.setLayout(new FlowLayout());
		// The cast requires every BattleEnd implementation to also be a JPanel, otherwise this
		// throws ClassCastException.
		this.background.add((JPanel) this.endPanel);
	}

	/**
	 * @return this.endPanel
	 */
	public BattleEnd getEndPanel() {
		return this.endPanel;
	}
}
