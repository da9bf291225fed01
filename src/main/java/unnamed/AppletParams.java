package unnamed;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;

/**
 * Reads typed values from an applet's parameters; an absent or unreadable parameter gives the
 * method's "none" answer.
 */
public class AppletParams
{
//  Public instance variables
    public Applet applet;


//  Public constructors
    public AppletParams(Applet applet)
    {
	this.applet = applet;
    }


//  Public custom methods
    public boolean hasParameter(String name)
    {
	return(applet.getParameter(name) != null);
    }

    // Absent or not a number gives -1.
    public int getIntParameter(String name)
    {
	try
	{
	    return(Integer.parseInt(applet.getParameter(name).trim()));
	}
	catch(Exception e)
	{
	    return(-1);
	}
    }

    // "rrggbb" or "#rrggbb" in hexadecimal; absent or invalid gives null.
    public Color getColorParameter(String name)
    {
	String value = applet.getParameter(name);
	if(value == null)
	    return(null);
	if(value.startsWith("#"))
	    value = value.substring(1);
	try
	{
	    return(new Color(Integer.parseInt(value.trim(), 16)));
	}
	catch(NumberFormatException e)
	{
	    return(null);
	}
    }

    // "True" in any case is true, anything else false.
    public boolean getBooleanParameter(String name)
    {
	return("True".equalsIgnoreCase(applet.getParameter(name)));
    }

    // The font from fontName, fontStyle (Plain, Bold, Italic, BoldItalic) and fontSize.
    public Font getFontParameter(String defaultName, int defaultStyle, int defaultSize)
    {
	String name = applet.getParameter("fontName");
	if(name == null)
	    name = defaultName;

	int style = defaultStyle;
	String styleName = applet.getParameter("fontStyle");
	if("Plain".equalsIgnoreCase(styleName))
	    style = Font.PLAIN;
	else if("Bold".equalsIgnoreCase(styleName))
	    style = Font.BOLD;
	else if("Italic".equalsIgnoreCase(styleName))
	    style = Font.ITALIC;
	else if("BoldItalic".equalsIgnoreCase(styleName))
	    style = Font.BOLD | Font.ITALIC;

	int size = getIntParameter("fontSize");
	if(size <= 0)
	    size = defaultSize;

	return(new Font(name, style, size));
    }
}
