/*
 * Places one component in the center of a BorderLayout panel and reserves border width plus
 * padding on every side, plus the header height on top. Painting is handed to a PanelBorder, which
 * is resized along with the panel.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;

/**
* A panel that surrounds a single component with a border and insets.
*/
public class InsetPanel extends Panel
{

    public int borderWidth;
    public int padding;
    public int headerHeight;

    /** The panel border surrounding the entire component. */
    public PanelBorder innerBorder;

    static public int defaultGap = 2;

    public InsetPanel( Component component, int borderWidth, int padding, int headerHeight )
    {

        this.borderWidth = borderWidth;
        this.padding = padding;
        this.headerHeight = headerHeight;

        // Setup the background
        innerBorder = new PanelBorder( this, borderWidth,
                headerHeight, 2 );

        setLayout( new BorderLayout() );
        add( "Center", component );
    }

    public Insets getInsets()
    {
        // Example: borderWidth 2, padding 3 and headerHeight 10 give a top inset of 15 and 5 on
        // each other side.
        return new Insets( borderWidth + padding + headerHeight,
                borderWidth + padding,
                borderWidth + padding,
                borderWidth + padding );
    }

    public void paint( Graphics g )
    {
        innerBorder.paintBorder();
    }

    public void setSize( int width, int height )
    {
        // Keeps the current location so that resizing runs through setBounds and the border is
        // resized too.
        Point pos = getLocation();
        setBounds( pos.x, pos.y, width, height );
    }

    public void setBounds( int x, int y, int width, int height )
    {

        super.setBounds( x, y, width, height );

        // Reset the border size to match.
        innerBorder.setSize( width, height );
    }
}
