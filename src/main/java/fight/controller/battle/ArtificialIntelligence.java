package fight.controller.battle;

import fight.model.battle.State;
import fight.model.battle.World;
import fight.model.other.SelectionTracker;
import fight.model.statistics.StoryProgress;
import fight.view.battle.BattleFrame;
import fight.view.menus.StartFrame;

import java.util.Random;

/**
 * Artificial intelligence that controls the second character
 * on its own thread.
 */
public class ArtificialIntelligence extends AbstractController implements Runnable {

    //Constants to renew the movement
    private static final int NUM_MOVES = 3;
    /**
     * Sleep between moves ranges from MIN_SLEEP to MIN_SLEEP + MAX_SLEEP, so 500 to 1500 ms.
     */
    private static final int MIN_SLEEP = 500;
    private static final int MAX_SLEEP = 1000;

    private StoryProgress storyModel;

    //The Artificial Intelligence runs on its own thread
    private Thread artificialThread;

    //Values that allow unpredictability of movement
    private int unpredictabilityMove;
    private int unpredictabilitySleep;

    /*
     * Practitioner of the abstract controller.
     * Set the last direction to a non-null value,
     * renews the movements values and lastly start the thread.
     */
    public ArtificialIntelligence(final World model, final int player,
                                  final SelectionTracker selectionModel, final StoryProgress storyModel,
                                  final StartFrame frame, final BattleFrame battleFrame) {
        // The super constructor calls assignKeys before this body, so character is set but
        // storyModel is not yet.
        super(model, player, selectionModel, frame, battleFrame);
        lastDirection = "left";
        this.storyModel = storyModel;
        unpredictabilityMove = 0;
        unpredictabilitySleep = 0;
        // The thread starts from the constructor, after every field it reads has been assigned.
        artificialThread = new Thread(this);
        artificialThread.start();
    }

    /**
     * Autonomously generates movements that simulate a human.
     * Initially the artificial player can't move,
     * it gets the correct state only when the players start moving.
     */
    @Override
    public void run() {
        try {
            // In story mode the computer waits until player 1 leaves the initial standing pose;
            // otherwise it starts after two seconds.
            if (selectionModel.getStoryMode()) {
                while (model.getFirst().getState().equals(State.STAND_RIGHT)) {
                    Thread.sleep(100L);
                }
            } else {
                Thread.sleep(2000L);
            }
            while (!character.isDead() && !model.getFirst().isDead()) {
                // Math.abs of a remainder by 3 gives 0, 1 or 2, matching the switch cases.
                unpredictabilityMove =
                        Math.abs(new Random().nextInt() % NUM_MOVES);
                unpredictabilitySleep =
                        Math.abs(new Random().nextInt() % (MAX_SLEEP + 1))
                                + MIN_SLEEP;
                // Without contact the computer keeps approaching player 1 from the right; the move
                // itself is done elsewhere.
                if (!stop) {
                    Thread.sleep(100L);
                    character.changeState(State.RUN_LEFT);
                    character.getPosition().setDirection(-1);
                } else {
                    Thread.sleep(10L);
                    //Randomly generates a move
                    switch (unpredictabilityMove) {
                        case 0:
                            if (!character.getState().equals(State.DAMAGE_LEFT)) {
                                character.changeState(State.GUARD_LEFT);
                            }
                            break;
                        case 1:
                            if (!character.getState().equals(State.DAMAGE_LEFT)) {
                                character.changeState(State.PUNCH_LEFT);
                                if (stop) {
                                    hit();
                                }
                            }
                            break;
                        case 2:
                            if (!character.getState().equals(State.DAMAGE_LEFT)) {
                                character.getPosition().setDirection(1);
                                character.move();
                                character.changeState(State.RUN_RIGHT);
                                // Stepping back ends the contact, so the next loop turn walks
                                // forward again.
                                stop = false;
                            }
                            break;
                        default:
                            break;
                    }
                    //New sleep value
                    Thread.sleep(unpredictabilitySleep);
                }
            }
        } catch (InterruptedException e) {
            System.err.println("Interrupted Exception");
        }
        //The artificial player has won if the first player is dead
        if (model.getFirst().isDead()) {
            // Only the loss of player 1 is checked here; the computer's own defeat is handled
            // through the first controller.
            character.changeState(State.WIN_LEFT);
            win = true;
        }
    }

    @Override
    protected void assignKeys() {
        character = model.getSecond();
    }

    @Override
    protected void changeStateStop() {
        if (!character.getState().equals(State.DAMAGE_LEFT)) {
            character.changeState(State.STAND_LEFT);
        }
    }

    @Override
    public void stopAfterCollisions() {
        stop = true;
        lastDirection = "left";
        character.getPosition().setDirection(0);
    }

    @Override
    protected void damaged() {
        model.getFirst().characterHit();
        if (model.getFirst().isDead()) {
            model.getFirst().changeState(State.DEAD_RIGHT);
            win = true;
            frame.getGeneralStats().incGamesWonPlayer(selectionModel.getSecond());
            // A null story model means a free match, where the second player's win is counted
            // instead.
            if (storyModel != null) {
                storyModel.getStoryObjectives()
                        .getObjectivesPanel().objectives(storyModel.getCurrentLevel(),
                        true, new boolean[3]);
            } else {
                frame.getFreeStats().incGamesWonSecond();
            }
        } else {
            model.getFirst().changeState(State.DAMAGE_RIGHT);
        }
    }


    /**
     * Left empty so keyPressed never triggers hit for the computer; run calls hit directly.
     */
    @Override
    protected void controlHit() {
    }

    //Renews the values of the movement, necessary for some actions
    @Override
    public void actionEnd() {
        // Unlike the base version, this does not unlock movement or play the victory music.
        if (lastDirection.equals("left")) {
            character.changeState(State.STAND_LEFT);
        } else {
            character.changeState(State.STAND_RIGHT);
        }
    }

    @Override
    public void setCollision(final boolean value) {
        stop = value;
    }

    @Override
    public void hit() {
        if (!model.getFirst().getState().equals(State.GUARD_RIGHT)) {
            damaged();
        } else {
            model.getFirst().incAttackBlocked();
        }
    }

}
