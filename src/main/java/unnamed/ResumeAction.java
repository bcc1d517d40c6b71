/*
 * Closes the open dialog, then shows the notice that sending succeeded.
 */
package unnamed;

import com.zendator.smsgame.main.Command;

final class ResumeAction extends Command {
    public final void execute() {
        GameFlow.closeDialog();
        GameFlow.showMessage(Messages.noticeTitle[0], Messages.sentSuccessText[0], true);
    }

    ResumeAction() {
    }
}
