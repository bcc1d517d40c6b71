package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

import com.zendator.smsgame.main.Command;

/**
 * The game canvas and its screen flow. The open dialog stands over the current screen: it takes
 * the input, and the screen stays drawn behind it but does not move.
 */
public final class GameFlow extends GameCanvas implements Runnable {
    /**
     * Set before a GameFlow is built, since its constructor copies screenHeight into floorY.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static int floorY;
    public static boolean fullRedraw = true;
    /**
     * Game keys: 0-9 the digits, 10 star, 11 pound, 12 up, 13 down, 14 left, 15 right, 16 fire, 17
     * the left soft key, 18 the right one.
     */
    public static boolean[] pressedKeys = new boolean[21];
    /**
     * 1 from a press until the release sets it back to 0. pressedKeys stays true after the
     * release, until resetInput.
     */
    public static int[] keyHoldTime = new int[21];
    /**
     * True while a round is in play.
     */
    public static boolean busy;
    public static boolean receiveEnabled;
    public static boolean levelLoaded;
    public static int mode;
    /**
     * 1 makes the end of a round send the result, unless GiftGame.won is set.
     */
    public static int gameMode;
    /**
     * The start message's code, sent back with the result.
     */
    public static String challengeCode;
    static GameFlow instance;
    static GameScreen screen;
    static Dialog dialog;
    private static int state;
    private final Graphics graphics;
    /**
     * Written on the event thread and read by the frame loop, so it is volatile.
     */
    private volatile boolean tapped;
    private int tapX;
    private int tapY;
    /**
     * -1 means no drag is pending; only the latest y is kept between frames.
     */
    private volatile int dragY = -1;

    public GameFlow() {
        // false keeps key events coming to keyPressed and keyReleased.
        super(false);
        setFullScreenMode(true);
        instance = this;
        this.graphics = getGraphics();
        floorY = screenHeight;
        TextLayout.init();
        GameResources.loadImages();
        GiftGame.initGame();
        showTitleMenu();
    }

    /**
     * Starts the frame loop and lets incoming messages through.
     */
    public static void start() {
        // Set before the loop starts; a second call would start a second loop.
        receiveEnabled = true;
        new Thread(instance).start();
    }

    public final void run() {
        while (true) {
            long frameStart = System.currentTimeMillis();
            // Pointer events are handled here, on the loop's thread, like the keys.
            if (this.tapped) {
                this.tapped = false;
                // The dialog, if one is open, gets the tap, not the screen behind it.
                current().onPointerPressed(this.tapX, this.tapY);
            }
            if (this.dragY >= 0) {
                current().onPointerDragged(this.dragY);
                this.dragY = -1;
            }
            current().update();
            screen.render(this.graphics);
            // Read once into a local: another thread may close the dialog between the check and
            // the draw.
            Dialog open = dialog;
            if (open != null) {
                open.render(this.graphics);
            }
            flushGraphics();
            try {
                // Aims at 50 ms a frame, about 20 a second, and never sleeps under 10 ms. A frame
                // that took 45 ms sleeps 10 ms, not 5.
                Thread.sleep(Math.max(10L, 50L - (System.currentTimeMillis() - frameStart)));
            } catch (InterruptedException e) {
            }
        }
    }

    private static GameScreen current() {
        Dialog open = dialog;
        return open != null ? open : screen;
    }

    private int gameKey(int keyCode) {
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            return keyCode - KEY_NUM0;
        }
        if (keyCode == KEY_STAR) {
            return 10;
        }
        if (keyCode == KEY_POUND) {
            return 11;
        }
        // The soft keys: -6 left, -7 right.
        if (keyCode == -6 || keyCode == -7) {
            // -6 maps to 17, the left soft key; -7 maps to 18, the right one.
            return 11 - keyCode;
        }
        switch (getGameAction(keyCode)) {
            case UP:
                return 12;
            case DOWN:
                return 13;
            case LEFT:
                return 14;
            case RIGHT:
                return 15;
            case FIRE:
                return 16;
        }
        // Keys with no game meaning give -1, which the handlers ignore.
        return -1;
    }

    protected final void keyPressed(int keyCode) {
        int key = gameKey(keyCode);
        if (key >= 0) {
            pressedKeys[key] = true;
            keyHoldTime[key] = 1;
        }
    }

    protected final void keyReleased(int keyCode) {
        int key = gameKey(keyCode);
        if (key >= 0) {
            keyHoldTime[key] = 0;
        }
    }

    protected final void pointerPressed(int x, int y) {
        this.tapX = x;
        this.tapY = y;
        // Set last: this volatile write makes tapX and tapY visible to the loop thread once it
        // sees tapped.
        this.tapped = true;
    }

    protected final void pointerDragged(int x, int y) {
        this.dragY = y;
    }

    public static void resetInput() {
        for (int i = 0; i < pressedKeys.length; i++) {
            pressedKeys[i] = false;
            keyHoldTime[i] = 0;
        }
    }

    public static void showScreen(GameScreen next) {
        // release runs only when the screen really changes, so showing the same screen again keeps
        // its state.
        if (screen != null && screen != next) {
            screen.release();
        }
        screen = next;
    }

    /**
     * Closes any dialog over the title menu, and shows the menu if another screen is up.
     */
    public static void showTitleMenu() {
        dialog = null;
        // An existing title menu is kept, with its selection.
        if (!(screen instanceof TitleMenu)) {
            showScreen(new TitleMenu(
                    new String[] { Messages.challengeLabel[0], Messages.trainingLabel[0], Messages.chatLabel[0], Messages.moreGamesLabel[0] },
                    new Command[] { new ExitAction(), new TutorialAction(), new OptionsAction(), new OpenSiteCommand() }, 0));
        }
        setState(0);
    }

    public static void showDialog(String title, String text, String label, Command action, int style) {
        dialog = new ButtonDialog(title, text, new String[] { label }, new Command[] { action }, style);
    }

    public static void showConfirm(String title, String text, String label1, Command action1, String label2, Command action2, int style) {
        dialog = new ButtonDialog(title, text, new String[] { label1, label2 }, new Command[] { action1, action2 }, style);
    }

    /**
     * A notice with no soft key, up until the sender replaces or closes it.
     */
    public static void showProgress(String title, String text) {
        showMessage(title, text, false);
    }

    /**
     * A notice; a closable one has OK, which closes it.
     */
    public static void showMessage(String title, String text, boolean closable) {
        // When labels is null no soft key is shown, and the back action is never reached by key.
        dialog = new ButtonDialog(title, text, closable ? new String[] { Messages.okLabel[0] } : null, new Command[] { new MenuBackAction(instance) }, 1);
    }

    public static void closeDialog() {
        dialog = null;
    }

    /**
     * Closes the open dialog; with none open, goes back from the screen to the title menu.
     */
    public static void back() {
        // A dialog is closed first; the screen under it stays as it was.
        if (dialog != null) {
            dialog = null;
        } else {
            showTitleMenu();
        }
    }

    /**
     * Starts the challenge round the way StartGameAction starts a training one, but with won
     * false and targets picked, so the 56-hit win counts and the end sends the result with code.
     */
    public static void loadLevel(int level, String title, String code) {
        GiftGame.getInstance().reset();
        challengeCode = code;
        gameMode = 1;
        GiftGame.pickTargets();
        GiftGame.getInstance().showMenu();
        // Cleared after showMenu, in the same order the rules tests use.
        GiftGame.won = false;
        showScreen(GiftGame.getInstance());
        // Closes the start dialog over the new round. With no dialog open, this would go to the
        // title menu instead.
        back();
    }

    /**
     * Sets a new round going after GiftGame.reset().
     */
    public static void restart() {
        GiftGame.getInstance().showMenu();
        setState(1);
    }

    /**
     * 0 title menu, 1 round in play, 2 won, 3 lost; each has its own music.
     */
    public static void setState(int newState) {
        state = newState;
        // busy is true only in state 1.
        busy = newState == 1;
        updateMusic();
    }

    public static void updateMusic() {
        // Starts a new music thread on every call, even when the state has not changed.
        new MusicThread(state).start();
    }
}
