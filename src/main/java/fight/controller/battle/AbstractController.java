package fight.controller.battle;

import fight.model.battle.State;
import fight.model.battle.World;
import fight.model.other.SelectionTracker;
import fight.view.battle.BattleFrame;
import fight.view.battle.PauseFrame;
import fight.view.menus.StartFrame;

import java.awt.event.KeyEvent;

/**
 * The abstract controller has the task of checking the game state and manage key inputs from the players.
 */
public abstract class AbstractController {

    //Constants used to attach the correct reference: they are used as indexes in an Integer array
    protected static final int RUN_L = 0;
    /**
     * Index order matters: the first four option keys are read in this order, and SecondController
     * reads the next four with the same offsets.
     */
    protected static final int RUN_R = 1;
    protected static final int PUNCH = 2;
    protected static final int GUARD = 3;

    /**
     * Number of mapped actions per player; also the offset of the second player's keys in the
     * option key list.
     */
    protected static final int DIMENSION = 4;

    //Reference to the world model
    protected World model;

    //Reference to the player's selection
    protected SelectionTracker selectionModel;

    //Reference to the start frame
    protected StartFrame frame;

    //Reference to the battle frame
    protected BattleFrame battleFrame;

    //Reference to the controlled character
    protected fight.model.battle.Character character;

    //Flag that flips the graphic resource of the character appropriately
    protected String lastDirection;

    //Array to contain all the key mapping that can be modified
    protected String[] allPlKeys;

    //Array of Integer that contains the key codes of the mapped buttons
    protected Integer[] playerKeys;

    //Flag that disables the buttons during actions and pauses
    protected boolean stopMovements;

    //Flag that identifies collision
    protected volatile boolean stop;

    //Flag that identifies if the character is hit
    protected boolean hit;

    //Flag that identifies victory
    protected boolean win;

    //Flag that identifies if the character is doing and action
    protected boolean action;

    //Flag that identifies the player
    protected int player;

    /**
     * Practitioner of abstract class. It sets the initial state
     * @param model reference to the world
     * @param player player ID
     * @param selectionModel reference to the players' selection
     * @param frame start frame
     * @param battleFrame main frame
     */
    public AbstractController(final World model, final int player, final SelectionTracker selectionModel,
                              final StartFrame frame, final BattleFrame battleFrame) {
        this.model = model;
        this.player = player;
        this.selectionModel = selectionModel;
        this.frame = frame;
        this.battleFrame = battleFrame;

        // Left null here; each subclass sets it after super returns, so nothing in the constructor
        // may read it.
        lastDirection = null;

        allPlKeys = this.frame.getOptionsModel().getKeys();

        playerKeys = new Integer[DIMENSION];

        // Runs before the subclass constructor body, so subclass fields such as storyModel are
        // still unset inside assignKeys.
        assignKeys();

        stop = false;
        stopMovements = false;
        hit = false;
        win = false;
        action = false;
    }

    protected abstract void assignKeys();


    protected abstract void changeStateStop();

    public abstract void stopAfterCollisions();


    protected abstract void damaged();

    /**
     * Guards against applying more than one hit per punch; the flag is cleared again in actionEnd.
     */
    protected void controlHit() {
        if (!hit) {
            hit();
        }
    }

    /**
     * Manages key input from the player
     * and calls the events to get the correct resource
     * @param e key event
     */
    public void keyPressed(final KeyEvent e) {
        // Both human controllers receive every key event, so each one only reacts to the codes in
        // its own playerKeys.
        int key = e.getKeyCode();

        if (!stopMovements) {

            //Move left
            if (key == playerKeys[RUN_L] &&
                    (!stop || player == 1)) {
                if (player == 1) {
                    stop = false;
                }
                lastDirection = "left";
                character.changeState(State.RUN_LEFT);
                character.getPosition().setDirection(-1);
                // Both characters are moved on every run key, so one player's input also advances
                // the other's current direction.
                model.move(1);
                model.move(2);
            }

            //Move right
            if (key == playerKeys[RUN_R] &&
                    (!stop || player == 2)) {
                if (player == 2) {
                    stop = false;
                }
                lastDirection = "right";
                character.changeState(State.RUN_RIGHT);
                character.getPosition().setDirection(1);
                model.move(1);
                model.move(2);
            }

            //Collision has happened, the characters cannot move
            if (stop) {
                changeStateStop();
            }

            //Punch
            if (!action && key == playerKeys[PUNCH]) {
                // Locks further movement until actionEnd is called, since keyReleased skips the
                // run keys while this is set.
                stopMovements = true;
                character.getPosition().setDirection(0);
                action = true;
                // Throws NullPointerException if lastDirection is still null; subclasses must set
                // it in their constructor.
                if (lastDirection.equals("left")) {
                    if (!character.getState().equals(State.DAMAGE_LEFT)) {
                        character.changeState(State.PUNCH_LEFT);
                        controlHit();
                    }
                } else if (!character.getState().equals(State.DAMAGE_RIGHT)) {
                    character.changeState(State.PUNCH_RIGHT);
                    controlHit();
                }
            }

            //Guard
            if (key == playerKeys[GUARD]) {
                stopMovements = true;
                character.getPosition().setDirection(0);
                if (!action && character.getState() != State.DAMAGE_LEFT
                        && character.getState() != State.DAMAGE_RIGHT) {
                    action = true;
                    if (lastDirection.equals("left")) {
                        character.changeState(State.GUARD_LEFT);
                    } else {
                        character.changeState(State.GUARD_RIGHT);
                    }
                }
            }

            //Pause
            if (key == KeyEvent.VK_ESCAPE) {
                character.getPosition().setDirection(0);
                if (lastDirection.equals("left")) {
                    character.changeState(State.STAND_LEFT);
                } else {
                    character.changeState(State.STAND_RIGHT);
                }
                if (player == 1) {
                    new PauseFrame(battleFrame, frame);
                    battleFrame.getBattleWorld().pauseTimer();
                }
            }
        }
    }

    public void keyReleased(final KeyEvent e) {
        int key = e.getKeyCode();

        // Run releases are ignored during an action so they cannot overwrite the punch or guard
        // state.
        if (!stopMovements) {

            //Move left
            if (key == playerKeys[RUN_L]) {
                // Releasing left clears the collision for player 2, releasing right clears it for
                // player 1: the direction that faces the opponent.
                if (player == 2) {
                    stop = false;
                }
                character.changeState(State.STAND_LEFT);
                character.getPosition().setDirection(0);
            }

            //Move right
            if (key == playerKeys[RUN_R]) {
                if (player == 1) {
                    stop = false;
                }
                character.changeState(State.STAND_RIGHT);
                character.getPosition().setDirection(0);
            }
        }

        //End punch
        if (key == playerKeys[PUNCH]) {
            action = false;
        }

        //End guard
        if (key == playerKeys[GUARD]) {
            action = false;
            actionEnd();
        }
    }

    //Renews the values of the movement, necessary for some actions
    public void actionEnd() {
        // Restores the standing pose facing the last run direction and unlocks movement and
        // hitting.
        if (lastDirection.equals("left")) {
            character.changeState(State.STAND_LEFT);
        } else {
            character.changeState(State.STAND_RIGHT);
        }
        stopMovements = false;
        hit = false;
        // A finished action of the winner switches to the win pose and the victory music.
        if (win) {
            if (lastDirection.equals("left")) {
                character.changeState(State.WIN_LEFT);
            } else {
                character.changeState(State.WIN_RIGHT);
            }
            battleFrame.getMusic().stop();
            battleFrame.startNewMusic("/music/Victory");
        }
    }

    public Integer[] getList() {
        return playerKeys;
    }

    //Allows to set the stop state
    public void setCollision(final boolean value) {
        stop = value;
    }

    //Applies a punch to the opponent if the characters are in contact and the opponent is not guarding
    public void hit() {

        hit = true;

        if (stop) {
            // Each side checks the guard state that faces it: player 2 guards facing left, player
            // 1 facing right.
            if (player == 1) {
                if (!model.getSecond().getState().equals(State.GUARD_LEFT)) {
                    damaged();
                }
            } else {
                if (!model.getFirst().getState().equals(State.GUARD_RIGHT)) {
                    damaged();
                } else {
                    // Only a blocked hit on player 1 is counted; a blocked hit on player 2 is not.
                    model.getFirst().incAttackBlocked();
                }
            }
        }
    }
}
