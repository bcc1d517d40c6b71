package com.zendator.smsgame.main;

import unnamed.GameFlow;

final class MusicOffCommand extends Command {
    public final void execute() {
        GameFlow.back();
        // Sets the flag, so no music plays on the next updateMusic call.
        GameMIDlet.muted = true;
        GameFlow.updateMusic();
    }
}
