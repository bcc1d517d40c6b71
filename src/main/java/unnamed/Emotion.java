/*
 * Draws one of four shared images just above the santa sprite's position, centered on the screen,
 * animating between two frames. loadImages must run once before draw; index picks the pair and
 * frame toggles within it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Emotion {
    private static Image[] images = null;
    public static int index = 0;
    private static int frame = 0;

    public static void loadImages() {
        try {
            if (images == null) {
                images = new Image[4];
                for (int i = 0; i < images.length; i++) {
                    // Once created, the array is not reloaded on later calls.
                    images[i] = Image.createImage("/tx" + i + ".png");
                }

            }
        } catch (Exception exception) {
            System.out.println("Error load emontion");
        }
    }

    /**
     * index must stay within 0..2, because frame is 0 or 1 and the array holds four images. The
     * image's bottom edge sits 60 pixels below santa.y.
     */
    public static void draw(Graphics g) {
        g.drawImage(images[frame + index], GameFlow.screenWidth / 2, GiftGame.santa.y + 60, Graphics.HCENTER | Graphics.BOTTOM);
    }

    public static void nextFrame() {
        // frame flips only on even shared counts, so it changes every second counter step.
        if (GiftGame.sharedFrameCount % 2 == 0) {
            frame = (frame + 1) % 2;
        }
    }
}
