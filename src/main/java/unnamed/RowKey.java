package unnamed;

/**
 * A row that RowList orders by its key.
 */
public interface RowKey {
    public Object getKey();
}
