/*
 * Shows a notice with one OK button. Pressing it closes the notice, then runs the command given at
 * construction.
 */
package unnamed;

import com.zendator.smsgame.main.Command;

final class ConfirmAction extends Command {
    private final Command next;

    public final void execute() {
        GameFlow.showDialog(Messages.noticeTitle[0], Messages.confirmSuccessText[0], Messages.okLabel[0], new CloseThenRunAction(this, this.next), 1);
    }

    ConfirmAction(Command next) {
        this.next = next;
    }
}
