/*
 * Carries one grid row event as an AWTEvent: the constructor keeps the row range, step, causing
 * input and a value beside the id, and getRow, getEventName and paramString read them back. Only
 * ids 5001, 5016 and 5017 have names; any other id prints as UNKNOWN.
 */
package unnamed;

import java.awt.AWTEvent;

/**
 * A row event that the grid dispatches to itself: the row is "from".
 */
public class GridEvent extends AWTEvent {
    public int type;
    public int from;
    public int to;
    public int step;
    public AWTEvent event;
    public Object value;

    public GridEvent(Object source, int id, int type, int from, int to, int step,
                     AWTEvent event, Object value) {
        super(source, id);
        this.type = type;
        this.from = from;
        this.to = to;
        this.step = step;
        this.event = event;
        this.value = value;
    }

    public int getRow() {
        return from;
    }

    public int getEventId() {
        return getID();
    }

    public String getEventName(int id) {
        if (id == 5001)
            return "ROW_PRESSED";
        if (id == 5016)
            return "ROW_ENTERED";
        if (id == 5017)
            return "ROW_ACTIVATED";

        return "UNKNOWN";
    }

    public String paramString() {
        // For example, id 5016 with from 3 gives "ROW_ENTERED,row=3"; to, step and value never
        // appear here.
        return getEventName(getID()) + ",row=" + from;
    }
}
