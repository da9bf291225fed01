// Stand-in for the web browser that hosts the launcher applet: no applet host can be had on this
// JDK. It does the host's part and no more: a Frame holding the Launcher, an AppletStub (code base
// from -Dcodebase, parameters from the command line as name=value) and an AppletContext whose
// showDocument prints "showDocument <url> <target>", which is how a user sees an action run.

import hp.ov.launcher.Launcher;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@SuppressWarnings("removal")
public class Browser implements AppletStub, AppletContext {
    public final Frame frame = new Frame("Launcher");
    public final Launcher launcher = new Launcher();
    public final URL codeBase;
    public final Map<String, String> parameters;

    public Browser(URL codeBase, Map<String, String> parameters) {
        this.codeBase = codeBase;
        this.parameters = parameters;
        launcher.setStub(this);
        frame.add(launcher);
        frame.setSize(size("width", 250), size("height", 375));
        launcher.init();
        frame.setVisible(true);
        launcher.start();
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> parameters = new HashMap<>();
        for (String arg : args)
            parameters.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
        Browser browser = new Browser(new URL(System.getProperty("codebase")), parameters);
        browser.frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                browser.launcher.stop();
                System.exit(0);
            }
        });
    }

    private int size(String name, int otherwise) {
        try {
            return Integer.parseInt(parameters.get(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    // AppletStub
    public boolean isActive() { return true; }
    public URL getDocumentBase() { return codeBase; }
    public URL getCodeBase() { return codeBase; }
    public String getParameter(String name) { return parameters.get(name); }
    public AppletContext getAppletContext() { return this; }
    public void appletResize(int width, int height) { }

    // AppletContext
    public Image getImage(URL url) { return Toolkit.getDefaultToolkit().createImage(url); }
    public void showDocument(URL url) { showDocument(url, "_self"); }
    public void showDocument(URL url, String target) {
        System.out.println("showDocument " + url + " " + target);
    }
    public void showStatus(String status) { }
    public AudioClip getAudioClip(URL url) { return null; }
    public Applet getApplet(String name) { return null; }
    public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singleton(launcher)); }
    public void setStream(String key, InputStream stream) { }
    public InputStream getStream(String key) { return null; }
    public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
