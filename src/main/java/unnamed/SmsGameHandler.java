package unnamed;

import java.util.Vector;

import com.zendator.smsgame.main.Command;

public final class SmsGameHandler implements SmsListener {
    // Short number the start request is sent to
    private static final String challengeNumber = "8331";
    // Keyword that every game message starts with
    private static final String keyword = "NOELNIGHTOLA";
    /**
     * Stays null until set by code outside this class; both outgoing messages embed it as the "p"
     * field, so an unset name is sent as the text "null".
     */
    public static String playerName = null;

    protected SmsGameHandler() {
    }

    // Send a message to the server asking it to start a game
    public static void sendChallenge() {
        // Show a progress notice while the message is being sent
        GameFlow
                .showProgress(Messages.noticeTitle[0], Messages.sendingSmsText[0]);

        // Generate the message with content
        String sendContent = keyword + " v2 a4 dOLA p" + playerName + " e";
        SmsSender.send(sendContent, challengeNumber, new ResumeAction());
    }

    // Send the result of the game to the server
    public static void sendResult(String resultCode, Command confirmAction) {
        // Show a progress notice while the message is being sent
        GameFlow
                .showProgress(Messages.noticeTitle[0], Messages.sendingSmsText[0]);

        // Generate the message with content
        String sendContent = keyword + " v2 a5 c" + resultCode + " p" + playerName + " e";
        // Results go to a short number of their own.
        SmsSender.send(sendContent, "8031", new ConfirmAction(confirmAction));
    }

    private static SmsGameHandler instance;

    /**
     * Not synchronized; two threads calling this at once could each build an instance.
     */
    public static SmsGameHandler getInstance() {
        if (instance == null) {
            instance = new SmsGameHandler();
        }
        return instance;
    }

    /**
     * When receiving an incoming SMS message, parse data and act apropriately.
     * If message does not start with the game keyword then it does nothing.
     */
    public final void onSmsReceived(final String messageData) {
        // Parsing message
        System.out.println("Nhan duoc tin nhan voi noi dung: " + messageData);

        // Split the message at spaces; text between quotes stays in one token
        String delimiter = " ";
        String openQuote = "\"";
        String closeQuote = "\"";
        boolean quoted = false;
        int start = 0;
        String fieldLetter = "";
        Vector tokens = new Vector();
        // The bound stops the delimiter-width substring from running past the end; with
        // one-character markers every index is checked.
        for (int i = 0; i < messageData.length() - delimiter.length() + 1; i++) {
            // A space inside quotes is kept as text; assigning i to start - 1 makes the loop
            // increment land exactly on start.
            if (delimiter.equals(messageData.substring(i, i + delimiter.length())) && !quoted) {
                tokens.addElement(messageData.substring(start, i));
                start = i + delimiter.length();
                i = start - 1;
            } else if (openQuote != null && closeQuote != null) {
                // Text before an opening quote, the field's letter as in l"Gau bong", is kept and
                // put in front of the quoted run.
                if (openQuote.equals(messageData.substring(i, i + openQuote.length())) && !quoted) {
                    fieldLetter = messageData.substring(start, i);
                    start = i + openQuote.length();
                    i = start - 1;
                    quoted = true;
                } else if (closeQuote.equals(messageData.substring(i, i + closeQuote.length())) && quoted) {
                    // A quoted run becomes one token, spaces included, without the quote
                    // characters; the space after it yields an empty token.
                    tokens.addElement(fieldLetter + messageData.substring(start, i));
                    start = i + closeQuote.length();
                    i = start - 1;
                    quoted = false;
                }
            }
        }
        // Keeps the trailing text after the last space or quote; a message ending in a space adds
        // no empty last token.
        if (start < messageData.length()) {
            tokens.addElement(messageData.substring(start));
        }
        String[] params = null;
        // An empty message yields no tokens and params stays null, which the keyword check below
        // rejects.
        if (tokens.size() > 0) {
            params = new String[tokens.size()];
            for (int i = 0; i < tokens.size(); i++) {
                params[i] = (String) tokens.elementAt(i);
            }
        }

        // Keyword comparison ignores case; anything else is silently ignored with no dialog.
        if (params == null || !params[0].toUpperCase().equals(keyword.toUpperCase())) {
            // Not for me
            return;
        }

        try {
            // Get command attributes
            int level = 0;
            String code = null;
            String title = null;

            // Jump over keyword
            for (int i = 1; i < params.length; i++) {
                // Empty tokens from doubled spaces or quotes are skipped. A one-character token
                // leaves param null.
                if (params[i].length() != 0) {
                    char prefix = params[i].charAt(0);
                    String param = null;
                    if (params[i].length() > 1) {
                        param = params[i].substring(1);
                    }

                    switch (prefix) {
                        case 'a':
                            // "a" with no digits or non-numeric text throws here and lands in the
                            // error dialog below.
                            level = Integer.parseInt(param);
                            break;
                        case 'l':
                            title = param;
                            break;
                        case 'c':
                            code = param;
                            break;
                    }
                }
            }

            // Missing fields stay 0 or null.
            // While the game is busy a valid start message is dropped without notice.
            if (!GameFlow.busy) {
                // Then show notice that "The game has started by the server"
                GameFlow.mode = 0;
                GameFlow
                        .showDialog(
                                Messages.noticeTitle[0],
                                Messages.gameStartedText[0] + " " + title,
                                Messages.startLabel[0],
                                new LoadLevelAction(this, level, title, code),
                                1);
            }
        } catch (Exception ex) {
            // Show error to screen here
            ex.printStackTrace();
            // Clears any pending sending notice before the error dialog replaces it.
            GameFlow.closeDialog();

            // Notify user of the error
            GameFlow
                    .showDialog(
                            Messages.errorTitle[0],
                            Messages.invalidSmsText[0],
                            Messages.okLabel[0],
                            new DismissCommand(this),
                            1);
        }
    }
}
