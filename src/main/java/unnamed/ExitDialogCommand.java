/*
 * Shows a quit confirmation whose accept action resets this command's game and whose back action
 * resumes play.
 */
package unnamed;

import com.zendator.smsgame.main.Command;

final class ExitDialogCommand extends Command {
   final GiftGame giftGame;

   ExitDialogCommand(final GiftGame giftGame) {
      this.giftGame = giftGame;
   }

   public final void execute() {
      GameFlow.showConfirm("Thông Báo", "Bạn thật sự muốn thoát", "Đồng ý", new ConfirmExitCommand(this), "Trở lại", new BackCommand(this), 0);
   }
}
