package unnamed;

import java.awt.Image;

/**
 * One row of a tab's tree, a list or an item: it adds itself to the tree and runs its action when
 * activated.
 */
public class ListItem
{
//  Public instance variables
    public String name;
    public LauncherAction action;
    public String help;


//  Public constructors
    public ListItem(TreeView list, String name, Image image, int depth,
		    LauncherAction action, String help)
    {
	this.name = name;
	this.action = action;
	this.help = help;
	list.addNode(this, name, image, depth);
    }


//  Public custom methods
    public String getKey()
    {
	return name;
    }

    // The help text, "Title:Description", that the status panel shows.
    public String getLabel()
    {
	return help;
    }

    // A row without an action does nothing.
    public void activate()
    {
	if (action != null)
	    action.execute();
    }
}
