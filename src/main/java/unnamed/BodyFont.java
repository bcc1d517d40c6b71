package unnamed;

/**
 * The small font: soft keys, titles, dialog text and the score.
 */
public final class BodyFont extends TextFont {
    /**
     * Takes Loader.small as it is now, so a Loader must have been built first.
     */
    BodyFont() {
        super(Loader.small);
    }
}
