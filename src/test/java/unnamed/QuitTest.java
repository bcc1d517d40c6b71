/*
 * The right soft key on the title menu asks about quitting; OK must end the MIDlet with no site
 * requested.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QuitTest {
    @Test
    public void okToTheQuitQuestionEndsTheMidlet() throws Exception {
        Game.startOnTitleMenu();
        Game.press(Game.RIGHT_SOFT);
        Game.waitFor("the quit question", () -> GameFlow.dialog != null);
        Game.press(Game.LEFT_SOFT);
        Game.waitFor("the MIDlet to end", Game::ended);
        assertTrue(Game.requests.isEmpty());
    }
}
