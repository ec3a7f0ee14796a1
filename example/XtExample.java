/*
 * Builds and shows a demo window on the event dispatch thread. It installs the Xt look and feel,
 * then adds a File menu of Xt items with cold and hot icons, a toolbar of Xt toolbar buttons and a
 * grid of standard Swing components. Escape is bound to closing the frame, which is packed,
 * centred and only then shown.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import com.belnotix.xtlnf.XtCheckBoxMenuItem;
import com.belnotix.xtlnf.XtMenu;
import com.belnotix.xtlnf.XtMenuItem;
import com.belnotix.xtlnf.XtToggleMenuItem;
import com.belnotix.xtlnf.XtToolkit;

/**
 * Example: a frame set up with the Xt look'n'feel, its menus, toolbar and
 * standard components. Run it from the repository's root, after the build:
 * java -cp target/classes example/XtExample.java
 */
public class XtExample
{
	public static void main(String[] args)
	{
		// Swing components must be built and changed on the event dispatch thread, so all the
		// set-up runs in this task.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				// Comes before any component is built, because each component picks its UI
				// delegate when it is constructed.
				XtToolkit.initLookNFeel(null, "Xt example");
				final JFrame frame = new JFrame("Xt example");
				frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

				// menus
				ImageIcon openIcon = new ImageIcon(XtToolkit.getPicsFile("item_icon_open.png"));
				ImageIcon openHotIcon = new ImageIcon(XtToolkit.getPicsFile("item_icon_open_hot.png"));
				ImageIcon boldIcon = new ImageIcon(XtToolkit.getPicsFile("item_icon_bold.png"));
				ImageIcon boldHotIcon = new ImageIcon(XtToolkit.getPicsFile("item_icon_bold_hot.png"));
				XtMenu menu = new XtMenu("File");
				menu.add(new XtMenuItem("Open", openIcon, openHotIcon));
				menu.add(new XtCheckBoxMenuItem("Show toolbar"));
				// The hot icon is passed twice: once as the icon shown under the mouse and once as
				// the icon shown while the item is pushed.
				menu.add(new XtToggleMenuItem("Bold", boldIcon, boldHotIcon, boldHotIcon));
				JMenuBar menuBar = new JMenuBar();
				menuBar.add(menu);
				frame.setJMenuBar(menuBar);

				// toolbar
				JToolBar toolBar = new JToolBar();
				toolBar.add(XtToolkit.createToolbarButton("open"));
				toolBar.add(XtToolkit.createToolbarToggleButton("bold"));
				frame.getContentPane().add(toolBar, BorderLayout.NORTH);

				// standard components
				JPanel panel = new JPanel();
				// Each inner array becomes one grid row, with its components in columns from left
				// to right; the last argument names the column that takes extra width, and -1 is
				// neither column here.
				XtToolkit.addComponentsToGridBag(panel, new Component[][] {
						{ new JTextField("text field"), new JPasswordField("password") },
						{ new JButton("Button"), new JToggleButton("Toggle button") },
						{ new JComboBox<String>(new String[] { "one", "two" }), new JProgressBar(0, 100) },
						{ new JScrollPane(new JTree()), new JScrollPane(new JTextArea("text area", 8, 20)) } }, -1);
				frame.getContentPane().add(panel, BorderLayout.CENTER);

				// Escape closes the frame
				XtToolkit.setRootPaneCancelAction(frame.getRootPane(), new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						frame.dispose();
					}
				});
				// Pack first, because centring uses the packed size; showing comes last so the
				// frame appears already in place.
				frame.pack();
				XtToolkit.centerWindow(frame);
				frame.setVisible(true);
			}
		});
	}
}
