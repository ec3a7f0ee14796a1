package com.belnotix.xtlnf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenu;

/**
 * {@link JMenu} keeping a cold and a hot icon.
 */
public class XtMenu extends JMenu
{
	// store initial icon, before management
	protected Icon _coldIcon = null;
	protected Icon _hotIcon = null;

	public XtMenu(String itemText)
	{
		this(itemText, null, null);
	}
	
	// set initial cold icon AND hot for management
	public XtMenu(String itemText, Icon coldIcon, Icon hotIcon)
	{
		// JMenu(String) takes no icon, so the cold icon is set right after.
		super(itemText);

		setIcon(coldIcon);
		_coldIcon = coldIcon;
		
		setHotIcon(hotIcon);
	}
	
	public XtMenu(AbstractAction action)
	{
		this(action, -1, null);
	}

	public XtMenu(AbstractAction action, int mnemonic)
	{
		this(action, mnemonic, null);
	}

	public XtMenu(AbstractAction action, Icon hotIcon)
	{
		this(action, -1, hotIcon);
	}
	
	// cold icon taken from the action
	public XtMenu(AbstractAction action, int mnemonic, Icon hotIcon)
	{
		super(action);
		// Read once from the action. Later changes to the action's icon do not update the stored
		// cold icon.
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
		// The icon is stored in a protected field so subclasses can use it. The mouse listener is
		// only added when a hot icon is given.
		_hotIcon = hotIcon; 
		if (_hotIcon != null)
		{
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
