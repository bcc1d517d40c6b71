/*
 * Full-screen splash: the constructor loads the logo, derives its sizes and starts its own thread.
 * The run loop redraws a white screen with the logo every 50 ms while white bands open row by row
 * to reveal it. The loop ends after 61 frames or at the first key press or pointer release; a last
 * plain frame follows, then GameMIDlet.splashFinished and GameFlow.start run on this thread.
 */
package unnamed;

import com.zendator.smsgame.main.GameMIDlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public final class SplashCanvas extends GameCanvas implements Runnable {
    private int frame = 0;
    private Graphics buffer;
    private int screenHeight;
    private int screenWidth;
    private int logoLift;
    private int scrollStep;
    private int scrollCount;
    private int scrollDirectionCount;
    private int rowHeight;
    private int stripeHeight;
    private int centerY;
    private int direction;
    private int frameLimit;
    private boolean running;
    private boolean exiting;
    private Image logo;
    private boolean keyHandled;

    public SplashCanvas() {
        super(false);
        scrollStep = 0;
        scrollCount = 0;
        scrollDirectionCount = 0;
        rowHeight = 10;
        stripeHeight = 1;
        direction = 1;
        // This value is replaced once the logo height is known.
        frameLimit = 0xa0 / rowHeight;
        running = true;
        exiting = false;
        keyHandled = false;
        setFullScreenMode(true);
        buffer = getGraphics();
        try {
            logo = Image.createImage("/images/asaoLogo.png");
        } catch (Exception exception) {
            System.out.println("error load logo");
            exception.printStackTrace();
        }
        screenWidth = getWidth();
        screenHeight = getHeight();
        // The logo is drawn this far above the screen center.
        logoLift = logo.getHeight() / 5;
        // The number of 10-pixel rows covering half the logo, plus one. Example: a logo 100 high
        // gives 50 / 10 + 1 = 6 steps.
        frameLimit = (logo.getHeight() / 2) / rowHeight + 1;
        (new Thread(this)).start();
    }

    public final void run() {
        while (running) {
            drawFrame();
            if (scrollStep < frameLimit) {
                // white bands above and below the logo shrink row by row to reveal it
                centerY = screenHeight / 2 - logoLift;
                buffer.setColor(0xffffff);
                // The top band shrinks by one row per step. Example: screen height 320 and logo
                // height 100 give a centerY of 140; at step 0 the band is 135 high, and at step 2
                // it is 115.
                buffer.fillRect(0, 0, screenWidth, (centerY - rowHeight / 2) - scrollStep * rowHeight);
                // The bottom band starts one row further down per step; its height reaches past
                // the screen, and drawFrame's full-screen clip cuts it.
                buffer.fillRect(0, centerY + rowHeight / 2 + scrollStep * rowHeight, screenWidth, (screenHeight - centerY + rowHeight / 2) + scrollStep * rowHeight);
                // Each edge row gets two white strips, rowHeight / 2 - stripeHeight high, at the
                // row's top and bottom. With stripeHeight 1 these are 4-pixel strips with a
                // 2-pixel gap that widens as stripeHeight grows.
                int stripeY = (centerY - rowHeight / 2) - scrollStep * rowHeight;
                buffer.fillRect(0, stripeY, screenWidth, rowHeight / 2 - stripeHeight);
                stripeY = stripeY + rowHeight - (rowHeight / 2 - stripeHeight);
                buffer.fillRect(0, stripeY, screenWidth, rowHeight / 2 - stripeHeight);
                stripeY = (centerY - rowHeight / 2) + scrollStep * rowHeight;
                buffer.fillRect(0, stripeY, screenWidth, rowHeight / 2 - stripeHeight);
                stripeY = stripeY + rowHeight - (rowHeight / 2 - stripeHeight);
                buffer.fillRect(0, stripeY, screenWidth, rowHeight / 2 - stripeHeight);
                // stripeHeight climbs by one per frame. At 5 it resets to 0 and the reveal moves
                // one row outward, so each row takes about five frames. With scrollDirectionCount
                // starting at 0, the first branch is taken.
                stripeHeight += direction;
                if (stripeHeight >= rowHeight / 2 || stripeHeight <= 0) {
                    if (scrollDirectionCount >= 0) {
                        stripeHeight = 0;
                        scrollStep++;
                        direction = 1;
                        scrollDirectionCount = 0;
                    } else {
                        scrollDirectionCount++;
                        direction = -direction;
                    }
                }
            }
            flushGraphics();
            frame++;
            if (frame > 0) {
                exiting = false;
            }
            // Example: 61 frames with a 50 ms sleep each last about three seconds, plus drawing
            // time.
            if (frame > 60) {
                running = false;
            }
            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Copies the canvas size into GameFlow each frame, so GameFlow holds the last size
            // seen before start.
            GameFlow.screenWidth = getWidth();
            GameFlow.screenHeight = getHeight();
        }

        // A final frame without bands leaves the logo fully shown.
        drawFrame();
        flushGraphics();

        GameMIDlet.splashFinished();
        GameFlow.start();

        // Drops the logo so that the collector can free it, then prints used and total heap in KB.
        logo = null;
        System.gc();
        System.out.println("Memory status after release: " + (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024L + "Kb / " + Runtime.getRuntime().totalMemory() / 1024L + "Kb   ");
    }

    /**
     * Re-reads the size, resets the clip to the whole screen and draws the logo with anchor 3
     * (HCENTER | VCENTER), so each frame begins clean.
     */
    private void drawFrame() {
        screenWidth = getWidth();
        screenHeight = getHeight();
        buffer.setClip(0, 0, screenWidth, screenHeight);
        buffer.setColor(0xffffff);
        buffer.fillRect(0, 0, screenWidth, screenHeight);
        buffer.drawImage(logo, screenWidth / 2, screenHeight / 2 - logoLift, 3);
    }

    /**
     * Only the first key press counts; the loop checks running at its top, so the current frame
     * still finishes.
     */
    protected final void keyPressed(int keyCode) {
        getKeyCode(8);
        if (!keyHandled) {
            keyHandled = true;
            running = false;
        }
    }

    /**
     * A pointer release ends the splash the same way a key does, sharing the keyHandled guard.
     */
    protected final void pointerReleased(int x, int y) {
        if (!keyHandled) {
            keyHandled = true;
            running = false;
        }
    }
}
