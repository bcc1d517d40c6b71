package com.zendator.smsgame.main;

import unnamed.GameFlow;

final class MusicOnCommand extends Command {
    public final void execute() {
        // Sets the flag before updateMusic runs, so music stops on the next update.
        GameMIDlet.muted = true;
        GameFlow.hideDialog();
        GameFlow.updateMusic();
    }
}
