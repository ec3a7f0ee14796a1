package com.belnotix.xtlnf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalComboBoxUI;

/**
 * ComboBoxUI delegate of the Xt look'n'feel, keeping the Metal painting.
 */
public final class XtComboBoxUI extends MetalComboBoxUI
{
	public static ComponentUI createUI(JComponent c)
	{
		return new XtComboBoxUI();
	}
}
