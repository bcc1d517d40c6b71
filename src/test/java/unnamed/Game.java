package unnamed;

import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

import com.zendator.smsgame.main.GameMIDlet;

/**
 * Starts the real MIDlet in MicroEmulator's Headless, in the test's JVM (one start a test class),
 * and plays it through the canvas's own key and pointer handlers.
 */
final class Game {
    /**
     * Raw key codes given to the display. gameKey maps them through getGameAction, except the soft
     * keys, which it checks itself.
     */
    static final int UP = -1;
    static final int DOWN = -2;
    static final int FIRE = -5;
    static final int LEFT_SOFT = -6;
    static final int RIGHT_SOFT = -7;
    /**
     * Digit keys arrive as their character code, the same as KEY_NUM5.
     */
    static final int KEY_5 = '5';
    /** The stand-in's folder: sent.txt and inbox/. */
    static File sms;
    /** What the MIDlet asked the platform to open. */
    static final List<String> requests = new Vector<String>();
    /** How long the splash stood, in milliseconds. */
    static long splashMillis;

    /**
     * Returns once the audio prompt stands over the title menu; with keyOnSplash a key ends the
     * splash.
     */
    static void start(boolean keyOnSplash) throws Exception {
        // A new folder on each start, so one start's messages never meet another's.
        sms = Files.createTempDirectory("sms").toFile();
        System.setProperty("sms.dir", sms.getPath());
        // Records every message the host reports. QuitTest expects none, and MoreGamesTest looks
        // for the portal's address among them.
        Message.addListener((level, title, text, error) -> requests.add(text));
        // The height of 320 matters: ScreenRulesTest's taps at y 310 must land in the bottom
        // strip.
        Thread host = new Thread(() -> Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "240", "320",
                "com.zendator.smsgame.main.GameMIDlet" }));
        // A daemon thread, so the host never keeps the JVM alive after the tests end.
        host.setDaemon(true);
        host.start();
        waitFor("the splash", () -> GameMIDlet.instance != null && current() instanceof SplashCanvas);
        // Timed from when the splash is first seen, not from the host's start.
        long shown = System.currentTimeMillis();
        if (keyOnSplash) {
            press(FIRE);
        }
        // receiveEnabled is set only by GameFlow.start, so the frame loop is running once this
        // returns.
        waitFor("the game canvas", () -> GameFlow.receiveEnabled && current() instanceof GameFlow);
        splashMillis = System.currentTimeMillis() - shown;
    }

    /**
     * Starts the game and answers the audio prompt with "Không".
     */
    static void startOnTitleMenu() throws Exception {
        start(false);
        press(RIGHT_SOFT);
        waitFor("the title menu", () -> GameFlow.dialog == null && GameFlow.screen instanceof TitleMenu);
    }

    /**
     * The host's side of the MIDlet's display: what is shown, and where keys and taps go in.
     */
    static DisplayAccess display() {
        // Null until the MIDlet has started and registered; each step may be null.
        MIDletContext context = GameMIDlet.instance == null ? null : MIDletBridge.getMIDletContext(GameMIDlet.instance);
        MIDletAccess midlet = context == null ? null : context.getMIDletAccess();
        return midlet == null ? null : midlet.getDisplayAccess();
    }

    static Displayable current() {
        DisplayAccess display = display();
        return display == null ? null : display.getCurrent();
    }

    static boolean ended() {
        // Ended once the host's current MIDlet is no longer this game.
        return MIDletBridge.getCurrentMIDlet() != GameMIDlet.instance;
    }

    /**
     * Waits a frame first: an action that the last frame ran may still be in that frame's update,
     * whose screen would take the key.
     */
    static void press(int keyCode) throws InterruptedException {
        frames(1);
        display().keyPressed(keyCode);
        // The release comes at once, so keyHoldTime is 0 again before the next frame; pressedKeys
        // stays true.
        display().keyReleased(keyCode);
    }

    static void tap(int x, int y) throws InterruptedException {
        frames(1);
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
    }

    interface Check {
        boolean done() throws Exception;
    }

    static void waitFor(String what, Check check) throws Exception {
        // Gives up after 15 seconds, polling every 20 ms.
        long end = System.currentTimeMillis() + 15000;
        while (!check.done()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /**
     * Lets the frame loop run a few frames, for checks that something did not happen.
     */
    static void frames(int count) throws InterruptedException {
        // 60 ms a frame, a little more than the loop's 50 ms.
        Thread.sleep(count * 60L);
    }

    static String text(Dialog dialog) throws Exception {
        return (String) field(dialog, Dialog.class, "text");
    }

    static String title(Dialog dialog) throws Exception {
        return (String) field(dialog, Dialog.class, "title");
    }

    static String label(GameScreen screen) {
        return screen.leftItem == null ? null : screen.leftItem.text;
    }

    static Object field(Object target, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    static void set(Object target, Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * Drops an incoming message into the stand-in's inbox and waits until it is taken.
     */
    static void receive(String text) throws Exception {
        // Written under another name first and then moved into inbox/, so the reader never sees a
        // half-written file.
        File written = new File(sms, "8331-" + System.nanoTime());
        Files.write(written.toPath(), text.getBytes("UTF-8"));
        File file = new File(sms, "inbox/" + written.getName());
        Files.move(written.toPath(), file.toPath());
        // The message counts as taken once its file is gone from inbox/.
        waitFor("the message to be taken", () -> !file.exists());
    }
}
