package unnamed;

import java.util.EventObject;

/**
 * Sent to a CommandListener when a tab is chosen; its name is the tab's key.
 */
public class LauncherEvent extends EventObject
{
    public String name;

    public LauncherEvent(Object source, String name)
    {
	super(source);
	this.name = name;
    }

    public String getName()
    {
	return name;
    }
}
