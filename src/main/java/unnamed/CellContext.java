/*
 * Plain holder with no behavior for the inputs used to draw one cell: a Graphics, bounds and clip
 * rectangles, position and width, row and column, state and focus flags, three colors and the
 * owning Grid.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class CellContext {
    public Graphics     graphics;
    public Rectangle    bounds;
    public Rectangle    clipRect;
    public int          x;
    public int          y;
    public int          width;
    public int          row;
    public int          column;
    public int          state;
    public boolean      focused;
    public Color        background;
    public Color        foreground;
    public Color        selectionColor;
    public Grid         owner;
}
