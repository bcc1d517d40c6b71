package unnamed;

import com.zendator.smsgame.main.Command;

final class OptionsAction extends Command {
    public final void execute() {
        // Offers cancel on the right soft key, which starts the game, and download on the left.
        Dialog dialog = new Dialog(Messages.messengerLabel[0], Messages.chatDescription[0]);
        MenuItem item = new MenuItem(Messages.cancelLabel[0], new GameStartCommand(this));
        dialog.rightItem = item;
        item = new MenuItem(Messages.downloadLabel[0], new DownloadAppCommand(this));
        dialog.leftItem = item;
        GameFlow.showScreen(dialog);
    }
}
