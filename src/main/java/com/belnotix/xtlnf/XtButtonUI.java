package com.belnotix.xtlnf;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalButtonUI;

/**
 * {@link AbstractButton} pluggable UI managing mouse listening and painting.
 * 
 * Based on the Metal button look'n'feel, adding a gradient background and a
 * highlight while the mouse is over the button.
 */
public final class XtButtonUI extends MetalButtonUI
{
	/* ************************************************************************
	 * MANAGEMENT RELATED OBJECTS *
	 * ****************************/
	// name of the client property marking the button as hot (mouse over it)
	private static final String _HOT_PROPERTY_NAME = "XtTextArea.hot";
	/**
	 * The hot value is stored as "false" and the cold value as "true". paint compares the property
	 * by identity with the hot constant, so only the exact instance put by MouseHandler counts as
	 * hot.
	 */
	private static final String _HOT_PROPERTY_HOT_VALUE = "false";
	private static final String _HOT_PROPERTY_COLD_VALUE = "true";
	// shared instance
	private static final XtButtonUI _BUTTON_UI = new XtButtonUI();

	/* ************************************************************************
	 * STATIC FACTORY METHOD *
	 * ***********************/
	/**
	 * Returns the shared UI instance and registers the hot-state mouse
	 * listener on the component.
	 * 
	 * @param c
	 *            the decorated component
	 */
	public static ComponentUI createUI(JComponent c)
	{
		// add a real-time updating listener
		c.addMouseListener(_MOUSE_HANDLER);
		// One UI instance serves all buttons, so paint keeps no per-button state in fields. The
		// listener is added on every call and uninstallUI takes it off again.
		return _BUTTON_UI;
	}

	// takes off the listener that createUI added
	@Override
	public void uninstallUI(JComponent c)
	{
		super.uninstallUI(c);
		c.removeMouseListener(_MOUSE_HANDLER);
	}

	// STATIC HELPERS
	// shared layout rectangles
	private static Rectangle viewRect = new Rectangle();
	/**
	 * These rectangles are shared by every button. paint resets them before each layout, so no
	 * values are left over from the previous button.
	 */
	private static Rectangle textRect = new Rectangle();
	private static Rectangle iconRect = new Rectangle();
	
	
	//////////////////////////////////////////////////////////////////////////
	// GRAPHICS //
	//////////////
	@Override
	public void paint(Graphics g, JComponent c)
	{
		// whether the super painting is done before the custom background
		boolean superPaintBefore = false;
		// the underlying button
		AbstractButton b = (AbstractButton) c;
		
		// private-like vars
		ButtonModel model = b.getModel();
		FontMetrics fm = g.getFontMetrics();
		Insets i = c.getInsets();
		viewRect.x = i.left;
		viewRect.y = i.top;
		// The view rectangle is the area inside the insets. For example, a 100x30 button with
		// insets top 2, left 14, bottom 2, right 14 gives x=14, y=2, width 100-(14+14)=72 and
		// height 30-(2+2)=26.
		viewRect.width = b.getWidth() - (i.right + viewRect.x);
		viewRect.height = b.getHeight() - (i.bottom + viewRect.y);
		textRect.x = textRect.y = textRect.width = textRect.height = 0;
		iconRect.x = iconRect.y = iconRect.width = iconRect.height = 0;
		g.setFont(c.getFont());
				
		// The icon-text gap is 0 when there is no text, so a lone icon is placed with no offset.
		SwingUtilities.layoutCompoundLabel(c, fm,
				b.getText(), b.getIcon(), b.getVerticalAlignment(),
				b.getHorizontalAlignment(), b.getVerticalTextPosition(),
				b.getHorizontalTextPosition(), viewRect, iconRect, textRect,
				b.getText() == null ? 0 : b.getIconTextGap());
		
		// in armed/pressed state the super painting goes below the gradient
		superPaintBefore = model.isArmed() && model.isPressed();
		// Super painting draws the pressed darkener and the text. When it runs first, they end up
		// under the translucent gradient. Otherwise the gradient lies under them.
		if (superPaintBefore)
		{
			super.paint(g, c);
		}
		
		if (c.isOpaque())
		{
			paintGradient(g, c);
			
			// the button enlighter by putting white on it, at low alpha:
			if (c.getClientProperty(_HOT_PROPERTY_NAME) == _HOT_PROPERTY_HOT_VALUE)
			{
				((Graphics2D) g).setPaint(XtLookAndFeel._BUTTON_HOT_COLOR_ENLIGHTER); 
				// The white at alpha 80 of 255 lightens the whole button by about 31%.
				g.fillRect(0, 0, c.getWidth(), c.getHeight());
			}
		}
		
		// otherwise the super painting goes above the gradient
		if (!superPaintBefore)
		{
			super.paint(g, c);
		}
		
		// finish with icon
		if (b.getIcon() != null)
		{
			// The icon is drawn last so it stays above the gradient, also in the pressed state
			// where the super painting is below it.
			paintIcon(g, c, iconRect);
		}
	}

	// paints the two-half gradient face, also used by XtToggleButtonUI
	static void paintGradient(Graphics g, JComponent c)
	{
		// vertical gradients:
		// - top:      light color to faded light color
		// - bottom:   faded shadow color to shadow color
		int buttonSemiHeight = c.getHeight() / 2;
		// Integer halving leaves the last row unpainted on odd heights. For example, a height
		// of 25 gives two halves of 12 rows each, and row 24 gets no gradient.
		Rectangle rect = new Rectangle(0, 0, c.getWidth(), buttonSemiHeight);
		// draw the top!
		XtLookAndFeel.drawGradient(g,
				XtLookAndFeel._BUTTON_LIGHT_COLOR,
				XtLookAndFeel._BUTTON_LIGHT_COLOR_FADED, rect, true);
		rect.setBounds(0, buttonSemiHeight, c.getWidth(), buttonSemiHeight);
		XtLookAndFeel.drawGradient(g,
				XtLookAndFeel._BUTTON_SHADOW_COLOR_FADED,
				XtLookAndFeel._BUTTON_SHADOW_COLOR, rect, true);
	}

	// makes the button darkened
	@Override
	protected void paintButtonPressed(Graphics g, AbstractButton b)
	{
		paintDarkener(g, b);
	}

	// darkens the whole button, also used by XtToggleButtonUI
	static void paintDarkener(Graphics g, AbstractButton b)
	{
		if (b.isContentAreaFilled())
		{
			Dimension size = b.getSize();
			((Graphics2D) g).setPaint(XtLookAndFeel._BUTTON_PRESSED_COLOR_DARKENER); 
			// The translucent gray covers the whole button, not just the content area. It is only
			// drawn when the content area is filled.
			g.fillRect(0, 0, size.width, size.height);
		}
	}

	/* ************************************************************************
	 * MOUSE LISTENER INNER CLASS *
	 * ****************************/
	// flags buttons as hot or cold when the mouse enters or leaves them
	private static final class MouseHandler extends MouseAdapter
	{
		@Override
		public void mouseEntered(MouseEvent me)
		{
			AbstractButton b = (AbstractButton) me.getSource();
			// Toolbar buttons and disabled buttons never go hot. A button disabled while hot still
			// goes cold when the mouse leaves it.
			if (!(b instanceof XtToolbarButton) && b.isEnabled())
			{
				b.putClientProperty(_HOT_PROPERTY_NAME, _HOT_PROPERTY_HOT_VALUE);
				b.repaint();
			}
		}

		@Override
		public void mouseExited(MouseEvent me)
		{
			AbstractButton b = (AbstractButton) me.getSource();
			if (!(b instanceof XtToolbarButton))
			{
				b.putClientProperty(_HOT_PROPERTY_NAME, _HOT_PROPERTY_COLD_VALUE);
				b.repaint();
			}
		}
	}
	/**
	 * This is built when the class initializes, which is before any call to createUI, so createUI
	 * never registers a null listener.
	 */
	private static final MouseHandler _MOUSE_HANDLER = new MouseHandler();
}
