/*
 * Opens a fixed site through platformRequest, waits one second and ends the MIDlet; if any step
 * throws, the exception is only printed.
 */
package unnamed;

import com.zendator.smsgame.main.GameMIDlet;

import com.zendator.smsgame.main.Command;

final class OpenSiteCommand extends Command {
    public final void execute() {
        try {
            GameMIDlet.instance.platformRequest("http://game.portal.example");
            Thread.sleep(1000L);
            GameMIDlet.instance.notifyDestroyed();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
