/*
 * Keeps named values in insertion order, each wrapped in a NamedValue. put only calls add, so a
 * repeated name gets a second entry instead of replacing the first; entryAt likewise just calls
 * get.
 */
package unnamed;

import java.util.Vector;

/**
 * An ordered list of named values, each a NamedValue that applyProperties converts and applies.
 */
public class PropertyList
{
    public Vector entries = new Vector();

    public void add(String name, Object value)
    {
        NamedValue entry = new NamedValue();
        entry.name = name;
        entry.value = value;
        entries.addElement(entry);
    }

    public void put(String name, Object value)
    {
        add(name, value);
    }

    public NamedValue get(int index)
    {
        return (NamedValue) entries.elementAt(index);
    }

    public NamedValue entryAt(int index)
    {
        return get(index);
    }

    public int size()
    {
        return entries.size();
    }

    public void clear()
    {
        entries.removeAllElements();
    }
}
