/*
 * Reads the launcher's applet parameters once, in the constructor, and stores each value with a
 * fallback; the tree connecting line color alone gets none. The parameter parsing helpers come
 * from AppletParams. This class decides the defaults, maps the displayMode parameter to a number,
 * and prepares the properties given to new tree rows.
 */
package unnamed;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;

public class LauncherSettings extends AppletParams
{
//  Public class constants
    public static final Color defaultBackground = SystemColor.control;
    public static final Color defaultForeground = SystemColor.controlText;
    public static final Color defaultActiveTab = SystemColor.controlLtHighlight;
    public static final Color defaultInactiveTab = SystemColor.control;
    public static final Color defaultTreeBackground = SystemColor.controlLtHighlight;
    public static final Color defaultTreeForeground = SystemColor.controlText;

    
//  Public instance variables
    public int width;
    public int height;
    public Color background;
    public Color foreground;
    public Color activeTabColor;
    public Color inactiveTabColor;
    public Color treeBackground;
    public Color treeForeground;
    public Color treeConnectingLineColor;
    public boolean displayActiveHelp;
    public int activeHelpLines;
    public Font font;
    public int displayMode;
    public PropertyList rowDefaults;

    /**
     * Rows of parameter name, accepted values and description, handed out through getParameterInfo
     * to serve Applet.getParameterInfo.
     */
    public String[][] parameterInfo =
	{
	    {"background", "hexadecimal color value", "background color"},
	    {"foreground", "hexadecimal color value", "foreground color"},
	    {"activeTabColor",
		 "hexadecimal color value", "active tab color"},
	    {"inactiveTabColor",
		 "hexadecimal color value", "inactive tab color"},
	    {"treeBackground",
		 "hexadecimal color value", "tree background color"},
	    {"treeForeground",
		 "hexadecimal color value", "tree foreground color"},
	    {"treeConnectingLineColor",
		 "hexadecimal color value", "tree connecting line color"},
	    {"displayActiveHelp", "True or False", "display active help?"},
	    {"activeHelpLines", "positive integer", "lines of active help"},
	    {"fontName", "Serif, SansSerif, or MonoSpaced", "font name"},
	    {"fontStyle", "Plain, Bold, Italic, or BoldItalic", "font style"},
	    {"fontSize", "positive integer", "font size"}
	};
    
        
//  Public constructors
    public LauncherSettings(Applet applet)
    {
        super(applet);

	// A negative reading falls back to 250 wide by 375 high; zero is kept.
	width = getIntParameter("width");
	if(width < 0)
	    width = 250;

	height = getIntParameter("height");
	if(height < 0)
	    height = 375;

	background = getColorParameter("background");
	if(background == null)
	    background = defaultBackground;

	foreground = getColorParameter("foreground");
	if(foreground == null)
	    foreground = defaultForeground;

	activeTabColor = getColorParameter("activeTabColor");
	if(activeTabColor == null)
	    activeTabColor = defaultActiveTab;

	inactiveTabColor = getColorParameter("inactiveTabColor");
	if(inactiveTabColor == null)
	    inactiveTabColor = defaultInactiveTab;

	treeBackground = getColorParameter("treeBackground");
	if(treeBackground == null)
	    treeBackground = defaultTreeBackground;

	treeForeground = getColorParameter("treeForeground");
	if(treeForeground == null)
	    treeForeground = defaultTreeForeground;

	// No fallback here, so whatever getColorParameter returns for a missing value is stored and
	// returned by getTreeConnectingLineColor.
	treeConnectingLineColor = getColorParameter("treeConnectingLineColor");

	// A missing displayActiveHelp counts as true, so active help shows unless turned off.
	if(hasParameter("displayActiveHelp"))
	    displayActiveHelp = getBooleanParameter("displayActiveHelp");
	else
	    displayActiveHelp = true;

	// Unlike width, zero is rejected: any value below 1 becomes 3 lines.
	int temp = getIntParameter("activeHelpLines");
	if(temp > 0)
	    activeHelpLines = temp;
	else
	    activeHelpLines = 3;
	
	font = getFontParameter("SansSerif", Font.PLAIN, 12);
	// Launcher uses this number to choose between the applet area and a separate frame, and to
	// decide whether the mode-switch buttons appear.
	displayMode = readDisplayMode();

	// New tree rows start collapsed.
	rowDefaults = new PropertyList();
	rowDefaults.add("rowIsExpanded", Boolean.FALSE);
	new TreeAttributeDefaults().convertAll(rowDefaults);
    }

    
//  Public custom methods
    public String[][] getParameterInfo()
    {
	return(parameterInfo);
    }

    public int getWidth()
    {
      return(width);
    }

    public int getHeight()
    {
	return(height);
    }

    public Color getBackground()
    {
      return(background);
    }

    public Color getForeground()
    {
	return(foreground);
    }

    public Color getActiveTabColor()
    {
	return(activeTabColor);
    }

    public Color getInactiveTabColor()
    {
	return(inactiveTabColor);
    }

    public Color getTreeBackground()
    {
	return(this.treeBackground);
    }
    
    public Color getTreeForeground()
    {
	return(this.treeForeground);
    }
    
    public Color getTreeConnectingLineColor()
    {
	return(this.treeConnectingLineColor);
    }

    public boolean isDisplayActiveHelp()
    {
	return(this.displayActiveHelp);
    }

    public int getActiveHelpLines()
    {
	return(this.activeHelpLines);
    }

    public int getDisplayMode()
    {
	return(displayMode);
    }

    public Font getFont()
    {
	return(font);
    }

    // No parameter sets the tab spacing or margin.
    public int getTabSpacing()
    {
	return(2);
    }

    public int getTabMargin()
    {
	return(4);
    }

    public PropertyList getRowDefaults()
    {
	return(rowDefaults);
    }

    
//  Private custom methods
    // 1: full web window, 2: limited web window, 3: Java frame
    private int readDisplayMode()
    {
	int mode;

	// The match ignores case, so javaframe selects 3; a missing or unrecognized value gives 2, the
	// limited web window.
	String displayModeParam = applet.getParameter("displayMode");
	if(displayModeParam == null)
	    mode = 2;
	else if(displayModeParam.equalsIgnoreCase("FullWebWindow"))
	    mode = 1;
	else if(displayModeParam.equalsIgnoreCase("LimitedWebWindow"))
	    mode = 2;
	else if(displayModeParam.equalsIgnoreCase("JavaFrame"))
	    mode = 3;
	else
	    mode = 2;

	return(mode);
    }

    
}
