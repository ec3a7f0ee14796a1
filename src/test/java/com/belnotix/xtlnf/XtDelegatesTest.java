/*
 * Checks, after one Xt install for the class, that components built afterwards get the Xt
 * delegates and that those delegates paint as intended. Each look is tested by painting into an
 * 80x30 image and comparing pixels by summed channel brightness. The expectations are therefore
 * relative, lighter or darker than another pixel or state, and exact colours appear only where a
 * theme colour is asserted.
 */
package com.belnotix.xtlnf;

import static com.belnotix.xtlnf.SwingTestSupport.brightness;
import static com.belnotix.xtlnf.SwingTestSupport.mouse;
import static com.belnotix.xtlnf.SwingTestSupport.paint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicToolBarUI;

import org.junit.BeforeClass;
import org.junit.Test;

public class XtDelegatesTest
{
	@BeforeClass
	public static void install()
	{
		XtToolkit.initLookNFeel(null, "test");
	}

	@Test
	public void everyNewDelegateIsInstalledAndPaints()
	{
		JComboBox<String> comboBox = new JComboBox<String>(new String[] { "a", "b" });
		JToggleButton toggleButton = new JToggleButton("t");
		JScrollBar scrollBar = new JScrollPane().getVerticalScrollBar();
		JProgressBar progressBar = new JProgressBar();
		JInternalFrame internalFrame = new JInternalFrame("frame", true, true, true, true);
		assertTrue(comboBox.getUI() instanceof XtComboBoxUI);
		assertTrue(toggleButton.getUI() instanceof XtToggleButtonUI);
		assertTrue(scrollBar.getUI() instanceof XtScrollBarUI);
		assertTrue(progressBar.getUI() instanceof XtProgressBarUI);
		assertTrue(internalFrame.getUI() instanceof XtInternalFrameUI);
		// Painting each one must not throw; nothing else is asserted about these images.
		for (JComponent c : new JComponent[] { comboBox, toggleButton, scrollBar, progressBar, internalFrame })
		{
			paint(c);
		}
	}

	@Test
	public void toggleButtonHasGradientFaceDarkenedWhenSelected()
	{
		JToggleButton button = new JToggleButton("t");
		// near the top, the gradient starts from white, lighter than the grey background
		int unselected = brightness(paint(button).getRGB(10, 2));
		// Brightness adds three channels, so it ranges from 0 to 765; above 720 means the channels
		// average over 240.
		assertTrue(unselected > 3 * 240);
		button.setSelected(true);
		int selected = brightness(paint(button).getRGB(10, 2));
		assertTrue(selected + " < " + unselected, selected < unselected);
	}

	@Test
	public void buttonTurnsHotUnlessDisabledOrOnToolbarAndDarkensWhilePressed()
	{
		JButton button = new JButton("b");
		int cold = brightness(paint(button).getRGB(5, 20));
		mouse(button, MouseEvent.MOUSE_ENTERED);
		assertTrue(brightness(paint(button).getRGB(5, 20)) > cold);
		mouse(button, MouseEvent.MOUSE_EXITED);
		// Leaving restores the cold look exactly, not just roughly.
		assertEquals(cold, brightness(paint(button).getRGB(5, 20)));
		// Both flags are set because a button model is drawn as pressed only while it is armed and
		// pressed at once.
		button.getModel().setArmed(true);
		button.getModel().setPressed(true);
		assertTrue(brightness(paint(button).getRGB(5, 20)) < cold);

		JButton disabled = new JButton("d");
		disabled.setEnabled(false);
		int disabledCold = brightness(paint(disabled).getRGB(5, 20));
		mouse(disabled, MouseEvent.MOUSE_ENTERED);
		assertEquals(disabledCold, brightness(paint(disabled).getRGB(5, 20)));

		XtToolbarButton toolbarButton = XtToolkit.createToolbarButton("open");
		mouse(toolbarButton, MouseEvent.MOUSE_ENTERED);
		// A toolbar button must not gain the XtTextArea.hot client property when the mouse enters.
		assertNull(toolbarButton.getClientProperty("XtTextArea.hot"));
	}

	@Test
	public void menusPaintRolloverSelectionSubMenuIconAndBarGradient()
	{
		JMenuBar bar = new JMenuBar();
		JMenu menu = new JMenu("File");
		bar.add(menu);
		mouse(menu, MouseEvent.MOUSE_ENTERED);
		// Hovering a top-level menu sets its delay to 1 and paints the theme's _PRIMARY2 colour at
		// (1, 1). Leaving sets the delay back to 0 and leaves that pixel fully transparent (0).
		assertEquals(1, menu.getDelay());
		assertEquals(XtTheme._PRIMARY2.getRGB(), paint(menu).getRGB(1, 1));
		mouse(menu, MouseEvent.MOUSE_EXITED);
		assertEquals(0, menu.getDelay());
		assertEquals(0, paint(menu).getRGB(1, 1));
		menu.setSelected(true);
		// Selection alone brings the same fill back without the mouse.
		assertEquals(XtTheme._PRIMARY2.getRGB(), paint(menu).getRGB(1, 1));

		JMenu subMenu = new JMenu("sub");
		BufferedImage red = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
		red.createGraphics().fillRect(0, 0, 8, 8);
		subMenu.setIcon(new ImageIcon(red));
		menu.add(subMenu);
		// The icon is uniform, so finding its colour at (12, 5) proves the sub-menu draws it
		// there.
		assertEquals(red.getRGB(0, 0), paint(subMenu).getRGB(12, 5));

		BufferedImage barImage = paint(bar);
		// The top row is lighter than the bottom row, so the menu bar carries a vertical gradient.
		assertTrue(brightness(barImage.getRGB(70, 1)) > brightness(barImage.getRGB(70, 28)));
	}

	@Test
	public void toolbarGradientFollowsOrientation()
	{
		BufferedImage horizontal = paint(new JToolBar(JToolBar.HORIZONTAL));
		assertTrue(brightness(horizontal.getRGB(40, 1)) > brightness(horizontal.getRGB(40, 28)));
		// Two pixels on one row match, so a horizontal toolbar's shade changes only from top to
		// bottom; the vertical toolbar below turns this round.
		assertEquals(horizontal.getRGB(30, 5), horizontal.getRGB(78, 5));
		BufferedImage vertical = paint(new JToolBar(JToolBar.VERTICAL));
		assertTrue(brightness(vertical.getRGB(1, 25)) > brightness(vertical.getRGB(78, 25)));
		assertEquals(vertical.getRGB(78, 15), vertical.getRGB(78, 28));

		// each toolbar's delegate acts on its own toolbar
		JToolBar first = new JToolBar();
		JToolBar second = new JToolBar();
		((BasicToolBarUI) first.getUI()).setOrientation(JToolBar.VERTICAL);
		assertEquals(JToolBar.VERTICAL, first.getOrientation());
		assertEquals(JToolBar.HORIZONTAL, second.getOrientation());
	}

	@Test
	public void textComponentsShadeTheirUpperHalfUnlessTurnedOff()
	{
		BufferedImage field = paint(new JTextField());
		// Near the top (y 3) is darker than near the bottom (y 26), which means the upper half is
		// shaded.
		assertTrue(brightness(field.getRGB(40, 3)) < brightness(field.getRGB(40, 26)));
		BufferedImage password = paint(new JPasswordField());
		assertTrue(brightness(password.getRGB(40, 3)) < brightness(password.getRGB(40, 26)));

		JTextArea area = new JTextArea();
		area.putClientProperty("XtTextArea.noGradient", "true");
		BufferedImage plain = paint(area);
		assertEquals(plain.getRGB(40, 26), plain.getRGB(40, 1));
		// The property is read by its value, so "false" brings the shading back even though the
		// property is still present.
		area.putClientProperty("XtTextArea.noGradient", "false");
		BufferedImage shaded = paint(area);
		assertTrue(brightness(shaded.getRGB(40, 1)) < brightness(shaded.getRGB(40, 26)));
	}

	@Test
	public void treeUsesTreeLineColourAndOwnSprites()
	{
		XtTreeUI treeUI = (XtTreeUI) new JTree().getUI();
		// The tree's line colour comes from the Tree.line default, and both the expanded and
		// collapsed icons load with a real height.
		assertEquals(UIManager.getColor("Tree.line"), treeUI.getHashColor());
		assertTrue(treeUI.getExpandedIcon().getIconHeight() > 0);
		assertTrue(treeUI.getCollapsedIcon().getIconHeight() > 0);
	}
}
