/*
 * Picks the last title menu item and expects the games site to be requested and the MIDlet to end.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MoreGamesTest {
    @Test
    public void moreGamesOpensThePortalAndEnds() throws Exception {
        Game.startOnTitleMenu();
        // UP from the first item wraps round to the last, index 3.
        Game.press(Game.UP);
        Game.waitFor("the last item", () -> (Integer) Game.field(GameFlow.screen, TitleMenu.class, "selected") == 3);
        Game.press(Game.FIRE);
        Game.waitFor("the MIDlet to end", Game::ended);
        assertTrue(Game.requests.toString(), Game.requests.toString().contains("http://game.portal.example"));
    }
}
