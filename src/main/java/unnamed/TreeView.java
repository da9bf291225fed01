/*
 * A TreeGrid of launcher items that is built in two phases. setCapacity sizes the node array and
 * addNode appends nodes in display order, each with a depth. finishLoading then works out which
 * nodes have children and installs them as rows with shared colors and font. The view handles its
 * own row events: it toggles expansion, activates leaf items, and expands or collapses on an event
 * that comes within 100 ms of a toggle. Moving the mouse selects the row under the pointer and
 * shows its item's label in the status panel.
 */
package unnamed;

import hp.ov.launcher.Launcher;

import java.awt.Color;
import java.awt.Image;
import java.awt.Scrollbar;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Calendar;
import java.util.Date;

public class TreeView extends TreeGrid implements RowEventListener, MouseMotionListener {
    public Launcher launcher;
    public TreeNode nodes[] = new TreeNode[0];
    public int nodeCount;
    public int capacity;
    public int selectedRow = -1;
    public Date lastClickTime;


    public TreeView(Launcher launcher) {
        this.launcher = launcher;
	lastClickTime = new Date();

        // Built-in row defaults are applied first, so the config's defaults override them; the
        // line colors are set only when the config provides one.
        applyRowProperties(new RowDefaults());
        
        applyRowProperties(launcher.getConfig().getRowDefaults());
	Color lineColor = launcher.getConfig().getTreeConnectingLineColor();
	if (lineColor != null) {
	    setAttribute("connectingLineColor",lineColor);
	    setAttribute("plusMinusColor",lineColor);
	}

        setListener(this);
        addMouseMotionListener(this);

        setLinesVisible(true);
        setIconsVisible(false);
    }

    public void handleEvent(RowExpandEvent event) {
        int row = event.getRow();

        switch (event.getEventId()) {
        case 5016:
            toggleNode(row);
            break;
	case 5001:
	    // Event 5001 toggles only a row that already has focus.
	    if (getFocusRow() == row)
		toggleNode(row);
	    break;
	case 5017:
  	    activateRow(row);
	    break;
	// these only act on a second event shortly after the last toggle
	case 5019:
	    if (isDoubleClick())
		expandRow(row, false);
            break;
	case 5020:
	    if (isDoubleClick())
		collapseRow(row, false);
            break;
        default:
            break;
        }
    }


    public void mouseDragged(MouseEvent event) {
        // Do nothing.
    }

    /**
     * cellAt returns null outside the cells, and then the selection stays as it is.
     */
    public void mouseMoved(MouseEvent event) {
        GridCell cell = cellAt(event.getX(), event.getY());

        if (cell == null)
            return;

        selectRow(cell.row);
    }


    /**
     * A capacity of 0 or less keeps the current array but makes addNode throw at once. A positive
     * value replaces the array and drops any nodes already stored, so call this before adding.
     */
    public void setCapacity(int capacity) {
        if (capacity < 0)
            capacity = 0;

        this.capacity = capacity;

        if (capacity > 0)
            nodes = new TreeNode[capacity];
    }


    /**
     * Called once the tab's records are read: a row whose next row is deeper is a list with
     * children.
     */
    public void finishLoading() {
        // Example: depths 0, 1, 1, 0 give hasChildren true, false, false; this loop doesn't assign
        // the last node.
        for (int i = 0; i + 1 < nodeCount; i++)
            nodes[i].hasChildren = nodes[i + 1].depth > nodes[i].depth;

        initShared();
    }


    public void initShared() {
        TreeNode temp[];
        AttributeSet treeAttrs;

        // Trims the array to nodeCount so that setRows gets exactly the added nodes; for example,
        // capacity 10 with 7 nodes copies 7.
        if (nodeCount != capacity) {
            temp = new TreeNode[nodeCount];
            System.arraycopy(nodes, 0, temp, 0, nodeCount);
            nodes = temp;
            capacity = nodeCount;
        }

	// Insert all nodes and initialize shared attributes.
	setRows(nodes, -1);

	// The shared set holds rowType and columnType of 3 with the configured tree colors and font,
	// and it is applied after setRows has installed the rows.
	treeAttrs = new AttributeSet();
	treeAttrs.put("rowType", 3);
	treeAttrs.put("columnType", 3);

	treeAttrs.put("cellBackground", launcher.getConfig().getTreeBackground());
	treeAttrs.put("cellForeground", launcher.getConfig().getTreeForeground());
	treeAttrs.put("cellFont", launcher.getConfig().getFont());
	applyProperties(treeAttrs);
    }


    public void addNode(ListItem item, String label, Image icon, int level) {
        // The array never grows on overflow, so setCapacity must be called with the full count
        // first.
        if (nodeCount >= capacity)
            throw new ArrayIndexOutOfBoundsException("Too many tree nodes");

        nodes[nodeCount] = new TreeNode();
        nodes[nodeCount].key = item.getKey();
        nodes[nodeCount].image = icon;
        nodes[nodeCount].expanded = false;
        nodes[nodeCount].depth = level;
        nodes[nodeCount].text = label;
	nodes[nodeCount].data = item;
        nodeCount++;
    }


    /**
     * Runs only when java.vendor equals the checked vendor string. The maximum is increased by
     * extent unless the toolkit class name contains "ms", and the block increment is set to
     * extent.
     */
    public void configureScrollbar(Scrollbar scrollbar, int val, int extent, int min, int max) {
        // Only applied on the Microsoft VM.
        if (System.getProperty("java.vendor").equals("Microsoft Corp.")) {
            if (Toolkit.getDefaultToolkit().getClass().toString().indexOf("ms") != -1) {
                scrollbar.setValues(val, extent, min, max);
            }
            else {
                scrollbar.setValues(val, extent, min, max+extent);
            }
            scrollbar.setBlockIncrement(extent);
        }
    }


    /**
     * Only expandable rows toggle. The time of the toggle is recorded for isDoubleClick, which
     * decides whether events 5019 and 5020 act.
     */
    private void toggleNode(int row) {
        if ((Boolean)getRowAttribute(row, "rowExpands")) {
	    if ((Boolean)getRowAttribute(row, "rowIsExpanded"))
		collapseRow(row, false);
	    else
		expandRow(row, false);

	    lastClickTime = new Date();
	}
    }


    /**
     * Expandable rows are never activated; only a row whose rowUserObject holds a ListItem calls
     * activate.
     */
    private void activateRow(int row) {
	ListItem item;

	if ((Boolean)getRowAttribute(row, "rowExpands"))
	    return;

	item = (ListItem)getRowAttribute(row, "rowUserObject");
	if (item != null)
	    item.activate();
    }


    private void selectRow(int row) {
	StatusPanel status;
	String label;
	ListItem item;

	// Skipping the current row stops mouse moves within one row from setting the status text
	// again.
	if (row == selectedRow)
	    return;

	selectedRow = row;

	status = launcher.getStatus();
	item = (ListItem) getRowAttribute(row, "rowUserObject");

	if (item != null) {
	    label = item.getLabel();
	    if (status != null)
		status.setInfoText(label);
	}
    }


    /**
     * Milliseconds since midnight; for example, 01:02:03.004 gives 3600000 + 120000 + 3000 + 4 =
     * 3723004. A null calendar gives 0.
     */
    private int toMillis(Calendar d) {
	int millis = 0;

	if (d != null) {
	    millis = d.get(Calendar.HOUR_OF_DAY) * 3600000 +
		     d.get(Calendar.MINUTE) * 60000 +
		     d.get(Calendar.SECOND) * 1000 +
		     d.get(Calendar.MILLISECOND);
	}
	return millis;
    }

    // True if less than 100 ms have passed since the last toggle.
    private boolean isDoubleClick() {
	Date now;
	Calendar cal1, cal2;

	now = new Date();

	cal1 = Calendar.getInstance();
	cal1.setTime(now);
	cal2 = Calendar.getInstance();
	cal2.setTime(lastClickTime);

	// A later year or day of year counts as not a double click, because millisecond-of-day values
	// can only be compared within one day.
	if ((cal1.get(Calendar.YEAR) > cal2.get(Calendar.YEAR)) ||
	    (cal1.get(Calendar.DAY_OF_YEAR) > cal2.get(Calendar.DAY_OF_YEAR))) {
	    return false;
	}

	// Example: a toggle at 3723004 and now at 3723080 is 76 ms apart and counts; now at 3723104 is
	// exactly 100 ms and doesn't.
	if (toMillis(cal1) - toMillis(cal2) >= 100)
	    return false;

	return true;
    }
}
