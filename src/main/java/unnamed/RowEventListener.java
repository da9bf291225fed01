package unnamed;

import java.util.EventListener;

/**
 * Receives the grid's row events.
 */
public interface RowEventListener extends EventListener {
    public abstract void handleEvent(RowExpandEvent e);
}
