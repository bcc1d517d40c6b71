/*
 * Shows the instructions dialog, whose select button runs StartGameAction to begin challenge mode.
 */
package unnamed;

import com.zendator.smsgame.main.Command;

final class TutorialAction extends Command {
    public final void execute() {
        GameFlow.showDialog("H\u01b0\u1edbng d\u1eabn", Messages.warningText, Messages.selectLabel[0], new StartGameAction(this), 0);
    }
}
