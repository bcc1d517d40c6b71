/*
 * Plays the training round that the title menu's second item opens, by sending key presses to the
 * running game and reading GiftGame's static state. Setup passes the tutorial dialog once. The two
 * tests then run in name order on the same round, so the second starts on the fresh round the
 * first leaves. The round is over when GameFlow.busy clears. While the leave question is shown,
 * the round is held still.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TrainingTest {
    @BeforeClass
    public static void startTraining() throws Exception {
        Game.startOnTitleMenu();
        Game.press(Game.DOWN);
        Game.press(Game.FIRE);
        Game.waitFor("the tutorial", () -> GameFlow.dialog != null);
        assertEquals(Messages.warningText, Game.text(GameFlow.dialog));
        assertEquals("Chọn", Game.label(GameFlow.dialog));
        Game.press(Game.LEFT_SOFT);
        Game.waitFor("the round", () -> GameFlow.dialog == null && GameFlow.screen instanceof GiftGame);
        assertTrue(GameFlow.busy);
    }

    /**
     * A null target reads a static field of GiftGame. The same holds for the two helpers below.
     */
    static int lives() throws Exception {
        return (Integer) Game.field(null, GiftGame.class, "lives");
    }

    static boolean over() throws Exception {
        return (Boolean) Game.field(null, GiftGame.class, "gameOver");
    }

    /**
     * Only the first slot of the gifts array, which is null until a gift has been thrown.
     */
    static MovingSprite gift() throws Exception {
        return ((MovingSprite[]) Game.field(null, GiftGame.class, "gifts"))[0];
    }

    @Test
    public void a_throwsUntilNoLifeIsLeftThenFireStartsANewRound() throws Exception {
        assertEquals(5, lives());
        assertEquals(0, GiftGame.score);
        assertEquals("Thoát", Game.label(GameFlow.screen));
        // The 30-second deadline keeps the loop from hanging if lives stop dropping. The waitFor
        // below still checks that the round really ended.
        long end = System.currentTimeMillis() + 30000;
        while (lives() > 0 && System.currentTimeMillis() < end) {
            Game.press(Game.KEY_5);
            Thread.sleep(100);
        }
        Game.waitFor("the end of the round", () -> !GameFlow.busy);
        assertTrue(over());
        assertEquals(2, Emotion.index);
        assertEquals("kết thúc", Game.label(GameFlow.screen));

        // Once the round is over, FIRE starts a new one with lives and score reset.
        Game.press(Game.FIRE);
        Game.waitFor("a new round", () -> GameFlow.busy);
        assertFalse(over());
        assertEquals(5, lives());
        assertEquals(0, GiftGame.score);
        assertEquals("Thoát", Game.label(GameFlow.screen));
    }

    @Test
    public void b_theLeaveQuestionHoldsTheRoundAndItsAnswersGoBackOrLeave() throws Exception {
        Game.press(Game.KEY_5);
        Game.waitFor("a gift", () -> gift() != null);
        Game.press(Game.LEFT_SOFT);
        Game.waitFor("the leave question", () -> GameFlow.dialog != null);
        assertEquals("Đồng ý", Game.label(GameFlow.dialog));
        assertEquals("Trở lại", GameFlow.dialog.rightItem.text);
        // The same sprite object is kept so the test can tell whether its y moves while the
        // question is open.
        MovingSprite held = gift();
        int y = held.y;
        // A throw during the question must not fill the second slot, and the held gift must not
        // fall across five frames.
        Game.press(Game.KEY_5);
        Game.frames(5);
        assertEquals(y, held.y);
        assertNull(((MovingSprite[]) Game.field(null, GiftGame.class, "gifts"))[1]);

        Game.press(Game.RIGHT_SOFT);
        Game.waitFor("the round to go on", () -> GameFlow.dialog == null && held.y != y);
        assertTrue(GameFlow.screen instanceof GiftGame);

        // Answering the question with the left soft key leaves to the title menu. The round is
        // then reset and the gift cleared, while the GiftGame instance is kept but its left soft
        // item is removed.
        Game.press(Game.LEFT_SOFT);
        Game.waitFor("the leave question", () -> GameFlow.dialog != null);
        Game.press(Game.LEFT_SOFT);
        Game.waitFor("the title menu", () -> GameFlow.dialog == null && GameFlow.screen instanceof TitleMenu);
        assertFalse(GameFlow.busy);
        assertEquals(5, lives());
        assertEquals(0, GiftGame.score);
        assertNull(gift());
        assertNull(GiftGame.getInstance().leftItem);
        assertNotNull(GiftGame.getInstance());
    }
}
