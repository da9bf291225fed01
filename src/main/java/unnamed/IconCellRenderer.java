package unnamed;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * Paints a tree cell: each level is two indents wide and holds, from TreeGrid.layoutBuffer, a
 * connecting line ('I' through, 'E' through with a branch, 'L' down to a branch, 'P' a branch and
 * down, '-' a branch); a row with children has its +/- box on the last level, where
 * isOnExpandIcon looks for it; the row's image and text follow.
 */
public class IconCellRenderer extends CellRenderer {
    public void paint(CellContext ctx, CellIcon cell) {
        TreeGrid tree = (TreeGrid) ctx.owner;
        RowState row = (RowState) tree.getNode(1, ctx.row).getAttributes();
        Graphics g = ctx.graphics;
        Rectangle b = ctx.bounds;
        int indent = tree.indentWidth;
        int middle = b.y + b.height / 2, bottom = b.y + b.height - 1;
        int start = ctx.row * (tree.maxLevel + 1);

        g.setColor(tree.connectingLineColor);
        for (int level = 0; level < row.depth && tree.linesVisible; level++) {
            int x = b.x + level * 2 * indent + indent;
            byte mark = tree.layoutBuffer[start + level];

            if (mark == 'I' || mark == 'E' || mark == 'L')
                g.drawLine(x, b.y, x, mark == 'L' ? middle : bottom);
            if (mark == 'P')
                g.drawLine(x, middle, x, bottom);
            if (mark == 'E' || mark == 'L' || mark == 'P' || mark == '-')
                g.drawLine(x, middle, x + indent, middle);
        }

        if (row.hasChildren && row.depth > 0) {
            int x = b.x + (row.depth - 1) * 2 * indent + indent;
            g.setColor(ctx.background);
            g.fillRect(x - 4, middle - 4, 8, 8);
            g.setColor(tree.plusMinusColor);
            g.drawRect(x - 4, middle - 4, 8, 8);
            g.drawLine(x - 2, middle, x + 2, middle);
            if (!row.expanded)
                g.drawLine(x, middle - 2, x, middle + 2);
        }

        CellIcon content = contentOf(cell);
        Image image = content.image;
        // The built-in icons stand in for a missing image: a page, a closed or an open folder.
        if (image == null && tree.iconsVisible) {
            if (!tree.imagesLoaded)
                tree.createIcons();
            image = !row.hasChildren ? tree.cellIcon :
                    row.expanded ? tree.expandedIcon : tree.collapsedIcon;
        }
        ctx.x = b.x + row.depth * 2 * indent;
        paintContent(ctx, image, content.text);
    }

    public int getWidth(CellContext ctx, CellIcon cell) {
        TreeGrid tree = (TreeGrid) ctx.owner;
        RowState row = (RowState) tree.getNode(1, ctx.row).getAttributes();

        return row.depth * 2 * tree.indentWidth + super.getWidth(ctx, cell);
    }
}
