/*
 * Closes the open dialog and returns the display to the current gift game instance.
 */
package unnamed;

import com.zendator.smsgame.main.Command;

final class BackCommand extends Command {
   BackCommand(final ExitDialogCommand exitDialog) {
   }

   public final void execute() {
      // Go back to game screen
      GameFlow.closeDialog();
      GameFlow.showScreen(GiftGame.currentInstance());
   }
}
