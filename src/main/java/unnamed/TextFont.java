package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Text drawn with a platform font, so Vietnamese letters show.
 */
public class TextFont {
    /**
     * One platform font per instance, fixed at construction.
     */
    private final Font font;

    TextFont(Font font) {
        this.font = font;
    }

    public final int getHeight() {
        return this.font.getHeight();
    }

    public final int stringWidth(String text) {
        return this.font.stringWidth(text);
    }

    public final int charWidth(char c) {
        return this.font.charWidth(c);
    }

    /**
     * Anchor 0 puts x at the left of the text, 1 at its centre, 2 at its right; y is its top.
     */
    public final void drawString(Graphics g, String text, int x, int y, int anchor) {
        g.setFont(this.font);
        // Always white; callers cannot choose the colour.
        g.setColor(0xFFFFFF);
        // Any anchor other than 1 or 2 falls back to left.
        g.drawString(text, x, y, Graphics.TOP | (anchor == 1 ? Graphics.HCENTER : anchor == 2 ? Graphics.RIGHT : Graphics.LEFT));
    }
}
