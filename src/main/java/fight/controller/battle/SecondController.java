package fight.controller.battle;

import fight.model.battle.State;
import fight.model.battle.World;
import fight.model.other.SelectionTracker;
import fight.model.statistics.StoryProgress;
import fight.view.battle.BattleFrame;
import fight.view.menus.StartFrame;

/**
 * Practitioner of the abstract controller, made specifically
 * for the second player.
 */
public class SecondController extends AbstractController {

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
    public SecondController(final World model, final int player, final SelectionTracker selectionModel,
                            final StoryProgress storyModel, final StartFrame frame, final BattleFrame battleFrame) {
        super(model, player, selectionModel, frame, battleFrame);
        // Player 2 starts on the right facing left; must be set before key handling reads it.
        lastDirection = "left";
        this.storyModel = storyModel;
    }

    @Override
    protected void assignKeys() {
        //The second player's keys follow the first player's ones
        for (int i = DIMENSION; i < 8; i++) {
            playerKeys[i - DIMENSION] = StaticCommands.getAllCommands().get(allPlKeys[i]);
        }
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
            if (storyModel == null) {
                frame.getFreeStats().incGamesWonSecond();
            } else {
                int currentLevel = storyModel.getCurrentLevel();
                storyModel.getStoryObjectives()
                        .getObjectivesPanel().objectives(currentLevel, true, new boolean[3]);
            }
        } else {
            model.getFirst().changeState(State.DAMAGE_RIGHT);
            // Player 1 is locked after being hit and stays so until actionEnd runs.
            stopMovements = true;
        }
    }
}
