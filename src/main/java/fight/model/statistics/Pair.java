package fight.model.statistics;

//Couple of values used by the rankings (name and games won) and by the commands (keys of both players)
public class Pair<X, Y> {
	
	//Field definition
	private final X first;
	private final Y second;
	
	public Pair(final X first, final Y second) {
		this.first = first;
		this.second = second;
	}
	
	public X getFirst() {
		return first;
	}
	public Y getSecond() {
		return second;
	}
	
	//Text of a ranking line, e.g. "Player 1: 3"
	@Override
	public String toString() {
		// A null value prints as "null", e.g. "null: 3".
		return first + ": " + second;
	}
}
