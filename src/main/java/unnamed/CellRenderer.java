/*
 * Paints one cell: paint resets ctx.x to the left edge of ctx.bounds and passes the content to
 * paintContent, and getWidth measures the same layout so a column's width matches what is drawn.
 * Both take the shared icon when the cell is null, so setIcon must come first for a null cell.
 * Text uses the font of the column's CellStyle in the owner grid.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * Paints a cell's image and text from ctx.x on, vertically centred, and frames the text of the
 * focus row.
 */
public class CellRenderer {
    /** What a cell without content of its own shows. */
    public CellIcon icon;

    public void setIcon(CellIcon icon) {
        this.icon = icon;
    }

    public void paint(CellContext ctx, CellIcon cell) {
        CellIcon content = contentOf(cell);

        ctx.x = ctx.bounds.x;
        paintContent(ctx, content.image, content.text);
    }

    /**
     * The width the cell's content needs.
     */
    public int getWidth(CellContext ctx, CellIcon cell) {
        CellIcon content = contentOf(cell);
        int width = 0;

        // The 2 matches paintContent's gap after the image, and the 4 covers the text's 2-pixel
        // inset plus its focus frame; a 16-wide image and 40-pixel text give 18 + 44 = 62.
        if (content.image != null)
            width += ImageSizes.getSize(content.image, ctx.owner).width + 2;
        if (content.text != null)
            width += fontMetrics(ctx).stringWidth(content.text) + 4;
        return width;
    }

    protected CellIcon contentOf(CellIcon cell) {
        return (cell != null) ? cell : icon;
    }

    protected void paintContent(CellContext ctx, Image image, String text) {
        Graphics g = ctx.graphics;
        Rectangle b = ctx.bounds;
        int x = ctx.x;

        if (image != null) {
            Dimension size = ImageSizes.getSize(image, ctx.owner);
            g.drawImage(image, x, b.y + (b.height - size.height) / 2, ctx.owner);
            x += size.width + 2;
        }
        if (text == null)
            return;

        FontMetrics fm = fontMetrics(ctx);
        int y = b.y + (b.height - fm.getHeight()) / 2;
        g.setColor(ctx.foreground);
        g.drawString(text, x + 2, y + fm.getAscent());
        if (ctx.focused)
            g.drawRect(x, y, fm.stringWidth(text) + 3, fm.getHeight() - 1);
    }

    private FontMetrics fontMetrics(CellContext ctx) {
        return ctx.owner.getFontMetrics(((CellStyle) ctx.owner.styles.itemAt(ctx.column)).font);
    }
}
