package com.zendator.smsgame.main;

import unnamed.GameFlow;

final class MusicOffCommand extends Command {
    public final void execute() {
        GameFlow.hideDialog();
        // Clears the flag, so music plays again on the next updateMusic call.
        GameMIDlet.muted = false;
        GameFlow.updateMusic();
    }
}
