/*
 * Applet entry point that builds the launcher UI. init creates the settings, then the session,
 * then a progress dialog; it lays out tabs and status either in the applet area or in a separate
 * frame, loads registration data into the tabs and the action table, and finishes the layout.
 * Helper objects receive the launcher and read its session, tabs, progress and settings back
 * through the getters. Button clicks reach actionPerformed, which runs a registered action looked
 * up by a fixed key.
 */
package hp.ov.launcher;

import hp.ov.session.Session;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Hashtable;

import unnamed.LauncherAction;
import unnamed.LauncherSettings;
import unnamed.MenuFrame;
import unnamed.Messages;
import unnamed.ProgressDialog;
import unnamed.RegistrationLoader;
import unnamed.StatusPanel;
import unnamed.TabSet;

public class Launcher extends Applet
   implements ActionListener
{
//  Public instance variables
    public MenuFrame frame;
    public Session session;
    public TabSet tabs;
    public StatusPanel status;
    public RegistrationLoader registration;
    public LauncherSettings config;
    public ProgressDialog progress;
    

//  Applet Methods
    public void init()
    {
	super.init();

	// Settings come first because buildLayout, finishLayout and getParameterInfo all read the
	// display mode, colors and size from them.
	config = new LauncherSettings(this);
	try
	{
	    // If the session cannot be read, session stays null. Session has already set its static
	    // locale to US English before throwing, so the localized strings below still resolve.
	    session = new Session(this);
	}
	catch(Exception ignore)
	{
	    System.out.println("Launcher: No session");
	}

	// Messages picks its bundle once, from Session's static locale, on its first call, so the
	// session is read before any string is fetched here.
	progress = new ProgressDialog(Messages.getString("13", "Launcher Initialization"));

	progress.setProgress(Messages.getString("1", "Creating Components"), 10);
	// Layout must precede registration because RegistrationLoader fills the TabSet built here and
	// reports progress through the dialog above.
	buildLayout();

	progress.setProgress(Messages.getString("2", "Getting Registration Information"), 35);
	// When the registration data cannot be opened, the loader's action table stays null and all
	// three button handlers do nothing.
	registration = new RegistrationLoader(this);

	progress.setProgress(Messages.getString("3", "Displaying Browser"), 90);
	finishLayout();

	progress.setProgress(Messages.getString("4", "Initialization Complete"), 100);
	progress.finish();
    }
    
    public void start()
    {
	// Only display mode 3 creates a frame; in other modes the applet area holds the UI.
	if(frame != null)
	{
	    frame.setVisible(true);
	    frame.show();
	}
    }

    public void stop()
    {
	if(frame != null)
	    frame.setVisible(false);
    }
    
    /**
     * A 5-pixel border on every side keeps the layout off the applet's edges.
     */
    public Insets getInsets()
    {
        return (new Insets(5,5,5,5));
    }
    
    public java.lang.String getAppletInfo()
    {
	return "Acme OpenView Web Launcher v1.0. Copyright (c) 1997 Acme";
    }
    
    public java.lang.String[][] getParameterInfo()
    {
	return(config.getParameterInfo());
    }
    
//  Public custom methods
    public void actionPerformed(ActionEvent event)
    {
	String command = event.getActionCommand();
	
	// These commands come from the three buttons buildLayout adds in display mode 1; any other
	// command is ignored.
	if(command.equals("newWindow"))
	    openBrowserWindow();
	else if(command.equals("showFrame"))
	    openJavaWindow();
	else if(command.equals("helpButton"))
	    showHelp();
    }

    
//  Public accessors
    public Session getSession()
    {
	return session;
    }
    
    public TabSet getTabs()
    {
	return tabs;
    }
    
    public StatusPanel getStatus()
    {
	return status;
    }

    public ProgressDialog getProgress()
    {
	return progress;
    }
    
    public LauncherSettings getConfig()
    {
	return config;
    }
    
    
//  Private custom methods
    private void buildLayout()
    {
	// controlPanel receives the tabs and status; in mode 3 it is the frame's content panel,
	// otherwise the applet itself.
	Panel controlPanel;
	Panel mainPanel;

	// display mode 3: separate Java frame
	if(config.getDisplayMode() == 3)
	{
	    frame = createFrame();
	    controlPanel = frame.getContentPanel();
	    mainPanel = null;
	}
	else
	{
	    frame = null;
	    controlPanel = this;
	    mainPanel = null;
	}
	
	controlPanel.setLayout(new BorderLayout());
	controlPanel.setBackground(config.getBackground());
	controlPanel.setForeground(config.getForeground());
	
	tabs = new TabSet(this);
	controlPanel.add(tabs.getComponent(), "Center");
	
	status = new StatusPanel(this);
	
        Panel statusPanel = status.getPanel();
	// display mode 1: full web window
	if(config.getDisplayMode() != 1)
	{
	    if(statusPanel != null)
		controlPanel.add(statusPanel, "South");
	}
	else
	{
	    // With a status panel, mainPanel stacks status above the button row; without one, the
	    // button row itself becomes mainPanel.
	    if(statusPanel != null)
	    {
		mainPanel = new Panel();
		mainPanel.setLayout(new BorderLayout(5, 5));
	    }
	    
	    Label label = new Label(Messages.getString("5", "Use smaller window?"));
	    label.setAlignment(Label.RIGHT);
	    Button windowButton = new Button(Messages.getString("6", "Browser Window"));
	    windowButton.setActionCommand("newWindow");
	    windowButton.addActionListener(this);
	    Button frameButton = new Button(Messages.getString("7", "Java Window"));
	    frameButton.setActionCommand("showFrame");
	    frameButton.addActionListener(this);
	    Button helpButton = new Button(Messages.getString("8", "Help"));
	    helpButton.setActionCommand("helpButton");
	    helpButton.addActionListener(this);
	    
	    Panel controlsPanel = new Panel();
	    controlsPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
	    controlsPanel.add(label);
	    controlsPanel.add(windowButton);
	    controlsPanel.add(frameButton);
	    controlsPanel.add(helpButton);
	    
	    if(mainPanel == null)
		mainPanel = controlsPanel;
	    else
	    {
		mainPanel.add(status.getPanel(), "Center");
		mainPanel.add(controlsPanel, "South");
	    }
	    controlPanel.add(mainPanel, "South");
	}
    }
    
    private void finishLayout()
    {
	tabs.display();

	if(frame != null)
	{
	    // The size comes from the width and height parameters, which are 250 by 375 when they read
	    // negative.
	    frame.setSize(config.getWidth(), config.getHeight());
	    frame.show();
	}
	
	// display mode 2: limited web window
	if(config.getDisplayMode() == 2
	   && status != null)
	{
	    // In the limited web window the status area starts with a description of object views.
	    String emptyText = Messages.getString("9", "Object Views:Access to applications that provide views.");
	    status.setInfoText(emptyText);
	}
    }

    private MenuFrame createFrame()
    {
	String pattern = Messages.getString("10", "Acme OpenView Launcher [{0}]");
	String title =
	    MessageFormat.format(pattern, new Object [] {getHostName()});
	frame = new MenuFrame(title);
	return(frame);
    }
    
    private String getHostName()
    {
	// Keeps only the text before the first dot: abc.def.ghi gives abc, and a host without a dot is
	// returned whole.
	String hostName = this.getCodeBase().getHost();
	int index;
	if((index = hostName.indexOf('.'))==-1)
	    return hostName;
	else
	    return hostName.substring(0,index);
    }
    
    private void openBrowserWindow()
    {
	// The table was built by RegistrationLoader. A null table or a missing key means nothing runs,
	// and a missing key also prints a console message.
	Hashtable actions = registration.getActions();
	if(actions == null)
	    return;

	LauncherAction defaultAction = 
	    (LauncherAction)actions.get("HP OpenView Launcher:LauncherWebWindow");
	
	if(defaultAction == null)
	{
	    System.out.println("Error: No action to start launcher web window");
	    return;
	}
	else
	    defaultAction.execute();
    }
    
    private void openJavaWindow()
    {
	Hashtable actions = registration.getActions();
	if(actions == null)
	    return;

	LauncherAction defaultAction =
	    (LauncherAction)actions.get("HP OpenView Launcher:LauncherJavaWindow");
	
	if(defaultAction == null)
	{
	    System.out.println("Error: No action to start launcher frame");
	    return;
	}
	else
	    defaultAction.execute();
    }

    private void showHelp()
    {
	Hashtable actions = registration.getActions();
	if(actions == null)
	    return;

	LauncherAction defaultAction =
	    (LauncherAction)actions.get("HP OpenView Launcher:LauncherHelpButton");
	
	if(defaultAction == null)
	{
	    System.out.println("Error: No action to display help");
	    return;
	}
	else
	    defaultAction.execute();
    }

}
