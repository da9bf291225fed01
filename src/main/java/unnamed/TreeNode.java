package unnamed;

/**
 * A TreeView row, with the key of the ListItem it shows.
 */
public class TreeNode extends TreeRow
{
    public String key;
}
