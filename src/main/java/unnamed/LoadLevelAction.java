package unnamed;

import com.zendator.smsgame.main.Command;

/**
 * Loads a level with the given title and code, marks it loaded and enters state 1.
 */
final class LoadLevelAction extends Command {
    private final int level;
    private final String title;
    private final String code;

    LoadLevelAction(SmsGameHandler handler, int level, String title, String code) {
        this.level = level;
        this.title = title;
        this.code = code;
    }

    public final void execute() {
        GameFlow.loadLevel(this.level, this.title, this.code);
        // The flag is set after loadLevel returns, so it is never true during loading.
        GameFlow.levelLoaded = true;
        GameFlow.setState(1);
    }
}
