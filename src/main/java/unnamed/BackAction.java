/*
 * Command whose execution simply steps the game flow back once.
 */
package unnamed;

import com.zendator.smsgame.main.Command;

final class BackAction extends Command {
    BackAction(GiftGame game) {
    }

    public final void execute() {
        GameFlow.back();
    }
}
