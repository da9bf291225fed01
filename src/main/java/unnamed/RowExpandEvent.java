/*
 * Names the ids that tree row events use, 5020 as EXPAND_ROW and 5019 as COLLAPSE_ROW, and leaves
 * any other id to the parent event class.
 */
package unnamed;

import java.awt.AWTEvent;

public class RowExpandEvent extends GridEvent
{
    public RowExpandEvent(Object source,
                          int id, int type, int from, int to, int step,
                          AWTEvent event, Object value)
    {
        super(source, id, type, from, to, step, event, value);
    }


    public String getEventName(int id)
    {
        if (id == 5020)
            return "EXPAND_ROW";
        if (id == 5019)
            return "COLLAPSE_ROW";

        return super.getEventName(id);
    }
}
