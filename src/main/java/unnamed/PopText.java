package unnamed;

/**
 * The "+ n" score popup: where it is drawn and how fast it rises.
 */
final class PopText {
    /**
     * Static, so only one score popup can be shown at a time.
     */
    static int x;
    static int y;
    static int speed;
}
