package unnamed;

/**
 * A node of the grid: a row, as NodeState.
 */
public interface GridNode {
}
