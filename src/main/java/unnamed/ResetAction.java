/*
 * Command that only steps the game flow back when executed.
 */
package unnamed;

import com.zendator.smsgame.main.Command;

final class ResetAction extends Command {
    ResetAction(SmsSender sender) {
    }

    public final void execute() {
        GameFlow.back();
    }
}
