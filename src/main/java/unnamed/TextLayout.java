package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class TextLayout {
    public static BodyFont smallFont = null;
    public static HeaderFont bigFont = null;
    private static TextFont font;
    private static String cachedText = null;
    private static int cachedWidth = -1;
    private static String[] cachedLines = null;

    private TextLayout() {
        new Loader();
        smallFont = new BodyFont();
        bigFont = new HeaderFont();
        font = smallFont;
        // Logs a sample width as a check that the font loaded.
        System.out.println("String width: " + font.stringWidth("TRẦN VĂN HÙNG"));
    }

    public static void init() {
        new TextLayout();
    }

    public static void setFont(TextFont textFont) {
        font = textFont;
    }

    /**
     * Splits on spaces into word segments with one trailing space each, then packs them into lines
     * narrower than maxWidth; an empty text gives an empty array.
     */
    public static String[] wrapText(String text, int maxWidth) {
        Vector vector = new Vector();
        int pos = 0;
        String word = "";
        while (pos < text.length()) {
            for (; pos < text.length() && text.charAt(pos) == ' '; pos++) {
            }
            // leading spaces of the text are kept as an indent line
            if (pos > 0 && vector.size() == 0 && pos * font.charWidth(' ') < maxWidth) {
                String indent = "";
                for (int n = 0; n < pos; n++) {
                    indent = indent + ' ';
                }

                vector.addElement(indent);
            }
            for (; pos < text.length() && text.charAt(pos) != ' '; pos++) {
                word = word + text.charAt(pos);
            }

            if (word != null && word.length() > 0) {
                String segment = word + " ";
                // Each segment carries its trailing space, so its width counts that space.
                if (font.stringWidth(segment) >= maxWidth) {
                    // a word wider than the line is split character by character
                    int charIndex = 0;
                    int pieceWidth = 0;
                    String piece = "";
                    while (charIndex < segment.length()) {
                        // A piece takes at least one character, even one wider than maxWidth.
                        if (piece.length() == 0 || pieceWidth + font.charWidth(segment.charAt(charIndex)) < maxWidth) {
                            pieceWidth += font.charWidth(segment.charAt(charIndex));
                            piece = piece + segment.charAt(charIndex++);
                        } else {
                            vector.addElement(piece);
                            pieceWidth = 0;
                            piece = "";
                        }
                    }
                    if (piece.length() > 0) {
                        vector.addElement(piece);
                    }

                } else {
                    vector.addElement(segment);
                }
            }
            word = "";
        }

        String[] segments = new String[vector.size()];
        for (int n = 0; n < segments.length; n++) {
            segments[n] = (String) vector.elementAt(n);
        }

        // join the segments into lines that fit the width
        vector = new Vector();
        String line = "";
        int lineWidth = 0;
        for (int n = 0; n < segments.length; ) {
            int width;
            // Subtracts one space width because the last segment's trailing space may overhang the
            // edge. A line takes at least one segment.
            if ((width = font.stringWidth(segments[n])) + lineWidth - font.charWidth(' ') < maxWidth || line.length() == 0) {
                lineWidth += width;
                line = line + segments[n++];
            } else {
                vector.addElement(line);
                line = "";
                lineWidth = 0;
            }
        }

        if (line != null && line.length() > 0) {
            vector.addElement(line);
        }
        String[] lines = new String[vector.size()];
        for (int n = 0; n < lines.length; n++) {
            lines[n] = (String) vector.elementAt(n);
        }

        return lines;
    }

    public static boolean drawWrapped(Graphics g, String text, int x, int y, int width, int height, int anchor) {
        String[] lines;
        // reuse the last wrapped lines when the text and width are the same as last time
        if (width == cachedWidth && text.equals(cachedText) && text.length() > 8) {
            lines = cachedLines;
        } else {
            lines = wrapText(text, width);
            // Texts of four characters or fewer are never cached.
            if (text.length() > 4) {
                cachedText = text;
                cachedWidth = width;
                cachedLines = lines;
            }
        }
        boolean overflow = false;
        int lineY = y;
        for (int n = 0; n < lines.length; n++) {
            // Flags overflow and stops at the first line that does not fit.
            if (lineY + font.getHeight() > y + height) {
                overflow = true;
                break;
            }
            // Lines are centered on x + width / 2; the anchor argument is ignored.
            font.drawString(g, lines[n], x + width / 2, lineY, 1);
            lineY += font.getHeight();
        }

        return overflow;
    }
}
