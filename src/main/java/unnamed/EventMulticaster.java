/*
 * Joins two listeners into one object that implements all three listener interfaces, so a single
 * listener field can notify several. addListener returns the other argument when one is null and
 * otherwise a new pair. Nesting pairs builds a binary tree in which each event goes to first and
 * then to second.
 */
package unnamed;

import java.util.EventListener;

public class EventMulticaster implements NodeListener, RowEventListener, CommandListener {
    public EventListener first;
    public EventListener second;

    public EventMulticaster(EventListener first, EventListener second) {
        this.first = first;
        this.second = second;
    }


    public static NodeListener combineNodeListeners(NodeListener a, NodeListener b) {
        return (NodeListener)addListener(a, b);
    }


    public static RowEventListener combineRowEventListeners(RowEventListener a, RowEventListener b) {
        return (RowEventListener)addListener(a, b);
    }


    public static CommandListener combineCommandListeners(CommandListener a, CommandListener b) {
        return (CommandListener)addListener(a, b);
    }



    /**
     * Each dispatch method casts both halves to its own interface, so a pair must only join
     * listeners of the same kind, or a ClassCastException follows.
     */
    public void handleAction(NodeEvent e) {
        ((NodeListener)first).handleAction(e);
        ((NodeListener)second).handleAction(e);
    }

    public void handleEvent(RowExpandEvent e) {
        ((RowEventListener)first).handleEvent(e);
        ((RowEventListener)second).handleEvent(e);
    }

    public void handleEvent(LauncherEvent e) {
        ((CommandListener)first).handleEvent(e);
        ((CommandListener)second).handleEvent(e);
    }

    

    public static EventListener addListener(EventListener a, EventListener b) {
        if (a == null)
            return b;

        if (b == null)
            return a;

        return new EventMulticaster(a, b);
    }
}
