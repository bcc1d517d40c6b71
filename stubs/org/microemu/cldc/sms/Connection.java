/*
 * Stand-in for the phone network and the game server. MicroEmulator's Connector opens this class
 * for every sms:// URL; it comes before microemu-jsr-120, whose class of this name does nothing.
 *
 * Messages go through a folder, the system property sms.dir ("sms" by default):
 * - sms://<number> sends: each message is appended to <folder>/sent.txt as "<address> <text>".
 * - sms://:<port> receives: each file put into <folder>/inbox is one incoming text message (its
 *   name is the sender); it is taken out of the folder, queued for receive() and announced to the
 *   MessageListener.
 * Nothing answers by itself: a person or a test reads sent.txt and drops the replies in.
 */
package org.microemu.cldc.sms;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection, Runnable {
    private final Vector received = new Vector();
    private volatile MessageListener listener;
    private volatile boolean open;

    private static File folder() {
        return new File(System.getProperty("sms.dir", "sms"));
    }

    public javax.microedition.io.Connection open(String name) throws IOException {
        Connection connection = new Connection();
        connection.open = true;
        if (name.startsWith("sms://:")) {
            new File(folder(), "inbox").mkdirs();
            Thread watcher = new Thread(connection, "sms inbox");
            watcher.setDaemon(true);
            watcher.start();
        }
        return connection;
    }

    /**
     * Watches the inbox folder while the connection is open.
     */
    public void run() {
        while (this.open) {
            File[] files = new File(folder(), "inbox").listFiles();
            if (files != null) {
                Arrays.sort(files);
                for (int i = 0; i < files.length; i++) {
                    try {
                        String text = new String(Files.readAllBytes(files[i].toPath()), "UTF-8").trim();
                        // An empty file is still being written: taken on a later look.
                        if (text.length() == 0 || !files[i].delete()) {
                            continue;
                        }
                        Text message = new Text();
                        message.setAddress("sms://" + files[i].getName());
                        message.setPayloadText(text);
                        synchronized (this.received) {
                            this.received.addElement(message);
                            this.received.notifyAll();
                        }
                        MessageListener l = this.listener;
                        if (l != null) {
                            l.notifyIncomingMessage(this);
                        }
                    } catch (IOException e) {
                        // Still being written: taken on the next look.
                    }
                }
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public Message newMessage(String type) {
        return newMessage(type, null);
    }

    public Message newMessage(String type, String address) {
        // Binary messages also raise IllegalArgumentException here, unlike JSR 120, which creates
        // them.
        if (!TEXT_MESSAGE.equals(type)) {
            throw new IllegalArgumentException("only text messages: " + type);
        }
        Text message = new Text();
        message.setAddress(address);
        return message;
    }

    public int numberOfSegments(Message message) {
        // Always 1, whatever the text length; JSR 120 gives the number of segments needed.
        return 1;
    }

    public Message receive() throws IOException, InterruptedIOException {
        synchronized (this.received) {
            while (this.received.isEmpty()) {
                if (!this.open) {
                    throw new IOException("connection closed");
                }
                try {
                    this.received.wait(200);
                } catch (InterruptedException e) {
                    throw new InterruptedIOException();
                }
            }
            Message message = (Message) this.received.firstElement();
            this.received.removeElementAt(0);
            return message;
        }
    }

    public void send(Message message) throws IOException, InterruptedIOException {
        if (!this.open) {
            throw new IOException("connection closed");
        }
        String line = message.getAddress() + " " + ((TextMessage) message).getPayloadText() + "\n";
        folder().mkdirs();
        OutputStream out = new FileOutputStream(new File(folder(), "sent.txt"), true);
        try {
            out.write(line.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    public void setMessageListener(MessageListener listener) throws IOException {
        // No check for a closed connection here, unlike JSR 120, which throws IOException in that
        // case.
        this.listener = listener;
    }

    public void close() throws IOException {
        this.open = false;
    }

    private static final class Text implements TextMessage {
        private String address;
        private String text;
        private final Date timestamp = new Date();

        public String getAddress() {
            return this.address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Date getTimestamp() {
            return this.timestamp;
        }

        public String getPayloadText() {
            return this.text;
        }

        public void setPayloadText(String text) {
            this.text = text;
        }
    }
}
