/*
 * Returns the localized string for a key, or the supplied default. The first call picks a resource
 * bundle from Session's static locale, or the JVM default, and keeps that choice for every later
 * call. An English display language, a bundle that fails to load or a missing key each yield the
 * default.
 */
package unnamed;

import hp.ov.session.Session;

import java.util.Locale;
import java.util.ResourceBundle;

public class Messages
{
//  Public class variables
    public static ResourceBundle bundle;
    public static boolean loaded;


//  Public custom methods
    public static String getString(String prefKey, String defaultString)
    {
	if (! loaded)
	{
	    Locale locale = null;
	    
	    try
	    {
		Class.forName("hp.ov.session.Session");
		locale = Session.getLocale();
		
		if (locale == null)
		    locale = Locale.getDefault();
	    }
	    catch(Exception ignore)
	    {
		if (locale == null)
		    locale = Locale.getDefault();
	    }
	    
	    if (! locale.getDisplayLanguage(locale).equals("English"))
	    {
		try
		{
		    bundle = ResourceBundle.getBundle("hp.ov.util.utilRes",
						      locale);
		}
		catch(Exception ignore)
		{
		    bundle = null;
		}
	    }
	    else
		bundle = null;

	    loaded = true;
	}

	if(bundle == null)
	    return defaultString;

	try
	{
	    return bundle.getString(prefKey);
	}
	catch(Exception ignore)
	{}

	return defaultString;

    }

}//end class Messages
