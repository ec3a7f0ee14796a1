/*
 * Defines the application's fixed theme: one plain 11-point Verdana font, a bold variant of it,
 * and six colors. The getter overrides hand these shared constants to the theme base class, so
 * every XtTheme instance yields the same values.
 */
package com.belnotix.xtlnf;

import java.awt.Font;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;

/**
 * Here you can define the default theme of your application if you are going to
 * use our XtApp L&F.
 */
public final class XtTheme extends BasicTheme {
	public static final String _FONT_NAME = "Verdana";
	public static final int _FONT_STYLE = Font.PLAIN;
	public static final int _FONT_SIZE = 11;
	public static final Font _FONT = new Font(_FONT_NAME,
			_FONT_STYLE, _FONT_SIZE);
	/**
	 * Wrapping the font as a UIResource marks it as a look-and-feel default, so Swing can replace
	 * it when the look and feel changes, while fonts the application sets itself are left alone.
	 */
	public static final FontUIResource _FONT_UI_RESOURCE =
		new FontUIResource(_FONT);
	public static final Font _BOLD_FONT = _FONT.deriveFont(Font.BOLD);
	public static final FontUIResource _BOLD_FONT_UI_RESOURCE =
		new FontUIResource(_BOLD_FONT);

	public static final ColorUIResource _PRIMARY1 = new ColorUIResource(141,
			133, 41);

	/**
	 * Also used directly by XtMenuUI as the menu selection color and as the base of its faded
	 * gradient end.
	 */
	public static final ColorUIResource _PRIMARY2 = new ColorUIResource(255,
			254, 241);

	public static final ColorUIResource _PRIMARY3 = new ColorUIResource(236,
			232, 206);

	public static final ColorUIResource _SECONDARY1 = new ColorUIResource(130,
			130, 130);

	public static final ColorUIResource _SECONDARY2 = new ColorUIResource(180,
			180, 180);

	/**
	 * XtMenuUI fills the lower three quarters of an armed or selected menu bar item with this
	 * color before drawing its gradient.
	 */
	public static final ColorUIResource _SECONDARY3 = new ColorUIResource(224,
			224, 224);

	public XtTheme() {
		// Stores the regular font in the field inherited from BasicTheme, so the theme's font
		// lookups return it.
		_fontUIResource = _FONT_UI_RESOURCE;
	}

	//
	// Primary colors
	//
	@Override
	public ColorUIResource getPrimary1() {
		return _PRIMARY1;
	}

	@Override
	public ColorUIResource getPrimary2() {
		return _PRIMARY2;
	}

	@Override
	public ColorUIResource getPrimary3() {
		return _PRIMARY3;
	}

	//
	// Secondary colors
	//
	@Override
	public ColorUIResource getSecondary1() {
		return _SECONDARY1;
	}

	@Override
	public ColorUIResource getSecondary2() {
		return _SECONDARY2;
	}

	@Override
	public ColorUIResource getSecondary3() {
		return _SECONDARY3;
	}

}
