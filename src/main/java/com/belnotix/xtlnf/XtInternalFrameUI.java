package com.belnotix.xtlnf;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalInternalFrameUI;

/**
 * InternalFrameUI delegate of the Xt look'n'feel, keeping the Metal painting.
 */
public final class XtInternalFrameUI extends MetalInternalFrameUI
{
	public static ComponentUI createUI(JComponent c)
	{
		return new XtInternalFrameUI((JInternalFrame) c);
	}

	public XtInternalFrameUI(JInternalFrame b)
	{
		super(b);
	}
}
