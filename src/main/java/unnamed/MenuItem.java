/*
 * Pairs a soft-key label with the Command it runs; GameScreen ignores items whose action is null.
 */
package unnamed;

import com.zendator.smsgame.main.Command;

public final class MenuItem {
    public String text;
    public Command action;

    public MenuItem(String label, Command command) {
        text = label;
        action = command;
    }
}
