/*
 * Adds tree names to the inherited table: two colors, level spacing, and the row expands, expanded
 * and level attributes.
 */
package unnamed;

public class TreeAttributeDefaults extends AttributeTable {
    public TreeAttributeDefaults() {
	// name, attribute id, value type
	register("connectingLineColor", 169, 5);
	register("levelSpacing", 170, 1);
	register("plusMinusColor", 171, 5);
	register("rowExpands", 269, 3);
	register("rowIsExpanded", 270, 3);
	register("rowLevel", 271, 1);
    }
}
