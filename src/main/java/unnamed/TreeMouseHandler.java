package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Expands or collapses a row when its +/- box is pressed.
 */
public class TreeMouseHandler implements MouseListener, NodeListener {
    public TreeGrid tree;

    public TreeMouseHandler(TreeGrid tree) {
        this.tree = tree;
    }

    public void mousePressed(MouseEvent event) {
        if (tree.isOnExpandIcon(event.getX(), event.getY()))
            tree.updateRowExpanded(tree.hitTest(event.getX(), event.getY()).row,
                                   event, true, true, true);
    }

    public void mouseClicked(MouseEvent event) {}
    public void mouseReleased(MouseEvent event) {}
    public void mouseEntered(MouseEvent event) {}
    public void mouseExited(MouseEvent event) {}

    /**
     * The tree edits nothing, so the grid's actions are left alone.
     */
    public void handleAction(NodeEvent event) {}
}
