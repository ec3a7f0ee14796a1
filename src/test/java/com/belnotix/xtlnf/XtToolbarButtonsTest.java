/*
 * Walks Xt toolbar buttons through mouse enter, press, release and exit, and through focus loss,
 * checking border, opacity, background and icon at each step. A hot button is opaque, with the hot
 * border, the hot colour and its rollover icon. A cold one is transparent, with the cold border.
 */
package com.belnotix.xtlnf;

import static com.belnotix.xtlnf.SwingTestSupport.mouse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;

import org.junit.BeforeClass;
import org.junit.Test;

public class XtToolbarButtonsTest
{
	@BeforeClass
	public static void install()
	{
		XtToolkit.initLookNFeel(null, "test");
	}

	@Test
	public void toolbarButtonGoesHotPressedAndCold()
	{
		XtToolbarButton button = XtToolkit.createToolbarButton("open");
		button.setSize(22, 22);
		assertTrue(button.getHotIcon().getIconWidth() > 0);
		mouse(button, MouseEvent.MOUSE_ENTERED);
		assertHot(button);
		mouse(button, MouseEvent.MOUSE_PRESSED);
		// While pressed, the background becomes the pressed colour in place of the hot one.
		assertEquals(XtToolbarButton._PRESSED_COLOR, button.getBackground());
		mouse(button, MouseEvent.MOUSE_RELEASED);
		assertHot(button);
		mouse(button, MouseEvent.MOUSE_EXITED);
		assertCold(button);
		mouse(button, MouseEvent.MOUSE_ENTERED);
		// as the focus manager hands a focus loss to the button's listeners
		for (FocusListener listener : button.getFocusListeners())
		{
			listener.focusLost(new FocusEvent(button, FocusEvent.FOCUS_LOST));
		}
		assertCold(button);

		button.setAction(action());
		// An action's name is not shown as text on a toolbar button.
		assertEquals("", button.getText());
	}

	@Test
	public void toolbarToggleButtonShowsHotSelectedAndDisabledLooks()
	{
		XtToolbarToggleButton button = XtToolkit.createToolbarToggleButton("bold");
		button.setSize(22, 22);
		mouse(button, MouseEvent.MOUSE_ENTERED);
		assertHot(button);
		mouse(button, MouseEvent.MOUSE_PRESSED);
		mouse(button, MouseEvent.MOUSE_RELEASED);
		// Once selected, the toggle keeps this background and the hot border even after the mouse
		// leaves.
		Color selected = new Color(243, 239, 220);
		assertTrue(button.isSelected());
		assertEquals(selected, button.getBackground());
		mouse(button, MouseEvent.MOUSE_EXITED);
		assertEquals(selected, button.getBackground());
		assertSame(XtToolbarButton._HOT_BORDER, button.getBorder());
		button.setEnabled(false);
		// Disabling switches to its own fixed background.
		assertEquals(new Color(205, 205, 205), button.getBackground());
		button.setEnabled(true);
		// Re-enabled and unselected, with the mouse already gone, the button falls back to the
		// cold look.
		button.setSelected(false);
		assertCold(button);

		button.setAction(action());
		assertEquals("", button.getText());
	}

	private static void assertHot(AbstractButton button)
	{
		assertSame(XtToolbarButton._HOT_BORDER, button.getBorder());
		assertTrue(button.isOpaque());
		assertEquals(XtToolbarButton._HOT_COLOR, button.getBackground());
		assertSame(button.getRolloverIcon(), button.getIcon());
	}

	private static void assertCold(AbstractButton button)
	{
		assertSame(XtToolbarButton._COLD_BORDER, button.getBorder());
		assertFalse(button.isOpaque());
		// A cold button only needs its shown icon to differ from the rollover one.
		assertTrue(button.getIcon() != button.getRolloverIcon());
	}

	private static AbstractAction action()
	{
		return new AbstractAction("Action text")
		{
			public void actionPerformed(ActionEvent e)
			{
			}
		};
	}
}
