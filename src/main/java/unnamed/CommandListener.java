/*
 * Callback interface through which launcher events reach handleEvent.
 */
package unnamed;

import java.util.EventListener;

public interface CommandListener extends EventListener
{
//  Public methods
    public abstract void handleEvent(LauncherEvent e);

    
}
