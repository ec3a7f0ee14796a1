/*
 * Metal-based look and feel that, on its first construction, registers itself with UIManager under
 * "Xt" and writes icons, borders, colours and fonts into UIManager's defaults. It maps a set of UI
 * keys to delegate classes prefixed with "Xt", leaving every other key to Metal. It picks XtTheme
 * as the default theme unless a theme came through its own static setCurrentTheme. It also holds
 * the button colours and the gradient fill helper that the delegates share. The two static flags
 * are shared by every instance, so only the first construction installs anything.
 */
package com.belnotix.xtlnf;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

/**
 * Look'n'feel
 */
public final class XtLookAndFeel extends MetalLookAndFeel
{
	/* ************************************************************************
	 * DEFAULT VALUES FORCED BY THIS LNF *
	 * ***********************************/
	// whether the look'n'feel and its defaults have been installed
	private static boolean isInstalled = false;
	// whether a theme has been explicitly set
	private static boolean themeHasBeenSet = false;

	// icons
	private static final ImageIcon _OPTION_PANE_ICON__WARNING = new ImageIcon(
			XtToolkit.getLNFPicsFile("option_pane_warning.png"));
	/**
	 * All icons are loaded when the class is initialised, before any constructor runs.
	 */
	private static final ImageIcon _OPTION_PANE_ICON__ERROR = new ImageIcon(
			XtToolkit.getLNFPicsFile("option_pane_error.png"));
	private static final ImageIcon _OPTION_PANE_ICON__INFORMATION = new ImageIcon(
			XtToolkit.getLNFPicsFile("option_pane_information.png"));
	private static final ImageIcon _OPTION_PANE_ICON__QUESTION = new ImageIcon(
			XtToolkit.getLNFPicsFile("option_pane_question.png"));
	private static final ImageIcon _INTERNAL_FRAME_ICON__ICONIFY = new ImageIcon(
			XtToolkit.getLNFPicsFile("internal_frame_iconify.gif"));
	private static final ImageIcon _INTERNAL_FRAME_ICON__MAXIMIZE = new ImageIcon(
			XtToolkit.getLNFPicsFile("internal_frame_maximize.gif"));
	private static final ImageIcon _INTERNAL_FRAME_ICON__MINIMIZE = new ImageIcon(
			XtToolkit.getLNFPicsFile("internal_frame_minimize.gif"));
	private static final ImageIcon _TREE_NODE_ICON__FOLDER_OPENED = new ImageIcon(
			XtToolkit.getLNFPicsFile("tree_node_folder_opened.gif"));
	private static final ImageIcon _TREE_NODE_ICON__FOLDER_CLOSED = new ImageIcon(
			XtToolkit.getLNFPicsFile("tree_node_folder_closed.gif"));

	// colors
	private static final int _BUTTON_LIGHT_BYTE = 255;
	/**
	 * Each faded colour keeps the same grey but has alpha 0, so a gradient from it fades to
	 * transparent and lets what was painted below show through.
	 */
	public static final Color _BUTTON_LIGHT_COLOR = new Color(
			_BUTTON_LIGHT_BYTE, _BUTTON_LIGHT_BYTE, _BUTTON_LIGHT_BYTE);
	public static final Color _BUTTON_LIGHT_COLOR_FADED = new Color(
			_BUTTON_LIGHT_BYTE, _BUTTON_LIGHT_BYTE, _BUTTON_LIGHT_BYTE, 0);
	private static final int _BUTTON_SHADOW_BYTE = 209;
	public static final Color _BUTTON_SHADOW_COLOR = new Color(
			_BUTTON_SHADOW_BYTE, _BUTTON_SHADOW_BYTE, _BUTTON_SHADOW_BYTE);
	public static final Color _BUTTON_SHADOW_COLOR_FADED = new Color(
			_BUTTON_SHADOW_BYTE, _BUTTON_SHADOW_BYTE, _BUTTON_SHADOW_BYTE, 0);
	/**
	 * Both overlays use alpha 80 of 255, about 31% opacity: white lightens the face and mid grey
	 * 128 darkens it.
	 */
	public static final Color _BUTTON_HOT_COLOR_ENLIGHTER = new Color(255, 255, 255, 80);
	public static final Color _BUTTON_PRESSED_COLOR_DARKENER = new Color(128, 128, 128, 80);
	private static final int _TEXT_COMPONENT_SHADOW_BYTE = 220;
	public static final Color _TEXT_COMPONENT_SHADOW_COLOR = new Color(
			_TEXT_COMPONENT_SHADOW_BYTE, _TEXT_COMPONENT_SHADOW_BYTE, _TEXT_COMPONENT_SHADOW_BYTE);
	public static final Color _TEXT_COMPONENT_SHADOW_COLOR_FADED = new Color(
			_TEXT_COMPONENT_SHADOW_BYTE, _TEXT_COMPONENT_SHADOW_BYTE, _TEXT_COMPONENT_SHADOW_BYTE, 0);

	// constructor
	public XtLookAndFeel()
	{
		// installs the look'n'feel and its defaults only once
		if (!isInstalled)
		{
			// Guarded by isInstalled, so building the look and feel again adds no second "Xt"
			// entry to UIManager's installed list.
			UIManager.installLookAndFeel(new UIManager.LookAndFeelInfo("Xt", "com.belnotix.xtlnf.XtLookAndFeel"));
			isInstalled = true;

			// These entries go into UIManager's defaults table, not the class table filled by
			// initClassDefaults, and are written once per run.
			UIDefaults defaults = UIManager.getDefaults();
			defaults.put("OptionPane.warningIcon", _OPTION_PANE_ICON__WARNING);
			defaults.put("OptionPane.errorIcon", _OPTION_PANE_ICON__ERROR);
			defaults.put("OptionPane.informationIcon", _OPTION_PANE_ICON__INFORMATION);
			defaults.put("OptionPane.questionIcon", _OPTION_PANE_ICON__QUESTION);
			defaults.put("InternalFrame.iconifyIcon", _INTERNAL_FRAME_ICON__ICONIFY);
			defaults.put("InternalFrame.maximizeIcon", _INTERNAL_FRAME_ICON__MAXIMIZE);
			defaults.put("InternalFrame.minimizeIcon", _INTERNAL_FRAME_ICON__MINIMIZE);
			
			defaults.put("Separator.background", XtTheme._SECONDARY3);
			
			// menu borders
			defaults.put("Menu.border", new XtBorders.MenuBorder());
			// Each menu item kind gets its own MenuItemBorder instance.
			defaults.put("PopupMenu.border", new XtBorders.PopupMenuBorder());
			defaults.put("MenuItem.border", new XtBorders.MenuItemBorder());
			defaults.put("CheckBoxMenuItem.border", new XtBorders.MenuItemBorder());
			defaults.put("RadioButtonMenuItem.border", new XtBorders.MenuItemBorder());
			
			// Titled borders use the bold font and black titles, whatever the theme's own fonts.
			defaults.put("TitledBorder.font", XtTheme._BOLD_FONT_UI_RESOURCE);
			defaults.put("TitledBorder.titleColor", Color.black);
			
			// tree icons
			defaults.put("Tree.openIcon", _TREE_NODE_ICON__FOLDER_OPENED);
			defaults.put("Tree.closedIcon", _TREE_NODE_ICON__FOLDER_CLOSED);

			defaults.put("Label.foreground", Color.black);
			
			// Tooltips take their colours from the XtTheme palette constants, not from the current
			// theme.
			defaults.put("ToolTip.background", XtTheme._PRIMARY2);
			defaults.put("ToolTip.foreground", XtTheme._PRIMARY1);
		}
	}


	// ////////////////////////////////////////////////////////////////////////
	// DANCING WITH THEMES //
	// /////////////////////
	@Override
	public String getID()
	{
		// Same value as the name given to the LookAndFeelInfo in the constructor.
		return "Xt";
	}

	@Override
	public String getName()
	{
		return "Xt";
	}

	@Override
	public String getDescription()
	{
		return "Xt look'n'feel";
	}

	@Override /* overridden */
	public boolean isNativeLookAndFeel()
	{
		return false;
	}

	@Override /* overridden */
	public boolean isSupportedLookAndFeel()
	{
		// Returning true lets UIManager.setLookAndFeel accept this look and feel on any platform.
		return true;
	}

	@Override /* overridden */
	// replaces the Metal UI classes by the Xt ones
	protected void initClassDefaults(UIDefaults table)
	{
		// Metal fills the table first; the calls below then overwrite only the listed keys, so any
		// other component keeps its Metal delegate.
		super.initClassDefaults(table);
		// Each key maps to a class named after it. For example, "ButtonUI" maps to
		// "com.belnotix.xtlnf.XtButtonUI". Every such class must exist with a static
		// createUI(JComponent).
		putDefault(table, "TreeUI");
		
		putDefault(table, "MenuBarUI");
		putDefault(table, "MenuUI");
		putDefault(table, "ToolBarUI");
		putDefault(table, "InternalFrameUI");
		putDefault(table, "TextFieldUI");
		putDefault(table, "PasswordFieldUI");
		putDefault(table, "TextAreaUI");
		
		putDefault(table, "ButtonUI");
		putDefault(table, "ComboBoxUI");
		putDefault(table, "ToggleButtonUI");
		
		putDefault(table, "ScrollBarUI");
		putDefault(table, "ProgressBarUI");
	}
	
	protected void putDefault(UIDefaults table, String uiKey)
	{
		// If the put throws, the trace is printed and the key keeps the class that
		// super.initClassDefaults put there.
		try
		{
			String className = "com.belnotix.xtlnf." + "Xt" + uiKey;
			table.put(uiKey, className);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	
	/**
	 * Selects the {@link XtTheme} as default theme, unless a theme has
	 * already been set.
	 */
	@Override
	protected void createDefaultTheme()
	{
		// Once a theme has come through setCurrentTheme below, this keeps it; the call here sets
		// the flag too, so later calls change nothing. A theme set straight through
		// MetalLookAndFeel.setCurrentTheme does not set the flag and is replaced here.
		if (!themeHasBeenSet)
		{
			setCurrentTheme(new XtTheme());
		}
	}

	/**
	 * Sets the theme through
	 * {@link MetalLookAndFeel#setCurrentTheme(MetalTheme)} and records that a
	 * theme has been set, so that the default theme does not replace it.<br>
	 * 
	 * @param theme
	 *            the selected theme
	 */
	public static void setCurrentTheme(MetalTheme theme)
	{
		// Qualified with MetalLookAndFeel because this static method hides Metal's one of the same
		// signature; unqualified, it would call itself.
		MetalLookAndFeel.setCurrentTheme(theme);
		XtLookAndFeel.themeHasBeenSet = true;
	}


	/* ************************************************************************
	 * BIG PAINT ROUTINES *
	 * ********************/
	// paint a 2-cols gradient
	public static void drawGradient(Graphics g, Color color1, Color color2, Rectangle rect, boolean isVertical)
	{
		// The caller's Graphics must be a Graphics2D; its paint is left set to the gradient after
		// the fill, and only rect is filled.
		Graphics2D g2D = (Graphics2D) g;
		g2D.setPaint(new FastGradientPaint(color1, color2, isVertical));
		g2D.fill(rect);
	}
}
