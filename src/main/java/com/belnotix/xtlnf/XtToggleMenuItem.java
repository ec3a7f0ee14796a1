package com.belnotix.xtlnf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * A menu item with hot, cold, pushed icons. If hot icon is null, no mouse
 * handling is registered and the pushed state changes only through setPushed.
 */
public class XtToggleMenuItem extends JMenuItem {
	protected Icon _coldIcon = null; // Icon shown on mouseExited
	protected Icon _hotIcon = null; // Icon shown on mouseEntered
	protected Icon _pushedIcon = null; // Icon shown if pushed
	protected boolean _pushed = false; // true if pushed

	/**
	 * Construct a toggle menu item.
	 * 
	 * @param itemText
	 *            The text of the item
	 * @param coldIcon
	 *            The icon shown on mouseExited
	 * @param hotIcon
	 *            The icon shown on mouseEntered. If null is passed, no mouse
	 *            handling is registered.
	 * @param pushedIcon
	 *            The icon shown when item is pushed
	 */
	public XtToggleMenuItem(String itemText, Icon coldIcon, Icon hotIcon,
			Icon pushedIcon) {
		// The cold icon is the initial visible icon.
		super(itemText, coldIcon);
		_coldIcon = coldIcon;
		_pushedIcon = pushedIcon;
		setHotIcon(hotIcon);
	}

	/**
	 * Construct a toggle menu item with no mnemonic
	 * 
	 * @param action
	 *            The action to be associated with this menu item. The icon used
	 *            on mouseExited will be the small icon of this action.
	 * @param hotIcon
	 *            The icon to be shown on mouse-over
	 * @param pushedIcon
	 *            The icon to be shown on when item is pushed
	 */
	public XtToggleMenuItem(AbstractAction action, Icon hotIcon,
			Icon pushedIcon) {
		// A mnemonic of -1 is how this constructor requests no mnemonic.
		this(action, -1, hotIcon, pushedIcon);
	}

	/**
	 * Construct a toggle menu item
	 * 
	 * @param action
	 *            The action to be associated with this menu item. The icon used
	 *            on mouseExited will be the small icon of this action.
	 * @param mnemonic
	 *            mnemonic to be used with this menu item
	 * @param hotIcon
	 *            The icon to be shown on mouse-over
	 * @param pushedIcon
	 *            The icon to be shown on when item is pushed
	 */
	public XtToggleMenuItem(AbstractAction action, int mnemonic,
			Icon hotIcon, Icon pushedIcon) {

		super(action);
		// The cold icon is read from the action's SMALL_ICON once. Changing the action's icon
		// later does not change what mouseExited or setPushed restore.
		_coldIcon = (Icon) action.getValue(AbstractAction.SMALL_ICON);
		_pushedIcon = pushedIcon;
		// This runs after super(action), so it replaces any mnemonic taken from the action.
		setMnemonic(mnemonic);
		setHotIcon(hotIcon);
	}

	/**
	 * Sets hot icon and registers mouse event handler on this menu item.
	 * 
	 * @param hotIcon
	 *            The new hot icon
	 */
	protected void setHotIcon(Icon hotIcon) {
		// The listener reads _hotIcon, _coldIcon and _pushed when each event fires, not when it is
		// registered.
		_hotIcon = hotIcon;
		if (_hotIcon != null) {
			addMouseListener(new MouseAdapter() {
				@Override
				public void mouseEntered(MouseEvent e) {
					// While the item is pushed, hovering leaves the pushed icon in place.
					if (!_pushed)
						setIcon(_hotIcon);
				}

				@Override
				public void mouseExited(MouseEvent e) {
					if (!_pushed)
						setIcon(_coldIcon);
				}

				@Override
				public void mousePressed(MouseEvent e) {
					// Each press toggles the state, so two presses return the item to cold.
					setPushed(!_pushed);
				}
			});
		}
	}

	/**
	 * Sets the toggled state and shows the pushed icon.
	 * 
	 * @param pushed
	 *            true if the menu item is to be pushed
	 */
	public void setPushed(boolean pushed) {
		_pushed = pushed;
		// Un-pushing always shows the cold icon, even with the mouse still over the item; the hot
		// icon returns only on the next mouseEntered.
		setIcon(_pushed ? _pushedIcon : _coldIcon);
	}

	/**
	 * Checks if the item is in pushed (toggled) state.
	 * 
	 * @return true if the item is pushed, false otherwise
	 */
	public boolean isPushed() {
		return _pushed;
	}
}
