package unnamed;

import com.zendator.smsgame.main.Command;

/**
 * The soft-key form of pressing fire on a TitleMenu.
 */
final class OptionCommand extends Command {
    private final TitleMenu menu;

    OptionCommand(TitleMenu menu) {
        this.menu = menu;
    }

    public final void execute() {
        // Runs the selected item, as fire does.
        TitleMenu.activateSelected(this.menu);
    }
}
