/*
 * Opens a text dialog offering download on the left soft key, run by DownloadAppCommand, and
 * cancel on the right, run by GameStartCommand.
 */
package unnamed;

import com.zendator.smsgame.main.Command;

final class OptionsAction extends Command {
    public final void execute() {
        Dialog dialog = new Dialog(Messages.messengerLabel[0], Messages.chatDescription[0]);
        dialog.rightItem = new MenuItem(Messages.cancelLabel[0], new GameStartCommand(this));
        dialog.leftItem = new MenuItem(Messages.downloadLabel[0], new DownloadAppCommand(this));
        GameFlow.showScreen(dialog);
    }
}
