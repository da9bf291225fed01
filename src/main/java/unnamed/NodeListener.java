package unnamed;

import java.util.EventListener;

/**
 * A grid listener: receives the grid's actions (typed keys, F2, edits) as NodeEvents.
 */
public interface NodeListener extends EventListener {
    public abstract void handleAction(NodeEvent e);
}
