package unnamed;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Rectangle;

/**
 * A Dialog that contains a Panel button array with
 * the associated buttons that should be placed on the
 * dialog. This allows the dialog to bring forward whatever
 * buttons it needs.
 */
public class ButtonDialog extends Dialog
{
    public Panel buttonPanel;

    /**
     * Construct a new ButtonDialog
     * @param owner Frame
     * @param title String
     * @param c Component
     */
    public ButtonDialog( Frame owner, String title, Component c )
    {
        // Modeless: the owner stays usable while the dialog is open.
        super( owner, title, false );

        setLayout(new BorderLayout(15, 15));

        // set the same foreground/background
        setBackground(Color.lightGray);
        setForeground(Color.black);

        if( c != null )
            add( "Center", c );

        buttonPanel = new Panel();
        buttonPanel.setLayout(new FlowLayout( FlowLayout.CENTER, 15, 15 ));

        add( "South", buttonPanel );

        pack();
    }

    /**
     * Add a button to the dialog
     * @param b Button
     */

    public void addButton( Button b )
    {
        buttonPanel.add( b );
        // Repacks after each button so the dialog grows to fit the button row.
        pack();         // recalculate the size
    }

    /**
     * Centers the dialog on its parent and sets its visibility
     */

    public synchronized void setVisible( boolean b )
    {
        // Centering also runs when hiding. It is skipped when the parent has zero width or an x
        // position of 0 or less.
        Rectangle bounds = getParent().getBounds();

        // Only adjust the location if the values are reasonable
        if( bounds.width > 0 && bounds.x > 0 )
        {
            Rectangle myBounds = getBounds();
            setLocation( bounds.x + ( bounds.width - myBounds.width )/2, 
                        bounds.y + ( bounds.height - myBounds.height )/2 );
        }
        super.setVisible( b );
    }

}
