package unnamed;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.event.MouseEvent;

/**
 * Rows of cells that the grid paints, scrolls and turns input into row events for. Only the body
 * is used: row area 1 and column area 1, with as many rows as are inserted. Rows scroll by whole
 * rows, columns by pixels.
 */
public abstract class Grid extends Panel {
    public static final int scrollbarSize = 16;

    public AttributeTable attributeDefaults;
    public RowAttributes defaultRowAttributes;
    public IndexedList rows = new IndexedList();
    public IndexedList columns = new IndexedList();
    /** One CellStyle a column. */
    public IndexedList styles = new IndexedList();
    public GridMetrics metrics = new GridMetrics();
    public CellIcon defaultIcon = new CellIcon();
    public NodeListener gridListener;

    public int rowCount;
    public int firstRowIndex;
    public int firstColumnIndex;
    public boolean layoutChanged;
    public boolean layoutFrozen;
    public boolean linesVisible;
    public boolean iconsVisible;
    /** -1 until a row gets the focus. */
    public int focusRow = -1;
    public boolean focused;
    public int debugLevel;
    /** The fields InputHandler also listens to: the grid takes keys itself and edits no cells. */
    public Component inputField;
    public Component editField;

    public Scrollbar vertScrollbar;
    public Scrollbar horzScrollbar;
    /** The first row shown. */
    public int vertScrollPos;
    public int horzScrollPos;
    /** The pixels scrolled off to the left. */
    public int horzScrollValue;
    public boolean horzScrollEnabled = true;

    /** The rowHeight that applyRowProperties stages for applyRowFlags. */
    public int stagedHeight;


    public Grid() {
        setLayout(null);
        vertScrollbar = new Scrollbar(Scrollbar.VERTICAL);
        horzScrollbar = new Scrollbar(Scrollbar.HORIZONTAL);
        add(vertScrollbar);
        add(horzScrollbar);

        InputHandler handler = new InputHandler(this);
        addKeyListener(handler);
        addMouseListener(handler);
        addMouseMotionListener(handler);
        addFocusListener(handler);
        vertScrollbar.addAdjustmentListener(handler);
        horzScrollbar.addAdjustmentListener(handler);
    }


    public abstract NodeState createRowData();

    /**
     * Brings the layout up to date when layoutChanged; true when the component must be updated.
     */
    public abstract boolean buildLayout(boolean bUpdateComponent);

    public abstract void fireRowEvent(int id, int type, int from, int to, int value,
                                      AWTEvent event, Object objValue);


    // ---- areas, rows and columns

    /**
     * Gives the body (area 1) its columns; its rows are those inserted, the -1 that TreeGrid
     * passes.
     */
    public void setAreaSize(int area, int rowCount, int columnCount) {
        if (area != 1)
            return;

        for (int i = columns.size(); i < columnCount; i++) {
            columns.addElement(new GridColumn(i));
            styles.addElement(new CellStyle());
        }
    }

    public void insertNodes(int area, int position, int count) {
        for (int i = 0; i < count; i++)
            rows.insertElementAt(createRowData(), position + i);
        rowCount = rows.size();
        for (int i = position; i < rowCount; i++)
            getNode(area, i).setRow(i);

        layoutChanged = true;
        if (!layoutFrozen) {
            updateLayout(0);
            refresh();
        }
    }

    public NodeState getNode(int area, int row) {
        if (area != 1 || row < 0 || row >= rowCount)
            return null;
        return (NodeState) rows.itemAt(row);
    }

    public GridColumn getColumnNode(int area, int column) {
        if (area != 1 || column < 0 || column >= columns.size())
            return null;
        return (GridColumn) columns.itemAt(column);
    }

    public int getRowArea(int row) {
        return (row >= firstRowIndex && row < firstRowIndex + rowCount) ? 1 : -1;
    }

    public int getColumnArea(int column) {
        return (column >= firstColumnIndex && column < firstColumnIndex + columns.size()) ? 1 : -1;
    }

    public int getAreaIndex(int area, int column) {
        return column - firstColumnIndex;
    }

    public int getFocusRow() {
        return focusRow;
    }


    // ---- properties

    /**
     * Converts each entry by attributeDefaults, then applies the row and the cell entries.
     * "row", "column", "rowType" 3 and "cellDefaults" choose what they apply to.
     */
    public void applyProperties(PropertyList properties) {
        attributeDefaults.convertAll(properties);
        applyRowProperties(properties);
        applyCellProperties(properties);
    }

    public void setAttribute(String name, Object value) {
        PropertyList properties = new PropertyList();
        properties.add(name, value);
        applyProperties(properties);
    }

    public void setProperty(String name, Object value) {
        if (name.equals("layoutFrozen")) {
            layoutFrozen = ((Boolean) value).booleanValue();
            if (!layoutFrozen) {
                updateLayout(0);
                refresh();
            }
        }
    }

    /**
     * Applies the row entries to the row that "row" names, to every row for "rowType" 3, or
     * else to the defaults for new rows.
     */
    public synchronized void applyRowProperties(PropertyList properties) {
        long flags = 0;

        for (int i = 0; i < properties.size(); i++) {
            NamedValue nv = properties.get(i);
            if (!nv.handled && nv.converted) {
                flags = addFlags(nv.id, flags);
                if (nv.id == 260) // rowHeight
                    stagedHeight = ((Integer) nv.value).intValue();
            }
        }
        if (flags == 0)
            return;

        int row = valueOf(properties, 300);
        if (row < 0 && valueOf(properties, 302) != 3) {
            applyRowFlags(null, flags);
            return;
        }
        for (int r = 0; r < rowCount; r++) {
            if (row < 0 || r == row)
                applyRowFlags(getNode(1, r), flags);
        }
        if (layoutChanged && !layoutFrozen) {
            updateLayout(0);
            refresh();
        }
    }

    public long addFlags(int id, long flags) {
        if (id == 260) // rowHeight
            return flags | 1L;
        return flags;
    }

    /**
     * Sets the staged height; true when a row's height changed. A null node means the defaults.
     */
    public boolean applyRowFlags(NodeState n, long flags) {
        RowAttributes attributes = (n == null) ? defaultRowAttributes : n.getAttributes();

        if ((flags & 1L) == 0 || attributes.height == stagedHeight)
            return false;

        attributes.height = stagedHeight;
        if (n == null)
            return false;
        n.invalidateMeasure();
        return true;
    }

    public Object getRowValue(NodeState n, int id) {
        if (id == 268) // rowUserObject
            return ((NodeAttributes) n.getAttributes()).data;
        return null;
    }

    public Object getRowAttribute(int row, String name) {
        NodeState n = getNode(1, row);
        NamedValue attribute = attributeDefaults.lookup(name);

        if (n == null || attribute == null)
            return null;
        return getRowValue(n, attribute.id);
    }

    /**
     * Colours and font go to the style of the column that "column" names, or of every column;
     * text and image go to the cell of the row that "row" names. Then each row concerned hears
     * of it through handleCellEvent: 0x80 when the cell's size may change, 0x20000 when only its
     * look does.
     */
    public synchronized void applyCellProperties(PropertyList properties) {
        int row = valueOf(properties, 300), column = valueOf(properties, 301);
        long flags = 0;

        for (int i = 0; i < properties.size(); i++) {
            NamedValue nv = properties.get(i);
            if (nv.handled || !nv.converted)
                continue;

            switch (nv.id) {
            case 101: // cellBackground
            case 102: // cellForeground
            case 103: // cellFont
                for (int c = 0; c < styles.size(); c++) {
                    CellStyle style = (CellStyle) styles.itemAt(c);
                    if (column >= 0 && c != column)
                        continue;
                    if (nv.id == 101)
                        style.background = (Color) nv.value;
                    else if (nv.id == 102)
                        style.foreground = (Color) nv.value;
                    else
                        style.font = (Font) nv.value;
                }
                flags |= (nv.id == 103) ? 0x80L : 0x20000L;
                break;

            case 104: // cellString
            case 105: // cellImage
                NodeState node = getNode(1, row);
                if (node == null)
                    break;
                CellIcon cell = cellOf(node, Math.max(column, 0));
                if (nv.id == 104)
                    cell.text = (String) nv.value;
                else
                    cell.image = (Image) nv.value;
                flags |= 0x80L;
                break;
            }
        }
        if (flags == 0)
            return;

        boolean repaint = false;
        for (int r = 0; r < rowCount; r++) {
            if (row >= 0 && r != row)
                continue;
            for (int c = 0; c < columns.size(); c++) {
                if (column < 0 || c == column)
                    repaint |= handleCellEvent(getNode(1, r), (GridColumn) columns.itemAt(c),
                                               getCellRenderer(r, c), flags);
            }
        }
        if (repaint)
            refresh();
    }

    /**
     * Tells of a changed cell; true when it must be repainted. The grid keeps nothing of its own
     * to update.
     */
    public boolean handleCellEvent(NodeState n, GridColumn column, CellRenderer renderer,
                                   long flags) {
        return false;
    }


    // ---- layout and painting

    public CellRenderer getCellRenderer(int row, int column) {
        CellRenderer renderer = new CellRenderer();
        renderer.setIcon(defaultIcon);
        return renderer;
    }

    /**
     * Runs buildLayout, then fits the scrollbars to the rows; nothing while the layout is frozen.
     */
    public void updateLayout(int update) {
        if (layoutFrozen)
            return;
        if (buildLayout(update != 0))
            refresh();

        Dimension view = getViewSize();
        int shown = getScrollPosition(rowCount, true);
        int page = pageRows();
        int top = Math.max(0, Math.min(getScrollPosition(vertScrollPos, true), shown - page));
        vertScrollPos = scrollPositionToValue(top, true);
        vertScrollbar.setValues(top, page, 0, Math.max(shown, page));
        vertScrollbar.setBlockIncrement(page);
        configureScrollbar(vertScrollbar, top, page, 0, shown);

        int width = columnWidth();
        horzScrollValue = Math.max(0, Math.min(horzScrollValue, width - view.width));
        horzScrollbar.setValues(horzScrollValue, view.width, 0, Math.max(width, view.width));
    }

    /**
     * A hook for the VM's scrollbar quirks, after the grid has set the values.
     */
    public void configureScrollbar(Scrollbar scrollbar, int val, int extent, int min, int max) {
    }

    public void refresh() {
        repaint();
    }

    public void refresh(int region, int from, int to) {
        repaint();
    }

    public void repaintGrid() {
        repaint();
    }

    /**
     * The grid paints its whole view each time, so no region is kept to invalidate.
     */
    public void invalidateRegion(int region) {
    }

    public void setLinesVisible(boolean visible) {
        linesVisible = visible;
        refresh();
    }

    public void setIconsVisible(boolean visible) {
        iconsVisible = visible;
        refresh();
    }

    public void doLayout() {
        Dimension view = getViewSize();
        vertScrollbar.setBounds(view.width, 0, scrollbarSize, view.height);
        horzScrollbar.setBounds(0, view.height, view.width, scrollbarSize);
        updateLayout(0);
    }

    public void update(Graphics g) {
        paint(g);
    }

    public void paint(Graphics g) {
        Dimension view = getViewSize();
        CellStyle style = (CellStyle) styles.itemAt(0);
        g.setColor(style.background);
        g.fillRect(0, 0, view.width, view.height);

        for (int r = vertScrollPos; r < rowCount; r++) {
            Rectangle bounds = getCellBounds(1, r, 1, 0, false);
            if (bounds == null)
                continue;
            if (bounds.y >= view.height)
                break;

            CellContext ctx = new CellContext();
            ctx.owner = this;
            ctx.row = r;
            ctx.column = 0;
            ctx.focused = (r == focusRow);
            ctx.background = style.background;
            ctx.foreground = style.foreground;
            ctx.bounds = bounds;
            ctx.clipRect = getCellBounds(1, r, 1, 0, true);
            ctx.graphics = g.create();
            ctx.graphics.clipRect(ctx.clipRect.x, ctx.clipRect.y, ctx.clipRect.width,
                                  ctx.clipRect.height);
            ctx.graphics.setFont(style.font);
            getCellRenderer(r, 0).paint(ctx, firstCell(getNode(1, r)));
            ctx.graphics.dispose();
        }
    }


    // ---- positions

    /**
     * The cell's rectangle in the grid, scrolled; with clip, cut to the view. Null for a hidden
     * row.
     */
    public Rectangle getCellBounds(int rowArea, int row, int columnArea, int column,
                                   boolean clip) {
        NodeState n = getNode(rowArea, row);
        if (n == null || n.measureHeight() == 0)
            return null;

        int y = 0;
        for (int r = vertScrollPos; r < row; r++)
            y += getNode(1, r).measureHeight();
        for (int r = row; r < vertScrollPos; r++)
            y -= getNode(1, r).measureHeight();

        Dimension view = getViewSize();
        Rectangle bounds = new Rectangle(-horzScrollValue, y,
                                         Math.max(columnWidth(), view.width), n.measureHeight());
        if (clip) {
            ClipBounds viewBounds = new ClipBounds();
            viewBounds.width = view.width;
            viewBounds.height = view.height;
            viewBounds.clipToBounds(bounds, 0);
        }
        return bounds;
    }

    public HitInfo hitTest(int x, int y) {
        Dimension view = getViewSize();
        if (x < 0 || y < 0 || x >= view.width || y >= view.height)
            return null;

        int top = 0;
        for (int r = vertScrollPos; r < rowCount; r++) {
            top += getNode(1, r).measureHeight();
            if (y < top) {
                HitInfo info = new HitInfo();
                info.rowArea = 1;
                info.columnArea = 1;
                info.row = r;
                info.column = 0;
                return info;
            }
        }
        return null;
    }

    public GridCell cellAt(int x, int y) {
        HitInfo info = hitTest(x, y);
        if (info == null)
            return null;
        return new GridCell(1, info.row, 1, info.column);
    }

    /**
     * Vertically, the number of rows shown above row pos; horizontally, pos itself.
     */
    public int getScrollPosition(int pos, boolean vertical) {
        if (!vertical)
            return pos;

        int shown = 0;
        for (int r = 0; r < pos && r < rowCount; r++) {
            if (getNode(1, r).measureHeight() > 0)
                shown++;
        }
        return shown;
    }

    /**
     * Vertically, the row that is the value-th one shown (rowCount past the last); horizontally,
     * the value itself.
     */
    public int scrollPositionToValue(int value, boolean vertical) {
        if (!vertical)
            return value;

        int r;
        for (r = 0; r < rowCount; r++) {
            if (getNode(1, r).measureHeight() > 0 && value-- == 0)
                break;
        }
        return r;
    }


    // ---- input

    /**
     * 1 (Enter) fires 5016 and then 5017 for the focus row. 2 (a press) fires 5001 for the row
     * pressed, or for the focus row when the press is Space, then moves the focus there; a
     * double click fires 5017 as well. Other commands touch selection, which the grid has not.
     */
    public void fireCommand(int command, AWTEvent event) {
        if (command == 1) {
            if (getNode(1, focusRow) == null)
                return;
            fireRowEvent(5016, 1, focusRow, focusRow, 0, event, null);
            fireRowEvent(5017, 1, focusRow, focusRow, 0, event, null);
        } else if (command == 2) {
            int row = focusRow;
            if (event instanceof MouseEvent) {
                HitInfo info = hitTest(((MouseEvent) event).getX(), ((MouseEvent) event).getY());
                row = (info == null) ? -1 : info.row;
            }
            if (getNode(1, row) == null)
                return;

            fireRowEvent(5001, 1, row, row, 0, event, null);
            setFocusRow(row);
            if (event instanceof MouseEvent && ((MouseEvent) event).getClickCount() == 2)
                fireRowEvent(5017, 1, row, row, 0, event, null);
        }
    }

    /**
     * Moves the focus among the rows shown: 22 up, 1 down, 14 a page up, 11 a page down, 20 or
     * 21 to the first, 16 or 17 to the last. Sideways moves and selection have nothing to do in
     * one column.
     */
    public void fireMove(int move, AWTEvent event) {
        int shown = getScrollPosition(rowCount, true);
        int at = (focusRow < 0) ? -1 : getScrollPosition(focusRow, true);

        switch (move) {
        case 22:
            at--;
            break;
        case 1:
            at++;
            break;
        case 14:
            at -= pageRows();
            break;
        case 11:
            at += pageRows();
            break;
        case 20:
        case 21:
            at = 0;
            break;
        case 16:
        case 17:
            at = shown - 1;
            break;
        default:
            return;
        }
        if (shown > 0)
            setFocusRow(scrollPositionToValue(Math.max(0, Math.min(at, shown - 1)), true));
    }

    /**
     * The grid edits no cells: its actions go to the grid listeners.
     */
    public void fireAction(int action, AWTEvent event) {
        if (gridListener != null)
            gridListener.handleAction(new NodeEvent(this, action, event));
    }

    public synchronized void addGridListener(NodeListener listener) {
        gridListener = EventMulticaster.combineNodeListeners(gridListener, listener);
    }

    /**
     * The grid has no drag or hover behaviour of its own.
     */
    public void handleDrag(MouseEvent event) {
    }

    public void handleMove(MouseEvent event) {
    }


    // ---- private

    private Dimension getViewSize() {
        Dimension size = getSize();
        return new Dimension(size.width - scrollbarSize, size.height - scrollbarSize);
    }

    // The int value of the converted entry with this id (a Boolean counts 1 or 0), or -1.
    private int valueOf(PropertyList properties, int id) {
        for (int i = 0; i < properties.size(); i++) {
            NamedValue nv = properties.get(i);
            if (nv.converted && nv.id == id) {
                if (nv.value instanceof Boolean)
                    return ((Boolean) nv.value).booleanValue() ? 1 : 0;
                return ((Integer) nv.value).intValue();
            }
        }
        return -1;
    }

    // The node's cell in a column, made when first set.
    private CellIcon cellOf(NodeState node, int column) {
        IndexedList cells = node.getChildren();
        while (cells.size() <= column)
            cells.addElement(new CellIcon());
        return (CellIcon) cells.itemAt(column);
    }

    private CellIcon firstCell(NodeState node) {
        IndexedList cells = node.getChildren();
        return cells.isEmpty() ? null : (CellIcon) cells.itemAt(0);
    }

    // How many rows fit in the view, by the height of the first row shown.
    private int pageRows() {
        int height = 0;
        for (int r = vertScrollPos; r < rowCount && height == 0; r++)
            height = getNode(1, r).measureHeight();
        return Math.max(1, getViewSize().height / Math.max(1, height));
    }

    private void setFocusRow(int row) {
        int at = getScrollPosition(row, true);
        int top = getScrollPosition(vertScrollPos, true);
        int page = pageRows();

        focusRow = row;
        if (at < top)
            vertScrollPos = row;
        else if (at >= top + page)
            vertScrollPos = scrollPositionToValue(at - page + 1, true);
        updateLayout(0);
        refresh();
    }

    private int columnWidth() {
        GridColumn column = (GridColumn) columns.itemAt(0);
        if (!column.valid) {
            column.width = 0;
            for (int r = 0; r < rowCount; r++) {
                NodeState node = getNode(1, r);
                if (node.measureHeight() == 0)
                    continue;
                CellContext ctx = new CellContext();
                ctx.owner = this;
                ctx.row = r;
                column.width = Math.max(column.width,
                                        getCellRenderer(r, 0).getWidth(ctx, firstCell(node)));
            }
            column.valid = true;
        }
        return column.width;
    }
}
