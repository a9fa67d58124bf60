package fight.controller.battle;

import fight.model.battle.State;
import fight.model.battle.World;
import fight.model.other.SelectionTracker;
import fight.model.statistics.StoryProgress;
import fight.view.battle.BattleFrame;
import fight.view.menus.StartFrame;

/**
 * Practitioner of the abstract controller, made specifically
 * for the first player.
 */
public class FirstController extends AbstractController {

    private StoryProgress storyModel;

    /**
     * Practitioner of abstract class. It sets the initial state
     * @param model reference to the world
     * @param player player ID
     * @param selectionModel reference to the players' selection
     * @param storyModel reference to the story mode progress model
     * @param frame start frame
     * @param battleFrame main frame
     */
    public FirstController(final World model, final int player, final SelectionTracker selectionModel,
                           final StoryProgress storyModel, final StartFrame frame, final BattleFrame battleFrame) {
        super(model, player, selectionModel, frame, battleFrame);
        // Player 1 starts on the left facing right; must be set before any key handling reads it.
        lastDirection = "right";
        this.storyModel = storyModel;
    }

    @Override
    protected void assignKeys() {
        for (int i = 0; i < DIMENSION; i++) {
            // Maps each option key name to its key code; an unknown name leaves a null entry, and
            // comparing a key code with it in keyPressed throws.
            playerKeys[i] = StaticCommands.getAllCommands().get(allPlKeys[i]);
        }
        character = model.getFirst();
    }

    @Override
    protected void changeStateStop() {
        if (!character.getState().equals(State.DAMAGE_RIGHT)) {
            character.changeState(State.STAND_RIGHT);
        }
    }

    @Override
    public void stopAfterCollisions() {
        stop = true;
        lastDirection = "right";
        character.getPosition().setDirection(0);
    }

    @Override
    protected void damaged() {
        model.getSecond().characterHit();
        if (model.getSecond().isDead()) {
            model.getSecond().changeState(State.DEAD_LEFT);
            win = true;
            frame.getGeneralStats().incGamesWonPlayer(selectionModel.getFirst());
            // Free matches count the win for the first player; in story mode the level is marked
            // passed instead.
            if (storyModel == null) {
                frame.getFreeStats().incGamesWonFirst();
            } else {
                storyModel.levelPassed(character);
            }
        } else {
            // A surviving opponent only gets the damage pose; unlike SecondController, player 2 is
            // not locked.
            model.getSecond().changeState(State.DAMAGE_LEFT);
        }
    }
}
