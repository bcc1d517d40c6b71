package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import com.zendator.smsgame.main.Command;

public final class SmsSender implements Runnable {
    private String address;
    private String body;
    private Command callback;

    public SmsSender(String body, String address, Command callback) {
        this.body = body;
        this.address = address;
        this.callback = callback;
        // Runs when the sender is built, before the thread starts.
        GameFlow.resetInput();
    }

    /**
     * Sends on a thread of its own; the callback runs there once the message is sent.
     */
    public static void send(String body, String address, Command callback) {
        new Thread(new SmsSender(body, address, callback)).start();
    }

    public final void run() {
        String url = "sms://" + address;
        System.out.println(">>>>>>>>: " + url);
        MessageConnection connection = null;
        try {
            connection = (MessageConnection) Connector.open(url);
            TextMessage message = (TextMessage) connection.newMessage("text");
            message.setAddress(url);
            System.out.println("Data gui di: |" + body + "|");
            System.out.println("Kich thuoc cua goi byte gui di la :" + body.length());
            message.setPayloadText(body);
            connection.send(message);
            // An exception thrown by the callback is also caught below and shows the send-failed
            // dialog.
            if (callback != null) {
                callback.execute();
            }
        } catch (Throwable e) {
            System.out.println("Send caught: ");
            e.printStackTrace();
            GameFlow.showDialog(Messages.noticeTitle[0], Messages.sendFailedText[0], Messages.okLabel[0], new ResetAction(this), 1);
        }
        // Runs after either the success path or the failure path; a close failure is only printed.
        if (connection != null) {
            try {
                connection.close();
            } catch (IOException ioException) {
                System.out.println("Closing connection caught: ");
                ioException.printStackTrace();
            }
        }
    }
}
