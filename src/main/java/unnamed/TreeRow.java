package unnamed;

import java.awt.Image;

/**
 * One row that TreeGrid.setRows inserts: its text, image, user object, depth and state.
 */
public class TreeRow
{
    public String text;
    public Image image;
    public Object data;
    public int depth;
    public boolean hasChildren;
    public boolean expanded;
}
