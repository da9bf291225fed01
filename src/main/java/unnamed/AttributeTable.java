package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.util.Hashtable;

/**
 * Maps names to NamedValue templates whose type selects the conversion in convertValue. Holds the
 * grid's attributes: each id is the one that Grid and TreeGrid switch on.
 */
public class AttributeTable {
    public Hashtable attributes;

    public AttributeTable() {
	this.attributes = new Hashtable();
	// Type 5 is a color and 4 a font, matching the cases in convertValue.
	register("background", 1, 5);
	register("foreground", 2, 5);
	register("font", 3, 4);
	// cell attributes
	register("cellType", 100, 2);
	register("cellBackground", 101, 5);
	register("cellForeground", 102, 5);
	register("cellFont", 103, 4);
	register("cellString", 104, 2);
	register("cellImage", 105, 6);
	register("cellTopBorderType", 106, 2);
	register("cellBottomBorderType", 107, 2);
	register("cellLeftBorderType", 108, 2);
	register("cellRightBorderType", 109, 2);
	// row attributes
	register("rowHeight", 260, 1);
	register("rowUserObject", 268, 7);
	// what a list applies to: a row, a column, all of them (type 3), or the cell defaults
	register("row", 300, 1);
	register("column", 301, 1);
	register("rowType", 302, 1);
	register("columnType", 303, 1);
	register("cellDefaults", 304, 3);
    }


    public void register(String name, int id, int type) {
	NamedValue attr = new NamedValue();
	attr.name = name;
	attr.id = id;
	attr.type = type;
	attributes.put(name, attr);
    }


    public NamedValue lookup(String name) {
	return (NamedValue)attributes.get(name);
    }


    /**
     * Sets converted only when the value has or gets the expected type; on failure the value stays
     * unchanged.
     */
    public void convertValue(NamedValue attr) {
	Integer i;

	switch (attr.type) {
	case 1:		// Integer
	    if (attr.value instanceof Integer)
		attr.converted = true;
	    else
	    if (attr.value instanceof String) {
		// A non-numeric string throws NumberFormatException out of this method.
		attr.value = new Integer((String)attr.value);
		attr.converted = true;
	    }
	    break;

	case 2:		// String
	    if ((attr.value == null) || (attr.value instanceof String))
		attr.converted = true;
	    else {
		attr.value = attr.value.toString();
		attr.converted = true;
	    }
	    break;

	case 3:		// Boolean
	    if (attr.value instanceof Boolean)
		attr.converted = true;
	    else
	    if (attr.value instanceof String) {
		// Any string other than "true", ignoring case, becomes false and still counts as
		// converted.
		attr.value = new Boolean((String)attr.value);
		attr.converted = true;
	    }
	    break;

	case 4:		// Font
	    if (attr.value instanceof Font)
		attr.converted = true;
	    break;

	case 5:		// Color, also as "#rrggbb"
	    if (attr.value instanceof Color) {
		attr.converted = true;
	    } else
	    if (attr.value instanceof String) {
		String colorTag = (String)attr.value;

		if (colorTag.startsWith("#")) {
		    // Example: "#ff8000" gives 0xFF8000, i.e. Color(255, 128, 0); non-hex text throws
		    // NumberFormatException.
		    i = Integer.valueOf(colorTag.substring(1), 16);
		    if (i != null) {
			attr.value = new Color(i.intValue());
			attr.converted = true;
		    }
		}
	    }
	    break;

	case 6:		// Image
	    if (attr.value == null)
		attr.converted = true;
	    else
	    if (attr.value instanceof Image)
		attr.converted = true;
	    break;

	case 7:		// any object
	    attr.converted = true;
	    break;
	}
    }


    public void convertAll(PropertyList pairs) {
	int n = pairs.size();

	for (int i = 0; i < n; i++) {
	    NamedValue attr = pairs.entryAt(i);
	    attr.converted = false;
	    NamedValue template = lookup(attr.name);
	    // Unknown names are logged and stay unconverted.
	    if (template == null) {
		System.out.println("convert(): Unknown resource "+attr.name);
	    } else {
		// The template's type must be copied before convertValue, which switches on it.
		attr.id = template.id;
		attr.type = template.type;
		convertValue(attr);
		if (attr.converted == false)
		    System.out.println("convert(): conversion of "+attr.name+" failed");
	    }
	}
    }
}
