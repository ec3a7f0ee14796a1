package com.belnotix.xtlnf;

import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalToggleButtonUI;

/**
 * Toggle button UI giving the {@link XtButtonUI} gradient face, darkened
 * while the button is pressed or selected.
 */
public final class XtToggleButtonUI extends MetalToggleButtonUI
{
	// shared instance
	private static final XtToggleButtonUI _TOGGLE_BUTTON_UI = new XtToggleButtonUI();

	public static ComponentUI createUI(JComponent c)
	{
		return _TOGGLE_BUTTON_UI;
	}

	@Override
	public void paint(Graphics g, JComponent c)
	{
		if (c.isOpaque())
		{
			XtButtonUI.paintGradient(g, c);
		}
		// the super painting darkens a pressed or selected button, then draws icon and text
		super.paint(g, c);
	}

	// makes the button darkened
	@Override
	protected void paintButtonPressed(Graphics g, AbstractButton b)
	{
		XtButtonUI.paintDarkener(g, b);
	}
}
