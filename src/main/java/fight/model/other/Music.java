package fight.model.other;

import java.io.IOException;
import java.io.InputStream;

import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.player.Player;

/**
 * This class allows to create instances of Music class: every object allows to play the
 * music used by the game.
 */
public class Music implements Runnable	{
	private String songName;
	private InputStream toPlay;
	private Player player;
	private volatile boolean isPlaying;
	private Thread musicThread;
	
	/**
	 * CONSTRUCTOR: This is the only public constructor of the class.
	 * 
	 * @param songName Name of the song that has to be played.
	 */
	public Music(final String songName) {
		this.songName = songName;
		// The thread is created but not started, so the caller must start it through
		// getMusicThread.
		this.musicThread = new Thread(this);
		this.isPlaying = true;
		this.player = null;
	}
	
	/**
	 * @return The music thread.
	 */
	public Thread getMusicThread(){
		return musicThread;
	}
	
	/**
	 * Opens the song from the resources and creates a new player for it.
	 * 
	 * @throws IOException In case of I/O problems.
	 *             @throws JavaLayerException In case of layer problems.
	 */
	private void loopMusic() throws IOException, JavaLayerException {
		toPlay = getClass().getResourceAsStream(songName);
		player = new Player(toPlay);
	}
	
	/**
	 * Plays the sound, restarting it whenever it ends, until the music is stopped.
	 */
	public void run() {
	    try {
	    	do {
		    	// A new player is opened from the resource at the first pass and whenever the song
		    	// ends, which makes the music loop.
		    	if (player == null || player.isComplete()){
		    		loopMusic();
		    	}
		    	// Playing one frame per pass lets the isPlaying flag be checked between frames, so
		    	// stop takes effect within one frame.
		    	player.play(1);
	    	} while(isPlaying);
	    	player.close();
	    }    catch (Exception e) {
	    	System.err.println("ERROR during the opening of the audio file!");
	    }
	}
	
	/**
	 * Stops the thread.
	 */
	public void stop() {
		// The flag is what ends the loop, and the interrupt only wakes a thread that is blocked.
		isPlaying = false;
		musicThread.interrupt();
	}
}
