package com.belnotix.xtlnf;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Helpers shared by the tests: painting into an image, mouse events, dialogs.
 */
final class SwingTestSupport
{
	// paints the component, sized 80x30 and laid out, into an image
	static BufferedImage paint(JComponent c)
	{
		c.setSize(80, 30);
		c.doLayout();
		BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_ARGB);
		c.paint(image.createGraphics());
		return image;
	}

	static int brightness(int rgb)
	{
		return ((rgb >> 16) & 0xff) + ((rgb >> 8) & 0xff) + (rgb & 0xff);
	}

	// a left-button mouse event at (1, 1)
	static void mouse(Component c, int id)
	{
		c.dispatchEvent(new MouseEvent(c, id, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
	}

	// closes the first dialog that shows, as its close box does, and gives its title
	static Future<String> closeDialogWhenShown()
	{
		return Executors.newSingleThreadExecutor().submit(new Callable<String>()
		{
			public String call() throws Exception
			{
				while (true)
				{
					for (final Window w : Window.getWindows())
					{
						if (w instanceof Dialog && w.isShowing())
						{
							SwingUtilities.invokeLater(new Runnable()
							{
								public void run()
								{
									w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
								}
							});
							return ((Dialog) w).getTitle();
						}
					}
					Thread.sleep(50);
				}
			}
		});
	}
}
