/*
 * Checks the round's scoring and life rules by calling GiftGame's updateLogic and onKeyPressed
 * straight from the test thread. Its private statics are read and set by reflection. The title
 * menu stays the shown screen, so the frame loop never updates the round behind the test. Each
 * test starts from reset, so no gifts, score or lives carry over.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The round's rules, on the game's own GiftGame while the title menu is up.
 */
public class GiftGameRulesTest {
    /**
     * The instance the game itself uses, so what the tests set is what the game sees.
     */
    private final GiftGame game = GiftGame.getInstance();

    @BeforeClass
    public static void start() throws Exception {
        Game.startOnTitleMenu();
    }

    @Before
    public void newRound() {
        game.reset();
        game.showMenu();
        // With won false the 56-hit win counts, as in a challenge round.
        GiftGame.won = false;
    }

    private static MovingSprite[] gifts() throws Exception {
        return (MovingSprite[]) Game.field(null, GiftGame.class, "gifts");
    }

    private static boolean over() throws Exception {
        return (Boolean) Game.field(null, GiftGame.class, "gameOver");
    }

    /**
     * A gift that the next frame brings onto the first chimney's mouth.
     */
    private void throwIntoChimney() throws Exception {
        // Gets the mouth's x and y. The gift starts Background.speed + 3 to its left and half a
        // gift height plus 4 above it, so one updateLogic brings them together.
        int[] mouth = ((Chimney[]) Game.field(null, GiftGame.class, "chimneys"))[0].getAnchor();
        int chimneyStep = Background.speed + 3;
        gifts()[0] = new MovingSprite(mouth[0] - chimneyStep, mouth[1] - MovingSprite.image.getHeight() / 2 - 4, 4);
        game.updateLogic();
    }

    @Test
    public void aGiftInAChimneyScoresAndIsRemoved() throws Exception {
        throwIntoChimney();
        assertNull(gifts()[0]);
        assertEquals(1, GiftGame.score);
        assertTrue(GiftGame.showingScore);
        // A hit leaves lives at 5.
        assertEquals(5, Game.field(null, GiftGame.class, "lives"));
    }

    @Test
    public void aGiftPastTheBottomCostsALifeAndTheLastLifeEndsTheRound() throws Exception {
        // With two lives, the first miss leaves one and the round goes on; the second ends it.
        Game.set(null, GiftGame.class, "lives", 2);
        // Two pixels above the bottom, so this frame's fall carries it past.
        gifts()[0] = new MovingSprite(20, GameFlow.screenHeight - 2, 4);
        game.updateLogic();
        assertNull(gifts()[0]);
        assertEquals(1, Game.field(null, GiftGame.class, "lives"));
        assertFalse(over());
        gifts()[0] = new MovingSprite(20, GameFlow.screenHeight - 2, 4);
        game.updateLogic();
        assertEquals(0, Game.field(null, GiftGame.class, "lives"));
        assertTrue(over());
        // Emotion is 2 after a loss and 0 after a win; both change the left key to the end label.
        assertEquals(2, Emotion.index);
        assertEquals("kết thúc", game.leftItem.text);
    }

    @Test
    public void aNewGiftWaitsUntilThoseInFlightAre70PixelsBelowTheBasket() throws Exception {
        // Exactly 70 pixels below the basket still blocks key 5; at 71 the next gift leaves, 20 to
        // the right of santa's x.
        gifts()[0] = new MovingSprite(52, GiftGame.santa.y + 70, 4);
        game.onKeyPressed(5);
        assertNull(gifts()[1]);
        gifts()[0].y = GiftGame.santa.y + 71;
        game.onKeyPressed(5);
        assertNotNull(gifts()[1]);
        assertEquals(GiftGame.santa.x + 20, gifts()[1].x);
    }

    @Test
    public void the56thHitWinsOnlyWhenWonIsFalse() throws Exception {
        // With won already set, reaching 56 adds the point without ending the round.
        GiftGame.won = true;
        GiftGame.score = 55;
        throwIntoChimney();
        assertEquals(56, GiftGame.score);
        assertFalse(over());

        // The same hit after a fresh round with won false ends it at 56 as a win.
        newRound();
        GiftGame.score = 55;
        throwIntoChimney();
        assertTrue(over());
        assertEquals(0, Emotion.index);
        assertEquals("kết thúc", game.leftItem.text);
    }
}
