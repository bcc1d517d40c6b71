package unnamed;

/**
 * The big font: the score popup and the dialog line height.
 */
public final class HeaderFont extends TextFont {
    /**
     * Takes Loader.big as it is now, so a Loader must have been built first.
     */
    HeaderFont() {
        super(Loader.big);
    }
}
