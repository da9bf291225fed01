/*
 * Fetches registration data from a server program on the applet's host and turns it into launcher
 * content. It fills the launcher's TabSet with tabs holding nested list rows and builds the table
 * of named actions that buttons and rows run. Each line starts with a keyword (Tab, List,
 * ListItem, Action, } or RegErrors) followed by its fields, and the rest of the line is skipped.
 * The constructor needs the launcher's tabs and progress dialog to exist already. If the stream
 * cannot be opened, actions stays null.
 */
package unnamed;

import hp.ov.launcher.Launcher;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Hashtable;

public class RegistrationLoader
{
//  Public instance variables
    public Launcher launcher;
    public Hashtable actions;
    public String lastTabIcon;

        
//  Public constructors
    public RegistrationLoader(Launcher launcher)
    {
	this.launcher = launcher;
	ProgressDialog progress = launcher.getProgress();
	
	InputStream infoIn = openRegistrationStream();
	if (infoIn == null)
	{
	    return;
	}
	
	// Progress 40 falls between the launcher's own steps at 35 and 90.
	progress.setProgress(Messages.getString("14", "Processing Registration Information"), 40);
	try
	{
	    parseRegistration(infoIn);
	}
	catch(IOException ex)
	{
	    ex.printStackTrace();
	}

	try
	{
	    if (infoIn == null)
		return;

	    infoIn.close();
	}
	catch (Exception ignore)
	{}
    }

    
//  Public custom methods
    public Hashtable getActions()
    {
	return actions;
    }

    
//  Private custom methods
    private InputStream openRegistrationStream()
    {
	InputStream infoIn = null;
	String infoProg = "/OvCgi/ovlaunchreg.exe";
	URL infoSrc = null;

	try
	{
	    infoSrc = new URL (launcher.getCodeBase(), infoProg);
	    infoIn = infoSrc.openStream();
	}
	catch (Exception e)
	{
	    System.out.println("Cannot load regdata "+e.toString());
	}
	return (infoIn);
    }

    private void parseRegistration(InputStream infoIn) throws IOException
    {
	ImageCache cache = new ImageCache(launcher, launcher.getSession());
	TabSet tabs = launcher.getTabs();
	String name, help, iconFile, listName, actionName;
	int nextToken, maxLength;
	TreeView list = null;
	int numErrors = 0;
	int depth = 0;
	actions = new Hashtable();

	// Decoded as UTF-8; the default tokenizer syntax also returns a quoted string as one field.
	StreamTokenizer st = new  StreamTokenizer(
	    new InputStreamReader(infoIn, "UTF8"));
	// Line ends come back as tokens so each record ends at its line, and # starts a comment.
	st.eolIsSignificant(true);
	st.commentChar('#');
		
	// Making }, :, / and _ word characters keeps a closing brace, a key containing a colon and a
	// path like launcher/leaf.gif as single words.
	st.wordChars('}', '}');
	st.wordChars(':', ':');
	st.wordChars('/', '/');
	st.wordChars('_', '_');

	while (true)
	{
	    nextToken = st.nextToken();
	    switch (nextToken)
	    {
	    case StreamTokenizer.TT_WORD:

		String value = st.sval;
		if (value.equals("Action"))
		{
		    ActionInfo ai = new ActionInfo(launcher);
		    // Fields in order are name, list name, command, arguments, target, window name, window
		    // options, host and description, then an optional numeric width and height.
		    st.nextToken();
		    name = st.sval;
		    st.nextToken();
		    listName = st.sval;
		    st.nextToken();
		    ai.setCommand(st.sval);
		    st.nextToken();
		    ai.setArguments(st.sval);
		    st.nextToken();
		    ai.setTarget(st.sval);
		    st.nextToken();
		    ai.setWindowName(st.sval);
		    st.nextToken();
		    ai.setWindowOptions(st.sval);
		    st.nextToken();
		    ai.setHost(st.sval);
		    st.nextToken();
		    ai.setDescription(st.sval);
		    nextToken = st.nextToken();
		    if (nextToken == StreamTokenizer.TT_NUMBER)
			ai.setWidth((int)st.nval);
		    // The height follows a width only; otherwise the line end was read and the next
		    // record stays unread.
		    if (nextToken == StreamTokenizer.TT_NUMBER)
			nextToken = st.nextToken();
		    if (nextToken == StreamTokenizer.TT_NUMBER)
			ai.setHeight((int)st.nval);
		    //
		    //  store actions in hash table
		    //
		    LauncherAction da;
		    // The first action registered under a name wins and later duplicates are dropped.
		    if ((da = (LauncherAction)actions.get(name)) != null)
		    {
				da = null;
		    }
		    else
		    {
				da = new LauncherAction(name, listName, ai);
				actions.put(name, da);
		    }
		}
		else if (value.equals("ListItem"))
		{
		    st.nextToken(); 
		    name = st.sval;
		    st.nextToken(); 
		    iconFile = st.sval;
		    st.nextToken(); 
		    actionName = st.sval;
		    st.nextToken(); 
		    help = st.sval;

		    if (iconFile == null || iconFile.equals(""))
			iconFile = "launcher/leaf.gif";

		    Image image = cache.loadImage(iconFile);
			LauncherAction action = (LauncherAction)actions.get(actionName);
			// A row whose action is unknown is still added, with a null action.
			if (action == null)
			System.out.println("parsing: action not found." );
		    //
		    //  add item to list, if we have a list
		    //
		    if (list != null)
		    {
			// Rows are added only while a Tab is open; otherwise the line is read and discarded.
			new ListItem(list,name,image,depth,action,help);
		    }		    
		}
		else if (value.equals("List"))
		{
		    st.nextToken(); 
		    name = st.sval;
		    st.nextToken(); 
		    iconFile = st.sval;
		    st.nextToken(); 
		    help = st.sval;

		    if (iconFile == null || iconFile.equals(""))
			iconFile = lastTabIcon;

		    Image image = cache.loadImage(iconFile);

		    //
		    //  add list item, only if we have tab to add it to.
		    //
		    if (list != null)
		    {
			new ListItem(list, name, image, depth, null, 
				     help);
		    }
		    //
		    //  either way, depth increases, means every item
		    //  becomes a child of list.
		    //
		    depth++;
		}
		else if (value.equals("}")) 
		{
		    // A Tab sets depth 1 and a List raises it to 2. The List's } returns to 1, and the
		    // Tab's own } reaches 0, which finishes that tab's list.
		    depth--;
		    if ((depth == 0) && (list != null))
		    {
			
			list.finishLoading();
			list = null;
		    }
		}
		else if (value.equals("Tab"))
		{	
		    st.nextToken();	//	name
		    name = st.sval;
		    maxLength = 0;
		    nextToken = st.nextToken();
		    // The maximum length is optional. A number here becomes the list capacity and the icon
		    // follows; otherwise capacity stays 0 and this token is the icon.
		    if (nextToken == StreamTokenizer.TT_NUMBER)
		    {
			maxLength = (int)st.nval;
			st.nextToken();	//	Icon
		    }
		    iconFile = st.sval;
		    st.nextToken();
		    help = st.sval;
		    
		    if (iconFile == null || iconFile.equals(""))
			iconFile = "launcher/tab.gif";
		    lastTabIcon = iconFile;
			
		    Image image = cache.loadImage(iconFile);
		    
		    // A repeated tab name is not added again, yet depth is still reset to 1.
		    if (tabs.get(name) == null)
		    {
			list = tabs.addTab(name, image, help);
			list.setCapacity(maxLength);
		    }
		    else
		    {
			System.out.println("Duplicate tab ignored." );
		    }
		    depth = 1;
		}
		else if (value.equals("RegErrors"))
		{
		    nextToken = st.nextToken();
		    if (nextToken == StreamTokenizer.TT_NUMBER)
			numErrors = (int)st.nval;
		}
		else
		{
		    System.out.println("parseRegInfo: Unknown token:" + value);
		}
		// Discards extra fields so the next loop pass starts on a new line.
		while (st.ttype != StreamTokenizer.TT_EOL &&
		    st.ttype != StreamTokenizer.TT_EOF)
		{
		    st.nextToken();
		}
		break;
	    case StreamTokenizer.TT_EOF:
		if (numErrors > 0)
		    showErrors(numErrors);
		return;
	    // A bare line end, or a number or quoted string at the start of a line, is ignored.
	    default:
		break;
	    }
	}
    }

    private void showErrors (int numErrors)
    {
	MessageDialog messageDialog;
	
	String msg = Messages.getString("15", "{0} errors found. Please contact\nyour OpenView administrator.");
	// With 3 errors the message begins "3 errors found.".
	msg = MessageFormat.format(msg, new Object [] {new Integer(numErrors)});
	
	messageDialog = new MessageDialog(Windows.getFrame(launcher),
					  Messages.getString("16", "Registration Errors"),
					  msg);
	messageDialog.show();
    }
}
