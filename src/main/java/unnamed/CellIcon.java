package unnamed;

import java.awt.Image;

/**
 * What an icon cell shows: an image and a text beside it.
 */
public class CellIcon implements CellMeasure {
    public String text;
    public Image image;

    /**
     * The taller of the text's lines and the image, plus the grid's gaps.
     */
    public int measure(Grid grid, NodeState node, CellStyle style, int lines) {
        int height = lines * grid.getFontMetrics(style.font).getHeight();

        if (image != null)
            height = Math.max(height, ImageSizes.getSize(image, grid).height);
        return height + grid.metrics.topGap + grid.metrics.bottomGap;
    }
}
