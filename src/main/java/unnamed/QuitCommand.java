/*
 * Ends the MIDlet at once; the constructor argument is not stored.
 */
package unnamed;

import com.zendator.smsgame.main.GameMIDlet;

import com.zendator.smsgame.main.Command;

final class QuitCommand extends Command {
    QuitCommand(ExitConfirmCommand exitConfirmCommand) {
    }

    public final void execute() {
        GameMIDlet.instance.notifyDestroyed();
    }
}
