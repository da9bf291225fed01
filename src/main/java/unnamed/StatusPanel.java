/*
 * Shows help text in a read-only, vertically scrolling TextArea inside an InsetPanel, built only
 * when the launcher config enables active help.
 */
package unnamed;

import hp.ov.launcher.Launcher;

import java.awt.Panel;
import java.awt.TextArea;

public class StatusPanel {
    public Launcher	launcher;
    public TextArea	textArea;
    public InsetPanel	panel;
    public boolean	enabled;


    public StatusPanel(Launcher launcher) {
	this.launcher = launcher;
	
	enabled = launcher.getConfig().isDisplayActiveHelp();
	
	// When help is disabled, textArea and panel stay null: getPanel returns null and setInfoText
	// does nothing.
	if (enabled) {
	    // The configured number of active help lines is the TextArea's row count, with one column.
	    int rows = launcher.getConfig().getActiveHelpLines(), cols = 1;
	    // Border width, padding and header height, all passed to InsetPanel.
	    int borderWidth = 3, padding = 3, headerHeight = 5;
	    
	    textArea = new TextArea(null, rows, cols, TextArea.SCROLLBARS_VERTICAL_ONLY);
	    textArea.setEditable(false);
	    textArea.setFont(launcher.getConfig().getFont());
	    panel = new InsetPanel(textArea, borderWidth, padding, headerHeight);
	} 
    }
    
    public Panel getPanel() {
	return panel;
    }

    
    public void setInfoText(String text) {
	if (enabled) 
	    textArea.setText(text);
    }
}
