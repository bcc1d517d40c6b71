/*
 * Command that steps the game flow back once when executed.
 */
package unnamed;

import com.zendator.smsgame.main.Command;

final class MenuBackAction extends Command {
    MenuBackAction(GameFlow flow) {
    }

    public final void execute() {
        GameFlow.back();
    }
}
