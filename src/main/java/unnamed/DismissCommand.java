/*
 * Closes the shown dialog; the SMS handler uses it as the OK action for its error notice.
 */
package unnamed;

import com.zendator.smsgame.main.Command;

final class DismissCommand extends Command {
   DismissCommand(final SmsGameHandler handler) {
      
   }

   public final void execute() {
      GameFlow.closeDialog();
   }
}
