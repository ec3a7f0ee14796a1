package com.belnotix.xtlnf;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicMenuUI;

/**
 * Implements the XtApp Delphi-like look and feel. Colors used in this file:<br>
 * <li> XtTheme._PRIMARY2 - menu selection, _MENU_SELECTION_COLOR<br>
 * <li> _MENU_SELECTION_COLOR with alpha 0 - menu selection gradient end,
 * _MENU_SELECTION_COLOR_FADED<br>
 * <li> new Color(0, 0, 0, 60) - rollover text shadow color,
 * _MENU_TEXT_COLOR_FADED<br>
 */

public final class XtMenuUI extends BasicMenuUI {
	/**
	 * One stateless handler instance is shared by every menu that gets this UI.
	 */
	private static final MouseHandler _MOUSE_HANDLER = new MouseHandler();

	private static final Color _MENU_SELECTION_COLOR = XtTheme._PRIMARY2;

	private static final Color _MENU_SELECTION_COLOR_FADED = new Color(
			_MENU_SELECTION_COLOR.getRed(), _MENU_SELECTION_COLOR.getGreen(),
			_MENU_SELECTION_COLOR.getBlue(), 0);

	private static final Color _MENU_TEXT_COLOR_FADED = new Color(0, 0, 0, 60);

	/**
	 * The rectangles below are static and shared by every menu painted with this UI. Each paint
	 * pass resets and refills them, so their contents are valid only within a single paint call.
	 */
	private static final Rectangle zeroRect = new Rectangle(0, 0, 0, 0);
	private static Rectangle iconRect = new Rectangle();
	private static Rectangle textRect = new Rectangle();
	/**
	 * The Short.MAX_VALUE size is only a starting value; resetRects restores it, and it is always
	 * overwritten with the item bounds before layout.
	 */
	private static Rectangle viewRect = new Rectangle(Short.MAX_VALUE, Short.MAX_VALUE);
	static Rectangle acceleratorRect = new Rectangle();
	static Rectangle checkIconRect = new Rectangle();
	static Rectangle arrowIconRect = new Rectangle();
	static Rectangle r = new Rectangle();

	public static ComponentUI createUI(JComponent c) {
		c.addMouseListener(_MOUSE_HANDLER);
		return new XtMenuUI();
	}

	// takes off the handler that createUI added
	@Override
	public void uninstallUI(JComponent c) {
		super.uninstallUI(c);
		c.removeMouseListener(_MOUSE_HANDLER);
	}

	/**
	 * This paints the first level menu items with Delphi like selection
	 * technique.
	 * 
	 * @param g
	 * @param c
	 */
	@Override
	public void paint(Graphics g, JComponent c) {
		JMenuItem menuItem = (JMenuItem) c;
		ButtonModel model = menuItem.getModel();
		Container parent = menuItem.getParent();

		if (menuItem instanceof JMenu) {

			JMenu menu = (JMenu) menuItem;

			// Sub-menus get the selection-colored background, a right-hand arrow and an icon at a
			// fixed spot. Top-level menus skip this block.
			if (!menu.isTopLevelMenu()) {
				super.paintBackground(g, menuItem, _MENU_SELECTION_COLOR);

				// Paint sub-menu arrow
				if ((arrowIcon != null) && (useCheckAndArrow())) {
					// The arrow sits 10 px in from the right edge and is centered vertically. For
					// example, width 120 and an 8 px icon give x = 102.
					int x = menuItem.getWidth() - arrowIcon.getIconWidth() - 10;
					int y = (menuItem.getHeight() - arrowIcon.getIconHeight()) / 2;
					arrowIcon.paintIcon(c, g, x, y);
				}

				// Paint the item icon
				if (menuItem.getIcon() != null) {
					Icon icon = null;
					if (!model.isEnabled()) {
						icon = menuItem.getDisabledIcon();
					} else if (model.isPressed() && model.isArmed()) {
						icon = menuItem.getPressedIcon();
						if (icon == null) {
							// Use default icon
							icon = menuItem.getIcon();
						}
					} else {
						icon = menuItem.getIcon();
					}

					if (icon != null) {
						icon.paintIcon(c, g, 10, 3);
					}
				}

			} else if (menu.getDelay() == 1) {// Desired rollover
				g.setColor(_MENU_SELECTION_COLOR);
				g.fillRect(0, 0, menu.getWidth(), menu.getHeight());
				Insets insets = menuItem.getInsets();

				iconRect.setBounds(zeroRect);
				textRect.setBounds(zeroRect);

				// Shrinks the view by the insets on every side. For example, a 60 px width with 2
				// px left and right insets gives x = 2 and width 56.
				viewRect.setBounds(0, 0, menuItem.getWidth(), menuItem
						.getHeight());
				viewRect.x += insets.left;
				viewRect.y += insets.top;
				viewRect.width -= (insets.right + viewRect.x);
				viewRect.height -= (insets.bottom + viewRect.y);

				Font font = menuItem.getFont();
				g.setFont(font);
				FontMetrics fm = g.getFontMetrics(font);

				SwingUtilities.layoutCompoundLabel(menuItem, fm, menuItem
						.getText(), menuItem.getIcon(), menuItem
						.getVerticalAlignment(), menuItem
						.getHorizontalAlignment(), menuItem
						.getVerticalTextPosition(), menuItem
						.getHorizontalTextPosition(), viewRect, iconRect,
						textRect, menuItem.getText() == null ? 0
								: defaultTextIconGap);

				textRect.x += 5;
				textRect.y += 2;

				// The shadow text is drawn 2 px down and right in translucent black. It must come
				// before the black text at the end of paint so it shows behind it.
				g.setColor(_MENU_TEXT_COLOR_FADED);
				xtPaintText(g, c, menuItem, 2);
			}
		}

		// A top-level item that is armed or selected gets a solid top quarter, a gray rest, and a
		// fading gradient over the lower three quarters. For example, height 20 gives quarter 5
		// and a gradient rect at y 5, height 15.
		if ((model.isArmed() || model.isSelected())
				&& (parent != null && parent instanceof JMenuBar)) {
			menuItem.setOpaque(true);
			int quarterHeight = menuItem.getHeight() / 4;
			Rectangle rect = new Rectangle(0, quarterHeight, menuItem.getWidth(),
					3 * quarterHeight);
			g.setColor(_MENU_SELECTION_COLOR);
			g.fillRect(0, 0, menuItem.getWidth(), quarterHeight);

			g.setColor(XtTheme._SECONDARY3);
			g.fillRect(0, quarterHeight, menuItem.getWidth(), menuItem
					.getHeight());
			XtLookAndFeel.drawGradient(g, _MENU_SELECTION_COLOR,
					_MENU_SELECTION_COLOR_FADED, rect, true);
		}

		// Every menu ends with its text in black at offset 0, drawn over any background or shadow
		// painted above.
		g.setColor(Color.black);
		xtPaintText(g, c, menuItem, 0);
	}

	/**
	 * Paints the menu text in the current graphics color, shifted by delta
	 * pixels in both directions.
	 * 
	 * @param g
	 * @param c
	 * @param menuItem
	 * @param delta
	 */
	private void xtPaintText(Graphics g, JComponent c, JMenuItem menuItem, int delta) {
		ButtonModel buttonModel = menuItem.getModel();
		int width = menuItem.getWidth();
		int height = menuItem.getHeight();
		Insets insets = c.getInsets();

		resetRects();

		viewRect.setBounds(0, 0, width, height);

		viewRect.x += insets.left;
		viewRect.y += insets.top;
		viewRect.width -= (insets.right + viewRect.x);
		viewRect.height -= (insets.bottom + viewRect.y);

		Font font = c.getFont();
		g.setFont(font);
		FontMetrics fontMetrics = g.getFontMetrics(font);
		FontMetrics acceleratorFontMetrics = g.getFontMetrics(acceleratorFont);

		// get Accelerator text
		KeyStroke keystroke = menuItem.getAccelerator();
		// The accelerator text becomes modifiers + "+" + key, for example "Ctrl+S". With no
		// modifiers it is just the key name, and with no accelerator it is "".
		String acceleratorText = "";
		if (keystroke != null) {
			int modifiers = keystroke.getModifiers();
			if (modifiers > 0) {
				acceleratorText = KeyEvent.getKeyModifiersText(modifiers);
				acceleratorText += "+";
			}
			acceleratorText += KeyEvent.getKeyText(keystroke.getKeyCode());
		}

		// Layout the text and icon
		String displayText = layoutMenuItem(fontMetrics, menuItem.getText(),
				acceleratorFontMetrics, acceleratorText, menuItem.getIcon(),
				checkIcon, arrowIcon, menuItem.getVerticalAlignment(),
				menuItem.getHorizontalAlignment(), menuItem
						.getVerticalTextPosition(), menuItem
						.getHorizontalTextPosition(), viewRect, iconRect,
				textRect, acceleratorRect, checkIconRect, arrowIconRect,
				menuItem.getText() != null ? defaultTextIconGap : 0,
				defaultTextIconGap);

		BasicGraphicsUtils.drawString(g, displayText, buttonModel
				.getMnemonic(), textRect.x+delta, textRect.y
				+ fontMetrics.getAscent()+delta);
	}

	/**
	 * reset rectangles
	 */
	private void resetRects() {
		iconRect.setBounds(zeroRect);
		textRect.setBounds(zeroRect);
		acceleratorRect.setBounds(zeroRect);
		checkIconRect.setBounds(zeroRect);
		arrowIconRect.setBounds(zeroRect);
		viewRect.setBounds(0, 0, Short.MAX_VALUE, Short.MAX_VALUE);
		r.setBounds(zeroRect);
	}

	/**
	 * Custom layout of MenuItem. This is called by xtPaintText to layout the
	 * text.
	 */
	private String layoutMenuItem(FontMetrics fontMetrics, String text,
			FontMetrics acceleratorFontMetrics, String acceleratorText,
			Icon icon, Icon checkIcon, Icon arrowIcon, int verticalAlignment,
			int horizontalAlignment, int verticalTextPosition,
			int horizontalTextPosition, Rectangle viewRect,
			Rectangle iconRect, Rectangle textRect,
			Rectangle acceleratorRect, Rectangle checkIconRect,
			Rectangle arrowIconRect, int textIconGap, int iconGap) {

		// layout the text and icon
		SwingUtilities.layoutCompoundLabel(menuItem, fontMetrics, text, icon,
				verticalAlignment, horizontalAlignment, verticalTextPosition,
				horizontalTextPosition, viewRect, iconRect, textRect,
				textIconGap);

		// Initialize the acceleratorText bounds rectangle.
		// If a null or an empty String was specified
		// we substitute "" here and use a zero size
		// for acceleratorRect
		String clippedAccText;
		// A null or empty accelerator gets a zero-size rect, so it takes no room at the right
		// edge.
		if ((acceleratorText == null) || acceleratorText.equals("")) {
			clippedAccText = "";
			acceleratorRect.height = 0;
			acceleratorRect.width = 0;
			acceleratorText = "";
		} else {
			clippedAccText = acceleratorText;
			acceleratorRect.width = SwingUtilities.computeStringWidth(
					acceleratorFontMetrics, clippedAccText);
			acceleratorRect.height = acceleratorFontMetrics.getHeight();
		}

		// For top-level menus the check and arrow rects keep the zero bounds set by resetRects.
		if (useCheckAndArrow()) {
			// Initialize the checkIcon bounds rectangle checkIconRect.
			if (checkIcon != null) {
				checkIconRect.width = checkIcon.getIconWidth();
				checkIconRect.height = checkIcon.getIconHeight();
			} else {
				checkIconRect.height = 0;
				checkIconRect.width = 0;
			}

			// Initialize the arrowIcon bounds rectangle.
			if (arrowIcon != null) {
				arrowIconRect.width = arrowIcon.getIconWidth();
				arrowIconRect.height = arrowIcon.getIconHeight();
			} else {
				arrowIconRect.height = 0;
				arrowIconRect.width = 0;
			}
		}

		// The label union is taken before the gap shifts below; only its y and height are used,
		// for vertical centering.
		Rectangle labelRect = iconRect.union(textRect);

		// Shift text and icon by the gap and place the
		// Accelerator text rect at the right edge, left of the arrow
		textRect.x += iconGap;
		iconRect.x += iconGap;
		// The accelerator is right-aligned left of the arrow. For example, x 2, width 116, arrow
		// 8, gap 4 and accelerator 40 give x = 66.
		acceleratorRect.x = viewRect.x + viewRect.width - arrowIconRect.width
				- iconGap - acceleratorRect.width;

		if (useCheckAndArrow()) {
			checkIconRect.x = viewRect.x + iconGap;

			// In sub-menus the text and icon move right a second time, by the gap plus the check
			// icon width.
			textRect.x += iconGap + checkIconRect.width;
			iconRect.x += iconGap + checkIconRect.width;
			// Put the arrowIconRect at the far right
			arrowIconRect.x = viewRect.x + viewRect.width - iconGap
					- arrowIconRect.width;
		}

		// Position the Accelerator text rect vertically
		acceleratorRect.y = labelRect.y + labelRect.height / 2 - acceleratorRect.height / 2;
		// Position the arrow and check rect vertically
		if (useCheckAndArrow()) {
			arrowIconRect.y = labelRect.y + labelRect.height / 2 - arrowIconRect.height / 2;
			checkIconRect.y = labelRect.y + labelRect.height / 2 - checkIconRect.height / 2;
		}

		return text;
	}

	/**
	 * Returns false only for a JMenu sitting directly in a menu bar.
	 */
	private boolean useCheckAndArrow() {
		boolean b = true;

		if (menuItem instanceof JMenu) {
			if (((JMenu) menuItem).isTopLevelMenu()) {
				b = false;
			}
		}

		return b;
	}

	// Uses the menu delay as a rollover flag for top level menus
	private static final class MouseHandler extends MouseAdapter {
		@Override
		public void mouseEntered(MouseEvent event) {
			Object source = event.getSource();

			if (source instanceof JMenu) {
				JMenu menu = (JMenu) source;
				if (menu.isTopLevelMenu() && !menu.getModel().isArmed()
						&& menu.getModel().isEnabled()
						&& !menu.getModel().isSelected()) {
					menu.setDelay(1);
					// isTopLevelMenu means the parent is a JMenuBar, so getParent() is non-null
					// here. Repainting the whole bar clears the previous rollover.
					menu.getParent().repaint();
				}
			}
		}

		@Override
		public void mouseExited(MouseEvent event) {
			Object source = event.getSource();

			if (source instanceof JMenu) {
				JMenu menu = (JMenu) source;
				if (menu.isTopLevelMenu() && menu.getModel().isEnabled()) {
					menu.setDelay(0);
					menu.getParent().repaint();
				}
			}
		}
	}
}
