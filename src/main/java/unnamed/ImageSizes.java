package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;

public class ImageSizes
{
    /**
     * Waits for the image and gives its size; an image that can't be loaded measures 0 by 0.
     */
    public static Dimension getSize(Image image, Component component)
    {
	MediaTracker tracker = new MediaTracker(component);
	tracker.addImage(image, 0);
	try
	{
	    tracker.waitForID(0);
	}
	catch(InterruptedException ignore)
	{}

	return new Dimension(Math.max(0, image.getWidth(component)),
			     Math.max(0, image.getHeight(component)));
    }

    /**
     * 0 when a and b don't overlap, 1 when a lies inside b, 2 when they partly overlap.
     */
    public static int intersect(Rectangle a, Rectangle b)
    {
	if (!a.intersects(b))
	    return 0;
	if (b.contains(a))
	    return 1;
	return 2;
    }

    /**
     * 1 on the Microsoft VM, whose grid takes keys through its input field; 0 elsewhere.
     */
    public static int getLayoutMode()
    {
	if ("Microsoft Corp.".equals(System.getProperty("java.vendor")))
	    return 1;
	return 0;
    }
}
