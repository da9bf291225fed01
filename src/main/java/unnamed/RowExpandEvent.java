package unnamed;

import java.awt.AWTEvent;

public class RowExpandEvent extends GridEvent
{
    public RowExpandEvent(Object me,
                          int this_id, int type, int from, int to, int step,
                          AWTEvent event, Object value)
    {
        super(me, this_id, type, from, to, step, event, value);
    }


    public String getEventName(int this_id)
    {
        // These IDs are the ones TreeGrid fires. Any other ID is named by the superclass.
        if (this_id == 5020)
            return "EXPAND_ROW";
        if (this_id == 5019)
            return "COLLAPSE_ROW";

        return super.getEventName(this_id);
    }
}
