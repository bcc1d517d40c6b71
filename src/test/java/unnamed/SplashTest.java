/*
 * Runs the splash and the audio prompt in name order: the first test starts the game with a key on
 * the splash, and the second answers the prompt the first leaves open.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.zendator.smsgame.main.GameMIDlet;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SplashTest {
    @Test
    public void a_keyEndsTheSplashAndTheAudioPromptStandsOverTheTitleMenu() throws Exception {
        // true presses fire as soon as the splash shows.
        Game.start(true);
        // Left alone the splash runs 61 frames of 50 ms.
        assertTrue("the splash ended early", Game.splashMillis < 2000);
        assertTrue(GameFlow.screen instanceof TitleMenu);
        assertEquals(Messages.audioPrompt[0], Game.text(GameFlow.dialog));
        assertEquals("OK", GameFlow.dialog.leftItem.text);
        assertEquals("Không", GameFlow.dialog.rightItem.text);
        // Music stays off while the prompt is unanswered.
        assertTrue(GameMIDlet.muted);
    }

    @Test
    public void b_okTurnsTheMusicOn() throws Exception {
        Game.press(Game.LEFT_SOFT);
        Game.waitFor("the prompt to close", () -> GameFlow.dialog == null);
        assertFalse(GameMIDlet.muted);
        // MusicPlayer's instance appears once the title menu music starts.
        Game.waitFor("the menu music", () -> Game.field(null, MusicPlayer.class, "instance") != null);
    }
}
