package fight.view.battle;

/**
 * Implementations are cast to JPanel by Background and BattleWorld, so they must extend JPanel.
 */
public interface BattleEnd {

	/**
	 * Places the menu buttons after someone dies
	 */
	public void endButtons();
}
