package com.belnotix.xtlnf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalScrollBarUI;

/**
 * ScrollBarUI delegate of the Xt look'n'feel, keeping the Metal painting.
 */
public final class XtScrollBarUI extends MetalScrollBarUI
{
	public static ComponentUI createUI(JComponent c)
	{
		return new XtScrollBarUI();
	}
}
