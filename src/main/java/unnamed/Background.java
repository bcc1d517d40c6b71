/*
 * Scrolls a three-layer parallax backdrop under a fixed sky. update moves a snow layer, a house
 * strip and a ground line by different amounts per frame. draw tiles each layer leftward by its
 * offset, stacking the layers up from the screen bottom. All state is static and shared.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Background {
    private static int posSnowLayer = 0;
    private static int posHouse = 0;
    private static int posLine = 0;
    public static int speed = 3;
    private static int houseIndex;
    private static int copies;

    static {
        houseIndex = 0;
        copies = 2;
    }

    public static void draw(Graphics g) {
        int addLine = -posLine;
        int addSnow = -posSnowLayer;
        int addHouse = -posHouse;
        // Anchor 36 is BOTTOM|LEFT, so each y is a layer's lower edge. Two copies per layer fill
        // the gap left as the first scrolls off.
        g.drawImage(GameResources.skyImage, 0, GameFlow.screenHeight - GameResources.groundY - GameResources.viewHeight - GameResources.roofY, 36);
        for (int i = 0; i < copies; i++) {
            g.drawImage(GameResources.snowImage, addSnow + GameResources.viewWidth * i, GameFlow.screenHeight - GameResources.groundY - GameResources.roofY, 36);
            g.drawImage(GameResources.houseImage, addHouse + (GameResources.viewWidth << 1) * i, GameFlow.screenHeight - GameResources.groundY, 36);
            g.drawImage(GameResources.lineImage, addLine + (GameResources.viewWidth << 1) * i, GameFlow.screenHeight, 36);
        }
    }

    public static void update() {
        if (GiftGame.sharedFrameCount % 2 == 0) {
            houseIndex = (houseIndex + 1) % 2;
        }
        posSnowLayer++;
        if (posSnowLayer > GameResources.viewWidth) {
            posSnowLayer = 1;
        }
        // With speed 3 the house strip moves 2 px per frame and wraps past twice viewWidth. The
        // line moves 6 px and restarts at 6 once past viewWidth.
        posHouse += speed - 1;
        if (posHouse > GameResources.viewWidth << 1) {
            posHouse = 3;
        }
        posLine += speed + 3;
        if (posLine > GameResources.viewWidth) {
            posLine = speed + 3;
        }
    }
}
