package unnamed;

/**
 * A column of the grid: its index, the icon its cells show when they have no content of their
 * own, and its measured width, kept until invalidate.
 */
public class GridColumn {
    public int index;
    public CellIcon icon;
    public int width;
    public boolean valid;

    public GridColumn(int index) {
        this.index = index;
    }

    public CellIcon getIcon() {
        return icon;
    }

    public int getIndex() {
        return index;
    }

    public void invalidate() {
        valid = false;
    }
}
