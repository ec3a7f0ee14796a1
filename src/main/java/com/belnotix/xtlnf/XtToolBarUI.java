/*
 * Paints a toolbar in two gradient halves over the Metal rendering. A horizontal bar shades its
 * top half from light to faded light and its bottom half from faded shadow to shadow; a vertical
 * bar splits the same way into left and right halves.
 */
package com.belnotix.xtlnf;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalToolBarUI;

/**
 * Paints the toolbar with a two-part gradient background.
 */
public final class XtToolBarUI extends MetalToolBarUI {
	/**
	 * Each toolbar gets its own instance, as the Metal delegate keeps the toolbar and its
	 * listeners in fields.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new XtToolBarUI();
	}
	
	@Override
	public void paint(Graphics g, JComponent c) {
		// The Metal painting runs first, so the gradients are drawn over its background; the
		// toolbar's children are painted afterwards by the component and stay on top.
		super.paint(g, c);
		final int orientation;
		Rectangle r = null;
		if (c instanceof JToolBar) {	
			orientation = ((JToolBar)c).getOrientation();
		} else
			orientation = JToolBar.HORIZONTAL;
		
		if (orientation == JToolBar.HORIZONTAL) {
			// Halves use integer division: a height of 25 gives a 12-pixel top band and a 12-pixel
			// bottom band starting at 12, so the last row keeps the Metal painting.
			r = new Rectangle(0, 0, c.getWidth(), c.getHeight()/2);
			XtLookAndFeel.drawGradient(g, XtLookAndFeel._BUTTON_LIGHT_COLOR, 
										  XtLookAndFeel._BUTTON_LIGHT_COLOR_FADED, 
										  r, 
										  true);
			r = new Rectangle(0, c.getHeight()/2, c.getWidth(), c.getHeight()/2);
			XtLookAndFeel.drawGradient(g, XtLookAndFeel._BUTTON_SHADOW_COLOR_FADED, 
										  XtLookAndFeel._BUTTON_SHADOW_COLOR, 
										  r, 
										  true);
		} else { // orientation == VERTICAL 
			r = new Rectangle(0, 0, c.getWidth()/2, c.getHeight());
			XtLookAndFeel.drawGradient(g, XtLookAndFeel._BUTTON_LIGHT_COLOR, 
										  XtLookAndFeel._BUTTON_LIGHT_COLOR_FADED, 
										  r, 
										  false);
			r = new Rectangle(c.getWidth()/2, 0, c.getWidth()/2, c.getHeight());
			XtLookAndFeel.drawGradient(g, XtLookAndFeel._BUTTON_SHADOW_COLOR_FADED, 
										  XtLookAndFeel._BUTTON_SHADOW_COLOR, 
										  r, 
										  false);
		}
	}
}
