/*
 * Checks that the emulator shows the fixed icon until it is started. It then cycles its frame
 * icons on the label in order, wrapping around, and puts the fixed icon back once stopped.
 */
package com.belnotix.xtlnf;

import static org.junit.Assert.assertSame;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.junit.Test;

public class AnimatedPNGEmulatorTest
{
	@Test(timeout = 5000)
	public void framesShowInTurnUntilStoppedThenTheFixedIcon() throws Exception
	{
		Icon fixed = icon();
		Icon[] frames = { icon(), icon(), icon() };
		JLabel label = new JLabel();
		AnimatedPNGEmulator emulator = new AnimatedPNGEmulator(label, frames, 5, fixed);
		assertSame(fixed, label.getIcon());
		emulator.startAnim();
		// the frames come in order, and the first comes again after the last
		for (Icon frame : new Icon[] { frames[0], frames[1], frames[2], frames[0] })
		{
			// Polls until the expected frame appears; the test timeout ends a run that never
			// reaches it.
			while (label.getIcon() != frame)
			{
				Thread.sleep(1);
			}
		}
		emulator.stopAnim();
		Thread.sleep(50);
		assertSame(fixed, label.getIcon());
	}

	private static Icon icon()
	{
		return new ImageIcon(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB));
	}
}
