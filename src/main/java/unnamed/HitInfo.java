package unnamed;

/**
 * Where a point falls in the grid: the areas, row and column of its cell.
 */
public class HitInfo {
    public int rowArea;
    public int columnArea;
    public int row;
    public int column;
}
