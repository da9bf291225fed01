/*
 * Reads login and locale details for the current web session from a server program on the applet's
 * code base host, as a keyword and its values per line. The constructor opens the stream, parses
 * it, closes it, and then derives the locale fields. Any failure still sets the locale fields to
 * US English and ends in a SessionException. Locale data lives in static fields, so the last
 * Session built sets what getLocale and the other static getters return to the rest of the
 * program.
 */
package hp.ov.session;

import java.applet.Applet;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Enumeration;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import unnamed.SessionException;

public class Session
{
//  Public class constants
    public static final String infoProg = "/OvCgi/ovsessioninfo.exe";
    
//  Public class variables
    public static Locale locale = null;
    public static String WebLocale = null;
    public static String JavaLocale = null;
    public static String encoding = null;
    public static String OSLocale = null;
    
    
//  Public instance variables
    public String sessionID;
    public String user;
    public String roles;
    public Vector roleList;


//  Public instance variables
    public String language;
    public String country;
    
    
//  Public constructors
    public Session(Applet applet) throws SessionException
    {
	InputStream sessionInfo = null;
	roleList = new Vector(5);
	
	try
	{
	    sessionInfo = getSessionInfo(applet);
	    readSessionInfo(sessionInfo);
	}
	catch(Exception e)
	{
	    // Any exception, including a keyword with no value after it (StringTokenizer.nextToken
	    // throws), becomes a SessionException. setLocale runs first so callers still get a default
	    // locale.
	    if (e instanceof java.io.IOException)
	    {
		System.out.println ("IO Exception reading session information");
	    }
	    setLocale ();
	    throw (new SessionException());
	}
	finally
	{
	    try
	    {
		if(sessionInfo != null)
		    sessionInfo.close();
	    }
	    catch(Exception ignore)
	    {}
	}
	setLocale ();
    }
    

//  Public custom methods
    public boolean isSessionValid()
    {
	// Valid once a SessionID line was read.
	if ( sessionID == null )
	    return false;
	else
	{
	    return true;
	}
    }

    public String getSessionID()
    {
	return ( sessionID );
    }

    public boolean isLoginEnabled ()
    {
	if ( user == null )
	    return false;
	else
	{
	    return true;
	}
    }

    public String getUser()
    {
	return ( user );
    }

    public String getRoles()
    {
	return ( roles );
    }

    public boolean userHasRole ( String role )
    {
	// Exact, case-sensitive match against each token of the Roles line; a null role matches
	// nothing.
	Enumeration roleE = roleList.elements ();
	String rolematch = null;
	
	while ( roleE.hasMoreElements() )
	{
	    rolematch = (String)roleE.nextElement();
	    if ( rolematch.equals ( role ) )
	    {
		return true;
	    }
	}
	return false;
    }


    public static Locale getLocale ()
    {
	return ( locale );
    }

    public static String getWebLocale ()
    {
	return ( WebLocale );
    }
    
    public static String getJavaConverter()
    {
	return ( encoding );
    }
    
    public static String getOSLocale ()
    {
	return ( OSLocale );
    }
    
    
//  Private custom methods
    private void setLocale ()
    {
	// Needs a session ID and a non-empty JavaLocale. Otherwise all three locale strings are reset
	// to US English before being split, and a missing country becomes an empty string.
	if (isSessionValid () && (JavaLocale != null) && (!JavaLocale.equals ("")))
	{
	    initLocaleComponents ();
	    this.locale = new Locale (language, country == null ? "" : country);
	}
	else
	{
	    // if any string is set to null (not valid session), set default
	    WebLocale = "en-US";
	    JavaLocale = "en_US";
	    OSLocale = "C";
	    
	    initLocaleComponents ();
	    this.locale = Locale.US;
	}
    }
    
    private void initLocaleComponents ()
    {
	if ( JavaLocale == null )
	    return ; // JavaLocale not set
	
	// Splits language_country.encoding. For example, de_DE.ISO8859-1 gives de, DE and ISO8859-1,
	// while fr.UTF-8 gives fr and UTF-8 and leaves country unchanged. Both tests need an index
	// above 0, so a separator at position 0 counts as absent.
	int comp1 = JavaLocale.indexOf ( '_' );
	int comp2 = JavaLocale.indexOf ( '.');

	if (comp1 > 0)
	{
	    this.language = JavaLocale.substring (0,comp1);
	}
	else
	    if (comp2 > 0)
	    {
		this.language = JavaLocale.substring (0, comp2);
	    }
	    else
		this.language = JavaLocale;

	if (comp1 > 0)
	{
	    if (comp2 > 0)
	    {
		this.country = JavaLocale.substring (comp1 + 1, comp2);
	    }
	    else
	    {
		this.country = JavaLocale.substring (comp1 + 1);
	    }
	}

	if (comp2 > 0)
	    encoding = JavaLocale.substring (comp2+1);
    }
    
    private InputStream getSessionInfo (Applet applet) throws SessionException
    {
	URL infoSrc = null;
	InputStream infoIn = null;

	if ( applet == null )
	    throw ( new SessionException () );

	try
	{
	    infoSrc = new URL ( applet.getCodeBase(), infoProg);
	    infoIn = infoSrc.openStream();
	}
	catch (Exception e)
	{
	    System.out.println( "Cannot get session info "+e.toString() );
	    throw ( new SessionException() );
	}

	return ( infoIn );
    }

    private void readSessionInfo (InputStream infoIn)
    throws  IOException, SessionException
    {
	BufferedReader buf = new BufferedReader ( new InputStreamReader ( infoIn ) );
	String infoString, token, rl;
	StringTokenizer str;

	// Each line is split on whitespace and a keyword takes the next token as its value. Roles
	// takes the rest of the line, and a NoSession token aborts. Unknown tokens are skipped one at
	// a time, so their values are then read as tokens too.
	while ( (infoString=buf.readLine ()) != null )
	{
	    str = new StringTokenizer ( infoString );
	    while ( str.hasMoreTokens() )
	    {
		token = str.nextToken ();
		if ( token.equals ( "NoSession" ) )
		{
		    throw (new SessionException ());
		}
		else if ( token.equals ( "SessionID" ) )
		{
		    this.sessionID = str.nextToken ();
		}
		else if ( token.equals ( "User" ) )
		{
		    this.user = str.nextToken ();
		}
		else if ( token.equals ( "Roles" ) )
		{
		    // Roles are kept both in roleList and as one space-separated string; a second Roles
		    // line appends to both.
		    while ( str.hasMoreTokens () )
		    {
			rl = str.nextToken();
	
			roleList.addElement ( rl );
			if ( this.roles == null )
			{
			    this.roles = rl;
			}
			else
			{
			    this.roles = this.roles + " " + rl;
			}
		    }
		}
		// read locale info
		else if (token.equals ("WebLocale"))
		{
		    WebLocale = str.nextToken ();
		}
		else if (token.equals ("JavaLocale"))
		{
		    JavaLocale = str.nextToken ();
		}
		else if (token.equals ("OSLocale"))
		{
		    OSLocale = str.nextToken ();
		}
		else
		    ;		// unknown info, ignore
	    }
	}
    }
}
