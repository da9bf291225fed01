/*
 * Runs the launcher end to end through LauncherCase: each test starts it with a session,
 * registration and parameters, then checks its tabs, trees, status text, frame and dialogs, or
 * captures what pressing its buttons and activating its items prints. press and button fire and
 * find AWT buttons by label.
 */
import static org.junit.jupiter.api.Assertions.*;

import hp.ov.launcher.Launcher;
import hp.ov.session.Session;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import org.junit.jupiter.api.Test;

import unnamed.CellStyle;
import unnamed.LabelLayout;
import unnamed.ListItem;
import unnamed.TabPanel;
import unnamed.TreeView;

class LauncherTest extends LauncherCase {

    /**
     * Sends the ActionEvent straight to the component with the given command, with no real click.
     */
    static void press(Component component, String label) {
        component.dispatchEvent(new ActionEvent(component, ActionEvent.ACTION_PERFORMED, label));
    }

    /**
     * Searches depth first through nested containers and returns the first Button with exactly
     * this label, or null.
     */
    static Button button(Container container, String label) {
        for (Component child : container.getComponents()) {
            if (child instanceof Button && ((Button) child).getLabel().equals(label))
                return (Button) child;
            if (child instanceof Container && button((Container) child, label) != null)
                return button((Container) child, label);
        }
        return null;
    }

    @Test
    void limitedWebWindowShowsTheTabsAndTheModeTwoText() throws Exception {
        // No displayMode parameter: the launcher starts in its default mode.
        Launcher launcher = start(SESSION, REGISTRATION).launcher;

        assertFalse(launcher.getProgress().isDisplayable(), "the progress window is closed");
        assertEquals(2, launcher.getTabs().panel.tabs.size());
        assertTrue(launcher.getTabs().get("Views").isVisible());
        // The first tab is chosen at start, so only its tree shows.
        assertFalse(launcher.getTabs().get("Tasks").isVisible());
        // The status shows this text, not the Views help from the registration.
        assertEquals("Object Views:Access to applications that provide views.",
                     launcher.getStatus().textArea.getText());
        assertNull(button(launcher, "Java Window"));
    }

    @Test
    void fullWebWindowButtonsRunTheirActionsAndAMissingOnePrintsItsError() throws Exception {
        String actions = "";
        // One action per window button, each opening /<name>.html with target _blank and an empty
        // window name.
        for (String name : new String[] {"LauncherWebWindow", "LauncherJavaWindow"})
            actions += "Action \"HP OpenView Launcher:" + name + "\" \"Launcher\" \"/" + name
                + ".html\" \"\" \"_blank\" \"\" \"\" \"\" \"" + name + "\"\n";
        Launcher launcher = start(SESSION, actions + REGISTRATION, "displayMode=FullWebWindow").launcher;

        // In this mode the status starts with the first tab's help.
        assertEquals("Views:All views.", launcher.getStatus().textArea.getText());
        String printed = output(() -> {
            press(button(launcher, "Browser Window"), "newWindow");
            press(button(launcher, "Java Window"), "showFrame");
            press(button(launcher, "Help"), "helpButton");
        });
        // Leaves scheme, host and port, since each command starts with "/" and so resolves against
        // the server root.
        String base = launcher.getCodeBase().toString().replace("/OvWww/launcher/", "");
        // An empty window name falls back to the target, giving _blank; Help has no registered
        // action and prints its error instead.
        assertEquals("showDocument " + base + "/LauncherWebWindow.html _blank\n"
                     + "showDocument " + base + "/LauncherJavaWindow.html _blank\n"
                     + "Error: No action to display help\n", printed);
    }

    @Test
    void javaFrameHidesOnExitAndCloseAndFollowsStartAndStop() throws Exception {
        Launcher launcher = start(SESSION, REGISTRATION, "displayMode=JavaFrame", "width=300", "height=320").launcher;

        // The title ends with the code base's host in brackets.
        assertTrue(launcher.frame.getTitle().endsWith(" [localhost]"));
        assertTrue(launcher.frame.isVisible());
        assertEquals(300, launcher.frame.getWidth());
        assertSame(launcher.getTabs().panel, launcher.frame.getContentPanel().getComponent(0));

        // The exit item, a window-closing event and stop each hide the frame, and start shows it
        // again.
        onEdt(() -> launcher.frame.exitItem.dispatchEvent(
            new ActionEvent(launcher.frame.exitItem, ActionEvent.ACTION_PERFORMED, "exit")));
        assertFalse(launcher.frame.isVisible());
        onEdt(launcher::start);
        assertTrue(launcher.frame.isVisible());
        onEdt(() -> launcher.frame.dispatchEvent(new WindowEvent(launcher.frame, WindowEvent.WINDOW_CLOSING)));
        assertFalse(launcher.frame.isVisible());
        onEdt(launcher::start);
        onEdt(launcher::stop);
        assertFalse(launcher.frame.isVisible());
    }

    @Test
    void theSessionGivesUserRolesAndLocale() throws Exception {
        // JavaLocale becomes de_DE.ISO8859-1 and OSLocale de.
        Session session = start(SESSION.replace("en_US", "de_DE.ISO8859-1").replace("OSLocale C", "OSLocale de"),
                                REGISTRATION).launcher.getSession();

        assertEquals("operator", session.getUser());
        assertTrue(session.userHasRole("admin"));
        assertFalse(session.userHasRole("guest"));
        assertEquals("admin operator", session.getRoles());
        // The locale keeps the part before the '.', and the part after it becomes the Java
        // converter.
        assertEquals("de_DE", Session.getLocale().toString());
        assertEquals("ISO8859-1", Session.getJavaConverter());
        assertEquals("de", Session.getOSLocale());
    }

    @Test
    void noSessionAKeyWithoutValueOrNoServerLeaveTheDefaults() throws Exception {
        // Three failing answers: NoSession, a key without a value, and null, which makes the
        // server answer 404.
        for (String answer : new String[] {"NoSession\n", "SessionID 1 User\n", null}) {
            Launcher launcher = start(answer, REGISTRATION).launcher;
            assertNull(launcher.getSession());
            assertEquals("en_US", Session.getLocale().toString());
            assertEquals("C", Session.getOSLocale());
            assertEquals(2, launcher.getTabs().panel.tabs.size(), "it still starts");
            // Each start replaces the server field, so without this the previous server and
            // windows would outlive their run.
            close();
        }
    }

    @Test
    void registrationDropsDuplicatesAndReportsErrors() throws Exception {
        // Adds a second Map action, a second Views tab with its own item, a tab missing its length
        // number and an error count of 2.
        String registration = REGISTRATION
            + "Action \"Map\" \"Maps\" \"/second.exe\" \"\" \"_blank\" \"\" \"\" \"\" \"Second\"\n"
            + "Tab \"Views\" 10 \"\" \"Views:Second.\"\n"
            + "ListItem \"Second\" \"\" \"Map\" \"Second:Dropped.\"\n"
            + "}\n"
            + "Tab \"Empty\" \"launcher/tasks.gif\" \"Empty:No length.\"\n"
            + "}\n"
            + "RegErrors 2\n";
        Launcher launcher = start(SESSION, registration).launcher;

        // Views, Tasks and Empty: the duplicate Views adds no tab.
        assertEquals(3, launcher.getTabs().panel.tabs.size());
        assertEquals("Views:All views.", launcher.getTabs().getTabInfo("Views"));
        assertEquals("Empty:No length.", launcher.getTabs().getTabInfo("Empty"), "no length: the icon and help stay in place");
        // The duplicate tab's Second item is dropped, so Views keeps its three rows.
        assertEquals(3, launcher.getTabs().get("Views").rowCount);
        // The first Map action wins over the later one.
        assertEquals("/OvCgi/map.exe", ((unnamed.LauncherAction) launcher.registration.getActions().get("Map")).info.command);

        Dialog dialog = null;
        // Finds the showing error dialog by its title among all windows.
        for (Window window : Window.getWindows())
            if (window instanceof Dialog && window.isShowing() && "Registration Errors".equals(((Dialog) window).getTitle()))
                dialog = (Dialog) window;
        assertNotNull(dialog);
        // The first label of the dialog's first component holds the first line of the message.
        Label first = (Label) ((Container) dialog.getComponent(0)).getComponent(0);
        assertEquals("2 errors found. Please contact", first.getText());
        Dialog shown = dialog;
        // Pressing OK on the event thread closes the dialog.
        onEdt(() -> press(button(shown, "OK"), "OK"));
        assertFalse(dialog.isShowing());
    }

    @Test
    void noRegistrationServerGivesAnEmptyLauncher() throws Exception {
        // A null registration makes the server answer 404.
        Launcher launcher = start(SESSION, null, "displayMode=FullWebWindow").launcher;

        assertTrue(launcher.getTabs().panel.tabs.isEmpty());
        assertNull(launcher.registration.getActions());
        // With no actions at all, Help prints nothing, not even the error.
        assertEquals("", output(() -> press(button(launcher, "Help"), "helpButton")));
    }

    @Test
    void choosingATabShowsItsTreeAndHelp() throws Exception {
        Launcher launcher = start(SESSION, REGISTRATION, "displayMode=FullWebWindow").launcher;
        TabPanel panel = launcher.getTabs().panel;
        // Index 1 is Tasks, the second tab registered.
        LabelLayout tasks = (LabelLayout) panel.tabs.get(1);

        // A press 3 pixels inside the tab's top-left corner lands on that tab.
        onEdt(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0,
            tasks.offsetX + 3, tasks.offsetY + 3, 1, false, MouseEvent.BUTTON1)));

        assertTrue(launcher.getTabs().get("Tasks").isVisible());
        assertFalse(launcher.getTabs().get("Views").isVisible());
        assertEquals("Tasks:Everyday tasks.", launcher.getStatus().textArea.getText());
    }

    @Test
    void anItemOpensItsActionsUrlInTheActionsWindow() throws Exception {
        // An action with a host of its own, a _top target and no window name.
        String registration = REGISTRATION
            + "Action \"Remote\" \"R\" \"/cgi/r.exe\" \"\" \"_top\" \"\" \"\" \"otherhost:8080\" \"Remote\"\n";
        TreeView tree = start(SESSION, registration).launcher.getTabs().get("Views");
        String base = browser.launcher.getCodeBase().toString().replace("/OvWww/launcher/", "");

        // Network Map's command gets "?view=all" and opens in its window name, mapWindow.
        assertEquals("showDocument " + base + "/OvCgi/map.exe?view=all mapWindow\n",
                     output(() -> ((ListItem) tree.nodes[1].data).activate()));
        // Unbound is bound to None, which no action registers, so activating it prints nothing.
        assertEquals("", output(() -> ((ListItem) tree.nodes[2].data).activate()));
        // The host replaces the code base's host and port, and with no window name the target _top
        // is used.
        assertEquals("showDocument http://otherhost:8080/cgi/r.exe _top\n", output(() ->
            ((unnamed.LauncherAction) browser.launcher.registration.getActions().get("Remote")).execute()));
    }

    @Test
    void parametersTakeEffect() throws Exception {
        // Colors come both with and without a leading '#'.
        Launcher launcher = start(SESSION, REGISTRATION, "background=#102030", "foreground=405060",
            "activeTabColor=#00ff00", "inactiveTabColor=0000ff", "treeBackground=#ffffe0",
            "treeForeground=#000080", "treeConnectingLineColor=#ff0000", "activeHelpLines=5",
            "fontName=Serif", "fontStyle=BoldItalic", "fontSize=15").launcher;
        TreeView tree = launcher.getTabs().get("Views");
        CellStyle style = (CellStyle) tree.styles.itemAt(0);

        assertEquals(new Color(0x102030), launcher.getBackground());
        assertEquals(new Color(0x405060), launcher.getForeground());
        assertEquals(new Color(0x00ff00), launcher.getTabs().panel.activeTabColor);
        assertEquals(new Color(0x0000ff), launcher.getTabs().panel.getBackground());
        assertEquals(new Color(0xffffe0), style.background);
        assertEquals(new Color(0x000080), style.foreground);
        assertEquals(new Color(0xff0000), tree.connectingLineColor);
        // The plus/minus color follows the connecting line color.
        assertEquals(new Color(0xff0000), tree.plusMinusColor);
        // BoldItalic sets both BOLD and ITALIC.
        assertEquals(new Font("Serif", Font.BOLD | Font.ITALIC, 15), style.font);
        assertEquals(style.font, launcher.getStatus().textArea.getFont());
        assertEquals(5, launcher.getStatus().textArea.getRows());
        assertTrue(launcher.getAppletInfo().contains("Launcher"));
        // fontSize is the twelfth entry of the parameter info.
        assertEquals("fontSize", launcher.getParameterInfo()[11][0]);
    }

    @Test
    void absentOrInvalidParametersKeepTheirDefaults() throws Exception {
        // Each value is invalid for its parameter, or turns a feature off.
        Launcher launcher = start(SESSION, REGISTRATION, "displayMode=JavaFrame", "background=green",
            "width=wide", "activeHelpLines=0", "fontStyle=Heavy", "displayActiveHelp=False").launcher;

        // "green" is not taken as a color, so the default background stays.
        assertEquals(unnamed.LauncherSettings.defaultBackground, launcher.getConfig().getBackground());
        // "wide" is not a number, so the frame keeps a width of 250.
        assertEquals(250, launcher.frame.getWidth());
        // 0 help lines is refused and 3 kept.
        assertEquals(3, launcher.getConfig().getActiveHelpLines());
        // An unknown style leaves the whole default font: SansSerif, plain, 12.
        assertEquals(new Font("SansSerif", Font.PLAIN, 12), launcher.getConfig().getFont());
        assertNull(launcher.getStatus().getPanel(), "no active help: no status panel");
        // No connecting line color was given, so it stays null.
        assertNull(launcher.getConfig().getTreeConnectingLineColor());
    }

    @Test
    void iconsComeFromTheLocaleFolderOrCAndAMissingOneLeavesNoImage() throws Exception {
        // Two items, one whose icon exists and one whose icon does not.
        String registration = "Tab \"Views\" 10 \"\" \"Views:All.\"\n"
            + "ListItem \"Known\" \"launcher/map.gif\" \"None\" \"Known:Here.\"\n"
            + "ListItem \"Missing\" \"launcher/none.gif\" \"None\" \"Missing:Not here.\"\n"
            + "}\n";
        TreeView tree = start(SESSION.replace("OSLocale C", "OSLocale de"), registration).launcher.getTabs().get("Views");

        // With OSLocale de the icon is still found, looked up under C after de.
        assertNotNull(tree.nodes[0].image, "found under C after de");
        // The tab's own icon is 16 pixels wide.
        assertEquals(16, ((LabelLayout) browser.launcher.getTabs().panel.tabs.get(0)).imageWidth, "the tab's launcher/tab.gif");
        // An icon found in neither folder leaves the row without an image.
        assertNull(tree.nodes[1].image);
    }
}
