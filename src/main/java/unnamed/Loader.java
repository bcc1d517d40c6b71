package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Loads the platform fonts that BodyFont and HeaderFont draw with.
 */
final class Loader {
    static Font small;
    static Font big;

    /**
     * The fonts are set only when a Loader is built; until then small and big are null.
     */
    Loader() {
        small = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        big = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    }
}
