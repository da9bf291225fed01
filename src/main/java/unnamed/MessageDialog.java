/*
 * Splits a message at its newlines into a one-column panel of labels, hands that panel to the
 * ButtonDialog constructor, then adds a single OK button whose press disposes the dialog.
 */
package unnamed;

import java.awt.Button;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

/**
 * A ButtonDialog that shows a message, one label a line of it, and closes on its OK button.
 */
public class MessageDialog extends ButtonDialog implements ActionListener
{
    public MessageDialog( Frame owner, String title, String message )
    {
        // lines is static because it runs inside the super call, before the instance exists.
        super( owner, title, lines( message ) );

        Button okButton = new Button( Messages.getString( "17", "OK" ) );
        okButton.addActionListener( this );
        addButton( okButton );
    }

    public void actionPerformed( ActionEvent e )
    {
        dispose();
    }

    private static Panel lines( String message )
    {
        Panel panel = new Panel( new GridLayout( 0, 1 ) );
        // StringTokenizer skips empty tokens, so a blank line such as the middle of "a\n\nb" adds
        // no label; GridLayout(0, 1) stacks each remaining line in its own row.
        StringTokenizer lines = new StringTokenizer( message, "\n" );
        while( lines.hasMoreTokens() )
            panel.add( new Label( lines.nextToken() ) );
        return panel;
    }
}
