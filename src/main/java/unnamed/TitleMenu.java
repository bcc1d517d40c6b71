/*
 * Title screen built on GameScreen: it draws a background with a blinking arrow, the item list and
 * GiftGame's content, and keys or taps move the selection and run the selected Command. Arrow and
 * item images are static and loaded on the first construction. Left and right soft keys open
 * options and the exit confirmation. drawBody also advances GiftGame.sharedFrameCount, which
 * drives the arrow here.
 */
package unnamed;

import com.zendator.smsgame.main.Command;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TitleMenu extends GameScreen {
    private static Image[] arrowImages = null;

    private static Image[] itemImages = null;

    private String[] items;
    private Command[] actions;
    private int layout;
    private int selected;
    private int frameIndex;
    private int startY;
    public static Image background;

    /**
     * style is not stored; layout stays 0, so the image list path is used.
     */
    public TitleMenu(String[] items, Command[] actions, int style) {
        layout = 0;
        startY = 0;
        this.items = items;
        this.actions = actions;

        try {
            if (arrowImages == null) {
                arrowImages = new Image[2];
                for (int k = 0; k < arrowImages.length; k++) {
                    arrowImages[k] = Image.createImage("/t" + k + ".png");
                }

            }
            if (itemImages == null) {
                itemImages = new Image[8];
                for (int l = 0; l < itemImages.length; l++) {
                    itemImages[l] = Image.createImage("/opt/" + l + ".png");
                }

            }
        } catch (Exception exception) {
            System.out.println("error load title menu");
        }

        if (layout == 0) {
            // Example: with screenHeight 320, startY is 145 and rows start at 145, 175, 205 and
            // 235.
            startY = (screenHeight - 30) / 2;
        } else if (layout == 1) {
            startY = (screenHeight - 20) / 2;
        }

        leftItem = new MenuItem(Messages.selectLabel[0], new OptionCommand(this));
        rightItem = new MenuItem(Messages.exitLabel[0], new ExitConfirmCommand(this));
    }

    protected final void drawBody(Graphics g) {
        // Advances the counter modulo 100; the arrow frame toggles on even counts, so it changes
        // every second render.
        GiftGame.sharedFrameCount = (GiftGame.sharedFrameCount + 1) % 100;
        if (GiftGame.sharedFrameCount % 2 == 0) {
            frameIndex = (frameIndex + 1) % 2;
        }
        // Without a background, the screen is only filled white and no arrow is drawn.
        if (background != null) {
            g.drawImage(background, 0, 0, 0);
            if (arrowImages != null) {
                g.drawImage(arrowImages[frameIndex], GameFlow.screenWidth >> 1, 20, Graphics.HCENTER | Graphics.TOP);
            }
        } else {
            g.setColor(0xffffff);
            g.fillRect(0, 0, screenWidth, screenHeight);
        }
    }

    protected final void updateLogic() {
        GiftGame.updateItems();
    }

    protected final void drawOverlay(Graphics g) {
        if (itemImages != null) {

            if (layout == 0) {
                // images 0-3 are the highlighted items, 4-7 the normal ones
                for (int i = 0; i < items.length; i++) {
                    if (i != selected) {
                        g.drawImage(itemImages[i + 4], screenWidth / 2, startY + i * 30, Graphics.HCENTER | Graphics.TOP);
                    } else {
                        g.drawImage(itemImages[i], screenWidth >> 1, startY + i * 30, Graphics.HCENTER | Graphics.TOP);
                    }
                }

            } else if ((frameCount / 4) % 2 == 0) {
                TextLayout.bigFont.drawString(g, "< " + items[selected] + " >", screenWidth / 2, startY, 1);
            } else {
                TextLayout.bigFont.drawString(g, "<  " + items[selected] + "  >", screenWidth / 2, startY, 1);
            }
        }

        // GiftGame's content is drawn over the menu on every render.
        GiftGame.renderContent(g);
    }

    /**
     * Runs the selected action if it exists, then always resets input.
     */
    private void activate() {
        if (actions[selected] != null) {
            actions[selected].execute();
        }
        GameFlow.resetInput();
    }

    /**
     * super runs first so that soft keys keep their timers. Key 16 activates at once, and it also
     * arms the center timer if a center item with an action is set.
     */
    public final void onKeyPressed(int key) {
        super.onKeyPressed(key);
        switch (key) {
            // previous item
            case 12:
            case 14:
                // Wraps around: with four items, moving up from 0 gives (0 - 1 + 4) % 4 = 3.
                selected = (selected - 1 + items.length) % items.length;
                break;

            // next item
            case 13:
            case 15:
                selected = (selected + 1) % items.length;
                break;

            // select
            case 16:
                activate();
                break;
        }
    }

    /**
     * super first handles the soft-key strip. In layout 0 a tap picks a row of 30 pixels: the
     * first tap on a row selects it, and a second tap on the same row activates it. Example: with
     * startY 145, y 190 gives row 1. A tap exactly at startY is ignored.
     */
    public final void onPointerPressed(int x, int y) {
        super.onPointerPressed(x, y);

        if (layout == 0 && y > startY && y < startY + items.length * 30) {
            int row = (y - startY) / 30;
            if (row != selected) {
                selected = row;
            } else {
                activate();
            }
        } else if (layout == 1 && y > startY && y < startY + 30) {
            // Taps left of the centered label's span go to the previous item, taps right of it go
            // to the next, and taps on the label activate it.
            if (x < (screenWidth - TextLayout.smallFont.stringWidth(items[selected])) / 2) {
                onKeyPressed(14);
            } else if (x > (screenWidth + TextLayout.smallFont.stringWidth(items[selected])) / 2) {
                onKeyPressed(15);
            } else {
                activate();
            }
        }
    }

    /**
     * Only this instance's data is dropped; the static images stay loaded for later menus.
     */
    public final void release() {
        items = null;
        actions = null;
        super.release();
    }

    /**
     * Lets code outside the class trigger activate on a given menu.
     */
    static void activateSelected(TitleMenu menu) {
        menu.activate();
    }
}
