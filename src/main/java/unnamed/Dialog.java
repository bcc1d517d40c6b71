/*
 * Draws a text box as a brown panel with a double light border, an optional small-font title and
 * word-wrapped big-font text clipped to the panel. Mode 0 spans from the top down to the 20-px
 * soft-key bar. Mode 1 sizes the panel to the wrapped text and centres it. A scroll offset, which
 * only goes from 0 downward, is driven by keys 12 and 13 and by drags. After 20 idle frames the
 * text also scrolls by itself while drawWrapped reports more text.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class Dialog extends GameScreen {
    private String text;
    private int top;
    private int bottom;
    private String title;
    private int scroll = 0;
    private int scrollStep = 2;
    private boolean overflow = false;
    /**
     * Idle frames left before auto-scroll starts. Each key press, tap or drag sets it back to 20.
     */
    private int timer = 20;
    private int mode = 0;
    private int padding = 6;

    public Dialog() {
        this.layout();
    }

    public Dialog(String title, String text) {
        this.title = title;
        this.text = text;
        this.mode = 0;
        this.layout();
    }

    public Dialog(String title, String text, int mode) {
        this.title = title;
        this.text = text;
        // The mode argument is not read; this constructor always selects the centred layout.
        this.mode = 1;
        this.layout();
    }

    private void layout() {
        if (this.mode == 0) {
            this.top = 0;
            this.bottom = GameFlow.screenHeight - 20;
        } else {
            int h;
            // Wrapped in the big font, the one drawBody draws the text in.
            TextLayout.setFont(TextLayout.bigFont);
            String[] lines = TextLayout.wrapText(this.text, this.screenWidth - this.padding * 2);
            // The height is the wrapped line count plus two, times the font height; for example 3
            // lines at 15 px give 75 px. That height is split around the middle of the area above
            // the bar, with one extra line below, then clamped to that area.
            h = (lines.length + 2) * TextLayout.bigFont.getHeight();
            this.top = (this.screenHeight - 20 - h) / 2;
            this.bottom = (this.screenHeight - 20 + h) / 2 + TextLayout.bigFont.getHeight();
            if (this.top < 0) this.top = 0;
            if (this.bottom > GameFlow.screenHeight - 20) this.bottom = GameFlow.screenHeight - 20;
        }
    }

    protected final void drawBody(Graphics g) {
        g.setColor(0x7D2E00);
        g.fillRect(0, this.top, GameFlow.screenWidth, this.bottom - this.top);
        g.setColor(0xFDCD77);
        g.drawRect(0, this.top, GameFlow.screenWidth - 1, this.bottom - this.top - 1);
        g.drawRect(2, this.top + 2, GameFlow.screenWidth - 5, this.bottom - this.top - 5);
        this.padding = 6;
        if (this.title != null && this.title.length() > 0) {
            TextLayout.smallFont.drawString(g, this.title, this.screenWidth / 2, this.top + TextLayout.smallFont.getHeight() - 5, Graphics.HCENTER);
            TextLayout.setFont(TextLayout.bigFont);
            int top = this.top + 2 * TextLayout.bigFont.getHeight();
            g.setClip(this.padding, top - 5, this.screenWidth - this.padding * 2, this.bottom - this.top - 2 * TextLayout.bigFont.getHeight());
            this.overflow = TextLayout.drawWrapped(g, this.text, this.padding, top - 5 + this.scroll, this.screenWidth - this.padding * 2, this.bottom - this.top - 2 * TextLayout.bigFont.getHeight() + 5 - this.scroll, 1);
        } else {
            int top = this.top + TextLayout.bigFont.getHeight();
            g.setClip(this.padding, top - 5, this.screenWidth - this.padding * 2, this.bottom - this.top - TextLayout.bigFont.getHeight());
            this.overflow = TextLayout.drawWrapped(g, this.text, this.padding, top - 5 + this.scroll, this.screenWidth - this.padding * 2, this.bottom - this.top - TextLayout.bigFont.getHeight() + 5 - this.scroll, 1);
        }
        g.setClip(0, 0, this.screenWidth, this.screenHeight);
        g.setColor(0x7D2E00);
        // Repaints the bottom 20-px soft-key bar in the panel colour.
        g.fillRect(0, GameFlow.screenHeight - 20, GameFlow.screenWidth, 20);
    }

    public final void updateLogic() {
        // Scrolls 1 px per frame (scrollStep/2) once the timer reaches zero, and only while text
        // still overflows.
        if (this.timer == 0 && this.overflow) {
            this.scroll = this.scroll - this.scrollStep / 2;
        }
        if (this.timer > 0) {
            this.timer--;
        }
    }

    public final void onKeyPressed(int key) {
        // Key 12 scrolls back 2 px, never above 0. Key 13 scrolls on 2 px only while text
        // overflows. Every key is still passed to the base handler.
        if (key == 12) {
            this.timer = 20;
            if (this.scroll < 0) {
                this.scroll += this.scrollStep;
                if (this.scroll > 0) {
                    this.scroll = 0;
                }
            }
        } else if (key == 13) {
            this.timer = 20;
            if (this.overflow) {
                this.scroll = this.scroll - this.scrollStep;
            }
        }
        super.onKeyPressed(key);
    }

    public final void onKeyRepeated(int key) {
        this.onKeyPressed(key);
    }

    public final void onPointerPressed(int x, int y) {
        this.timer = 20;
        super.onPointerPressed(x, y);
    }

    /**
     * Each pixel of drag moves the text scrollStep px. For example, dy -3 lowers scroll by 6 if
     * text overflows, and dy +3 raises it by 6, capped at 0.
     */
    protected final void onDragDelta(int dy) {
        this.timer = 20;
        if (dy > 0) {
            if (this.scroll < 0) {
                this.scroll += this.scrollStep * dy;
                if (this.scroll > 0) {
                    this.scroll = 0;
                }
            }
        } else if (this.overflow) {
            this.scroll -= this.scrollStep * -dy;
        }
    }

    public final void release() {
        this.title = null;
        this.text = null;
        super.release();
    }
}
