package com.belnotix.xtlnf;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

/**
 * Two-colour gradient spanning the shape it fills: from color1 at its top edge
 * to color2 at its bottom edge when vertical, from its left edge to its right
 * edge otherwise.
 */
public final class FastGradientPaint implements Paint
{
	private final Color _color1;
	private final Color _color2;
	private final boolean _isVertical;

	public FastGradientPaint(Color color1, Color color2, boolean isVertical)
	{
		_color1 = color1;
		_color2 = color2;
		_isVertical = isVertical;
	}

	public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds,
			AffineTransform xform, RenderingHints hints)
	{
		// the gradient runs over the filled shape's own bounds
		float x = (float) userBounds.getX();
		float y = (float) userBounds.getY();
		float x2 = _isVertical ? x : (float) userBounds.getMaxX();
		float y2 = _isVertical ? (float) userBounds.getMaxY() : y;
		return new GradientPaint(x, y, _color1, x2, y2, _color2).createContext(cm, deviceBounds,
				userBounds, xform, hints);
	}

	public int getTransparency()
	{
		return (_color1.getAlpha() & _color2.getAlpha()) == 0xff ? OPAQUE : TRANSLUCENT;
	}
}
