/*
 * Returns to the title menu; the constructor argument is not stored.
 */
package unnamed;

import com.zendator.smsgame.main.Command;

final class NewGameCommand extends Command {
    NewGameCommand(ExitConfirmCommand exitConfirmCommand) {
    }

    public final void execute() {
        GameFlow.showTitleMenu();
    }
}
