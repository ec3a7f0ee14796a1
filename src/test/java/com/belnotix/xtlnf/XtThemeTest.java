package com.belnotix.xtlnf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.Test;

public class XtThemeTest
{
	// one test: the default theme is only chosen while no theme has been set in this JVM
	@Test
	public void xtThemeByDefaultAndAThemeSetBeforeIsKept() throws Exception
	{
		UIManager.setLookAndFeel(new XtLookAndFeel());
		assertTrue(MetalLookAndFeel.getCurrentTheme() instanceof XtTheme);
		// control, menu, user, system, sub and window-title texts
		for (String key : new String[] { "Button.font", "Menu.font", "TextField.font", "ToolTip.font",
				"MenuItem.acceleratorFont", "InternalFrame.titleFont" })
		{
			assertEquals(key, XtTheme._FONT_UI_RESOURCE, UIManager.getFont(key));
		}

		BasicTheme theme = new BasicTheme();
		XtLookAndFeel.setCurrentTheme(theme);
		UIManager.setLookAndFeel(new XtLookAndFeel());
		assertSame(theme, MetalLookAndFeel.getCurrentTheme());
		assertEquals(BasicTheme._FONT_UI_RESOURCE, UIManager.getFont("Label.font"));
	}
}
