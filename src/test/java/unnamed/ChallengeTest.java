/*
 * Plays the SMS challenge from one running game, in name order, so each test starts where the one
 * before left off. The failed send and the request leave the title menu up, the start message
 * opens the round that d then plays out, and e to g feed start messages on their own. Sent
 * messages are read from sent.txt and incoming ones are dropped in the inbox, both in Game.sms.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The SMS challenge through the stand-in: the request, the server's start message, the round and
 * its result, then how start messages are read.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChallengeTest {
    /**
     * Each test makes this path a directory or a pipe and deletes it afterwards, so the next send
     * finds nothing there.
     */
    private static File outbox;

    @BeforeClass
    public static void start() throws Exception {
        Game.startOnTitleMenu();
        outbox = new File(Game.sms, "sent.txt");
    }

    private static void waitForDialog(String text) throws Exception {
        Game.waitFor("the dialog " + text, () -> GameFlow.dialog != null && text.equals(Game.text(GameFlow.dialog)));
    }

    /**
     * With the outbox a pipe, the send waits until this reads it, so its notice can be seen.
     */
    private static void sendAndRead(int keyCode, String expected) throws Exception {
        // mkfifo must exit 0; with a pipe here the game's write cannot finish before readAllBytes
        // below opens it.
        assertEquals(0, new ProcessBuilder("mkfifo", outbox.getPath()).start().waitFor());
        Game.press(keyCode);
        waitForDialog(Messages.sendingSmsText[0]);
        // The sending notice has no soft key, so it cannot be closed while the write is pending.
        assertNull(GameFlow.dialog.leftItem);
        // One line per message: the address, a space, then the text, in UTF-8.
        assertEquals(expected + "\n", new String(Files.readAllBytes(outbox.toPath()), "UTF-8"));
        assertTrue(outbox.delete());
    }

    @Test
    public void a_aSendThatFailsShowsItsNotice() throws Exception {
        // A directory where the file should be makes the write fail, which must bring up the
        // failure notice.
        assertTrue(outbox.mkdir());
        Game.press(Game.FIRE);
        waitForDialog(Messages.sendFailedText[0]);
        // OK closes the notice, leaving the title menu.
        Game.press(Game.LEFT_SOFT);
        Game.waitFor("the title menu", () -> GameFlow.dialog == null);
        assertTrue(GameFlow.screen instanceof TitleMenu);
        assertTrue(outbox.delete());
    }

    @Test
    public void b_theRequestGoesTo8331AndTheGameWaitsForTheServer() throws Exception {
        // The request goes to port 8331; the expected text also pins the order of its fields.
        sendAndRead(Game.FIRE, "sms://8331 NOELNIGHTOLA v2 a4 dOLA pnull e");
        waitForDialog(Messages.sentSuccessText[0]);
        assertEquals("OK", Game.label(GameFlow.dialog));
    }

    @Test
    public void c_theStartMessageStartsAChallengeRoundAndAnotherOneInPlayIsDropped() throws Exception {
        // The l field is quoted because it holds a space and must come back whole in the notice;
        // the c field is the code the result has to repeat.
        Game.receive("NOELNIGHTOLA a3 l\"Gau bong\" cX42");
        waitForDialog(Messages.gameStartedText[0] + " Gau bong");
        assertEquals("Bắt đầu", Game.label(GameFlow.dialog));
        Game.press(Game.LEFT_SOFT);
        Game.waitFor("the challenge round", () -> GameFlow.dialog == null && GameFlow.screen instanceof GiftGame);
        assertTrue(GameFlow.busy);
        assertFalse(GiftGame.won);
        assertEquals(1, GameFlow.gameMode);
        assertEquals("X42", GameFlow.challengeCode);
        // Target i must lie in 10 + 10i to 18 + 10i: 10 to 18 for the first, 20 to 28 for the
        // second.
        int[] targets = (int[]) Game.field(null, GiftGame.class, "targets");
        for (int i = 0; i < targets.length; i++) {
            assertTrue(targets[i] >= 10 + 10 * i && targets[i] <= 18 + 10 * i);
        }

        // A second start message during play is taken from the inbox but opens no dialog and keeps
        // the first code.
        Game.receive("NOELNIGHTOLA a3 lXe cY1");
        Game.frames(10);
        assertNull(GameFlow.dialog);
        assertEquals("X42", GameFlow.challengeCode);
    }

    @Test
    public void d_theEndOfTheRoundSendsTheResultWithTheStartCode() throws Exception {
        // Throws with key 5 every 100 ms, for up to 30 seconds, until the round ends.
        long end = System.currentTimeMillis() + 30000;
        while (GameFlow.busy && System.currentTimeMillis() < end) {
            Game.press(Game.KEY_5);
            Thread.sleep(100);
        }
        assertFalse(GameFlow.busy);
        // The result goes to 8031, not 8331, and carries X42 from the start message.
        sendAndRead(Game.FIRE, "sms://8031 NOELNIGHTOLA v2 a5 cX42 pnull e");
        waitForDialog(Messages.confirmSuccessText[0]);
        Game.press(Game.LEFT_SOFT);
        Game.waitFor("the title menu", () -> GameFlow.dialog == null && GameFlow.screen instanceof TitleMenu);
        assertFalse(GameFlow.busy);
    }

    @Test
    public void e_aQuotedFieldKeepsItsSpacesAndTheKeywordIgnoresCase() throws Exception {
        // Called on the test thread, so the dialog is there on return; the lowercase keyword still
        // matches.
        SmsGameHandler.getInstance().onSmsReceived("noelnightola a3 l\"Tau hoa do\" cZ9");
        assertEquals(Messages.gameStartedText[0] + " Tau hoa do", Game.text(GameFlow.dialog));
        GameFlow.closeDialog();
    }

    @Test
    public void f_aMessageWithoutTheKeywordIsIgnored() throws Exception {
        // A wrong keyword and an empty text must both leave no dialog.
        SmsGameHandler.getInstance().onSmsReceived("HELLO a3 lXe cY1");
        SmsGameHandler.getInstance().onSmsReceived("");
        assertNull(GameFlow.dialog);
    }

    @Test
    public void g_aLevelThatIsNotANumberShowsTheSyntaxError() throws Exception {
        // The a field must be a number; X gives the syntax error under the error title.
        Game.receive("NOELNIGHTOLA aX");
        waitForDialog(Messages.invalidSmsText[0]);
        assertEquals(Messages.errorTitle[0], Game.title(GameFlow.dialog));
        Game.press(Game.LEFT_SOFT);
        Game.waitFor("the title menu", () -> GameFlow.dialog == null);
    }
}
