/*
 * A TabContainer set up from the launcher config. It is registered as its own command listener, so
 * each LauncherEvent puts the info text of the tab named by the event into the launcher's status
 * panel.
 */
package unnamed;

import hp.ov.launcher.Launcher;

import java.awt.Component;
import java.awt.Image;

public class TabPanel extends TabContainer implements CommandListener {
    public Launcher	launcher;


    public TabPanel(Launcher launcher) {
	this.launcher = launcher;
	
	// create tab panel.
	setTabPlacement(4);
	setTabLayout(1);
	setTabSpacing(launcher.getConfig().getTabSpacing());
	setTabMargin(launcher.getConfig().getTabMargin());
	setBackground(launcher.getConfig().getInactiveTabColor());
	
	setCommandListener(this);
    }
    
    public void handleEvent(LauncherEvent ev) {
	String key = ev.getName();	/* tab key */
	TabSet tabs = launcher.getTabs();
	StatusPanel status = launcher.getStatus();
	String desc = null;
	
	// Any exception from the lookup or the status update is caught and printed, so it never leaves
	// the event handler.
	try {
	    desc = tabs.getTabInfo(key);
	    status.setInfoText(desc);
	} catch (Exception ex) {
	    System.out.println("onTabSelect: Null pointer exception");
	}	
    }
    
    /**
     * Passes an empty string as the second argument.
     */
    public Component addTab(String label, Image icon, Component comp) {
	return addTab(label, "", icon, comp);
    }
    
    public void selectFirstTab() {
	selectTab(0, true);
    }
}
