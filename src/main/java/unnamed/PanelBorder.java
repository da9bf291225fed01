package unnamed;

import java.awt.Component;
import java.awt.Graphics;

/**
 * Draws a lowered 3D border, borderWidth thick, around a component, below its header. Style 2, the
 * one InsetPanel asks for, is the only style.
 */
public class PanelBorder
{
    public Component component;
    public int borderWidth;
    public int headerHeight;
    public int width;
    public int height;

    public PanelBorder( Component component, int borderWidth, int headerHeight, int style )
    {
        this.component = component;
        this.borderWidth = borderWidth;
        this.headerHeight = headerHeight;
    }

    public void setSize( int width, int height )
    {
        this.width = width;
        this.height = height;
    }

    public void paintBorder()
    {
        Graphics g = component.getGraphics();
        if( g == null )
            return;

        g.setColor( component.getBackground() );
        for( int i = 0; i < borderWidth; i++ )
            g.draw3DRect( i, headerHeight + i, width - 1 - 2 * i, height - headerHeight - 1 - 2 * i, false );
        g.dispose();
    }
}
