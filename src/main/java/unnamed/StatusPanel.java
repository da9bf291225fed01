package unnamed;

import hp.ov.launcher.Launcher;

import java.awt.Panel;
import java.awt.TextArea;

public class StatusPanel {
    public Launcher	launcher;
    public TextArea	textArea;
    public InsetPanel	panel;
    public boolean	enabled;


    /**
     * When the status panel is disabled, textArea and panel stay null: getPanel returns null and
     * setInfoText does nothing.
     */
    public StatusPanel(Launcher launcher) {
	this.launcher = launcher;
	
	enabled = launcher.getConfig().isDisplayActiveHelp();
	
	if (enabled) {
	    String desc = null;
	    // The configured status column count is used as the TextArea row count, with one column.
	    int rows = launcher.getConfig().getActiveHelpLines(), cols = 1;
	    int top = 3, left = 3, right = 5;
	    
	    textArea = new TextArea(desc, rows, cols, TextArea.SCROLLBARS_VERTICAL_ONLY);
	    textArea.setEditable(false);
	    textArea.setFont(launcher.getConfig().getFont());
	    panel = new InsetPanel(textArea, top, left, right);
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
