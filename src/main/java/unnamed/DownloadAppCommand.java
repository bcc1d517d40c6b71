/*
 * Asks the platform to open a fixed download page, waits one second, then ends the MIDlet; any
 * exception is only printed, and the MIDlet keeps running.
 */
package unnamed;

import com.zendator.smsgame.main.GameMIDlet;

import com.zendator.smsgame.main.Command;

final class DownloadAppCommand extends Command {
    /**
     * The options argument is not stored.
     */
    DownloadAppCommand(OptionsAction optionsAction) {
    }

    public final void execute() {
        try {
            GameMIDlet.instance.platformRequest("http://www.portal.example/wap/downloadapp.wml");
            Thread.sleep(1000L);
            GameMIDlet.instance.notifyDestroyed();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
