/*
 * Models one scrolling house-and-chimney target for the gift game. Images are loaded once into
 * static arrays shared by all instances. Each instance's index (0..3) selects its images and its
 * entries in the offset, height and spacing tables. step moves the chimney left by raising offset,
 * flickers the flame, and respawns it off-screen with a random index once it passes a limit.
 * getTopPoint and getAnchor turn the current scroll into the screen points used for aiming and hit
 * tests.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Chimney extends Entity {
    private static Image[] chimneyImages;
    private static Image[] flameImages;
    private static Image[] houseImages;
    public static int[][] offsets = new int[][] { { 12, 8 }, { 0, 11 }, { 18, 8 }, { -20, 11 } };
    private static int[] heights = new int[] { 66, 80, 51, 74 };
    public static int[] spacings = new int[] { 85, 98, 117, 120 };

    private boolean smoking;
    private Random random = new Random();

    public Chimney(int x, int y, int index) {
        this.x = x;
        this.y = y;
        this.index = index;
    }

    /**
     * The null checks make repeat calls load nothing. An exception is only printed and stops the
     * loads that follow it.
     */
    public static void loadImages() {
        int i;
        try {
        	 if(chimneyImages == null){
        		 chimneyImages = new Image[4];
                 for (i = 0; i < chimneyImages.length; i++) {
                     chimneyImages[i] = Image.createImage("/c" + i + ".png");
                 }

        	 }
        	 if(flameImages == null){
        		 flameImages = new Image[4];
                 for (i = 0; i < flameImages.length; i++) {
                     flameImages[i] = Image.createImage("/f" + i + ".png");
                 }
        	 }
        	 if(houseImages == null){
        		 houseImages = new Image[4];
                 for (i = 0; i < houseImages.length; i++) {
                     houseImages[i] = Image.createImage("/house" + i + ".png");
                 }
        	 }
           
        } catch (Exception e) {
        	System.out.println("error load imgChimneys, house");
        }
    }
    
    public final void draw(Graphics g) {
        // Anchor 33 is BOTTOM|HCENTER, so the house stands on y, centred on x minus the scroll
        // offset.
        g.drawImage(houseImages[this.index], this.x - this.offset,
                this.y, 33);
        g.drawImage(chimneyImages[this.index], this.x
                + offsets[this.index][0] - this.offset, this.y - heights[this.index]
                + offsets[this.index][1], Graphics.HCENTER | Graphics.VCENTER);
        // smoking flips on every step, so the flame shows on alternate frames.
        if (this.smoking) {
            g.drawImage(flameImages[this.index], this.x - this.offset
                    + offsets[this.index][0], this.y - heights[this.index],
                    Graphics.TOP | Graphics.HCENTER);
        }
    }

    public final void step() {
        // With the default speed 3 this is 6 px per step, the same rate as the background's ground
        // line.
        this.offset += Background.speed +3;
        this.smoking = !this.smoking;
        // With laneWidth 240, a regular chimney wraps past offset 660 and restarts at -300. A fast
        // one wraps past 900 and restarts at -60.
        if (!this.fast) {
            if (this.offset > GiftGame.laneWidth * 3 + 60
                    - GiftGame.laneWidth / 2) {
                // The seed mixes the time with the old index, so chimneys respawning in the same
                // millisecond can differ. abs of nextInt()%4 gives 0..3.
                this.random.setSeed(System.currentTimeMillis() + this.index * 10);
                this.index = GiftGame.abs(this.random.nextInt() % 4);
                this.offset = -GiftGame.laneWidth - 60;
            }
        } else if (this.offset > GiftGame.laneWidth * 3
                + GiftGame.laneWidth / 2 + 60) {
            this.random.setSeed(System.currentTimeMillis() + this.index * 10);
            this.index = GiftGame.abs(this.random.nextInt() % 4);
            this.offset = -60;
        }
    }

    public final void reset() {
        this.offset = 0;
    }
    /**
     * Chimney mouth on screen, used to find the chimney nearest Santa.
     */
    public final int[] getTopPoint(){
        return new int[]{this.x + offsets[this.index][0] - this.offset,
                        this.y - heights[this.index] + offsets[this.index][1]};
    }
    /**
     * Point 3 px above the chimney top, compared with a gift's anchor in the hit test.
     */
    public final int[] getAnchor(){
        return new int[]{this.x -this.offset + offsets[this.index][0],
                        this.y - heights[this.index] -3};
    }
    
}
