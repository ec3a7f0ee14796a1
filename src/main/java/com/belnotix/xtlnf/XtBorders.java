package com.belnotix.xtlnf;

import javax.swing.plaf.BorderUIResource;

/**
 * Borders installed by {@link XtLookAndFeel} for menus, popup menus and menu
 * items. They are UIResources, so a look-and-feel switch replaces them.
 */
public final class XtBorders
{
	// small empty inset around a menu
	public static final class MenuBorder extends BorderUIResource.EmptyBorderUIResource
	{
		public MenuBorder()
		{
			super(2, 2, 2, 2);
		}
	}

	// 1 px line around a popup menu
	public static final class PopupMenuBorder extends BorderUIResource.LineBorderUIResource
	{
		public PopupMenuBorder()
		{
			super(XtTheme._SECONDARY1, 1);
		}
	}

	// small empty inset around a menu item
	public static final class MenuItemBorder extends BorderUIResource.EmptyBorderUIResource
	{
		public MenuItemBorder()
		{
			super(2, 2, 2, 2);
		}
	}
}
