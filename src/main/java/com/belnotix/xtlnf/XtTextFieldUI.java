package com.belnotix.xtlnf;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextFieldUI;

/**
 * Implements the XtApp Delphi-like look and feel for JTextField.
 */
public final class XtTextFieldUI extends BasicTextFieldUI {
	protected JComponent _myComponent;

	public XtTextFieldUI() {
	}

	XtTextFieldUI(JComponent c) {
		_myComponent = c;
	}

	public static ComponentUI createUI(JComponent c) {
		return new XtTextFieldUI(c);
	}

	//
	// Gradient is painted over the upper half of the field.
	//
	@Override
	protected void paintBackground(Graphics g) {
		// Base background first, then the gradient over the upper half. For example, a height of
		// 25 gives a 12 px gradient.
		super.paintBackground(g);
		Rectangle r = new Rectangle(0, 0, _myComponent.getWidth(),
				_myComponent.getHeight() / 2);
		XtLookAndFeel.drawGradient(g,
				XtLookAndFeel._TEXT_COMPONENT_SHADOW_COLOR,
				XtLookAndFeel._TEXT_COMPONENT_SHADOW_COLOR_FADED, r, true);
	}
}
