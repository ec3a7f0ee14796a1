package com.belnotix.xtlnf;

import java.awt.Font;

import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/**
 * Basic theme to be used as foundation for those actually used.<br>
 * A theme thus:<ul>
 * <li>uses a "standard" font for texts/fonts</li>
 * </ul>
 */
public class BasicTheme extends DefaultMetalTheme
{
	// font to be used by default, little-sized one
	public static final String _FONT_NAME = "MS Sans Serif";
	/**
	 * Wrapping the font in FontUIResource marks it as coming from the look and feel. Swing then
	 * replaces it when the look and feel changes, while fonts set by the application are kept.
	 */
	public static final int _FONT_STYLE = Font.PLAIN;
	public static final int _FONT_SIZE = 12;
	public static final Font _FONT = new Font(_FONT_NAME, _FONT_STYLE,
			_FONT_SIZE);
	public static final FontUIResource _FONT_UI_RESOURCE = new FontUIResource(
			_FONT);
	
	// Bold variation
	public static final Font _BOLD_FONT = _FONT.deriveFont(Font.BOLD);
	public static final FontUIResource _BOLD_FONT_UI_RESOURCE = new FontUIResource(
			_BOLD_FONT);

	
	// selected font, returned for every text font of the theme
	protected FontUIResource _fontUIResource = null;
	
	// constructor simply uses the default _FONT
	public BasicTheme()
	{
		// Subclasses may assign another resource to this field. All six text-font getters below
		// return it.
		_fontUIResource = _FONT_UI_RESOURCE;
	}
	
	
	// font handling //
	// ////////////////////////////////////////////////////////////////////////
	@Override /* overridden */
	public FontUIResource getControlTextFont()
	{
		// Control, menu, system, sub, user and window-title texts all share this one font. The
		// bold variant is not returned by any getter here.
		return _fontUIResource;
	}

	@Override /* overridden */
	public FontUIResource getMenuTextFont()
	{
		return _fontUIResource;
	}

	@Override /* overridden */
	public FontUIResource getSystemTextFont()
	{
		return _fontUIResource;
	}

	@Override /* overridden */
	public FontUIResource getSubTextFont()
	{
		return _fontUIResource;
	}

	@Override /* overridden */
	public FontUIResource getUserTextFont()
	{
		return _fontUIResource;
	}

	@Override /* overridden */
	public FontUIResource getWindowTitleFont()
	{
		return _fontUIResource;
	}
}
