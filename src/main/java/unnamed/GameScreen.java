/*
 * Base for screens: render draws the body, the overlay and then the soft-key labels, and update
 * advances the soft-key press timers, dispatches keys and repeats from GameFlow's shared key
 * arrays, and then runs updateLogic. Subclasses override drawBody, drawOverlay, updateLogic,
 * onDragDelta and the input hooks. Soft keys are codes 17 (left), 18 (right) and 16 (center); a
 * press first shows the label shifted, and the item's action runs two updates later.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class GameScreen {
    /**
     * Press timers are set to 3 on a press and count down once per update; the action runs when
     * the timer reaches 1.
     */
    private int leftPressTimer;
    public MenuItem leftItem;
    public MenuItem rightItem;
    public MenuItem centerItem;
    private int rightPressTimer;
    protected int frameCount;
    public int screenWidth;
    public int screenHeight;
    /**
     * 1 asks for a full draw on the next render, 2 for a redraw, and 0 means nothing is pending;
     * starting at 1 makes the first render draw.
     */
    private int state;
    private int lastPointerY;
    private int centerPressTimer;

    public GameScreen() {
        leftPressTimer = 0;
        rightPressTimer = 0;
        centerPressTimer = 0;
        frameCount = 0;
        screenWidth = GameFlow.screenWidth;
        screenHeight = GameFlow.screenHeight;
        state = 1;
    }

    public final void render(Graphics g) {
        // With fullRedraw false and state 0, render draws nothing, and the previous frame stays on
        // screen.
        if (GameFlow.fullRedraw) {
            renderContent(g);
        } else if (state == 1) {
            renderContent(g);
            state = 0;
        } else if (state == 2) {
            drawBody(g);
            drawOverlay(g);
            drawItems(g);
            state = 0;
        }
    }

    private void renderContent(Graphics g) {
        drawBody(g);
        drawOverlay(g);
        drawItems(g);
    }

    public final void update() {
        // soft key actions fire a couple of frames after the press is shown
        if (leftPressTimer > 0) {
            leftPressTimer--;
        }
        // Trace: a press sets 3; the next update lowers it to 2; the one after lowers it to 1 and
        // runs the action; the next update leaves it at 0.
        if (leftPressTimer == 1) {
            leftItem.action.execute();
        }
        if (rightPressTimer > 0) {
            rightPressTimer--;
        }
        if (rightPressTimer == 1) {
            rightItem.action.execute();
        }
        if (centerPressTimer > 0) {
            centerPressTimer--;
        }
        if (centerPressTimer == 1) {
            centerItem.action.execute();
        }
        // Codes 0..20 are scanned. Each pressed flag is consumed here. A held key repeats when its
        // hold count reaches 12, 14, 16 and so on: above 10, every second update.
        for (int i = 0; i < 21; i++) {
            if (GameFlow.pressedKeys[i]) {
                onKeyPressed(i);
                GameFlow.pressedKeys[i] = false;
            }
            if (GameFlow.keyHoldTime[i] > 0) {
                GameFlow.keyHoldTime[i]++;
                if (GameFlow.keyHoldTime[i] > 10 && (GameFlow.keyHoldTime[i] - 10) % 2 == 0) {
                    onKeyRepeated(i);
                }
            }
        }

        // frameCount rises before updateLogic, so subclasses see the new count.
        frameCount++;
        updateLogic();
    }

    protected void updateLogic() {
    }

    protected void drawBody(Graphics g) {
    }

    protected void drawOverlay(Graphics g) {
    }

    /**
     * Labels sit in the bottom 20-pixel strip, centered vertically in it, and drop one pixel while
     * their timer runs. Example: with a font height of 12, a label's y is screenHeight - 16, or
     * screenHeight - 15 while pressed.
     */
    private void drawItems(Graphics g) {
        if (leftItem != null && leftItem.action != null) {
            if (leftPressTimer > 0) {
                TextLayout.smallFont.drawString(g, leftItem.text, 2, (screenHeight - 20) + ((20 - TextLayout.smallFont.getHeight()) / 2) + 1, 0);
            } else {
                TextLayout.smallFont.drawString(g, leftItem.text, 2, (screenHeight - 20) + ((20 - TextLayout.smallFont.getHeight()) / 2), 0);
            }
        }

        if (rightItem != null && rightItem.action != null) {
            if (rightPressTimer > 0) {
                TextLayout.smallFont.drawString(g, rightItem.text, screenWidth - 2, (screenHeight - 20) + ((20 - TextLayout.smallFont.getHeight()) / 2) + 1, 2);
            } else {
                TextLayout.smallFont.drawString(g, rightItem.text, screenWidth - 2, (screenHeight - 20) + ((20 - TextLayout.smallFont.getHeight()) / 2), 2);
            }
        }

        if (centerItem != null && centerItem.action != null) {
            if (centerPressTimer > 0) {
                TextLayout.smallFont.drawString(g, centerItem.text, screenWidth / 2, (screenHeight - 20) + ((20 - TextLayout.smallFont.getHeight()) / 2) + 1, 1);
            } else {
                TextLayout.smallFont.drawString(g, centerItem.text, screenWidth / 2, (screenHeight - 20) + ((20 - TextLayout.smallFont.getHeight()) / 2), 1);
            }
        }
    }

    public void release() {
    }

    /**
     * Only items with an action react. Subclasses call this first so that soft keys keep working.
     */
    public void onKeyPressed(int key) {
        if (leftItem != null && key == 17 && leftItem.action != null) {
            leftPressTimer = 3;
        }
        if (rightItem != null && key == 18 && rightItem.action != null) {
            rightPressTimer = 3;
        }
        if (centerItem != null && key == 16 && centerItem.action != null) {
            centerPressTimer = 3;
        }
    }

    /**
     * A repeat is handled as a fresh press. Holding a soft key re-arms its timer at 3, and it
     * reaches 1 two updates later, so the action runs every second update.
     */
    public void onKeyRepeated(int key) {
        System.out.println("Keyrepeateddddddddddddddddddddddddddddddd");
        onKeyPressed(key);
    }

    /**
     * lastPointerY is stored first so that the next drag measures from this point. Taps count only
     * in the bottom strip, and only if a left or right item exists; the left hit zone runs to the
     * label's width plus 4 within the left half, and the right zone mirrors it. A tap that matches
     * neither is then tested against the centered label's span.
     */
    public void onPointerPressed(int x, int y) {
        // Drag deltas are vertical.
        lastPointerY = y;
        if (leftItem != null || rightItem != null) {
            if (y >= screenHeight - 20) {
                if (leftItem != null && x <= screenWidth / 2 && x < TextLayout.smallFont.stringWidth(leftItem.text) + 4 && leftItem.action != null) {
                    leftPressTimer = 3;
                    return;
                }
                if (rightItem != null && x > screenWidth / 2 && x >= (screenWidth - TextLayout.smallFont.stringWidth(rightItem.text)) - 4 && rightItem.action != null) {
                    rightPressTimer = 3;
                    return;
                }
                if (centerItem != null && x > (screenWidth - TextLayout.smallFont.stringWidth(centerItem.text)) / 2 && x < (screenWidth + TextLayout.smallFont.stringWidth(centerItem.text)) / 2 && centerItem.action != null) {
                    centerPressTimer = 3;
                }
            }
        }
    }

    /**
     * Example: a press at y 100 followed by a drag to 92 passes -8, and 92 becomes the new
     * reference.
     */
    public final void onPointerDragged(int y) {
        onDragDelta(y - lastPointerY);
        lastPointerY = y;
    }

    protected void onDragDelta(int delta) {
    }
}
