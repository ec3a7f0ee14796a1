/*
 * Exercises the static helpers of XtToolkit: console warnings and errors, dialogs titled with the
 * application name, window centring, picture paths and folder creation. It also covers OS
 * detection, cursors, the Escape cancel action, string replacement, grid-bag filling and internal
 * frame selection. The toolkit keeps static state such as the application name and picture
 * folders, so tests that change it put it back.
 */
package com.belnotix.xtlnf;

import static com.belnotix.xtlnf.SwingTestSupport.closeDialogWhenShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.concurrent.Future;

import javax.swing.AbstractAction;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XtToolkitTest
{
	/**
	 * A fresh temporary folder is made for each test and deleted after it.
	 */
	@Rule
	public TemporaryFolder _tmp = new TemporaryFolder();

	@BeforeClass
	public static void install()
	{
		XtToolkit.initLookNFeel(null, "App");
	}

	@Test
	public void warningAndErrorPrintWhereTheyComeFrom()
	{
		String printed = stdout(new Runnable()
		{
			public void run()
			{
				XtToolkit.warning("Cls", "meth", "msg", false, null);
				// Given an object instead of a class name, the message names the object's full
				// class name.
				XtToolkit.error(XtToolkitTest.this, "run", "failed", false, null);
			}
		});
		assertTrue(printed, printed.contains("** Warning : in Cls.meth() :"));
		assertTrue(printed, printed.contains("** ERROR : in com.belnotix.xtlnf.XtToolkitTest.run() :"));
	}

	@Test
	public void failedInstallIsPrintedAndShownAsWarning() throws Exception
	{
		final JPanel root = new JPanel()
		{
			// Field initialisers run after the JPanel constructor, so the constructor's own
			// updateUI call sees false and passes; only later calls, such as the one from the
			// look-and-feel install, throw.
			private boolean _built = true;

			@Override
			public void updateUI()
			{
				if (_built)
					throw new IllegalStateException("broken UI");
				super.updateUI();
			}
		};
		// The watcher must already be running so that it can close the warning dialog the failure
		// brings up.
		Future<String> title = closeDialogWhenShown();
		String printed = stdout(new Runnable()
		{
			public void run()
			{
				XtToolkit.initLookNFeel(root, "Broken");
			}
		});
		// The dialog title is the application name followed by " Warning".
		assertEquals("Broken Warning", title.get());
		assertTrue(printed, printed.contains("** Warning : in XtToolkit.initLookNFeel() :"));
		// Puts the application name back to App, which the dialog test expects as its title.
		XtToolkit.setAppName("App");
	}

	@Test(timeout = 10000)
	public void dialogsAreTitledWithTheAppNameAndReturnTheOptionChosen() throws Exception
	{
		Future<String> title = closeDialogWhenShown();
		XtToolkit.dialogInfo("info", null);
		assertEquals("App", title.get());
		closeDialogWhenShown();
		// Closing a question dialog by its close box yields CLOSED_OPTION.
		assertEquals(JOptionPane.CLOSED_OPTION, XtToolkit.dialogQuestion("question?", null));
	}

	@Test
	public void windowsAreCentredAndKeptOnScreen()
	{
		JFrame parent = new JFrame();
		JFrame window = new JFrame();
		window.setSize(200, 100);
		XtToolkit.centerWindow(window);
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// For example, on a screen 1920 pixels wide, the 200-wide window lands at x = (1920 - 200)
		// / 2 = 860.
		assertEquals((screen.width - 200) / 2, window.getX());
		assertEquals((screen.height - 100) / 2, window.getY());

		parent.setBounds(100, 100, 400, 300);
		XtToolkit.centerWindow(window, parent);
		// Centred on the parent: x = 100 + (400 - 200) / 2 = 200 and y = 100 + (300 - 100) / 2 =
		// 200.
		assertEquals(200, window.getX());
		assertEquals(200, window.getY());

		parent.setBounds(0, 0, 100, 50);
		XtToolkit.centerWindow(window, parent);
		// The parent is smaller than the window, so the centred place (-50, -25) is pulled back to
		// (0, 0) on screen.
		assertEquals(0, window.getX());
		assertEquals(0, window.getY());
		parent.dispose();
		window.dispose();
	}

	@Test
	public void pathsAndFolders() throws Exception
	{
		try
		{
			XtToolkit.setPicsDir("p/");
			XtToolkit.setLnfPicsDir("l/");
			assertEquals("p/a.png", XtToolkit.getPicsFile("a.png"));
			assertEquals("l/b.gif", XtToolkit.getLNFPicsFile("b.gif"));
		}
		finally
		{
			// The picture folders are static, so the defaults are restored even if an assertion
			// fails.
			XtToolkit.setPicsDir("pics" + File.separator);
			XtToolkit.setLnfPicsDir("pics" + File.separator + "lnf" + File.separator);
		}
		// A separator is appended only when missing; a path ending in either a slash or a
		// backslash already counts as terminated.
		assertEquals("conf" + File.separator, XtToolkit.getSlashTerminatedPath("conf"));
		assertEquals("conf/", XtToolkit.getSlashTerminatedPath("conf/"));
		assertEquals("conf\\", XtToolkit.getSlashTerminatedPath("conf\\"));

		String nested = new File(_tmp.getRoot(), "a" + File.separator + "b").getPath();
		// Nested folders are created in one call. A second createFolder returns false because the
		// folder exists, while ensureFolderExist accepts an existing folder.
		assertTrue(XtToolkit.createFolder(nested));
		assertTrue(XtToolkit.fileExists(nested));
		// an existing folder is not created again
		assertFalse(XtToolkit.createFolder(nested));
		assertTrue(XtToolkit.ensureFolderExist(nested));
		String other = new File(_tmp.getRoot(), "c").getPath();
		assertTrue(XtToolkit.ensureFolderExist(other));
		assertTrue(new File(other).isDirectory());
		// nothing can be made below a plain file
		String underFile = new File(_tmp.newFile("plain"), "sub").getPath();
		// A path below a plain file cannot become a folder, so false is returned.
		assertFalse(XtToolkit.ensureFolderExist(underFile));
	}

	@Test
	public void windowsIsToldFromItsOsName()
	{
		String osName = System.getProperty("os.name");
		try
		{
			// Only os.name decides: Windows 10 counts as Windows and Linux does not; the real
			// value is restored in finally.
			System.setProperty("os.name", "Windows 10");
			assertTrue(XtToolkit.currOSIsWin32());
			System.setProperty("os.name", "Linux");
			assertFalse(XtToolkit.currOSIsWin32());
		}
		finally
		{
			System.setProperty("os.name", osName);
		}
	}

	@Test
	public void cursorIsMadeFromAPicture()
	{
		Cursor cursor = XtToolkit.createCursor("item_icon_open.png", 0, 0, "open");
		// The result is a custom cursor bearing the name passed in.
		assertEquals(Cursor.CUSTOM_CURSOR, cursor.getType());
		assertEquals("open", cursor.getName());
	}

	@Test
	public void escapeRunsTheCancelActionFromAnyComponent()
	{
		JFrame frame = new JFrame();
		JTextField field = new JTextField();
		frame.getContentPane().add(field);
		final boolean[] cancelled = { false };
		XtToolkit.setRootPaneCancelAction(frame.getRootPane(), new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				cancelled[0] = true;
			}
		});
		frame.pack();
		frame.setVisible(true);
		// The key event comes from the text field, so the root pane's binding has to catch Escape
		// from a component inside it.
		SwingUtilities.processKeyBindings(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE,
				KeyEvent.CHAR_UNDEFINED));
		assertTrue(cancelled[0]);
		frame.dispose();
	}

	@Test
	public void everyOccurrenceIsReplaced()
	{
		assertEquals("xy-b-xy-b", XtToolkit.replaceStringInString("a-b-a-b", "a", "xy"));
		// a new string holding the old one, and an empty old string, end
		assertEquals("aaXaa", XtToolkit.replaceStringInString("aXa", "a", "aa"));
		assertEquals("ab", XtToolkit.replaceStringInString("ab", "", "x"));
		assertNull(XtToolkit.replaceStringInString(null, "a", "xy"));
	}

	@Test
	public void gridBagPlacesEachComponentAndGrowsTheChosenColumn()
	{
		JPanel panel = new JPanel();
		Component[][] cells = { { new JLabel(), new JLabel() }, { new JLabel(), new JLabel() } };
		XtToolkit.addComponentsToGridBag(panel, cells, 1);
		for (int i = 0; i < 2; i++)
		{
			for (int j = 0; j < 2; j++)
			{
				GridBagConstraints c = ((GridBagLayout) panel.getLayout()).getConstraints(cells[i][j]);
				assertEquals(i, c.gridy);
				assertEquals(j, c.gridx);
				// Only column 1, the one named, gets weightx 1.0; every cell fills both ways.
				assertEquals(j == 1 ? 1.0 : 0.0, c.weightx, 0);
				assertEquals(GridBagConstraints.BOTH, c.fill);
			}
		}

		JPanel row = new JPanel();
		Component[] components = { new JLabel(), new JLabel() };
		GridBagConstraints given = new GridBagConstraints();
		given.insets = new Insets(4, 4, 4, 4);
		// With -1, every component of the row gets weightx 1.0, and the given insets reach each
		// constraint.
		XtToolkit.addComponentsToOneRowGridBag(row, components, -1, given);
		for (int j = 0; j < 2; j++)
		{
			GridBagConstraints c = ((GridBagLayout) row.getLayout()).getConstraints(components[j]);
			assertEquals(0, c.gridy);
			assertEquals(j, c.gridx);
			assertEquals(1.0, c.weightx, 0);
			assertEquals(given.insets, c.insets);
		}
	}

	@Test
	public void internalFrameIsSelectedAndAVetoIsOnlyWarned()
	{
		JInternalFrame frame = new JInternalFrame("frame");
		frame.setVisible(true);
		JDesktopPane desktop = new JDesktopPane();
		desktop.add(frame);
		// only a showing internal frame can be selected
		JFrame window = new JFrame();
		window.getContentPane().add(desktop);
		window.setVisible(true);
		XtToolkit.setIFrameSelected(frame, true);
		assertTrue(frame.isSelected());
		frame.addVetoableChangeListener(new VetoableChangeListener()
		{
			public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException
			{
				throw new PropertyVetoException("kept", e);
			}
		});
		// A vetoed change leaves the frame selected, and no exception reaches the caller.
		XtToolkit.setIFrameSelected(frame, false);
		assertTrue(frame.isSelected());
		window.dispose();
	}

	// what the task prints on standard output
	private static String stdout(Runnable task)
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush puts each println into the buffer at once, and System.out is restored in
		// finally even if the task throws.
		System.setOut(new PrintStream(buffer, true));
		try
		{
			task.run();
		}
		finally
		{
			System.setOut(out);
		}
		return buffer.toString();
	}
}
