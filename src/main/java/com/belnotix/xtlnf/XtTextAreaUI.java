/*
 * Paints the text area's normal background and then, unless the client property
 * "XtTextArea.noGradient" has been set to "true", a shadow gradient over the upper half of the
 * visible editor area.
 */
package com.belnotix.xtlnf;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextAreaUI;

/**
 * Implements the XtApp Delphi-like look and feel. TextArea UI delegate that
 * paints a gradient background, unless the client property
 * "XtTextArea.noGradient" is set to "true".
 */
public final class XtTextAreaUI extends BasicTextAreaUI {
	protected JComponent myComponent;
	private boolean noGradientBg = false;

	public XtTextAreaUI(JComponent c) {
		myComponent = c;
	}

	public static ComponentUI createUI(JComponent c) {
		return new XtTextAreaUI(c);
	}

	@Override
	protected void propertyChange(PropertyChangeEvent evt) {
		super.propertyChange(evt);
		if ("XtTextArea.noGradient".equals(evt.getPropertyName())) {
			// Only a String equal to "true" turns the gradient off; Boolean.TRUE, null or any
			// other value turns it back on.
			noGradientBg = "true".equals(evt.getNewValue());
		}
	}

	@Override
	protected void paintBackground(Graphics g) {
		super.paintBackground(g);
		if (noGradientBg)
			return;
		Rectangle editorRect = getVisibleEditorRect();
		// The gradient covers the top half of the visible area; for example, a visible height of
		// 41 gives a 20-pixel band, because of integer division.
		Rectangle r = new Rectangle(editorRect.x, editorRect.y, editorRect.width, editorRect.height / 2);
		XtLookAndFeel.drawGradient(g,
				XtLookAndFeel._TEXT_COMPONENT_SHADOW_COLOR,
				XtLookAndFeel._TEXT_COMPONENT_SHADOW_COLOR_FADED, r, true);
	}
}
