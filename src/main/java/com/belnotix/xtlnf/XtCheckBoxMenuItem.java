/*
 * Builds a check box menu item that shows a hot icon while the mouse is over it and its cold icon
 * otherwise. Each short constructor passes its arguments on to one of two full constructors. The
 * text one takes the cold icon as given and the action one reads it from the action's small icon.
 * Both then call setHotIcon, which adds the swapping listener only when a hot icon is given.
 */
package com.belnotix.xtlnf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;

/**
 * {@link JCheckBoxMenuItem} with an optional icon shown while the mouse is
 * over it.
 */
public class XtCheckBoxMenuItem extends JCheckBoxMenuItem 

{
	// store initial icon, before management
	private Icon _coldIcon = null;
	private Icon _hotIcon = null;


	public XtCheckBoxMenuItem(String itemText)
	{
		this(itemText, null, null);
	}
	
	public XtCheckBoxMenuItem(String itemText, Icon coldIcon, Icon hotIcon)
	{
		super(itemText, coldIcon);
		_coldIcon = coldIcon;
		setHotIcon(hotIcon);
	}
	
	public XtCheckBoxMenuItem(AbstractAction action)
	{
		this(action, -1, null);
	}

	public XtCheckBoxMenuItem(AbstractAction action, int mnemonic)
	{
		this(action, mnemonic, null);
	}

	public XtCheckBoxMenuItem(AbstractAction action, Icon hotIcon)
	{
		this(action, -1, hotIcon);
	}
	
	public XtCheckBoxMenuItem(AbstractAction action, int mnemonic, Icon hotIcon)
	{
		super(action);
		// Read once here, so a later change to the action's small icon is not seen on mouse exit;
		// with no small icon, leaving the item clears its icon.
		_coldIcon = (Icon)action.getValue(Action.SMALL_ICON);
		setMnemonic(mnemonic);
		setHotIcon(hotIcon);
	}
	
	
	/**
	 * Load a hot-icon if necessary.
	 * (Optional)
	 * 
	 * @param hotIcon
	 */
	private void setHotIcon(Icon hotIcon)
	{
		_hotIcon = hotIcon;
		if (_hotIcon != null) {
			// setHotIcon is private and each constructor calls it once, so an item holds at most
			// one such listener.
			addMouseListener(new MouseAdapter()
			{
				@Override
				public void mouseEntered(MouseEvent e)
				{
					setIcon(_hotIcon);	
				}
				
				@Override
				public void mouseExited(MouseEvent e)
				{
					// Restores the stored cold icon, replacing any icon set on the item while the
					// mouse was over it.
					setIcon(_coldIcon);	
				}
			});
		}
	}
}
