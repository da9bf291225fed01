package unnamed;

import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
* A standard menu frame defines a menu frame with the close box
* enabled
*/
public class MenuFrame extends Frame
        implements ActionListener, WindowListener
{
    
    public MenuBar menuBar;
    public Menu fileMenu;
    public MenuItem exitItem;
    public Panel contentPanel;
    
    /**
     * The Exit item and the close box both only hide the frame.
     */
    public MenuFrame(String title)
    {
        super(title);
        
        // setup this class to pick up window messages
        addWindowListener(this);
        
        // setup the MenuBar
        menuBar = new MenuBar();
        setMenuBar(menuBar);
        
        fileMenu = new Menu( Messages.getString( "11", "File" ) );
        exitItem = new MenuItem( Messages.getString( "12", "Exit" ) );
        exitItem.setActionCommand("exit");
        exitItem.addActionListener(this);
        fileMenu.add(exitItem);
        
        // add the file menu to the menu bar
        menuBar.add(fileMenu);
        
        // get a content panel that will be added to
        contentPanel = new Panel();
        add( "Center", contentPanel);
    }
    
    public void actionPerformed(ActionEvent e)
    {
        
        String cmd = e.getActionCommand();
        
        // Only the "exit" command set on exitItem is handled. Others are ignored.
        if (cmd.equals("exit"))
        {
            closeWindow();
        }
    }
    
    public void windowActivated(WindowEvent e)
    {
        return;
    }
    
    public void windowClosed(WindowEvent e)
    {
        return;
    }
    
    public void windowClosing(WindowEvent e)
    {
        closeWindow();
    }
    
    public void windowDeactivated(WindowEvent e)
    {
        return;
    }
    
    public void windowDeiconified(WindowEvent e)
    {
        return;
    }
    
    public void windowIconified(WindowEvent e)
    {
        return;
    }
    
    public void windowOpened(WindowEvent e)
    {
        return;
    }
    
    public Panel getContentPanel()
    {
        return contentPanel;
    }
    
    private void closeWindow()
    {
        // Hiding keeps the frame and its contents, so it can be shown again.
        setVisible(false); // hide the window
    }
    
}
