/*
 * Adds tree fields to node attributes. A new state starts at depth 0, expanded, without children,
 * with extraData 0 and no pending repaint; the copy constructor takes every field from another
 * state.
 */
package unnamed;

/**
* Tree row attributes.
*/
public class RowState extends NodeAttributes
{
    public boolean hasChildren;
    public boolean expanded;
    public int depth;
    public int extraData;
    public boolean needsRepaint;

    public RowState()
    {
        super();

        hasChildren = false;
        expanded = true;
        depth = 0;
        extraData = 0;
        needsRepaint = false;
    }

    public RowState( RowState state )
    {
        super( state );

        hasChildren = state.hasChildren;
        expanded = state.expanded;
        depth = state.depth;
        extraData = state.extraData;
        needsRepaint = state.needsRepaint;
    }
}
