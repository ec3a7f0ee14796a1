package com.belnotix.xtlnf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * {@link JMenuItem} with an optional icon shown while the mouse is over it.
 */
public class XtMenuItem extends JMenuItem
{
	// store initial icon, before management
	protected Icon _coldIcon = null;
	protected Icon _hotIcon = null;


	// set initial cold icon to null
	public XtMenuItem(String itemText)
	{
		this(itemText, null, null);
	}
	
	// set initial cold icon AND hot for management
	public XtMenuItem(String itemText, Icon coldIcon, Icon hotIcon)
	{
		super(itemText, coldIcon);
		// Kept so the icon can be restored when the mouse leaves the item.
		_coldIcon = coldIcon;
		
		setHotIcon(hotIcon);
	}
	
	public XtMenuItem(Action action)
	{
		// -1 is passed as the mnemonic when none is given.
		this(action, -1, null);
	}

	public XtMenuItem(Action action, int mnemonic)
	{
		this(action, mnemonic, null);
	}

	public XtMenuItem(Action action, Icon hotIcon)
	{
		this(action, -1, hotIcon);
	}
	
	// cold icon taken from the action
	public XtMenuItem(Action action, int mnemonic, Icon hotIcon)
	{
		super(action);
		// Read once from the action. Later changes to the action's icon are not restored on mouse
		// exit.
		_coldIcon = (Icon)action.getValue(Action.SMALL_ICON);
		// Set after super(action), so it replaces any mnemonic that came from the action.
		setMnemonic(mnemonic);
		setHotIcon(hotIcon);
	}
	
	
	/**
	 * Load a hot-icon if necessary.
	 * (Optional)
	 * 
	 * @param hotIcon
	 */
	protected void setHotIcon(Icon hotIcon)
	{
		_hotIcon = hotIcon;
		// With no hot icon, no listener is added. Each call with a non-null icon adds another
		// listener.
		if (_hotIcon != null) {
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
					setIcon(_coldIcon);	
				}
			});
		}
	}
}
