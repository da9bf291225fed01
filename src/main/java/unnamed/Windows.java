package unnamed;

import java.awt.Component;
import java.awt.Frame;

public class Windows
{
    /**
     * The Frame that holds the component, or null when it sits in none.
     */
    public static Frame getFrame( Component component )
    {
        while( component != null && !( component instanceof Frame ) )
            component = component.getParent();
        return (Frame) component;
    }
}
