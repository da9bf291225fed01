package unnamed;

import java.awt.AWTEvent;
import java.util.EventObject;

/**
 * One of the grid's actions, by the number InputHandler gives it, with the input that caused it.
 */
public class NodeEvent extends EventObject {
    public int action;
    public AWTEvent event;

    public NodeEvent(Object source, int action, AWTEvent event) {
        super(source);
        this.action = action;
        this.event = event;
    }
}
