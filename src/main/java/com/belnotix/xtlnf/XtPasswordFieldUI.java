package com.belnotix.xtlnf;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPasswordFieldUI;

/**
 * Implements the XtApp Delphi-like look and feel for JPasswordField.
 */
public final class XtPasswordFieldUI extends BasicPasswordFieldUI {
	protected JComponent _myComponent;

	public XtPasswordFieldUI() {
	}

	XtPasswordFieldUI(JComponent c) {
		_myComponent = c;
	}

	public static ComponentUI createUI(JComponent c) {
		return new XtPasswordFieldUI(c);
	}

	//
	// Gradient is painted over the upper half of the field.
	//
	@Override
	protected void paintBackground(Graphics g) {
		// The base background is painted first; the gradient then covers only the upper half.
		// Integer division rounds down, so a height of 21 gives 10.
		super.paintBackground(g);
		Rectangle r = new Rectangle(0, 0, _myComponent.getWidth(),
				_myComponent.getHeight() / 2);
		XtLookAndFeel.drawGradient(g,
				XtLookAndFeel._TEXT_COMPONENT_SHADOW_COLOR,
				XtLookAndFeel._TEXT_COMPONENT_SHADOW_COLOR_FADED, r, true);
	}

}
