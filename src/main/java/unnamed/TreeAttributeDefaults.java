package unnamed;

public class TreeAttributeDefaults extends AttributeTable {
    /**
     * Registers the tree-specific attributes and their value types.
     */
    public TreeAttributeDefaults() {
	// name, attribute id, value type
	defineAttribute("connectingLineColor", 169, 5);
	defineAttribute("levelSpacing", 170, 1);
	defineAttribute("plusMinusColor", 171, 5);
	defineAttribute("rowExpands", 269, 3);
	defineAttribute("rowIsExpanded", 270, 3);
	defineAttribute("rowLevel", 271, 1);
    }
}
