package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

/**
 * A row of tabs, each a label with its icon, above the one component that the chosen tab shows.
 * A click on a tab chooses it and tells the command listener.
 */
public class TabContainer extends Panel implements MouseListener {
    /** One LabelLayout a tab; its component is the one the tab shows. */
    public Vector	tabs = new Vector();
    public int		selected = -1;
    public int		tabPlacement;
    public int		tabLayout;
    /** The margin inside each tab, and the spacing between tabs. */
    public Margins	margins = new Margins();
    public int		tabHeight;
    public Color	activeTabColor = Color.white;
    public CommandListener commandListener;


    public TabContainer() {
	setLayout(null);
	addMouseListener(this);
    }

    /** 4, the one placement asked for: the tabs above the component. */
    public void setTabPlacement(int placement) {
	tabPlacement = placement;
    }

    /** 1, the one layout asked for: the tabs wrap into as many rows as the width needs. */
    public void setTabLayout(int layout) {
	tabLayout = layout;
    }

    public void setTabSpacing(int spacing) {
	margins.spacing = spacing;
    }

    public void setTabMargin(int margin) {
	margins.top = margins.left = margins.bottom = margins.right = margin;
    }

    public void setCommandListener(CommandListener listener) {
	commandListener = EventMulticaster.combineCommandListeners(commandListener, listener);
    }

    public Component addTab(String label, String secondString, Image icon, Component comp) {
	LabelLayout tab = new LabelLayout(comp);

	tab.setText(label);
	tab.label = secondString;
	tab.setImage(icon);
	tab.iconGap = (icon == null) ? 0 : 4;
	tab.index = tabs.size();
	tabs.addElement(tab);

	comp.setVisible(false);
	add(comp);
	invalidate();
	return comp;
    }

    public void selectTab(int index, boolean notify) {
	if (index < 0 || index >= tabs.size())
	    return;

	selected = index;
	for (int i = 0; i < tabs.size(); i++)
	    tab(i).component.setVisible(i == index);
	validate();
	repaint();

	if (notify && commandListener != null)
	    commandListener.handleEvent(new LauncherEvent(this, tab(index).text));
    }

    /**
     * Places the tabs left to right, wrapping into a new row where the width runs out, and gives
     * the components the space below them.
     */
    public void doLayout() {
	int width = getSize().width, x = 0, y = 0;

	tabHeight = 0;
	for (int i = 0; i < tabs.size(); i++) {
	    LabelLayout tab = tab(i);
	    tab.setFont(getFont());
	    tabHeight = Math.max(tabHeight, Math.max(tab.textHeight, tab.imageHeight) +
				 margins.top + margins.bottom);
	}

	for (int i = 0; i < tabs.size(); i++) {
	    LabelLayout tab = tab(i);
	    if (x > 0 && x + tabWidth(tab) > width) {
		x = 0;
		y += tabHeight + margins.spacing;
	    }
	    tab.offsetX = x;
	    tab.offsetY = y;
	    x += tabWidth(tab) + margins.spacing;
	}

	int top = tabs.isEmpty() ? 0 : y + tabHeight;
	for (int i = 0; i < tabs.size(); i++)
	    tab(i).component.setBounds(0, top, width, getSize().height - top);
    }

    public void paint(Graphics g) {
	FontMetrics fm = g.getFontMetrics();

	for (int i = 0; i < tabs.size(); i++) {
	    LabelLayout tab = tab(i);
	    int x = tab.offsetX, y = tab.offsetY, w = tabWidth(tab);

	    g.setColor(i == selected ? activeTabColor : getBackground());
	    g.fill3DRect(x, y, w, tabHeight, i != selected);
	    if (tab.image != null)
		g.drawImage(tab.image, x + margins.left, y + (tabHeight - tab.imageHeight) / 2, this);
	    g.setColor(getForeground());
	    g.drawString(tab.text, x + margins.left + tab.imageWidth + tab.iconGap,
			 y + (tabHeight - fm.getHeight()) / 2 + fm.getAscent());
	}
    }

    public void mousePressed(MouseEvent e) {
	for (int i = 0; i < tabs.size(); i++) {
	    LabelLayout tab = tab(i);
	    if (e.getX() >= tab.offsetX && e.getX() < tab.offsetX + tabWidth(tab) &&
		e.getY() >= tab.offsetY && e.getY() < tab.offsetY + tabHeight)
		selectTab(i, true);
	}
    }

    public void mouseClicked(MouseEvent e) {}
    public void mouseReleased(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}


    private LabelLayout tab(int index) {
	return (LabelLayout)tabs.elementAt(index);
    }

    private int tabWidth(LabelLayout tab) {
	return margins.left + tab.imageWidth + tab.iconGap + tab.textWidth + margins.right;
    }
}
