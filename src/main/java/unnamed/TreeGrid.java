package unnamed;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * Tree view over the grid. The row area with index 1 holds the rows, and column 0 of that area
 * holds each row's connector lines and icon.
 */
public class TreeGrid extends Grid
{
    /**
     * Created lazily and shared by every TreeGrid, so changing it affects all instances.
     */
    public static TreeAttributeDefaults sharedAttributeDefaults;

    // temporary storage
    public int depth;
    /**
     * Staging fields: applyRowProperties fills them and applyRowFlags copies them into a row's
     * RowState or into the default RowState.
     */
    public boolean hasChildren;
    public boolean expanded;   // row expanded/collapsed state

    // icons that are used to draw the rows
    public boolean imagesLoaded = false;
    public Image collapsedIcon, expandedIcon, cellIcon;

    // internal storage space used during layout
    public byte layoutBuffer[] = null;
    public int maxLevel;
    public int bufferSize;
    /**
     * Set when the indent column must be measured again. applyCellProperties clears it after
     * invalidating column 0.
     */
    public boolean dirty = false;

    // mouse handler used to expand/collapse rows
    public TreeMouseHandler mouseHandler;

    // listener for row expand/collapse events
    public RowEventListener listener;

    // properties of the tree display
    public int indentWidth; // used for the width of each indent level
    public Color connectingLineColor;
    public Color plusMinusColor;

    private static synchronized void initShared()
    {
        if (sharedAttributeDefaults == null) {
            sharedAttributeDefaults = new TreeAttributeDefaults();
        }
    }

    public TreeGrid()
    {
        initShared();

        attributeDefaults = sharedAttributeDefaults;

        setDefaultColors();
        imagesLoaded = false;

        layoutBuffer = null;
        bufferSize = 0;
        dirty = false;

        // create a row state that the default model will use when creating new rows
        defaultRowAttributes = new RowState();

        // Arguments of this call are not documented here. Later code only reads row area 1 and
        // column area 1.
        setAreaSize(1, -1, 1);

        // make column 0 an icon cell
        PropertyList properties = new PropertyList();
        properties.add("cellDefaults", true);
        properties.add("column", 0);
        properties.add("cellType", "ICON_CELL");
        applyProperties(properties);

        // The same list is reused, so it is cleared to keep the icon-cell entries from being
        // applied twice.
        properties.clear();


        // set default settings for cells
        properties.add("cellDefaults", true);
        // set colors for the background
        properties.add("cellBackground", "#FFFFFF");

        // set border types to be none
        properties.add("cellTopBorderType", "BORDER_NONE");
        properties.add("cellBottomBorderType", "BORDER_NONE");
        properties.add("cellLeftBorderType", "BORDER_NONE");
        properties.add("cellRightBorderType", "BORDER_NONE");

        applyProperties(properties);

        // register the mouse handler
        mouseHandler = new TreeMouseHandler(this);
        addMouseListener(mouseHandler);
        addGridListener(mouseHandler);

    }

    /**
     * Hides rows under collapsed parents, then rebuilds layoutBuffer. Returns bUpdateComponent, or
     * false when the layout had not changed.
     */
    public synchronized boolean buildLayout(boolean bUpdateComponent)
    {

        // check if we have to update the layout or not
        if (!layoutChanged)
            return false;

        layoutChanged = false;

        int numRows = rowCount;
        int level, row;
        RowState rowState;

        int collapseLevel = -1;

        int maxLevel = 0;
        int size;

        PropertyList properties = new PropertyList();

        // Held true while row heights are changed one at a time, and cleared once all rows are
        // done.
        layoutFrozen = true;
        // hide the rows below collapsed nodes and show the others
        for (row = 0; row < numRows; row++)
        {
            rowState = (RowState) getNode(1, row).getAttributes();
            level = rowState.depth;


            // find the max level
            if (level > maxLevel)
                maxLevel = level;

            // collapseLevel is -1 outside a collapsed subtree. A row at or above that level ends
            // the subtree. Example: with depths 0,1,2,1,0 and a collapsed row 0, rows 1 to 3 are
            // hidden and row 4 is shown.
            if (collapseLevel == -1 || level <= collapseLevel)
            {
                // An expanded parent or a leaf resets the level, so only the nearest collapsed
                // ancestor decides what is hidden.
                if (rowState.hasChildren && !rowState.expanded)
                    collapseLevel = level;
                else
                    collapseLevel = -1;

                // A height of 0 marks a hidden row, so a row being shown again gets height 1.
                if (rowState.height == 0)
                {
                    properties.clear();
                    properties.add("row", row);
                    properties.add("rowHeight", 1);

                    applyProperties(properties);
                }
            }
            else
            {
                // this row needs to be hidden
                if (rowState.height != 0)
                {
                    properties.clear();
                    properties.add("row", row);
                    properties.add("rowHeight", 0);

                    applyProperties(properties);
                }
            }
        }
        layoutFrozen = false;
        this.maxLevel = maxLevel;

        // check for the empty grid case
        if (numRows == 0)
        {
            if (bUpdateComponent)
                return true;
            else
                return false;
        }


        // make the buffer large enough to hold everything
        size = (maxLevel + 1) * numRows;
        // Each row owns maxLevel + 1 bytes, starting at row * (maxLevel + 1). Example: maxLevel 2
        // and 4 rows give 12 bytes, and the last row starts at 9. The buffer only grows; a smaller
        // layout reuses the larger array.
        if (bufferSize < size)
        {
            bufferSize = size;
            layoutBuffer = new byte[size];
        }


        // init for building the layout
        int prevStart = -1, prevPos;
        // pos starts at the last row's slice and moves up one slice per row, hidden or not.
        // prevStart is the slice of the nearest visible row below, or -1 if there is none.
        int pos = size - (maxLevel + 1);
        int i;

        // start from the bottom and work our way up
        for (row = numRows - 1; row >= 0; row--)
        {
            // Hidden rows keep whatever bytes their slice already held.
            rowState = (RowState) getNode(1, row).getAttributes();
            if (rowState.height != 0)
            {
                // first draw the prefix
                prevPos = pos;
                // A column continues a vertical line ('I') only if the visible row below has a
                // connector mark in that column.
                for (i = 0; i < rowState.depth - 1; i++, prevPos++)
                {
                    if (prevStart != -1 && (
                                layoutBuffer[prevStart + i] == 'L' ||
                                layoutBuffer[prevStart + i] == 'I' ||
                                layoutBuffer[prevStart + i] == 'E'))
                    {
                        layoutBuffer[prevPos] = 'I';
                    }
                    else
                    {
                        layoutBuffer[prevPos] = ' ';
                    }
                }

                // draw the 'is last element in row' flag (if applicable)
                if (rowState.depth > 0)
                {
                    // 'E' means a later visible row still uses this column. 'L' means this is the
                    // last one. Example: two sibling rows at depth 1 under a root give "O ", "EO",
                    // "LO".
                    if (prevStart != -1 && (
                                layoutBuffer[prevStart + i] == 'L' ||
                                layoutBuffer[prevStart + i] == 'I' ||
                                layoutBuffer[prevStart + i] == 'E'))
                    {
                        layoutBuffer[prevPos] = 'E';
                    }
                    else
                    {
                        layoutBuffer[prevPos] = 'L';
                    }
                    i++;
                    prevPos++;
                }

                // draw the node icon, then fill the remaining
                // portion with spaces
                layoutBuffer[prevPos] = 'O';
                prevPos++;
                // Every visible row fills exactly maxLevel + 1 bytes: depth - 1 prefix bytes, one
                // flag byte, the 'O', then padding.
                for (; i < maxLevel; i++, prevPos++)
                {
                    layoutBuffer[prevPos] = ' ';
                }

                // keep track of the position that was used
                prevStart = pos;
                pos -= (maxLevel + 1); // size of each row
            }
            else
            {
                pos -= (maxLevel + 1); // size of each row
            }
        }

        // in the topmost visible row, replace 'L' with '-' and 'E' with 'P'
        if (prevStart != -1)
        {
            // prevStart is now the topmost visible row. It stays -1 only when every row is hidden.
            for (i = 0; i < maxLevel + 1; i++)
            {
                if (layoutBuffer[prevStart + i] == 'L')
                {
                    layoutBuffer[prevStart + i] = '-';
                }
                else if (layoutBuffer[prevStart + i] == 'E')
                {
                    layoutBuffer[prevStart + i] = 'P';
                }
            }
        }

        if (bUpdateComponent)
            return true;
        else
            return false;
    }

    /**
     * Hit box is 14 by 14 pixels around the row's connector. Example: with indent 9, depth 2 and a
     * cell at x 0, it spans x 21 to 34. A row at depth 0 places it 15 pixels left of the cell.
     */
    public boolean isOnExpandIcon(int x, int y)
    {
        HitInfo info = hitTest(x, y);
        if (info == null)
            return false;

        // only the first column of the body area holds the expand icon
        if (info.rowArea == 1 && info.columnArea == 1 && info.column == 0)
        {
            // Only the body area (index 1) and its column 0 can hold the icon.
            Rectangle bounds = getCellBounds(1, info.row, 1, 0, false);
            if (bounds == null)
                return false;

            int startX, rightX, startY, bottomY;
            int indent = indentWidth;

            // check if the passed in position is anywhere near the boxed area
            RowState rowState = (RowState) getNode(1, info.row).getAttributes();
            startX = bounds.x + (rowState.depth - 1) * indent * 2 + indent;

            // we'll keep it simply square centered in the column
            startX -= 6;
            startY = bounds.y + bounds.height / 2 - 6;
            rightX = startX + 13;
            bottomY = startY + 13;

            if (x > rightX || x < startX || y > bottomY || y < startY)
            {
                return false;
            }
            else
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing for a missing row, a row without children, or, when toggle is false, a row
     * already in the requested state. The property is applied before the event fires, so listeners
     * see the new state.
     */
    public synchronized void updateRowExpanded(int row, AWTEvent event, boolean expand, boolean toggle, boolean generateNotify)
    {

        NodeState node = getNode(1, row);
        if (node == null)
            return;

        RowState rowState = (RowState) node.getAttributes();
        if (!rowState.hasChildren)
            return;

        if (!toggle && expand == rowState.expanded)
            return;

        int eventID;
        PropertyList properties;


        if (toggle)
            expand = !rowState.expanded;

        // These IDs must match the names in RowExpandEvent.getEventName.
        if (expand)
            eventID = 5020; // EXPAND_ROW
        else
            eventID = 5019; // COLLAPSE_ROW

        // set the property
        properties = new PropertyList();
        properties.add("row", row);
        properties.add("rowIsExpanded", expand);
        applyProperties(properties);

        if (generateNotify)
            fireRowEvent(eventID, 1, row, 4, 0, event, null);

    }

    /**
     * Returns an icon renderer for the first column of the body area
     * and the default renderer for all other cells.
     */
    public CellRenderer getCellRenderer(int row, int column)
    {
        // Column 0 of the body area gets a new renderer on every call. If the column has no icon
        // of its own, it falls back to defaultIcon.
        CellRenderer renderer = null;


        if (getRowArea(row) == 1 &&
                getColumnArea(column) == 1 &&
                getAreaIndex(1, column) == 0)
        {
            renderer = new IconCellRenderer();

            GridColumn iconColumn = (GridColumn) columns.get(column);
            CellIcon icon = iconColumn.getIcon();
            if (icon == null)
            {
                icon = defaultIcon;
            }
            renderer.setIcon(icon);
        }
        else
        {
            renderer = super.getCellRenderer(row, column);
        }

        return renderer;
    }

    /**
     * Each row gets its own RowState copied from the defaults, so later writes to a row leave
     * defaultRowAttributes unchanged.
     */
    public NodeState createRowData()
    {
        // create a new state based on the current default state
        return new NodeState(this, new RowState((RowState) defaultRowAttributes));
    }

    /**
     * Maps tree attribute ids to the bits that applyRowFlags tests: 269 to 0x10, 270 to 0x20, 271 to
     * 8.
     */
    public long addFlags(int id, long flags)
    {
        // have superclass handle the requested attributes first
        long retFlags = super.addFlags(id, flags);

        // now handle the additional flags
        switch (id)
        {
            case 269: // row has children
                retFlags |= 0x10L;
                break;

            case 270: // row is expanded
                retFlags |= 0x20L;
                break;

            case 271: // row depth
                retFlags |= 8L;
                break;
        }

        return retFlags;

    }

    public Object getRowValue(NodeState n, int id)
    {
        // A non-null answer from the superclass takes precedence over the tree values.
        Object obj = super.getRowValue(n, id);
        if (obj != null)
        {
            return obj;
        }

        // calc our additional values
        RowState rowState = (RowState) n.getAttributes();

        switch (id)
        {
            case 269:
                return new Boolean(rowState.hasChildren);

            case 270:
                return new Boolean(rowState.expanded);

            case 271:
                return new Integer(rowState.depth);
        }

        return null;
    }

    /**
     * Copies the staged depth, hasChildren and expanded into a row. A null node means the
     * defaults, which need no relayout, so the result is false.
     */
    public boolean applyRowFlags(NodeState n, long flags)
    {

        boolean widthChanged = super.applyRowFlags(n, flags);

        RowState rowState;

        if (n == null)
        {
            // if setting default must set the rowstate as well
            rowState = (RowState) defaultRowAttributes;
            if ((flags & 8L) > 0)
            {
                rowState.depth = depth;
            }
            if ((flags & 0x10L) > 0)
            {
                rowState.hasChildren = hasChildren;
            }
            if ((flags & 0x20L) > 0)
            {
                rowState.expanded = expanded;
            }
            return false;
        }
        else
        {
            rowState = (RowState) n.getAttributes();

            if ((flags & 1L) > 0 && widthChanged)
            {
                dirty = true;
            }

            // Depth and child changes force a new layoutBuffer and report a width change.
            if ((flags & 8L) > 0)
            {
                rowState.depth = depth;
                dirty = true;
                layoutChanged = true;
                widthChanged = true;
            }

            if ((flags & 0x10L) > 0)
            {
                rowState.hasChildren = hasChildren;
                layoutChanged = true;
                widthChanged = true;
            }

            if ((flags & 0x20L) > 0)
            {
                rowState.expanded = expanded;
                layoutChanged = true;
                widthChanged = true;
            }
        }

        return widthChanged;
    }

    // lets copy our state into the row attributes based on properties
    public synchronized void applyRowProperties(PropertyList properties)
    {
        // Only entries with handled false and converted true are read. A value whose type code
        // differs from the expected one leaves 0 or false in the staging field.
        NamedValue nv;
        int value;
        boolean bValue;

        int n = properties.size();

        for (int i = 0; i < n; i++)
        {
            nv = properties.get(i);
            if (!nv.handled && nv.converted)
            {
                value = 0;
                if (nv.type == 1) // integer value
                {
                    value = ((Integer) nv.value).intValue();
                }

                bValue = false;
                if (nv.type == 3) // boolean value
                {
                    bValue = ((Boolean) nv.value).booleanValue();
                }

                switch (nv.id)
                {
                    case 269:
                        hasChildren = bValue;
                        break;

                    case 270:
                        expanded = bValue;
                        break;

                    case 271:
                        depth = value;
                        break;
                }
            }
        }

        // now call superclass to apply the default row properties
        super.applyRowProperties(properties);
    }

    public boolean handleCellEvent(NodeState n, GridColumn column,
                                   CellRenderer renderer, long flags)
    {
        boolean repaint = super.handleCellEvent(n, column, renderer, flags);
        if (column.getIndex() == firstColumnIndex)
        {
            // Only rows inside the current row range of the first column are handled.
            if (n.getRow() >= firstRowIndex && n.getRow() < firstRowIndex + rowCount)
            {
                if ((flags & 0x80L) > 0)
                {
                    n.invalidateMeasure();
                    column.invalidate();
                    ((RowState) n.getAttributes()).needsRepaint = false;
                    repaint = true;
                }
                if ((flags & 0x20000L) > 0)
                {
                    column.invalidate();
                    ((RowState) n.getAttributes()).needsRepaint = false;
                    repaint = true;
                }
            }
        }

        return repaint;
    }

    // lets copy our state into the column attributes based on properties
    public synchronized void applyCellProperties(PropertyList properties)
    {
        // The superclass runs first. Entries handled here are then marked handled so they are not
        // applied again.
        super.applyCellProperties(properties);
        NamedValue nv;
        boolean needsLayout = false;
        boolean needsRepaint = false;
        int value;

        int n = properties.size();

        for (int i = 0; i < n; i++)
        {
            nv = properties.get(i);
            if (!nv.handled && nv.converted)
            {
                value = 0;
                if (nv.type == 1) // integer value
                {
                    value = ((Integer) nv.value).intValue();
                }

                switch (nv.id)
                {
                    case 169:
                        // For codes 169 and 171, the value must be a Color, or the cast throws.
                        connectingLineColor = (Color) nv.value;
                        needsRepaint = true;
                        nv.handled = true;
                        break;

                    case 170:
                        indentWidth = value;
                        dirty = true;
                        nv.handled = true;
                        break;

                    case 171:
                        plusMinusColor = (Color) nv.value;
                        needsRepaint = true;
                        nv.handled = true;
                        break;
                }
            }
        }

        // dirty may also have been set earlier by applyRowFlags, and it is flushed here as well.
        if (dirty)
        {
            // invalidate the first column
            GridColumn column = getColumnNode(1, 0);
            if (column != null)
            {
                column.invalidate();
            }
            dirty = false;
            needsLayout = true;
        }

        if (needsLayout)
            updateLayout(0);

        if (needsLayout || needsRepaint)
            refresh();
    }

    public void createIcons()
    {

        PixelIconBuilder pixelBuilder = new PixelIconBuilder();
        pixelBuilder.setSize(16, 16);

        // Assign text colors.
        pixelBuilder.setPaletteColor('G', 0xFF808080);
        // 'G' replaces the builder's default color with gray. 'Y' is added for the folder icons.
        pixelBuilder.setPaletteColor('Y', 0xFFE0E000);

        // define the page icon

        pixelBuilder.addRow("   GGGGGGGGG    ");
        pixelBuilder.addRow("  GWWWWWWWWKK   ");
        pixelBuilder.addRow("  GWWWWWWWWKWK  ");
        pixelBuilder.addRow("  GWWWWWWWWKKKK ");
        pixelBuilder.addRow("  GWWWWWWWWWWGK ");
        pixelBuilder.addRow("  GWKKKKKKKKWGK ");
        pixelBuilder.addRow("  GWWWWWWWWWWGK ");
        pixelBuilder.addRow("  GWWWWWWWWWWGK ");
        pixelBuilder.addRow("  GWKKKKKKKKWGK ");
        pixelBuilder.addRow("  GWWWWWWWWWWGK ");
        pixelBuilder.addRow("  GWWWWWWWWWWGK ");
        pixelBuilder.addRow("  GWKKKKKKKKWGK ");
        pixelBuilder.addRow("  GWWWWWWWWWWGK ");
        pixelBuilder.addRow("  GWWWWWWWWWWGK ");
        pixelBuilder.addRow("  GGGGGGGGGGGGK ");
        pixelBuilder.addRow("   KKKKKKKKKKKK ");

        // startImage allocates a fresh pixel array, so the next icon is not written into the array
        // handed to this image.
        cellIcon = pixelBuilder.createImage(this);
        pixelBuilder.startImage();

        // define the closed folder icon

        pixelBuilder.addRow("                ");
        pixelBuilder.addRow("                ");
        pixelBuilder.addRow("     GGGGGG     ");
        pixelBuilder.addRow("    GYYYYYYG    ");
        pixelBuilder.addRow("  GGYYYYYYYYGG  ");
        pixelBuilder.addRow(" GWWWWWWWWWWWYG ");
        pixelBuilder.addRow(" GWYYYYYYYYYYYGK");
        pixelBuilder.addRow(" GWYYYYYYYYYYYGK");
        pixelBuilder.addRow(" GWYYYYYYYYYYYGK");
        pixelBuilder.addRow(" GWYYYYYYYYYYYGK");
        pixelBuilder.addRow(" GWYYYYYYYYYYYGK");
        pixelBuilder.addRow(" GWYYYYYYYYYYYGK");
        pixelBuilder.addRow(" GWYYYYYYYYYYYGK");
        pixelBuilder.addRow(" GYYYYYYYYYYYYGK");
        pixelBuilder.addRow("  GGGGGGGGGGGGKK");
        pixelBuilder.addRow("   KKKKKKKKKKKK ");

        collapsedIcon = pixelBuilder.createImage(this);
        pixelBuilder.startImage();

        // define the open folder icon

        pixelBuilder.addRow("                ");
        pixelBuilder.addRow("                ");
        pixelBuilder.addRow("     GGGGGG     ");
        pixelBuilder.addRow("    GYYYYYYG    ");
        pixelBuilder.addRow("  GGYYYYYYYYGG  ");
        pixelBuilder.addRow(" GYYYYYYYYYYYYG ");
        pixelBuilder.addRow(" GYYYYYYYYYYYYGK");
        pixelBuilder.addRow("GGGGGGGGGGGYYYGK");
        pixelBuilder.addRow("GWWWWWWWWWYKYYGK");
        pixelBuilder.addRow("GWYYYYYYYYYKYYGK");
        pixelBuilder.addRow(" GYYYYYYYYYYKYGK");
        pixelBuilder.addRow(" GYYYYYYYYYYKYGK");
        pixelBuilder.addRow("  GYYYYYYYYYYKGK");
        pixelBuilder.addRow("  GYYYYYYYYYYKGK");
        pixelBuilder.addRow("   GGGGGGGGGGGKK");
        pixelBuilder.addRow("    KKKKKKKKKKK ");

        expandedIcon = pixelBuilder.createImage(this);

        imagesLoaded = true;
    }

    /**
     * indentWidth also sets the expand hit box in isOnExpandIcon.
     */
    public void setDefaultColors()
    {
        // set the default indent width
        indentWidth = 9;
        connectingLineColor = new Color(70, 70, 70);
        plusMinusColor = new Color(0, 0, 0);
    }

    public synchronized void setListener(RowEventListener listener)
    {
        this.listener = EventMulticaster.combineRowEventListeners(this.listener, listener);
    }

    /**
     * The event goes through dispatchEvent, and processEvent routes it to dispatchRowEvent.
     */
    public void fireRowEvent(int id, int type, int from, int to, int value, AWTEvent event, Object objValue)
    {
        RowExpandEvent e = new RowExpandEvent(this, id, type, from, to, value, event, objValue);

        dispatchEvent(e);

        return;
    }

    public void processEvent(AWTEvent e)
    {
        if (e instanceof RowExpandEvent)
        {
            dispatchRowEvent((RowExpandEvent) e);
            return;
        }

        super.processEvent(e);
    }

    public void dispatchRowEvent(RowExpandEvent e)
    {
        if (listener != null)
            listener.handleEvent(e);
    }

    /**
     * An empty array is a no-op. An insert position outside 0 to rowCount appends. Negative depths
     * are stored as 0.
     */
    public synchronized void setRows(TreeRow[] treeRows, int insertPos)
    {
        int count = treeRows.length;
        int i;


        if (count <= 0)
            return;

        if (insertPos < 0 || insertPos > rowCount)
            insertPos = rowCount;

        NodeState node;
        RowState rowState;
        int depth;

        // freeze layout update (other wise it can be very slow)
        boolean oldFreezeLayout = layoutFrozen;

        // Freezes only if not already frozen, and unfreezes only in that case, so a caller's own
        // freeze stays in place.
        if (!oldFreezeLayout)
            setProperty("layoutFrozen", true);

        // insert the new rows before we set the values
        insertNodes(1, insertPos, count);

        // The rows must exist before their RowState and cell values can be set.
        PropertyList properties = new PropertyList();
        for (i = 0; i < count; i++)
        {
            node = getNode(1, insertPos + i);
            if (node == null)
            {
                continue;
            }
            rowState = (RowState) node.getAttributes();
            depth = treeRows[i].depth;
            if (depth < 0)
                depth = 0;

            rowState.depth = depth;
            rowState.hasChildren = treeRows[i].hasChildren;
            rowState.expanded = treeRows[i].expanded;
            rowState.data = treeRows[i].data;

            properties.clear();
            properties.add("row", insertPos + i);
            properties.add("column", 0);
            properties.add("cellString", treeRows[i].text);
            properties.add("cellImage", treeRows[i].image);

            applyProperties(properties);

        }

        // restore old layout freeze
        if (!oldFreezeLayout)
            setProperty("layoutFrozen", false);

        return;
    }

    /**
     * With toggle false, nothing happens if the row is already collapsed.
     */
    public void collapseRow(int rowNum, boolean generateNotification)
    {
        // collapses the row
        updateRowExpanded(rowNum, null, false, false, generateNotification);
    }


    /**
     * With toggle false, nothing happens if the row is already expanded.
     */
    public void expandRow(int rowNum, boolean generateNotification)
    {
        // expands the row
        updateRowExpanded(rowNum, null, true, false, generateNotification);
    }


}
