/*
 * Checks that the Xt menu classes swap between a cold and a hot icon as the mouse enters and
 * leaves, and that they take their icon and mnemonic from an action. It also checks that the
 * toggle item flips its pushed state on each press.
 */
package com.belnotix.xtlnf;

import static com.belnotix.xtlnf.SwingTestSupport.mouse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

import org.junit.BeforeClass;
import org.junit.Test;

public class XtMenuItemsTest
{
	/**
	 * Two distinct blank images, so assertSame can tell the cold icon from the hot one.
	 */
	private static final Icon _COLD = new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB));
	private static final Icon _HOT = new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB));

	@BeforeClass
	public static void install()
	{
		XtToolkit.initLookNFeel(null, "test");
	}

	@Test
	public void menuShowsHotIconWhileMouseIsOver()
	{
		assertHotWhileMouseIsOver(new XtMenu("menu", _COLD, _HOT));
	}

	@Test
	public void menuItemsTakeColdIconFromActionAndSwapIconsOnMouseOver()
	{
		AbstractAction action = new AbstractAction("Open", _COLD)
		{
			public void actionPerformed(ActionEvent e)
			{
			}
		};
		// Both constructors take the action, a mnemonic key code and the hot icon; the cold icon
		// comes from the action's own icon.
		JMenuItem[] items = { new XtMenuItem(action, KeyEvent.VK_O, _HOT), new XtCheckBoxMenuItem(action, KeyEvent.VK_O, _HOT) };
		for (JMenuItem item : items)
		{
			assertSame(_COLD, item.getIcon());
			assertEquals(KeyEvent.VK_O, item.getMnemonic());
			assertHotWhileMouseIsOver(item);
		}
	}

	@Test
	public void toggleMenuItemTogglesOnEachPressAndKeepsPushedIcon()
	{
		Icon pushedIcon = new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB));
		XtToggleMenuItem item = new XtToggleMenuItem("Bold", _COLD, _HOT, pushedIcon);
		mouse(item, MouseEvent.MOUSE_ENTERED);
		assertSame(_HOT, item.getIcon());
		// The first press pushes the item and shows the pushed icon, which stays even after the
		// mouse leaves and re-enters.
		mouse(item, MouseEvent.MOUSE_PRESSED);
		assertTrue(item.isPushed());
		assertSame(pushedIcon, item.getIcon());
		mouse(item, MouseEvent.MOUSE_EXITED);
		mouse(item, MouseEvent.MOUSE_ENTERED);
		assertSame(pushedIcon, item.getIcon());
		// The second press unpushes the item and shows the cold icon, though the mouse is still
		// over it.
		mouse(item, MouseEvent.MOUSE_PRESSED);
		assertFalse(item.isPushed());
		assertSame(_COLD, item.getIcon());
	}

	private static void assertHotWhileMouseIsOver(JMenuItem item)
	{
		mouse(item, MouseEvent.MOUSE_ENTERED);
		assertSame(_HOT, item.getIcon());
		mouse(item, MouseEvent.MOUSE_EXITED);
		assertSame(_COLD, item.getIcon());
	}
}
