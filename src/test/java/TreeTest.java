/*
 * Drives the launcher's TreeView with real AWT mouse, key and scrollbar events and checks which
 * rows show, where the focus goes, what the layout buffer holds and which actions run. Each test
 * first calls open, which registers a tab from a registration script and stores its TreeView in
 * the tree field that every helper reads. The helpers find a row by its cell bounds, so they work
 * only on rows that are shown. One test checks RowList ordering apart from any view.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.RowKey;
import unnamed.RowList;
import unnamed.TreeView;

class TreeTest extends LauncherCase {
    // Rows: 0 Maps, 1 Network Map, 2 Segments, 3 Segment Map, 4 Alarms (depths 1, 2, 2, 3, 1).
    static final String TREE = "Action \"Map\" \"Maps\" \"/map.exe\" \"\" \"_blank\" \"mapWindow\" \"\" \"\" \"Map\"\n"
        + "Tab \"Views\" 40 \"\" \"Views:All views.\"\n"
        + "List \"Maps\" \"\" \"Maps:Network maps.\"\n"
        + "ListItem \"Network Map\" \"\" \"Map\" \"Network Map:The network.\"\n"
        + "List \"Segments\" \"\" \"Segments:Parts.\"\n"
        + "ListItem \"Segment Map\" \"\" \"Map\" \"Segment Map:A part.\"\n"
        + "}\n}\n"
        + "ListItem \"Alarms\" \"\" \"Map\" \"Alarms:Events.\"\n"
        + "}\n";

    /**
     * Set by open and read by every helper, so a test must call open before any of them.
     */
    TreeView tree;

    TreeView open(String registration) throws Exception {
        tree = start(SESSION, registration).launcher.getTabs().get("Views");
        // TreeView undoes a box toggle within 100 ms of its last toggle, or of its start.
        tree.lastClickTime = new Date(0);
        return tree;
    }

    boolean shown(int row) {
        // Null bounds mark a row that is not laid out, such as one under a collapsed list.
        return tree.getCellBounds(1, row, 1, 0, false) != null;
    }

    void mouse(int id, int row, int x, int clicks) throws Exception {
        // A hidden row gives null bounds here and the event cannot be built, so a test opens the
        // parent list first.
        Rectangle bounds = tree.getCellBounds(1, row, 1, 0, false);
        // x is an offset from the cell's left edge, and y is the middle of the row.
        onEdt(() -> tree.dispatchEvent(new MouseEvent(tree, id, 0, 0, bounds.x + x,
            bounds.y + bounds.height / 2, clicks, false, MouseEvent.BUTTON1)));
    }

    void click(int row, int x, int clicks) throws Exception {
        // The same click count goes to press and release, so a double click is a second call with
        // clicks 2.
        mouse(MouseEvent.MOUSE_PRESSED, row, x, clicks);
        mouse(MouseEvent.MOUSE_RELEASED, row, x, clicks);
    }

    void key(int code) throws Exception {
        onEdt(() -> tree.dispatchEvent(new KeyEvent(tree, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED)));
    }

    String layout(int row) {
        // Each row owns maxLevel + 1 chars; with maxLevel 3, row 4 reads chars 16 to 19.
        return new String(tree.layoutBuffer, row * (tree.maxLevel + 1), tree.maxLevel + 1);
    }

    @Test
    void listsStartCollapsedAndTheBoxTogglesThem() throws Exception {
        open(TREE);
        assertTrue(shown(0) && !shown(1) && !shown(2) && !shown(3) && shown(4));

        // An x of indentWidth hits the box of a depth-1 row, as the box test also checks.
        click(0, tree.indentWidth, 1);
        assertTrue(shown(1) && shown(2) && !shown(3));
        assertEquals(-1, tree.getFocusRow(), "the box takes no focus");
        // With Maps open, rows 0 to 2 are shown and Segment Map stays hidden, so Alarms starts
        // three row heights down.
        assertEquals(3 * tree.getCellBounds(1, 0, 1, 0, false).height,
                     tree.getCellBounds(1, 4, 1, 0, false).y, "the rows below move");

        click(0, tree.indentWidth, 1);
        assertFalse(shown(1));
    }

    @Test
    void aClickOnTheFocusRowOrEnterTogglesAList() throws Exception {
        open(TREE);
        // An x of 60 lands on the label, past the box.
        click(0, 60, 1);
        assertEquals(0, tree.getFocusRow());
        assertFalse(shown(1), "the first click only takes the focus");

        click(0, 60, 1);
        assertTrue(shown(1));
        key(KeyEvent.VK_ENTER);
        assertFalse(shown(1));
    }

    @Test
    void keysMoveTheFocusAmongTheRowsShown() throws Exception {
        open(TREE);
        click(0, tree.indentWidth, 1);
        key(KeyEvent.VK_DOWN);
        // No row had the focus after the box click, so the first Down takes row 0.
        assertEquals(0, tree.getFocusRow());
        key(KeyEvent.VK_DOWN);
        key(KeyEvent.VK_DOWN);
        key(KeyEvent.VK_DOWN);
        assertEquals(4, tree.getFocusRow(), "row 3 is hidden");
        key(KeyEvent.VK_UP);
        assertEquals(2, tree.getFocusRow());
        key(KeyEvent.VK_HOME);
        assertEquals(0, tree.getFocusRow());
        key(KeyEvent.VK_END);
        assertEquals(4, tree.getFocusRow());
        key(KeyEvent.VK_PAGE_UP);
        assertEquals(0, tree.getFocusRow());
        key(KeyEvent.VK_PAGE_DOWN);
        assertEquals(4, tree.getFocusRow());
    }

    @Test
    void theScrollbarScrollsALongTree() throws Exception {
        // Fifty flat items, more than one page holds.
        String registration = "Tab \"Views\" 60 \"\" \"Views:All.\"\n";
        for (int i = 0; i < 50; i++)
            registration += "ListItem \"Item " + i + "\" \"\" \"None\" \"Item:" + i + "\"\n";
        open(registration + "}\n");
        int page = tree.vertScrollbar.getVisibleAmount();
        assertTrue(page > 1 && page < 50);
        assertEquals(50, tree.vertScrollbar.getMaximum());

        onEdt(() -> {
            tree.vertScrollbar.setValue(10);
            // setValue alone sends no adjustment event, so one is dispatched for the tree to read
            // the new value.
            tree.vertScrollbar.dispatchEvent(new AdjustmentEvent(tree.vertScrollbar,
                AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 10));
        });
        assertEquals(10, tree.hitTest(5, 1).row);

        key(KeyEvent.VK_END);
        // End focuses row 49, and bringing it into view leaves the top at 50 minus the page size.
        assertEquals(50 - page, tree.vertScrollbar.getValue(), "the focus row is scrolled into view");
    }

    @Test
    void theMouseOverARowShowsItsHelp() throws Exception {
        open(TREE);
        mouse(MouseEvent.MOUSE_MOVED, 4, 60, 0);
        assertEquals("Alarms:Events.", browser.launcher.getStatus().textArea.getText());
    }

    @Test
    void aDoubleClickOrEnterOnAnItemRunsItsAction() throws Exception {
        open(TREE);
        // The code base without the launcher path, then the path and the window target from the
        // Action line in TREE.
        String line = "showDocument " + browser.launcher.getCodeBase().toString().replace("/OvWww/launcher/", "")
            + "/map.exe mapWindow\n";

        // The first click only focuses, so both clicks together print one line.
        assertEquals(line, output(() -> click(4, 60, 1), () -> click(4, 60, 2)));
        assertEquals(line, output(() -> key(KeyEvent.VK_ENTER)));
        // Maps is a list: the double click opens it and runs nothing.
        assertEquals("", output(() -> click(0, 60, 1), () -> click(0, 60, 2)), "a list only toggles");
        assertTrue(shown(1));
    }

    @Test
    void theEventContractOfPressEnterAndDoubleClick() throws Exception {
        open(TREE);
        List<String> events = new ArrayList<>();
        // Each event records the focus row at the moment it fires, which pins down whether focus
        // moves before or after the event.
        tree.setListener(event -> events.add(event.getEventId() + "@" + event.getRow() + " focus " + tree.getFocusRow()));

        click(4, 60, 1);
        key(KeyEvent.VK_ENTER);
        click(4, 60, 2);
        key(KeyEvent.VK_SPACE);
        click(0, tree.indentWidth, 1);
        // The first click fires before the focus reaches row 4; Space gives the same id as that
        // click; the box click reports row 0 while the focus stays on row 4.
        assertEquals(List.of("5001@4 focus -1", "5016@4 focus 4", "5017@4 focus 4",
                             "5001@4 focus 4", "5017@4 focus 4", "5001@4 focus 4", "5020@0 focus 4"),
                     events);
    }

    @Test
    void buildLayoutDrawsLinesForTheRowsShown() throws Exception {
        open(TREE);
        // Segment Map sits at depth 3, so maxLevel is 3 even while that row is hidden.
        assertEquals(3, tree.maxLevel);
        assertEquals("PO  ", layout(0));
        assertEquals("LO  ", layout(4));

        click(0, tree.indentWidth, 1);
        assertEquals("PO  ", layout(0));
        assertEquals("IEO ", layout(1));
        assertEquals("ILO ", layout(2));
        assertEquals("LO  ", layout(4));

        // Opening Segments gives row 3 its own layout chars, while rows 1 and 2 keep theirs.
        onEdt(() -> tree.updateRowExpanded(2, null, true, true, false));
        assertEquals("IEO ", layout(1));
        assertEquals("ILO ", layout(2));
        assertEquals("I LO", layout(3));
    }

    @Test
    void theExpandBoxIsAFourteenPixelSquareOnTheLastLevel() throws Exception {
        open(TREE);
        click(0, tree.indentWidth, 1);
        Rectangle maps = tree.getCellBounds(1, 0, 1, 0, false);
        Rectangle segments = tree.getCellBounds(1, 2, 1, 0, false);
        int middle = segments.y + segments.height / 2;
        // Left edge of the Segments box; the box spans x from left to left + 13 and y from middle
        // - 6 to middle + 7.
        int left = 3 * tree.indentWidth - 6;

        assertTrue(tree.isOnExpandIcon(left, middle));
        assertTrue(tree.isOnExpandIcon(left + 13, middle + 7));
        assertFalse(tree.isOnExpandIcon(left - 1, middle));
        assertFalse(tree.isOnExpandIcon(left + 14, middle));
        assertFalse(tree.isOnExpandIcon(left, middle - 7));
        assertTrue(tree.isOnExpandIcon(tree.indentWidth, maps.y + maps.height / 2));
        Rectangle alarms = tree.getCellBounds(1, 4, 1, 0, false);
        // Five pixels below the last row there is no row, so there is no box even at the box's x.
        assertFalse(tree.isOnExpandIcon(tree.indentWidth, alarms.y + alarms.height + 5), "below the rows");
    }

    @Test
    void rowsWhoseKeysHashToOppositeSignsKeepTheirOrder() {
        // These values differ by 4,000,000,000, which is past the int range, so the order is
        // checked where a subtraction would wrap.
        RowKey low = () -> -2_000_000_000, high = () -> 2_000_000_000;

        assertTrue(new RowList().compareRows(low, high) < 0);
        assertTrue(new RowList().compareRows(high, low) > 0);
    }
}
