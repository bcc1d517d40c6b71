/*
 * One callback that takes an incoming message's text.
 */
package unnamed;

public interface SmsListener {
    void onSmsReceived(String messageData);
}
