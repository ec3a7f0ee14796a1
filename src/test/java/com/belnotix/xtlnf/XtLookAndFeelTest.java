/*
 * Checks what installing the Xt look and feel puts in place: delegate, theme, borders, fonts,
 * icons and registration under the name Xt. It also checks how the static drawGradient helper
 * fills a rectangle. The gradient checks draw into a transparent 50x50 image, so any pixel the
 * helper does not touch keeps alpha 0.
 */
package com.belnotix.xtlnf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.Test;

public class XtLookAndFeelTest
{
	@Test
	public void initLookNFeelInstallsXtDelegatesThemeAndBorders() throws Exception
	{
		XtToolkit.initLookNFeel(null, "name");
		assertTrue(UIManager.getLookAndFeel() instanceof XtLookAndFeel);
		assertTrue(MetalLookAndFeel.getCurrentTheme() instanceof XtTheme);
		assertTrue(new JButton().getUI() instanceof XtButtonUI);
		assertTrue(new JMenuItem().getBorder() instanceof XtBorders.MenuItemBorder);
		assertTrue(new JRadioButtonMenuItem().getBorder() instanceof XtBorders.MenuItemBorder);
		// The exact shared bold font object is expected, not just an equal one.
		assertSame(XtTheme._BOLD_FONT_UI_RESOURCE, UIManager.getFont("TitledBorder.font"));

		// once registered as "Xt", the look and feel is set by its class name
		UIManager.setLookAndFeel(new MetalLookAndFeel());
		// Switches to plain Metal first, so reaching Xt again proves that the registered class
		// name alone can install it.
		for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
		{
			if ("Xt".equals(info.getName()))
				UIManager.setLookAndFeel(info.getClassName());
		}
		assertTrue(UIManager.getLookAndFeel() instanceof XtLookAndFeel);
	}

	@Test
	public void lookAndFeelIconsAreLoaded()
	{
		XtToolkit.initLookNFeel(null, "name");
		for (String key : new String[] { "OptionPane.warningIcon", "OptionPane.errorIcon", "OptionPane.informationIcon",
				"OptionPane.questionIcon", "InternalFrame.iconifyIcon", "InternalFrame.maximizeIcon",
				"InternalFrame.minimizeIcon", "Tree.openIcon", "Tree.closedIcon" })
		{
			assertTrue(key, UIManager.getIcon(key).getIconWidth() > 0);
		}
	}

	@Test
	public void drawGradientFillsOnlyItsRectangleFromEdgeToEdge()
	{
		Color opaque = Color.red;
		Color faded = new Color(0, 0, 255, 0);
		BufferedImage vertical = gradient(opaque, faded, true);
		// In the vertical case, the top row of the rectangle is close to opaque red (tolerance 30
		// per channel). The bottom row, y 29, is nearly transparent because the second colour has
		// alpha 0.
		assertPixel(vertical, 15, 20, 255, 0, 255);
		assertTrue(alpha(vertical, 15, 29) < 30);
		// Rows 19 and 30 and columns 9 and 30 lie just outside the rectangle (x 10 to 29, y 20 to
		// 29) and must stay untouched.
		assertTrue(alpha(vertical, 15, 19) == 0 && alpha(vertical, 15, 30) == 0);
		assertTrue(alpha(vertical, 9, 25) == 0 && alpha(vertical, 30, 25) == 0);

		BufferedImage horizontal = gradient(opaque, faded, false);
		// The horizontal case repeats the checks along x: the left column is opaque red and the
		// right column, x 29, is nearly clear.
		assertPixel(horizontal, 10, 25, 255, 0, 255);
		assertTrue(alpha(horizontal, 29, 25) < 30);
		assertTrue(alpha(horizontal, 9, 25) == 0 && alpha(horizontal, 30, 25) == 0);
		assertTrue(alpha(horizontal, 15, 19) == 0 && alpha(horizontal, 15, 30) == 0);
	}

	// paints the gradient over the rectangle (10, 20, 20, 10) of a transparent image
	private static BufferedImage gradient(Color color1, Color color2, boolean isVertical)
	{
		BufferedImage image = new BufferedImage(50, 50, BufferedImage.TYPE_INT_ARGB);
		XtLookAndFeel.drawGradient(image.createGraphics(), color1, color2, new Rectangle(10, 20, 20, 10), isVertical);
		return image;
	}

	private static void assertPixel(BufferedImage image, int x, int y, int red, int blue, int alpha)
	{
		Color c = new Color(image.getRGB(x, y), true);
		assertEquals(red, c.getRed(), 30);
		assertEquals(blue, c.getBlue(), 30);
		assertEquals(alpha, c.getAlpha(), 30);
	}

	private static int alpha(BufferedImage image, int x, int y)
	{
		// The unsigned shift leaves the alpha byte as 0 to 255 even when the pixel's top bit is
		// set.
		return image.getRGB(x, y) >>> 24;
	}
}
