/*
 * Receives at most one SMS per run: it polls every 100 ms until GameFlow.receiveEnabled is set,
 * then blocks on the connection for a message. It records the sender and hands the payload to the
 * listener, which may be null. A text message gives its text directly, and any other message is
 * cast to BinaryMessage and its bytes turned into a String with the platform's default encoding. A
 * null message or an IOException ends the run quietly.
 */
package unnamed;

import java.io.IOException;

import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsReceiver implements Runnable {
    private Message message;
    private MessageConnection connection;
    private String sender;
    private String payload;
    private SmsListener listener;

    public SmsReceiver(SmsListener smsListener, MessageConnection messageConnection) {
        payload = "";
        connection = messageConnection;
        listener = smsListener;
    }

    public final void run() {
        // wait until the game allows receiving
        while (!GameFlow.receiveEnabled) {
            try {
                Thread.sleep(100L);
            } catch (Exception exception) {
            }
        }

        try {
            // receive blocks this thread until a message arrives.
            message = connection.receive();
            if (message == null) {
                return;
            }
            sender = message.getAddress();
            if (message instanceof TextMessage) {
                payload = ((TextMessage) message).getPayloadText();
                System.out.println("recieve form " + sender + ":");
                System.out.println(payload);
                if (listener != null) {
                    listener.onSmsReceived(payload);
                }
            } else {
                byte[] data = ((BinaryMessage) message).getPayloadData();
                // Converts with the default charset, so non-text bytes may not survive as-is.
                payload = new String(data);
                if (listener != null) {
                    listener.onSmsReceived(payload);
                }
            }
        } catch (IOException ioException) {
            return;
        }
    }
}
