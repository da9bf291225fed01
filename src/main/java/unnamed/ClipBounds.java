package unnamed;

import java.awt.Rectangle;

/**
 * Clip rectangle plus margins; an instance with zero width or height clips everything away.
 */
public class ClipBounds {
    public int x;
    public int y;
    public int width;
    public int height;
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;


    public ClipBounds() {
        this.x = this.y = this.width = this.height = 0;
        this.marginLeft = this.marginTop = this.marginRight = this.marginBottom = 0;
    }


    // Clips the rectangle [bounds] to the [x,y,width,height] values of
    // this instance, reduced by clipMargin on every side. The rectangle
    // is modified in place; when it doesn't intersect with the clip
    // bounds, its size is set to zero.
    public void clipToBounds(Rectangle bounds, int clipMargin) {
	int            result;
	Rectangle    tempRect;

        // A zero width or height counts as no overlap, so bounds collapses to zero size.
        if ((this.width == 0) || (this.height == 0))
	    result = 0;
	else {
	    tempRect = new Rectangle();

	    tempRect.x = this.x + clipMargin;
	    tempRect.y = this.y + clipMargin;
	    tempRect.width = this.width - 2 * clipMargin;
	    tempRect.height = this.height - 2 * clipMargin;
	    result = ImageSizes.intersect(bounds, tempRect);
	}

	// nothing to clip
	if (result == 1)
	    return;

	if (result == 0) {
	    bounds.width = 0;
	    bounds.height = 0;
	    return;
	}

	// Partial overlap: clip each edge.
	if (bounds.y + bounds.height - 1 >= this.y + this.height - clipMargin)
	    bounds.height = this.y + this.height - bounds.y - clipMargin;
	if (bounds.x + bounds.width  - 1 >= this.x + this.width  - clipMargin)
	    bounds.width  = this.x + this.width  - bounds.x - clipMargin;

	// Far edges are cut first, then near edges move in and the size shrinks by the same amount.
	// Example: clip y 10, margin 2, bounds y 5 height 20 ends as y 12 height 13.
	if (bounds.y < this.y + clipMargin) {
	    bounds.height -= (this.y + clipMargin) - bounds.y;
	    bounds.y	   = this.y + clipMargin;
	}

	if (bounds.x < this.x + clipMargin) {
	    bounds.width  -= (this.x + clipMargin) - bounds.x;
	    bounds.x	   = this.x + clipMargin;
	}
    }
}
