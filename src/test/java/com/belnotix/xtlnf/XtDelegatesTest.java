package com.belnotix.xtlnf;

import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JProgressBar;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;

import org.junit.BeforeClass;
import org.junit.Test;

public class XtDelegatesTest
{
	@BeforeClass
	public static void install()
	{
		XtToolkit.initLookNFeel(null, "test");
	}

	@Test
	public void everyNewDelegateIsInstalledAndPaints()
	{
		JComboBox<String> comboBox = new JComboBox<String>(new String[] { "a", "b" });
		JToggleButton toggleButton = new JToggleButton("t");
		JScrollBar scrollBar = new JScrollPane().getVerticalScrollBar();
		JProgressBar progressBar = new JProgressBar();
		JInternalFrame internalFrame = new JInternalFrame("frame", true, true, true, true);
		assertTrue(comboBox.getUI() instanceof XtComboBoxUI);
		assertTrue(toggleButton.getUI() instanceof XtToggleButtonUI);
		assertTrue(scrollBar.getUI() instanceof XtScrollBarUI);
		assertTrue(progressBar.getUI() instanceof XtProgressBarUI);
		assertTrue(internalFrame.getUI() instanceof XtInternalFrameUI);
		for (JComponent c : new JComponent[] { comboBox, toggleButton, scrollBar, progressBar, internalFrame })
		{
			paint(c);
		}
	}

	@Test
	public void toggleButtonHasGradientFaceDarkenedWhenSelected()
	{
		JToggleButton button = new JToggleButton("t");
		// near the top, the gradient starts from white, lighter than the grey background
		int unselected = brightness(paint(button).getRGB(10, 2));
		assertTrue(unselected > 3 * 240);
		button.setSelected(true);
		int selected = brightness(paint(button).getRGB(10, 2));
		assertTrue(selected + " < " + unselected, selected < unselected);
	}

	// paints the component, sized 80x30 and laid out, into an image
	static BufferedImage paint(JComponent c)
	{
		c.setSize(80, 30);
		c.doLayout();
		BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_ARGB);
		c.paint(image.createGraphics());
		return image;
	}

	static int brightness(int rgb)
	{
		return ((rgb >> 16) & 0xff) + ((rgb >> 8) & 0xff) + (rgb & 0xff);
	}
}
