/*
 * Builds a tree UI delegate whose expand and collapse handles come from two look-and-feel pictures
 * and whose hash lines use the UIManager color.
 */
package com.belnotix.xtlnf;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTreeUI;

/**
 * TreeUI delegate using custom expanded/collapsed sprites and the
 * "Tree.line" color for the hash lines.
 */
public final class XtTreeUI extends BasicTreeUI{
	/**
	 * Loaded once at class initialization, so later setLnfPicsDir calls don't change these icons.
	 */
	private static final Icon _ICON_EXPANDED	= new ImageIcon(XtToolkit.getLNFPicsFile("tree_sprite_expanded.gif"));
	private static final Icon _ICON_COLLAPSED	= new ImageIcon(XtToolkit.getLNFPicsFile("tree_sprite_collapsed.gif"));

	/**
	 * Each tree gets its own delegate.
	 */
	public static ComponentUI createUI(JComponent c){ return new XtTreeUI(); }

	/**
	 * Read on every call, so it follows current UIManager defaults.
	 */
	public Color getHashColor()			{ return UIManager.getColor("Tree.line"); }
	public Icon getExpandedIcon()		{ return _ICON_EXPANDED; }
	public Icon getCollapsedIcon()		{ return _ICON_COLLAPSED; }
} // End XtTreeUI
