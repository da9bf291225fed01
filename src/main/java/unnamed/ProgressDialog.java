package unnamed;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;

/**
 * A small window that shows what is being done and how far it has got, until finish closes it.
 */
public class ProgressDialog extends Dialog
{
    public Label message;
    public Label percent;

    public ProgressDialog(String title)
    {
        super((Frame)null, title, false);

        setLayout(new GridLayout(2, 1));
        message = new Label("", Label.CENTER);
        percent = new Label("0%", Label.CENTER);
        add(message);
        add(percent);

        setSize(300, 90);
        setVisible(true);
    }

    public void setProgress(String text, int value)
    {
        message.setText(text);
        percent.setText(value + "%");
    }

    public void finish()
    {
        dispose();
    }
}
