package unnamed;

/**
 * Base of the sprites: position, image type, scroll offset and animation frame.
 */
public class Entity {
    /**
     * All fields start at 0 or false until a subclass sets them.
     */
    public int x;
    public int y;
    public int index;
    public int offset;
    public int animationFrame;
    /**
     * Set on the chimney that uses the fast wrap rule in Chimney.step.
     */
    public boolean fast;
}
