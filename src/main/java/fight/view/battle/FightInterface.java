package fight.view.battle;

import fight.model.battle.World;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * HUD of the fight, which is placed over the background
 *
 */
public class FightInterface extends JPanel {

	/**
	 * Needed for the class that extends JPanel
	 */
	private static final long serialVersionUID = -320859168979553152L;

	/**
	 * The first health bar
	 */
	private Image healthLeft;

	/**
	 * The second health bar
	 */
	private Image healthRight;

	/**
	 * The logo which will be always placed on the left of the health bars
	 */
	private Image characterCircle;

	/**
	 * The first character logo of the match
	 */
	private Image firstLogo;

	/**
	 * The second character logo of the match
	 */
	private Image secondLogo;

	/**
	 * The image announcing the winner of the match
	 */
	private Image winner;

	/**
	 * The main panel which holds the match
	 */
	private BattleWorld mainPanel;

	/**
	 * The variable that stops the match
	 */
	private boolean end;

	/**
	 * The world of the match
	 */
	private World world;

	/**
	 * Creates a Heads up display of the fight
	 *
	 * @param first the first character name used in the match
	 * @param second the second character name used in the match
	 * @param world the world of the fight
	 * @param background the background of the fight
	 * @param mainPanel the main panel which contains everything
	 */
	public FightInterface(String first, String second, World world,
			Background background, BattleWorld mainPanel) {
		this.setLayout(new BorderLayout());

		this.healthLeft = new ImageIcon(getClass().getResource(
				"/fightInterface/HealthLeft.png")).getImage();
		this.healthRight = new ImageIcon(getClass().getResource(
				"/fightInterface/HealthRight.png")).getImage();
		this.characterCircle = new ImageIcon(getClass().getResource(
				"/fightInterface/CharacterCircle.png")).getImage();
		this.firstLogo = new ImageIcon(getClass().getResource(
				new StringBuilder().append("/fightInterface/").append(first)
						.append(".png").toString())).getImage();
		this.secondLogo = new ImageIcon(getClass().getResource(
				new StringBuilder().append("/fightInterface/").append(second)
						.append(".png").toString())).getImage();

		this.mainPanel = mainPanel;

		this.end = false;

		this.world = world;

		add(background, BorderLayout.CENTER);
	}

	/**
	 * @see java.awt.Component#paint(java.awt.Graphics)
	 *
	 * @param g the panel used by the painting action
	 */
	public void paint(Graphics g) {
		super.paint(g);

		Graphics2D g2d = (Graphics2D) g;

		// The font is set before the labels are drawn.
		g2d.setFont(new Font(null, Font.BOLD, 16));
		g2d.drawImage(this.healthLeft, 0, 60, null);
		g2d.drawImage(this.healthRight, getWidth() - this.healthRight
				.getWidth(null), 60, null);
		// The second logo is aligned by the circle width rather than its own width, so both logos
		// line up with their circle frames.
		g2d.drawImage(this.firstLogo, 0, 74, null);
		g2d.drawImage(this.secondLogo, getWidth() - this.characterCircle
				.getWidth(null), 74, null);
		g2d.drawImage(this.characterCircle, 0, 52, null);
		g2d.drawImage(this.characterCircle, getWidth() - characterCircle
				.getWidth(null), 52, null);
		g2d.drawString("HEALTH", 200, 70);
		g2d.drawString("HEALTH", 1080, 70);

		g2d.setColor(Color.GREEN);
		// Health is drawn directly in pixels: the green width equals health and the red fills the
		// rest up to 200. For example, health 150 gives 150 px green and 50 px red. Health above
		// 200 or below 0 breaks the bars.
		g2d.fillRect(200, 90, world.getFirst().getHealth(), 35);
		// The second bar drains toward the right: its green part ends at x 1150 and its red part
		// starts at 950.
		g2d.fillRect(1150 - world.getSecond().getHealth(), 90,
				world.getSecond().getHealth(), 35);

		g2d.setColor(Color.RED);
		g2d.fillRect(200 + world.getFirst().getHealth(), 90,
				200 - world.getFirst().getHealth(), 35);
		g2d.fillRect(950, 90, 200 - world.getSecond().getHealth(),
				35);

		// The winner image is shown only after end() has been called, meaning both final
		// animations have finished. The image is loaded lazily and only once.
		if (end && world.getFirst().isDead()) {
			if (this.winner == null) {
				// false means the first player is dead, so the Player2Win image is chosen.
				setWinnerTitle(false);
			}
			g2d.drawImage(winner, getWidth() / 2 - this.winner.getWidth(null)
					/ 2, getHeight() / 2 + this.winner.getHeight(null), this);
			// The characters are redrawn over the HUD so they stay visible once the timer has
			// stopped.
			mainPanel.drawCharacters(g2d);
		}

		if (end && world.getSecond().isDead()) {
			if (this.winner == null) {
				setWinnerTitle(true);
			}
			g2d.drawImage(winner, getWidth() / 2 - this.winner.getWidth(null)
					/ 2, getHeight() / 2 + this.winner.getHeight(null), this);
			mainPanel.drawCharacters(g2d);
		}
		Toolkit.getDefaultToolkit().sync();
		g.dispose();
	}

	/**
	 * Sets the icon which contains the winner of the match
	 *
	 * @param winner
	 *            is true when the first player has won
	 */
	private void setWinnerTitle(boolean winner) {
		if (winner) {
			this.winner = new ImageIcon(getClass().getResource(
					"/fightInterface/Player1Win.gif")).getImage();
		} else {
			this.winner = new ImageIcon(getClass().getResource(
					"/fightInterface/Player2Win.gif")).getImage();
		}
	}

	/**
	 * Sets the end of the match
	 */
	public void end() {
		this.end = true;
		// Triggers a repaint so the winner banner appears even though the timer is stopped.
		validate();
		repaint();
	}
}
