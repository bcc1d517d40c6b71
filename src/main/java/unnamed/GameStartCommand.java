package unnamed;

import com.zendator.smsgame.main.Command;

final class GameStartCommand extends Command {
    GameStartCommand(OptionsAction optionsAction) {
    }

    public final void execute() {
        // Only goes back from the dialog; the constructor argument is ignored.
        GameFlow.back();
    }
}
