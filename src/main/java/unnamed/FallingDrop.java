/*
 * Animates a sprite that rises from below the screen to a fixed height, cycles through digit
 * frames, and then respawns at a random column. State 0 moves it up; state 1 plays frames 1 to 3
 * before looping back.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

public final class FallingDrop extends Entity{
    private int state;
    private int groundY;
    private int frame;
    private int startY;
    private Random random = new Random();

    public FallingDrop(int startX, int startYPos, int groundLevel) {
        this.x = startX;
        this.y = startYPos;
        this.startY = startYPos;
        this.state = 0;
        this.groundY = groundLevel;
        this.frame = 0;
    }

    public final void draw(Graphics g) {
        g.drawImage(GameResources.digitImages[this.frame], this.x, this.y, Graphics.HCENTER | Graphics.VCENTER);
    }

    public final void step() {
        if (this.state == 0) {
            // Rises 40 px per step. On passing groundY it snaps there and starts animating at
            // frame 1.
            this.y -= 40;
            if (this.y < this.groundY) {
                this.y = this.groundY;
                this.state = 1;
                this.frame = 1;
            }
        } else if (GiftGame.sharedFrameCount % 3 == 0) {
            this.frame++;
            if (this.frame > 3) {
                this.frame = 0;
                this.random.setSeed(System.currentTimeMillis() + this.frame * 20);
                this.x = (GiftGame.abs(this.random.nextInt() % (GameFlow.screenWidth / 20 - 2)) + 1) * 20;
                this.y = this.startY;
                this.frame = 0;
                this.state = 0;
            }
        }
    }
}
