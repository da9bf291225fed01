package unnamed;

/**
 * The tree's built-in defaults for new rows, converted so that applyRowProperties takes them as
 * they are.
 */
public class RowDefaults extends PropertyList
{
    public RowDefaults()
    {
        // a row is one line high
        add("rowHeight", 1);
        new TreeAttributeDefaults().convertAll(this);
    }
}
