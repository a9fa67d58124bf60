package fight.view.battle;

import fight.controller.battle.AbstractController;
import fight.model.battle.Character;
import fight.model.battle.State;

import java.awt.Image;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * This class handles the movement of controlling the sprites
 *
 */
public class CharacterView {

	/**
	 * The number of frames before switching to the next sprite
	 */
	private static final int CHANGE_SPRITE = 10;

	/**
	 * The number of states
	 */
	private static final int NUM_STATES = 14;

	/**
	 * The map needed for identify which images have to use after a state
	 */
	private Map<State, List<Image>> characterSprites = null;

	/**
	 * The character which is moving
	 */
	private Character character;

	/**
	 * The controller of the character
	 */
	private AbstractController controller;

	/**
	 * The current sprite
	 */
	private int index;

	/**
	 * The counter for incrementing the sprite
	 */
	private int changer;

	/**
	 * Checks if the state is an action state
	 */
	private boolean action;

	/**
	 * Checks if the state is a final state
	 */
	private boolean end;

	/**
	 * Checks the last state used by the character
	 */
	private State lastState;

	/**
	 * The name of the character
	 */
	private String characterName;

	/**
	 * The sprite used for the collision calculation
	 */
	private Image collisionSprite;

	/**
	 * Builds a movable character which is handle by a controller
	 *
	 * @param character
	 *            the character which is moving
	 *
	 * @param controller
	 *            the controller of the character
	 *
	 * @param name
	 *            the name of the character
	 *
	 */
	public CharacterView(Character character, AbstractController controller,
			String name) {
		this.characterSprites = new HashMap<State, List<Image>>();
		this.character = character;
		this.controller = controller;
		this.characterName = name;
		this.index = 0;
		this.changer = 0;
		this.lastState = character.getState();
		this.action = false;
		this.end = false;
		// The collision box always uses the right-facing first stand frame, whatever the current
		// state.
		collisionSprite = new ImageIcon(getClass().getResource(
				new StringBuilder().append("/images/right/")
					.append(characterName).append("/Stand_0.png")
					.toString())).getImage();
		// Relies on the first NUM_STATES (14) constants of State being exactly the ones handled in
		// fillMap; a state outside that range would have no list in the map.
		for (int i = 0; i < NUM_STATES; i++) {
			fillMap(State.values()[i]);
		}
	}

	/**
	 * Puts the link between the State and all the sprites which
	 * has to be drawn
	 *
	 * @param state the state used by the character
	 */
	private void fillMap(State state) {

		int numSprites = CharacterUtilities.spritesToDraw(state, characterName);
		List<Image> spritesArray = new ArrayList<Image>(numSprites);
		String direction = null, spriteName = null;
		ImageIcon next;

		switch (state) {
		case STAND_RIGHT:
			direction = "right";
			spriteName = new StringBuilder().append("/").append(characterName)
				    .append("/Stand_").toString();
			break;
		case STAND_LEFT:
			direction = "left";
			spriteName = new StringBuilder().append("/").append(characterName)
				    .append("/Stand_").toString();
			break;
		case RUN_RIGHT:
			direction = "right";
			spriteName = new StringBuilder().append("/").append(characterName)
				    .append("/Run_").toString();
			break;
		case RUN_LEFT:
			direction = "left";
			spriteName = new StringBuilder().append("/").append(characterName)
				    .append("/Run_").toString();
			break;
		case PUNCH_RIGHT:
			direction = "right";
			spriteName = new StringBuilder().append("/").append(characterName)
				    .append("/Punch_").toString();
			break;
		case PUNCH_LEFT:
			direction = "left";
			spriteName = new StringBuilder().append("/").append(characterName)
				    .append("/Punch_").toString();
			break;
		case GUARD_RIGHT:
			direction = "right";
			spriteName = new StringBuilder().append("/").append(characterName)
				    .append("/Guard_").toString();
			break;
		case GUARD_LEFT:
			direction = "left";
			spriteName = new StringBuilder().append("/").append(characterName)
				    .append("/Guard_").toString();
			break;
		case DAMAGE_RIGHT:
			direction = "right";
			spriteName = new StringBuilder().append("/").append(characterName)
				    .append("/Damage_").toString();
			break;
		case DAMAGE_LEFT:
			direction = "left";
			spriteName = new StringBuilder().append("/").append(characterName)
				    .append("/Damage_").toString();
			break;
		case DEAD_RIGHT:
			direction = "right";
			spriteName = new StringBuilder().append("/").append(characterName)
				    .append("/Dead_").toString();
			break;
		case DEAD_LEFT:
			direction = "left";
			spriteName = new StringBuilder().append("/").append(characterName)
				    .append("/Dead_").toString();
			break;
		case WIN_RIGHT:
			direction = "right";
			spriteName = new StringBuilder().append("/").append(characterName)
				    .append("/Win_").toString();
			break;
		case WIN_LEFT:
			direction = "left";
			spriteName = new StringBuilder().append("/").append(characterName)
				    .append("/Win_").toString();
			break;
		default:
			break;
		}
		// Frame files are numbered from 0. For example, a Sasuke punch loads
		// /images/right/Sasuke/Punch_0.png through Punch_4.png.
		for (int i = 0; i < numSprites; i++) {
			next = new ImageIcon(getClass().getResource(
					new StringBuilder().append("/images/").append(direction)
							.append(spriteName).append(i).append(".png")
							.toString()));
			spritesArray.add(next.getImage());
		}
		characterSprites.put(state, spritesArray);
	}

	/**
	 *
	 * @return the current sprite, which depends on the time
	 *
	 */
	public Image getCurrentSprite() {
		State currentState = character.getState();
		// On a state change the animation restarts from frame 0 with a fresh counter.
		if (currentState != lastState) {
			index = 0;
			changer = 0;
			lastState = currentState;
		}
		int numSprites = CharacterUtilities
				.spritesToDraw(currentState, characterName);
		action = CharacterUtilities.isActionState(currentState);
		// Null if the state was not loaded in the constructor.
		List<Image> current = characterSprites.get(currentState);
		if (action) {
			return limitedAction(current, numSprites);
		}
		return unlimitedAction(current, numSprites);
	}

	/**
	 * Computes the right sprite to draw for an action that will lead to some
	 * type of completion
	 *
	 * @param sprites
	 *            the list of all sprites for a given State
	 *
	 * @param numSprites
	 *            the number of sprites for the current State
	 *
	 * @return the sprite to draw
	 */
	private Image limitedAction(List<Image> sprites, int numSprites) {
		// The frame advances every 10 calls. A 4-frame action therefore lasts about 40 calls
		// before reaching index == numSprites.
		if (changer == CHANGE_SPRITE) {
			index++;
			changer = 0;
		}
		// Past the last frame: final states keep showing the last frame and set end; other actions
		// notify the controller, which is expected to change state.
		if (index == numSprites) {
			if (CharacterUtilities.isFinalState(character.getState())) {
				end = true;
				return sprites.get(index - 1);
			}
			controller.actionEnd();
			action = false;
			// The recursive call resets index to 0 when the controller has changed the state, and
			// returns the first sprite of the new state.
			return getCurrentSprite();
		}
		changer++;
		return sprites.get(index);
	}

	/**
	 * Computes the right sprites to display for an action that will not lead to
	 * some definite completion
	 *
	 * @param sprites
	 *            the list of all sprites for a given state
	 *
	 * @param numSprites
	 *            the number of sprite for a given state
	 *
	 * @return the sprite to draw
	 */
	private Image unlimitedAction(List<Image> sprites, int numSprites) {
		if (changer == CHANGE_SPRITE) {
			// Wraps around, so looping states cycle through frames 0 to numSprites-1 forever.
			index = (index + 1) % numSprites;
			changer = 0;
		}
		changer++;
		return sprites.get(index);
	}

	/**
	 * Computes the character bounds in order to deal with collisions
	 *
	 * @return the rectangle of the shape of the character
	 */
	public Rectangle getBounds() {
		// Uses the character position as the top-left corner, while drawing uses it as the bottom
		// edge.
		return new Rectangle(character.getXPosition(),
				character.getYPosition(), collisionSprite.getWidth(null),
				collisionSprite.getHeight(null));
	}

	/**
	 * A simple getter to determine whether the current state is the final state
	 * or not
	 *
	 * @return this.end the final state
	 */
	public boolean isEnd() {
		return this.end;
	}
}
