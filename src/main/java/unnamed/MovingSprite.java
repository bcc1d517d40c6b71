/*
 * Sprite that draws a shared static image and moves vertically by its speed on each step; image
 * must be set before draw or getAnchor.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MovingSprite extends Entity {
    public static Image image;
    private int speed;

    public MovingSprite(int x, int y, int speed) {
        this.x = x;
        this.y = y;
        this.speed = speed;
    }

    public final void draw(Graphics g) {
        g.drawImage(image, x, y, Graphics.HCENTER | Graphics.TOP);
    }

    public final void step() {
        y += speed;
    }

    /**
     * Returns the image's horizontal center and vertical middle, because draw anchors at
     * top-center. Example: y 40 with an image height of 20 gives (x, 50).
     */
    public final int[] getAnchor() {
        return new int[] { x, y + image.getHeight() / 2 };
    }
}
