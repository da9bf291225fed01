/*
 * Loads images by file name relative to the applet's code base and keeps them in itself, a
 * Hashtable keyed by file name. The path is first tried under the OS locale's directory and then
 * under the C directory if that stream can't be opened.
 */
package unnamed;

import hp.ov.session.Session;

import java.applet.Applet;
import java.awt.Image;
import java.io.InputStream;
import java.net.URL;
import java.util.Hashtable;

public class ImageCache extends Hashtable {
    public Applet applet;
    public Session session;

    public ImageCache(Applet applet, Session session) {
	this.applet = applet;
	this.session = session;
    }


    public Image loadImage(String fileName) {
	URL imageURL = null;
	String basePath = "/images/";
	String filePath = null;
	String imagePath = null;
	Image image = null;
	InputStream in = null;

	if ((image = (Image)get(fileName)) != null)
	    return image;

	filePath = basePath + fileName;
	// For example, x.gif with locale de gives ../../de/images/x.gif, resolved against the code
	// base.
	imagePath = "../../" + Session.getOSLocale() + filePath;
		
	try {
	    imageURL = new URL(applet.getCodeBase(), imagePath);
	} catch (Exception e1) {
	    imageURL = null;
	}
		
	// fall back to the "C" locale if the localized image can't be opened
	try {
	    in = imageURL.openStream();
	} catch (Exception e2) {
	    imagePath = "../../C" + filePath;
			
	    try {
		imageURL = new URL(applet.getCodeBase(), imagePath);
	    } catch (Exception e3) {
		imageURL = null;
	    }
			
	    try {
		in = imageURL.openStream();
	    } catch (Exception e4) {
		imageURL = null;
		System.out.println("can't access to icon: " + e4.toString());
	    }
	}
		
	// The stream only checks that the URL is readable and is closed at once; the image itself is
	// fetched through the applet context. A failed load stores nothing, so the next call tries
	// again.
	if (in != null) {
	    try { in.close(); } catch (Exception ex) { /* ignore */ }
	    in = null;
	} else {
	    imageURL = null;
	    System.out.println("can't access to " + imagePath);
	}
	    
	if (imageURL != null)
	    image = applet.getAppletContext().getImage(imageURL);
	    
	if (image != null)
	    put(fileName, image);
	    
	return image;
    } 
}
