/*
 * Command that sends the challenge SMS through SmsGameHandler when run.
 */
package unnamed;

import com.zendator.smsgame.main.Command;

final class ExitAction extends Command {
    public final void execute() {
        SmsGameHandler.sendChallenge();
    }
}
