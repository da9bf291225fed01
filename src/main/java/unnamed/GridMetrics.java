package unnamed;

/**
 * Row sizes: the height of a row line without cells, and the gaps above and below a row's cells.
 */
public class GridMetrics {
    public int rowHeight = 16;
    public int topGap = 1;
    public int bottomGap = 1;
}
