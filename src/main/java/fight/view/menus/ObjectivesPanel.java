package fight.view.menus;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * POJO panel - Model classe che si aggiorna in base al livello in cui si trova
 * il player con i relativi obiettivi da completare.
 *
 */
public class ObjectivesPanel extends JPanel {
	private JLabel firstObj;
	private JLabel secondObj;
	private JLabel thirdObj;
	private JLabel[] state;

	private JPanel endStatePanel;
	private Icon done;
	private Icon notDone;

	private static final long serialVersionUID = 2453139899137666192L;
	/**
	 * Costants.
	 */
	private static final int NUM_OBJECTIVES = 3;

	/**
	 * The numbered lines end in "\n", but a JLabel shows plain text on one line, so the newline
	 * has no visible effect.
	 */
	public static final String base = "1) Win the fight\n";

	public static final String obj1_1 = "2) Win with at least 50% of health remaining\n";
	public static final String obj1_2 = "3) Complete the level in 90 seconds or less";

	public static final String obj2_1 = "2) Win blocking at least 5 enemy's attacks\n";
	public static final String obj2_2 = "3) Run for at least 70 meters";

	public static final String obj3_1 = "2) Complete the level in 60 seconds or less\n";
	public static final String obj3_2 = "3) Win blocking at least 10 enemy's attacks";

	public static final String obj4_1 = "2) Run for at least 100 meters\n";
	public static final String obj4_2 = "3) Win with at least 80% of health remaining";

	/**
	 * Constructor.
	 */
	public ObjectivesPanel() {
		/**
		 * setting up panel.
		 */
		this.setLayout(new BorderLayout());
		this.done = new ImageIcon(this.getClass().getResource("/icons/Done.png"));
        this.notDone = new ImageIcon(this.getClass().getResource("/icons/NotDone.png"));
		/**
		 * initializing labels for all three objectives.
		 */
		this.firstObj = new JLabel(base);
		this.secondObj = new JLabel();
		this.thirdObj = new JLabel();
		/**
		 * initializing array which will have the completion of all three objectives.
		 */
		this.state = new JLabel[NUM_OBJECTIVES];
		/**
		 * initializing panel which show the completion of objectives.
		 */
		this.endStatePanel = new JPanel(new GridBagLayout());
		this.addObjectivesPanel();
	}

	/**
	 * Inserisce gli obiettivi nel panel del BattleFrame.
	 * */
	private void addObjectivesPanel() {
		final JPanel objectives = new JPanel(new GridBagLayout());
		final GridBagConstraints constraints = new GridBagConstraints();
		constraints.insets = new Insets(7, 3, 7, 0);
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.gridx = 1;

		constraints.gridy = 0;
		objectives.add(this.firstObj, constraints);
		constraints.gridy = 1;
		objectives.add(this.secondObj, constraints);
		constraints.gridy = 2;
		objectives.add(this.thirdObj, constraints);

		this.add(objectives, BorderLayout.CENTER);
		// A new boolean array starts all false, so all three objectives first show as not done.
		this.addEndPanel(new boolean[NUM_OBJECTIVES]);
	}

	/**
	 * Inserisce il pannello del BattleFrame in cui sono riportate le icone
	 * che indicano il completamento o meno di ogni obiettivo.
	 * @param state
	 * 			{@code true} se l'obiettivo i-esimo e' stato completato,
	 * 			{@code false} altrimenti
	 * */
	private void addEndPanel(final boolean[] state) {
		// The old panel is removed first: BorderLayout lays out one component per region, but an
		// old one left in the container would still paint.
		this.remove(this.endStatePanel);
		this.endStatePanel = new JPanel(new GridBagLayout());
		final GridBagConstraints constraints = new GridBagConstraints();
		// state must hold at least NUM_OBJECTIVES entries, or an ArrayIndexOutOfBoundsException is
		// thrown.
		for (int i = 0; i < NUM_OBJECTIVES; i++) {
			if (state[i]) {
				this.state[i] = new JLabel(this.done);
			} else {
				this.state[i] = new JLabel(this.notDone);
			}
		}

		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.gridx = 1;

		constraints.gridy = 0;
		this.endStatePanel.add(this.state[0], constraints);
		constraints.gridy = 1;
		this.endStatePanel.add(this.state[1], constraints);
		constraints.gridy = 2;
		this.endStatePanel.add(this.state[2], constraints);

		this.add(this.endStatePanel, BorderLayout.WEST);
	}
	/**
	 * Aggiorna il livello del panel obiettivi.
	 * @param level
	 * 			Il livello corrente
	 * @param end
	 * 			Se la battaglia e' finita e' stata vinta
	 * @param state
	 * 			Se ha completato i tre obiettivi
	 * @return Il nuovo ObjectivesPanel
	 * @throws IllegalArgumentException
	 * 			Se si tenta di aggiornare con un livello non gia' previsto
	 * */
	public JPanel getPanel(final int level, final boolean end, final boolean[] state) {
		switch (level) {
		case 1:
			this.secondObj.setText(obj1_1);
			this.thirdObj.setText(obj1_2);
			break;
		case 2:
			this.secondObj.setText(obj2_1);
			this.thirdObj.setText(obj2_2);
			break;
		case 3:
			this.secondObj.setText(obj3_1);
			this.thirdObj.setText(obj3_2);
			break;
		case 4:
			this.secondObj.setText(obj4_1);
			this.thirdObj.setText(obj4_2);
			break;
		default:
			throw new IllegalArgumentException();
		}

		// While the battle is running the completion icons are hidden; they come back when the
		// panel is rebuilt with end true.
		if (!end) {
			this.remove(this.endStatePanel);
		} else {
			this.addEndPanel(state);
		}

		// This same instance is returned, not a copy, so callers share it.
		return this;
	}
}
