package unnamed;

import hp.ov.launcher.Launcher;

import java.awt.Component;
import java.awt.Image;
import java.util.Hashtable;

/**
 * The launcher's tabs: one TreeView each, found by the tab's name, with the tab's help text.
 */
public class TabSet {
    public Launcher	launcher;
    public TabPanel	panel;
    public Hashtable	trees = new Hashtable();
    public Hashtable	help = new Hashtable();


    public TabSet(Launcher launcher) {
	this.launcher = launcher;
	panel = new TabPanel(launcher);
	panel.activeTabColor = launcher.getConfig().getActiveTabColor();
    }

    public Component getComponent() {
	return panel;
    }

    public TreeView addTab(String name, Image image, String info) {
	TreeView tree = new TreeView(launcher);

	trees.put(name, tree);
	if (info != null)
	    help.put(name, info);
	panel.addTab(name, image, tree);
	return tree;
    }

    public TreeView get(String name) {
	return (TreeView)trees.get(name);
    }

    public String getTabInfo(String name) {
	return (String)help.get(name);
    }

    /**
     * Shows the tabs with the first one chosen.
     */
    public void display() {
	panel.selectFirstTab();
    }
}
