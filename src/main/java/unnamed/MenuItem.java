package unnamed;

import com.zendator.smsgame.main.Command;

public final class MenuItem {
    public String text;
    public Command action;

    public MenuItem(String label, Command command) {
        // The defaults are overwritten straight away; null arguments are kept as given.
        text = "";
        action = null;
        text = label;
        action = command;
    }
}
