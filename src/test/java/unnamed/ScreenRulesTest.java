/*
 * Checks the soft key and tap rules that GameScreen gives every screen, and TextLayout's wrapping
 * and drawing, by calling them straight from the test thread. The game is started first so the
 * fonts and layout exist, and the 240 by 320 screen it runs on places the bottom strip these taps
 * aim at.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import com.zendator.smsgame.main.Command;

public class ScreenRulesTest {
    @BeforeClass
    public static void start() throws Exception {
        Game.startOnTitleMenu();
    }

    /**
     * An array, so the anonymous Command can count its runs; JUnit makes a new instance per test,
     * so each test starts at 0.
     */
    private final int[] runs = new int[1];

    /**
     * A bare screen whose only soft key is the left one.
     */
    private GameScreen screenWithLeftItem() {
        GameScreen screen = new GameScreen() {
        };
        screen.leftItem = new MenuItem("Chọn", new Command() {
            public void execute() {
                runs[0]++;
            }
        });
        return screen;
    }

    @Test
    public void aSoftKeyRunsItsActionOnceOnTheSecondFrameAfterThePress() {
        GameScreen screen = screenWithLeftItem();
        // 17 is the left soft key in GameFlow's key numbers.
        screen.onKeyPressed(17);
        screen.update();
        assertEquals(0, runs[0]);
        // The action runs on the second update after the press, not the first, and only once
        // however many updates follow.
        screen.update();
        assertEquals(1, runs[0]);
        screen.update();
        screen.update();
        assertEquals(1, runs[0]);
        // No right item: its key does nothing.
        screen.onKeyPressed(18);
        screen.update();
        screen.update();
        assertEquals(1, runs[0]);
    }

    @Test
    public void onlyATapOnTheSoftKeyLabelInTheBottomStripPressesIt() {
        GameScreen screen = screenWithLeftItem();
        // Above the bottom strip: ignored.
        screen.onPointerPressed(2, 200);
        // In the strip, but just right of the label: ignored.
        screen.onPointerPressed(TextLayout.smallFont.stringWidth("Chọn") + 10, 310);
        screen.update();
        screen.update();
        assertEquals(0, runs[0]);
        // On the label at the strip's left edge: this one presses it.
        screen.onPointerPressed(2, 310);
        screen.update();
        screen.update();
        assertEquals(1, runs[0]);
    }

    @Test
    public void wrappedLinesFitTheWidthAndKeepTheWordsInOrder() {
        TextLayout.setFont(TextLayout.smallFont);
        String text = Messages.chatDescription[0];
        int width = 120;
        String[] lines = TextLayout.wrapText(text, width);
        assertTrue(lines.length > 2);
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            // A line's width minus one space must be under the limit, so each line may end with
            // the space after its last word.
            assertTrue(lines[i], TextLayout.smallFont.stringWidth(lines[i]) - TextLayout.smallFont.charWidth(' ') < width);
            joined.append(lines[i]);
        }
        // Joined back, the lines give the text plus one trailing space, so no word is lost,
        // doubled or reordered.
        assertEquals(text + " ", joined.toString());
    }

    /**
     * The timeout ends a split that stops making progress.
     */
    @Test(timeout = 10000)
    public void aWordWiderThanTheLineIsSplitAndLeadingSpacesIndent() {
        TextLayout.setFont(TextLayout.smallFont);
        String word = "NOELNIGHTOLANOELNIGHTOLA";
        String[] pieces = TextLayout.wrapText(word, 40);
        assertTrue(pieces.length > 2);
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < pieces.length; i++) {
            assertTrue(pieces[i], TextLayout.smallFont.stringWidth(pieces[i]) < 40);
            joined.append(pieces[i]);
        }
        assertEquals(word + " ", joined.toString());
        // Leading spaces are kept as an indent.
        assertArrayEquals(new String[] { "  OK " }, TextLayout.wrapText("  OK", 100));
        assertEquals(0, TextLayout.wrapText("", 100).length);
        // A line narrower than one character still takes one character a line.
        assertArrayEquals(new String[] { "O", "K", " " }, TextLayout.wrapText("OK", 1));
    }

    /**
     * Draws text into a 240 by 40 image first filled with the default colour and returns the
     * pixels, so two texts can be compared by what is drawn.
     */
    private static int[] drawn(String text) {
        Image image = Image.createImage(240, 40);
        image.getGraphics().fillRect(0, 0, 240, 40);
        TextLayout.drawWrapped(image.getGraphics(), text, 0, 0, 230, 40, 1);
        int[] pixels = new int[240 * 40];
        image.getRGB(pixels, 0, 240, 0, 0, 240, 40);
        return pixels;
    }

    @Test
    public void drawnTextIsWrappedAgainForAnotherTextOrWidth() {
        TextLayout.setFont(TextLayout.smallFont);
        Graphics g = Image.createImage(240, 40).getGraphics();
        int line = TextLayout.smallFont.getHeight();
        String text = "Gửi quà cho bé An nhé";
        // With room for one line, width 40 must return true and width 230 false, so each call lays
        // the text out for its own width.
        assertTrue(TextLayout.drawWrapped(g, text, 0, 0, 40, line, 1));
        assertFalse(TextLayout.drawWrapped(g, text, 0, 0, 230, line, 1));
        // Same length, same first and last characters.
        assertFalse(Arrays.equals(drawn(text), drawn("Gửi quà cho bé Ba nhé")));
    }
}
