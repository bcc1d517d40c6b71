/*
 * Accept action of the exit dialog: resets the dialog's game, closes the dialog and shows the
 * title menu.
 */
package unnamed;

import com.zendator.smsgame.main.Command;

final class ConfirmExitCommand extends Command {
   private ExitDialogCommand dialog;

   ConfirmExitCommand(final ExitDialogCommand exitDialog) {
      this.dialog = exitDialog;
   }

   public final void execute() {
      dialog.giftGame.reset();
      GameFlow.closeDialog();
      GameFlow.showTitleMenu();
   }
}
