package unnamed;

/**
 * A row's height in text lines (0 hides it), whether that height is measured from its cells, and
 * whether it is expanded.
 */
public class RowAttributes {
    public int height;
    public int autoHeight = 1;
    public boolean expanded;
}
