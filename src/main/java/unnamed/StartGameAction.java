/*
 * Enters challenge mode: sets gameMode to 1 and won to true, adds the exit key, and shows the game
 * screen. It then steps back and enters state 1.
 */
package unnamed;

import com.zendator.smsgame.main.Command;

final class StartGameAction extends Command {
    public final void execute() {
        GameFlow.gameMode = 1;
        GiftGame.getInstance().showMenu();
        GiftGame.won = true;
        GameFlow.showScreen(GiftGame.getInstance());
        GameFlow.back();
        GameFlow.setState(1);
    }

    StartGameAction(TutorialAction tutorial) {
    }
}
