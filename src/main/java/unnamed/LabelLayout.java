/*
 * Holds a label's text, font and up to two images along with their measured sizes, for a component
 * to lay out. Every setter re-measures at once. The text and font setters recompute the text width
 * and height from font metrics. The image setters record the image size, then recompute maxWidth
 * and maxHeight as the larger of the two images in each dimension.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Toolkit;

public class LabelLayout
{
//  Public instance variables
    public Image image;
    public int imageWidth;
    public int imageHeight;

    public Image secondImage;
    public int secondImageWidth;
    public int secondImageHeight;

    public int textWidth;
    public int textHeight;

    public int offsetX;
    public int offsetY;
    public int marginX;
    public int marginY;
    public int iconGap;
    public int labelGap;
    
    public int index;
    
    public Component component;
    public Component focusComponent;

    public String text;
    public String label;

    public Font font;

    public boolean flag;
    public int maxWidth;
    public int maxHeight;
    
//  Constructors
    public LabelLayout(Component comp)
    {
	component = comp;
	offsetX = 0;
	offsetY = 0;
	marginX = 0;
	marginY = 0;
	textWidth = 0;
	textHeight = 0;
	flag = false;
	maxWidth = 0;
	maxHeight = 0;
	index = -1;
    }


//  Public methods
    public void measureText ()
    {
	// If either part is missing the text size is 0 by 0, so later layout code needs no null check.
	if ( text == null || font == null)
	{
	    textWidth = 0;
	    textHeight = 0;
	}
	else
	{
	    FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics (font);
	    textHeight = fm.getHeight ();
	    textWidth = fm.stringWidth(text);
	}
    }

    public void setFont (Font f)
    {
	font = f;
	measureText ();
    }

    public void setText (String t)
    {
	text = t;
	measureText ();
    }

    public void computeLayout ()
    {
	// With a 16x16 first image and a 24x8 second, the maximum is 24 by 16; a null image counts as
	// 0 by 0.
	if (imageWidth > secondImageWidth)
	    maxWidth = imageWidth;
	else
	    maxWidth = secondImageWidth;

	if (imageHeight > secondImageHeight)
	    maxHeight = imageHeight;
	else
	    maxHeight = secondImageHeight;
    }

    public void setImage (Image i)
    {
	image = i;
	if ( i == null )
	{
	    imageWidth = 0;
	    imageHeight = 0;
	}
	else
	{
	    Dimension d = ImageSizes.getSize (i, component);
	    imageWidth = d.width;
	    imageHeight = d.height;
	}
	computeLayout ();
    }
    
    public void setSecondImage (Image i)
    {
	secondImage = i;
	if ( i == null )
	{
	    secondImageWidth = 0;
	    secondImageHeight = 0;
	}
	else
	{
	    Dimension d = ImageSizes.getSize (i, component);
	    secondImageWidth = d.width;
	    secondImageHeight = d.height;
	}
	computeLayout ();
    }
}
