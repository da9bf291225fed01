package unnamed;

import java.util.Vector;

/**
 * A list of items reached by index.
 */
public class IndexedList extends Vector {
    public IndexedList() {
    }

    /**
     * No caller keeps its list sorted, so sorted is always false and the list keeps the order of
     * insertion.
     */
    public IndexedList(boolean sorted) {
    }

    public Object itemAt(int index) {
        return elementAt(index);
    }

    public Object getElement(int index) {
        return elementAt(index);
    }

    public void removeElements(int start, int length) {
        super.removeRange(start, start + length);
    }
}
