/*
 * Carries one action's settings as public fields, set one at a time through the setters or
 * directly after the constructor binds the launcher. No setter checks or links its value, so a
 * field that is never set stays null, or 0 for the sizes.
 */
package unnamed;

import hp.ov.launcher.Launcher;

/**
 * The fields of one Action record, and the launcher whose code base and applet context run it.
 */
public class ActionInfo
{
//  Public instance variables
    public Launcher launcher;
    public String command;
    public String arguments;
    public String target;
    public String windowName;
    public String windowOptions;
    public String host;
    public String description;
    public int width;
    public int height;


//  Public constructors
    public ActionInfo(Launcher launcher)
    {
	// The launcher is the only value set at construction, and a null launcher is stored as it is.
	this.launcher = launcher;
    }


//  Public accessors
    public void setCommand(String command)
    {
	this.command = command;
    }

    public void setArguments(String arguments)
    {
	this.arguments = arguments;
    }

    public void setTarget(String target)
    {
	this.target = target;
    }

    public void setWindowName(String windowName)
    {
	this.windowName = windowName;
    }

    public void setWindowOptions(String windowOptions)
    {
	this.windowOptions = windowOptions;
    }

    public void setHost(String host)
    {
	this.host = host;
    }

    public void setDescription(String description)
    {
	this.description = description;
    }

    public void setWidth(int width)
    {
	this.width = width;
    }

    public void setHeight(int height)
    {
	this.height = height;
    }
}
