package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.zendator.smsgame.main.Command;

public class ScreenRulesTest {
    @BeforeClass
    public static void start() throws Exception {
        Game.startOnTitleMenu();
    }

    private final int[] runs = new int[1];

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
        screen.onKeyPressed(17);
        screen.update();
        assertEquals(0, runs[0]);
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
        screen.onPointerPressed(2, 200);
        screen.onPointerPressed(TextLayout.smallFont.stringWidth("Chọn") + 10, 310);
        screen.update();
        screen.update();
        assertEquals(0, runs[0]);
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
            assertTrue(lines[i], TextLayout.smallFont.stringWidth(lines[i]) - TextLayout.smallFont.charWidth(' ') < width);
            joined.append(lines[i]);
        }
        assertEquals(text + " ", joined.toString());
    }

    @Test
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
        assertArrayEquals(new String[] { "  OK " }, TextLayout.wrapText("  OK", 100));
        assertEquals(0, TextLayout.wrapText("", 100).length);
    }
}
