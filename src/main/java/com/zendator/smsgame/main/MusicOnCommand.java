package com.zendator.smsgame.main;

import unnamed.GameFlow;

final class MusicOnCommand extends Command {
    public final void execute() {
        // Clears the flag before updateMusic runs, so music plays on the next update.
        GameMIDlet.muted = false;
        GameFlow.back();
        GameFlow.updateMusic();
    }
}
