/*
 * Thread that, unless the game is muted when run starts, plays "/audio/mus" followed by soundId
 * through MusicPlayer.
 */
package unnamed;

import com.zendator.smsgame.main.GameMIDlet;

final class MusicThread extends Thread {
    private final int soundId;

    MusicThread(int soundId) {
        this.soundId = soundId;
    }

    public final void run() {
        if (!GameMIDlet.muted) {
            MusicPlayer.play("/audio/mus" + soundId, -1);
        }
    }
}
