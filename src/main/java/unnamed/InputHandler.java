/*
 * Turns AWT key, mouse, focus, action and scrollbar events into calls on one Grid: fireCommand,
 * fireMove and fireAction with numeric codes, drag and move forwarding, focus repaints and scroll
 * updates. Key events are split by source. The grid and its inputField get the full navigation
 * map. The editField only handles Tab, Escape and plain Up and Down, and consumes them so the
 * editor doesn't also act on them. Space and mouse buttons work in pairs: a press fires command 2,
 * 3 or 0 depending on the modifiers, and the release fires command 4.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/*
 * Grid: basic input handler
 */

public class InputHandler implements KeyListener, MouseListener, MouseMotionListener,
				     FocusListener, ActionListener, AdjustmentListener {
    /**
     * The one grid this handler drives; every callback reads or writes its fields directly.
     */
    public Grid grid;


    public InputHandler(Grid grid) {
        this.grid = grid;
    }


    public void keyTyped(KeyEvent event) {
	// Do nothing.
    }


    public void keyPressed(KeyEvent event) {
	// Modifiers are read once. Each key case below tests only the Ctrl/Shift combinations it
	// lists, and any other combination does nothing.
	boolean shift = event.isShiftDown();
	boolean cntrl = event.isControlDown();

	// Keys from the grid itself and from its input field.
	if (event.getSource() == grid || event.getSource() == grid.inputField) {
	    switch (event.getKeyCode()) {
	    // Space uses the same modifier-to-command mapping as mousePressed, so keyboard and mouse
	    // selection match; keyReleased sends the matching command 4.
	    case KeyEvent.VK_SPACE:
		// [spacebar]
		if (cntrl == false && shift == false)
		    grid.fireCommand(2, event);
		// [Shift] [spacebar]
		else if (cntrl == false && shift == true)
		    grid.fireCommand(3, event);
		// [Ctrl] [spacebar]
		else if (cntrl == true && shift == false)
		    grid.fireCommand(0, event);
		break;
	    case KeyEvent.VK_ENTER:
		// [RETURN]
		if (cntrl == false && shift == false)
		    grid.fireCommand(1, event);
		break;
	    // Some move codes are shared between keys: Ctrl+Up and plain Page Up both send 14,
	    // Ctrl+Down and plain Page Down send 11, Ctrl+Right and Ctrl+Page Down send 13, and
	    // Ctrl+Left and Ctrl+Page Up send 12.
	    case KeyEvent.VK_UP:
		// [cursor up]
		if (cntrl == false && shift == false)
		    grid.fireMove(22, event);
		// [Shift] [cursor up]
		else if (cntrl == false && shift == true)
		    grid.fireMove(9, event);
		// [Ctrl] [cursor up]
		else if (cntrl == true && shift == false)
		    grid.fireMove(14, event);
		break;
	    case KeyEvent.VK_DOWN:
		// [cursor down]
		if (cntrl == false && shift == false)
		    grid.fireMove(1, event);
		// [Shift] [cursor down]
		else if (cntrl == false && shift == true)
		    grid.fireMove(2, event);
		// [Ctrl] [cursor down]
		else if (cntrl == true && shift == false)
		    grid.fireMove(11, event);
		break;
	    case KeyEvent.VK_RIGHT:
		// [cursor right]
		if (cntrl == false && shift == false)
		    grid.fireMove(15, event);
		// [Shift] [cursor right]
		else if (cntrl == false && shift == true)
		    grid.fireMove(8, event);
		// [Ctrl] [cursor right]
		else if (cntrl == true && shift == false)
		    grid.fireMove(13, event);
		break;
	    case KeyEvent.VK_LEFT:
		// [cursor left]
		if (cntrl == false && shift == false)
		    grid.fireMove(10, event);
		// [Shift] [cursor left]
		else if (cntrl == false && shift == true)
		    grid.fireMove(3, event);
		// [Ctrl] [cursor left]
		else if (cntrl == true && shift == false)
		    grid.fireMove(12, event);
		break;
	    case KeyEvent.VK_HOME:
		// [Home]
		if (cntrl == false && shift == false)
		    grid.fireMove(20, event);
		// [Ctrl] [Home]
		else if (cntrl == true && shift == false)
		    grid.fireMove(21, event);
		break;
	    case KeyEvent.VK_END:
		// [End]
		if (cntrl == false && shift == false)
		    grid.fireMove(16, event);
		// [Ctrl] [End]
		else if (cntrl == true && shift == false)
		    grid.fireMove(17, event);
		break;
	    case KeyEvent.VK_PAGE_DOWN:
		// [Page down]
		if (cntrl == false && shift == false)
		    grid.fireMove(11, event);
		// [Shift] [Page down]
		else if (cntrl == false && shift == true)
		    grid.fireMove(4, event);
		// [Ctrl] [Page down]
		else if (cntrl == true && shift == false)
		    grid.fireMove(13, event);
		// [Ctrl] [Shift] [Page down]
		else if (cntrl == true && shift == true)
		    grid.fireMove(6, event);
		break;
	    case KeyEvent.VK_PAGE_UP:
		// [Page up]
		if (cntrl == false && shift == false)
		    grid.fireMove(14, event);
		// [Shift] [Page up]
		else if (cntrl == false && shift == true)
		    grid.fireMove(7, event);
		// [Ctrl] [Page up]
		else if (cntrl == true && shift == false)
		    grid.fireMove(12, event);
		// [Ctrl] [Shift] [Page up]
		else if (cntrl == true && shift == true)
		    grid.fireMove(5, event);
		break;
	    // Tab and Shift+Tab reuse the plain Right and Left codes 15 and 10.
	    case KeyEvent.VK_TAB:
		// [TAB]
		if (cntrl == false && shift == false)
		    grid.fireMove(15, event);
		// [Shift] [TAB]
		else if (cntrl == false && shift == true)
		    grid.fireMove(10, event);
		break;
	    // Escape has its own case because it is not an action key; without this case it would
	    // reach the default branch and be forwarded as typed input.
	    case KeyEvent.VK_ESCAPE:
		break;
	    case KeyEvent.VK_F2:
		grid.fireAction(5, event);
		break;
	    // Character-producing keys are consumed here and forwarded as action 2. Action keys
	    // without a case, such as F-keys other than F2, are ignored.
	    default:
		// other non-action keys are passed on to the grid
		if (event.isActionKey() == false) {
		    event.consume();
		    grid.fireAction(2, event);
		}
		break;
	    }
	
        } else if (event.getSource() == grid.editField) {
	    // Keys from the cell editor.
	    switch (event.getKeyCode()) {
	    // Each editor navigation key first fires action 4, the same code actionPerformed sends,
	    // and then the move, in that order.
	    case KeyEvent.VK_TAB:
		// [TAB]
		if (cntrl == false && shift == false) {
		    grid.fireAction(4, event);
		    grid.fireMove(15, event);
		    event.consume();
		// [Shift] [TAB]
		} else if (cntrl == false && shift == true) {
		    grid.fireAction(4, event);
		    grid.fireMove(10, event);
		    event.consume();
		}
		break;
		
	    // Escape in the editor sends action 3 instead of 4 and does not move.
	    case KeyEvent.VK_ESCAPE:
		grid.fireAction(3, event);
		event.consume();
		break;
		
	    case KeyEvent.VK_UP:
		if (cntrl == false && shift == false) {
		    grid.fireAction(4, event);
		    grid.fireMove(22, event);
		    event.consume();
		}
		break;
	    case KeyEvent.VK_DOWN:
		if (cntrl == false && shift == false) {
		    grid.fireAction(4, event);
		    grid.fireMove(1, event);
		    event.consume();
		}
		break;
	    }
	}
    }


    /**
     * Only Space has a release action: command 4, which completes the press handled in keyPressed.
     */
    public void keyReleased(KeyEvent event) {
	if (event.getSource() == grid || event.getSource() == grid.inputField) {
	    switch (event.getKeyCode()) {
	    case KeyEvent.VK_SPACE:
		grid.fireCommand(4, event);
		break;
	    }
	}
    }


    public void mouseClicked(MouseEvent event) {
	// unused
    }


    public void mouseEntered(MouseEvent event) {
	// unused
    }


    public void mouseExited(MouseEvent event) {
	// unused
    }


    public void mousePressed(MouseEvent event) {

	// Presses on a tree's expand/collapse icon are left to the tree.
	if (grid instanceof TreeGrid) {
	    if (((TreeGrid)grid).isOnExpandIcon(event.getX(),event.getY()))
		return;
	}

	if (grid.debugLevel > 1)
	    System.out.println("Grid: Mouse pressed");

	// Clicks past a double click are ignored; mouseReleased uses the same limit, so presses and
	// releases stay paired.
	int clickCount = event.getClickCount();
	if (clickCount > 2)
	    return;

	// In layout mode 1 the inputField takes focus, so later key events come from it; otherwise the
	// grid takes focus. keyPressed accepts both sources.
	if (ImageSizes.getLayoutMode() == 1) {
	    grid.inputField.requestFocus();
	} else {
	    grid.requestFocus();
	}


	boolean shift = event.isShiftDown();
	boolean cntrl = event.isControlDown();

	if (shift == false && cntrl == false)
	    grid.fireCommand(2, event);
	else if (shift ==  true && cntrl == false)
	    grid.fireCommand(3, event);
	else if (shift == false && cntrl == true)
	    grid.fireCommand(0, event);

    }

 
    public void mouseReleased(MouseEvent event) {
	int click = event.getClickCount();

	if (click > 2)
	    return;

	grid.fireCommand(4, event);
    }


    /**
     * Drag and move events are forwarded without filtering.
     */
    public void mouseDragged(MouseEvent event) {
	grid.handleDrag(event);
    }


    public void mouseMoved(MouseEvent event) {
	grid.handleMove(event);
    }


    /**
     * A focus change only sets grid.focused and repaints, so the focused look follows the flag.
     */
    public void focusGained(FocusEvent event) {
	grid.focused = true;
	grid.repaintGrid();
    }


    public void focusLost(FocusEvent event) {
	grid.focused = false;
	grid.repaintGrid();
    }


    /**
     * Any ActionEvent becomes action 4, the code the editor's Tab and arrow keys fire before
     * moving.
     */
    public void actionPerformed(ActionEvent event) {
	grid.fireAction(4, event);
    }


    // Handles the vertical and the horizontal scrollbar.
    public void adjustmentValueChanged(AdjustmentEvent event) {
        // The raw vertical value is compared with getScrollPosition of the stored position. It is
        // converted back through scrollPositionToValue, invalidated and refreshed only when it
        // differs, so repeated events with the same value cause no repaint.
        if (event.getSource() == grid.vertScrollbar) {
	    int val;

	    val = grid.vertScrollbar.getValue();
            if (grid.debugLevel > 0)
		System.out.println("vsb.val: "+val);

	    // do only update the vertical value if it has changed.
	    if (val != grid.getScrollPosition(grid.vertScrollPos, true)) {
		grid.vertScrollPos = grid.scrollPositionToValue(val, true);
		grid.invalidateRegion(4);
		grid.refresh(2, 0, 0);
	    }
	    
        } else if (event.getSource() == grid.horzScrollbar && grid.horzScrollEnabled) {
	    // When horizontal scrolling is enabled, the raw value is stored in horzScrollValue and
	    // refreshed every time, with no conversion or change check.
	    int val;
	    val = grid.horzScrollbar.getValue();
            if (grid.debugLevel > 0)
		System.out.println("hsb.val: "+val);
	    grid.horzScrollValue = val;
	    grid.refresh(1, 0, 0);

        } else if (event.getSource() == grid.horzScrollbar) {
	    // Otherwise the horizontal bar is handled like the vertical one, using horzScrollPos,
	    // region 2 and refresh code 1.
	    int val;
	    val = grid.horzScrollbar.getValue();
            if (grid.debugLevel > 0)
		System.out.println("hsb.val: "+val);
	    // Do not update the horizontal scrollpane value if it's
	    // the same value as previously.
	    if (val != grid.getScrollPosition(grid.horzScrollPos, false)) {
		grid.horzScrollPos = grid.scrollPositionToValue(val, false);
		grid.invalidateRegion(2);
		grid.refresh(1, 0, 0);
	    }
	}
    }
}
