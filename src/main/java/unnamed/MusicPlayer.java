/*
 * Plays one looping MIDI track at a time through a lazily created singleton. Asking for the
 * current track stops and restarts its player. Any other name closes the old player and loads
 * trackName + ".mid" as a new one.
 */
package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class MusicPlayer {
    private Player player;
    private static MusicPlayer instance;
    private String currentTrack = "";

    public static void play(String trackName, int loopCount) {
        if (instance == null) {
            instance = new MusicPlayer();
        }
        MusicPlayer musicPlayer = instance;
        try {
            if (musicPlayer.currentTrack.equals(trackName)) {
                musicPlayer.player.stop();
                musicPlayer.player.start();
            } else {
                if (musicPlayer.player != null) {
                    musicPlayer.player.stop();
                    musicPlayer.player.close();
                }
                // loopCount is not read; the track always loops at volume 100. Exceptions are
                // swallowed. currentTrack changes only after start succeeds, so a failed load is
                // tried again on the next call.
                musicPlayer.player = Manager.createPlayer("".getClass().getResourceAsStream(trackName + ".mid"), "audio/midi");
                musicPlayer.player.realize();
                VolumeControl volume = (VolumeControl) musicPlayer.player.getControl("VolumeControl");
                volume.setLevel(100);
                musicPlayer.player.setLoopCount(-1);
                musicPlayer.player.prefetch();
                musicPlayer.player.start();
                musicPlayer.currentTrack = trackName;
            }
        } catch (Exception e) {
        }
    }

    protected MusicPlayer() {
    }
}
