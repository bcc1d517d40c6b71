/*
 * Drives the running game from the title menu with key presses and screen taps, and checks what
 * each menu item leads to. JUnit runs the tests in name order, a_ to e_, after one shared start,
 * so each test begins on the screen and selection the previous one left behind. Helper methods
 * read the menu's private selection and wait for the screen to change before the next step, since
 * the game updates on its own thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.zendator.smsgame.main.GameMIDlet;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TitleMenuTest {
    @BeforeClass
    public static void start() throws Exception {
        Game.startOnTitleMenu();
    }

    /**
     * Reads the menu's current selected index from the live TitleMenu object.
     */
    private static int selected() throws Exception {
        return (Integer) Game.field(GameFlow.screen, TitleMenu.class, "selected");
    }

    /**
     * Presses one key, then blocks until the selection reaches the expected index, so the next
     * press never races ahead of the game's update.
     */
    private static void move(int keyCode, int expected) throws Exception {
        Game.press(keyCode);
        Game.waitFor("item " + expected, () -> selected() == expected);
    }

    /**
     * Checks that the messenger dialog shows the chat text and label, then presses the right soft
     * key and waits for the title menu again.
     */
    private static void seeTheChatAndGoBack() throws Exception {
        Game.waitFor("the messenger dialog", () -> GameFlow.screen instanceof Dialog);
        assertEquals(Messages.chatDescription[0], Game.text((Dialog) GameFlow.screen));
        assertEquals("Tải về", Game.label(GameFlow.screen));
        Game.press(Game.RIGHT_SOFT);
        Game.waitFor("the title menu", () -> GameFlow.screen instanceof TitleMenu);
    }

    @Test
    public void a_noLeavesTheMusicOff() throws Exception {
        // Checks that the music stays off: the muted flag is set, and five frames later still no
        // MusicPlayer instance exists.
        assertTrue(GameMIDlet.muted);
        Game.frames(5);
        assertNull(Game.field(null, MusicPlayer.class, "instance"));
    }

    @Test
    public void b_upAndDownMoveTheSelectionAndWrapAround() throws Exception {
        // The menu has four rows: UP from 0 wraps to 3 and DOWN from 3 wraps to 0. The raw key
        // codes -4 and -3 are expected to act like down and up.
        assertEquals(0, selected());
        move(Game.UP, 3);
        move(Game.DOWN, 0);
        move(Game.DOWN, 1);
        move(-4, 2);
        move(-3, 1);
        move(Game.UP, 0);
    }

    @Test
    public void c_fireTheSelectKeyOrATapActivatesTheItemAndBackReturns() throws Exception {
        move(Game.DOWN, 1);
        move(Game.DOWN, 2);
        Game.press(Game.FIRE);
        seeTheChatAndGoBack();
        // Coming back from the dialog puts the selection back on row 0, so each later path starts
        // with two DOWN presses.
        assertEquals(0, selected());
        move(Game.DOWN, 1);
        move(Game.DOWN, 2);
        Game.press(Game.LEFT_SOFT);
        seeTheChatAndGoBack();
        // Rows are 30 pixels high from (320 - 30) / 2: the first tap selects, the second activates.
        Game.tap(120, 145 + 2 * 30 + 15);
        Game.waitFor("the tapped row", () -> selected() == 2);
        Game.tap(120, 145 + 2 * 30 + 15);
        seeTheChatAndGoBack();
    }

    @Test
    public void d_exitAsksAndNoReturnsToTheMenu() throws Exception {
        // With the menu in front, the right soft key opens the quit question. Pressing it again
        // answers no, and the MIDlet keeps running.
        Game.press(Game.RIGHT_SOFT);
        Game.waitFor("the quit question", () -> GameFlow.dialog != null);
        assertEquals(Messages.quitPrompt[0], Game.text(GameFlow.dialog));
        Game.press(Game.RIGHT_SOFT);
        Game.waitFor("the title menu", () -> GameFlow.dialog == null);
        assertTrue(GameFlow.screen instanceof TitleMenu);
        assertTrue(!Game.ended());
    }

    @Test
    public void e_downloadOpensTheDownloadPageAndEnds() throws Exception {
        move(Game.DOWN, 1);
        move(Game.DOWN, 2);
        Game.press(Game.FIRE);
        Game.waitFor("the messenger dialog", () -> GameFlow.screen instanceof Dialog);
        // In the messenger dialog the left soft key starts the download, which must end the MIDlet
        // and record a request for the download page.
        Game.press(Game.LEFT_SOFT);
        Game.waitFor("the MIDlet to end", Game::ended);
        assertTrue(Game.requests.toString(), Game.requests.toString().contains("http://www.portal.example/wap/downloadapp.wml"));
    }
}
