package unnamed;

import java.net.URL;

/**
 * A registered action: its URL opens in a browser window through the applet context.
 */
public class LauncherAction
{
//  Public instance variables
    public String name;
    public String listName;
    public ActionInfo info;


//  Public constructors
    public LauncherAction(String name, String listName, ActionInfo info)
    {
	this.name = name;
	this.listName = listName;
	this.info = info;
    }


//  Public custom methods
    /**
     * The command is resolved against the code base, or against the action's host when it names
     * one, and the arguments follow a "?". The window is the record's window name, else its
     * target.
     */
    public void execute()
    {
	String file = info.command;
	if (given(info.arguments))
	    file = file + "?" + info.arguments;
	String window = given(info.windowName) ? info.windowName : info.target;

	try
	{
	    URL base = info.launcher.getCodeBase();
	    if (given(info.host))
		base = new URL(base, "//" + info.host + "/");
	    info.launcher.getAppletContext().showDocument(new URL(base, file), window);
	}
	catch (Exception e)
	{
	    System.out.println("Cannot run action " + name + ": " + e);
	}
    }


//  Private custom methods
    private boolean given(String value)
    {
	return value != null && !value.equals("");
    }
}
