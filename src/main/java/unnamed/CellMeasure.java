package unnamed;

/**
 * A cell that tells the height it needs for a number of text lines in a style.
 */
public interface CellMeasure {
    public int measure(Grid grid, NodeState node, CellStyle style, int lines);
}
