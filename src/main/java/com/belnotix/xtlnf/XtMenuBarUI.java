/*
 * Menu bar delegate that lets the basic UI paint the bar first, then lays a two-half gradient over
 * it. Both halves use the same colour pairs as the button face in XtButtonUI. createUI gives each
 * bar its own instance.
 */
package com.belnotix.xtlnf;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuBarUI;

/**
 * Menu bar UI painting the button gradient over the basic menu bar.
 */
public final class XtMenuBarUI extends BasicMenuBarUI
{
	public static ComponentUI createUI(final JComponent c)
	{
		return new XtMenuBarUI();
	}

	@Override
	public void paint(Graphics g, JComponent c)
	{
		super.paint(g, c);
		
		// Integer halving: for a height of 25, both halves are 12 rows tall, from 0 and from 12,
		// so row 24 keeps the basic painting.
		Rectangle rect = new Rectangle(0, 0, c.getWidth(), c.getHeight() / 2);
		XtLookAndFeel.drawGradient(g,
				XtLookAndFeel._BUTTON_LIGHT_COLOR,
				XtLookAndFeel._BUTTON_LIGHT_COLOR_FADED, rect, true);
		rect = new Rectangle(0, c.getHeight() / 2, c.getWidth(), c.getHeight() / 2);
		XtLookAndFeel.drawGradient(g,
				XtLookAndFeel._BUTTON_SHADOW_COLOR_FADED,
				XtLookAndFeel._BUTTON_SHADOW_COLOR, rect, true);
	}
}
