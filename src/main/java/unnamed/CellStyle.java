package unnamed;

import java.awt.Color;
import java.awt.Font;

/**
 * The colours and font of a column's cells.
 */
public class CellStyle {
    public Color background = Color.white;
    public Color foreground = Color.black;
    public Font font = new Font("Dialog", Font.PLAIN, 12);
}
