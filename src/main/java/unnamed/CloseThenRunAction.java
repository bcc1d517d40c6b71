/*
 * Command that closes the current screen through GameFlow.back(), then runs the wrapped command.
 */
package unnamed;

import com.zendator.smsgame.main.Command;

final class CloseThenRunAction extends Command {
    private final Command next;

    public final void execute() {
        GameFlow.back();
        this.next.execute();
    }

    CloseThenRunAction(ConfirmAction owner, Command next) {
        this.next = next;
    }
}
