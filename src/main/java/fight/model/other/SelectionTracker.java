package fight.model.other;

/**
 * This class allows to create instances of SelectionTracker class: every object allows
 * to save all informations about characters, turn, modalities and difficulty. 
 */
public class SelectionTracker {
	private String first;
	private String second;
	private String difficulty;
	private int turn;
	private boolean storyMode;
	private boolean cpuBattle;
	
	/**
	 * CONSTRUCTOR: This is the only public constructor of the class.
	 */
	public SelectionTracker() {
		// The turn starts at player 1, while the characters and the difficulty stay null until
		// they are set.
		this.turn = 1;
		this.storyMode = false;
		this.cpuBattle = false;
	}
	
	/**
	 * Sets the first character of the fight.
	 * 
	 * @param first Name of the first character.
	 * @throws IllegalArgumentException In case of wrong values for first.
	 */
	public void setFirst(final String first) throws IllegalArgumentException {
		// Only these four names are accepted and the match is case sensitive. A null name throws
		// NullPointerException instead of IllegalArgumentException.
		if (first.equals("Naruto") || first.equals("Sasuke") || first.equals("Gaara") || first.equals("Itachi")) {
			this.first = first;
		}
		else {
			throw new IllegalArgumentException();
		}
	}
	
	/**
	 * Sets the second character of the fight.
	 * 
	 * @param second Name of the second character.
	 * @throws IllegalArgumentException In case of wrong values for second.
	 */
	public void setSecond(final String second) throws IllegalArgumentException {
		if (second.equals("Naruto") || second.equals("Sasuke") || second.equals("Gaara") || second.equals("Itachi")) {
			this.second = second;
		}	
		else {
			throw new IllegalArgumentException();
		}
	}
	
	/**
	 * Sets the identifier of the current player.
	 * 
	 * @param turn Identifier of the current player.
	 * 		@throws IllegalArgumentException In case of wrong values for turn.
	 */
	public void setTurn(final int turn) throws IllegalArgumentException {
		// Only 1 and 2 are valid, which matches the player numbers used by Character and World.
		if (turn == 1 || turn == 2) {
			this.turn = turn;
		}
		else {
			throw new IllegalArgumentException();
		}
	}
	
	/**
	 * @return Name of the first character.
	 */
	public String getFirst() {
		return this.first;
	}
	
	/**
	 * @return Name of the second character.
	 */
	public String getSecond() {
		return this.second;
	}
	
	/**
	 * @return Identifier of the current player.
	 */
	public int getTurn() {
		return this.turn;
	}
	
	/**
	 * Sets the StoryMode option as true or false.
	 * 
	 * @param storyMode {@code true} if StoryMode has to be set as on and {@code false} otherwise
	 */
	public void setStoryMode(final boolean storyMode) {
		this.storyMode = storyMode;
	}
	
	/**
	 * @return {@code true} if StoryMode is used and {@code false} otherwise
	 */
	public boolean getStoryMode() {
		return this.storyMode;
	}
	
	/**
	 * Sets the CpuBattle option as true or false.
	 * 
	 * @param cpuBattle {@code true} if cpuBattle has to be set as on and {@code false} otherwise
	 * 
	 */
	public void setCpuBattle(final boolean cpuBattle) {
		this.cpuBattle = cpuBattle;
	}
	
	/**
	 * @return {@code true} if CpuBattle is used and {@code false} otherwise
	 */
	public boolean getCpuBattle() {
		return this.cpuBattle;
	}
	
	/**
	 * @return The current selected difficulty.
	 */
	public String getDifficulty() {
		return this.difficulty;
	}
	
	/**
	 * Sets the selected difficulty.
	 * 
	 * @param difficulty Difficulty mode.
	 * @throws IllegalArgumentException In case of wrong value for difficulty.
	 */
	public void setDifficulty(final String difficulty) throws IllegalArgumentException {
		// These three strings are exactly the ones that Character.setDamage compares against.
		if (difficulty.equals("Easy") || difficulty.equals("Medium") || difficulty.equals("Hard")) {
			this.difficulty = difficulty;
		}
		else {
			throw new IllegalArgumentException();
		}
	}
}
