/*
 * Shows a quit confirmation dialog: OK ends the MIDlet through QuitCommand, and No returns to the
 * title menu through NewGameCommand.
 */
package unnamed;

import com.zendator.smsgame.main.Command;

final class ExitConfirmCommand extends Command {
    /**
     * The title menu argument is not stored.
     */
    ExitConfirmCommand(TitleMenu titleMenu) {
    }

    public final void execute() {
        GameFlow.showConfirm(
                Messages.noticeTitle[0],
                Messages.quitPrompt[0],
                Messages.okLabel[0],
                new QuitCommand(this),
                Messages.noLabel[0],
                new NewGameCommand(this),
                1
        );
    }
}
