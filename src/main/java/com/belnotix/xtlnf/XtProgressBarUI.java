package com.belnotix.xtlnf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalProgressBarUI;

/**
 * ProgressBarUI delegate of the Xt look'n'feel, keeping the Metal painting.
 */
public final class XtProgressBarUI extends MetalProgressBarUI
{
	public static ComponentUI createUI(JComponent c)
	{
		return new XtProgressBarUI();
	}
}
