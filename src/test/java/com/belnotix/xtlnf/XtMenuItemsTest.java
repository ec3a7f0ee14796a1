package com.belnotix.xtlnf;

import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.junit.BeforeClass;
import org.junit.Test;

public class XtMenuItemsTest
{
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
		XtMenu menu = new XtMenu("menu", _COLD, _HOT);
		mouse(menu, MouseEvent.MOUSE_ENTERED);
		assertSame(_HOT, menu.getIcon());
		mouse(menu, MouseEvent.MOUSE_EXITED);
		assertSame(_COLD, menu.getIcon());
	}

	static void mouse(Component c, int id)
	{
		c.dispatchEvent(new MouseEvent(c, id, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
	}
}
