/*
 * Holds one row's layout state for a Grid: its row index, indent, child items, RowAttributes and a
 * cached measured height. measureHeight returns the fixed height unless autoHeight is set.
 * Otherwise it computes the height once from the children and reuses it until invalidateMeasure
 * clears the flag.
 */
package unnamed;

public class NodeState implements GridNode {
    public Grid			grid;
    public IndexedList		children;
    public RowAttributes	attributes;
    public int			row;
    public int			indent;
    public int			measuredHeight;
    public boolean		measured;

    public NodeState(Grid grid, RowAttributes attributes) {
	this.children = new IndexedList(false);
	this.grid = grid;
	this.row = 0;
	this.measuredHeight = 0;
	this.measured = false;
	this.attributes = attributes;
	this.indent = 0;
    }


    public RowAttributes getAttributes() {
	return this.attributes;
    }


    public IndexedList getChildren() {
	return this.children;
    }


    public void setRow(int row) { this.row = row; }
    public int getRow() { return this.row; }
    public int getIndent() { return this.indent; }


    /**
     * A height of 0 marks a leaf, and measureHeight also returns 0 for such a row.
     */
    public boolean isLeafNode() {
	if (this.attributes.height == 0)
	    return true;
	return false;
    }


    public boolean isExpanded() {
	return this.attributes.expanded;
    }


    public void setExpanded(boolean expanded) {
	attributes.expanded = expanded;
    }


    public void setIndent(int indent) {
	this.indent = indent;
    }


    public int measureHeight() {
	int height = 0;
	int n;
	CellMeasure measure;
	CellStyle style;
	int h;
	GridMetrics gm;

	if (attributes.autoHeight == 0)
	    return attributes.height;

	if (attributes.height == 0)
	    return 0;

	if (measured)
	    return measuredHeight;

	n = children.size();
	// With no children, the height comes from the metrics, with attributes.height used as a line
	// count: 2 lines at rowHeight 15 with gaps of 1 and 1 give 4 + 30 + 2 = 36.
	if (n == 0) {
	    gm = grid.metrics;
	    height = 4 + attributes.height * gm.rowHeight +
		     gm.topGap + gm.bottomGap;
	}

	// the tallest cell decides the row height
	for (int i = 0; i < n; i++) {
	    measure = (CellMeasure)children.itemAt(i);
	    style = (CellStyle)grid.styles.itemAt(i);
	    h = measure.measure(grid, this, style, attributes.height);

	    if (h > height)
		height = h;
	}

	// The cached value survives later attribute changes until invalidateMeasure is called.
	measuredHeight = height;
	measured = true;

	return height;
    }


    public void invalidateMeasure() {
	this.measured = false;
    }
}
