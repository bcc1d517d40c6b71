package com.zendator.smsgame.main;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;

import unnamed.GameFlow;
import unnamed.Messages;
import unnamed.SmsGameHandler;
import unnamed.SmsReceiver;
import unnamed.SplashCanvas;

/**
 * The MIDlet, and the listener for messages on port 8331. The first started instance is kept in
 * instance for the static helpers.
 */
public final class GameMIDlet extends MIDlet implements MessageListener {
    public static GameMIDlet instance;
    /**
     * No music plays until the audio prompt is answered with OK.
     */
    public static boolean muted = true;
    /**
     * Null if opening the port failed; destroyApp checks for that before closing.
     */
    private MessageConnection smsConnection;

    protected final void startApp() {
        // Started once; a resume after pauseApp finds the game as it was.
        if (instance != null) {
            return;
        }
        instance = this;
        Display.getDisplay(this).setCurrent(new SplashCanvas());
        try {
            // The game server's messages arrive on this port.
            this.smsConnection = (MessageConnection) Connector.open("sms://:8331");
            this.smsConnection.setMessageListener(this);
        } catch (IOException e) {
            // On failure the game still runs, only with no incoming messages.
            e.printStackTrace();
        }
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
        try {
            if (this.smsConnection != null) {
                this.smsConnection.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each incoming message is read and handled by an SmsReceiver of its own.
     */
    public final void notifyIncomingMessage(MessageConnection connection) {
        // The platform expects this callback to return quickly, so each message is read on a
        // thread of its own.
        new Thread(new SmsReceiver(SmsGameHandler.getInstance(), connection)).start();
    }

    /**
     * Called from the splash thread when the splash ends: the game canvas with the audio prompt
     * over the title menu.
     */
    public static void splashFinished() {
        // GameFlow's constructor already shows the title menu, so the prompt set next stands over
        // it.
        Display.getDisplay(instance).setCurrent(new GameFlow());
        GameFlow.showConfirm(Messages.noticeTitle[0], Messages.audioPrompt[0], Messages.okLabel[0], new MusicOnCommand(), Messages.noLabel[0], new MusicOffCommand(), 1);
    }
}
