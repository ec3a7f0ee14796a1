package com.belnotix.xtlnf;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Helper playing a frame-by-frame animation on a label.
 */
public class AnimatedPNGEmulator
{
	// the label on which the anim will be played
	private JLabel _label = null;
	
	// frames used for the anim session
	private Icon[] _frames = null;
	
	// time interval between each frame
	private int _interFramesDelay = -1;
	// time interval between anim sessions (same frames will be used)
	private int _delayBeforeLoop = -1;
	// anim thread
	private Thread _currThread = null;
	// icon shown when the anim is not running
	private Icon _fixedIcon = null;

	// ////////////////////////////////////////////////////////////////////////
	// CONSTRUCTOR + START/STOP ANIM METHODS //
	// ///////////////////////////////////////

	/**
	 * Constructor that is a shortcut to
	 * {@link #AnimatedPNGEmulator(JLabel, Icon[], int, Icon, int)}
	 * 
	 * @param label
	 *            The label on which the anim will be displayed
	 * @param frames
	 *            Array of frames that will be display in order for 1
	 *            repetition.
	 * @param interFramesDelay
	 *            The interval between each frame, in ms.
	 */
	public AnimatedPNGEmulator(JLabel label, Icon[] frames, int interFramesDelay)
	{
		// The fixed icon is null here, so the label shows no icon while the animation is stopped.
		this(label, frames, interFramesDelay, null);
	}

	/**
	 * Constructor that automatically sets delay before loop at 0.
	 * 
	 * @param label
	 *            The label on which the anim will be displayed
	 * @param frames
	 *            Array of frames that will be display in order for 1
	 *            repetition.
	 * @param interFramesDelay
	 *            The interval between each frame, in ms.
	 * @param fixedIcon
	 *            The icon that will appear when the animation is not running
	 */
	public AnimatedPNGEmulator(JLabel label, Icon[] frames,
			int interFramesDelay, Icon fixedIcon)
	{
		// Passes 0 as the loop delay, so the last frame is followed straight by the first one,
		// after the usual inter-frame delay.
		this(label, frames, interFramesDelay, fixedIcon, 0);
	}

	/**
	 * Constructor setting up the anim and displaying the fixed icon.
	 * 
	 * When initialized, the {@link AnimatedPNGEmulator} is not started so you
	 * need to call {@link #startAnim()}; the animation loops until
	 * {@link #stopAnim()} is called.
	 * 
	 * @param label
	 *            The label on which the anim will be displayed
	 * @param frames
	 *            Array of frames that will be display in order for 1
	 *            repetition.
	 * @param interFramesDelay
	 *            The interval between each frame, in ms.
	 * @param fixedIcon
	 *            The icon that will appear when the animation is not running
	 * @param delayBeforeLoop
	 *            The time interval between 2 repetitions, ie loops, in ms.
	 */
	public AnimatedPNGEmulator(JLabel label, Icon[] frames,
			int interFramesDelay, Icon fixedIcon, int delayBeforeLoop)
	{
		// The label must not be null, since its icon is set at the end of this constructor.
		_label = label;
		_frames = frames;
		_interFramesDelay = interFramesDelay;
		_fixedIcon = fixedIcon;
		// Both delays are handed to Thread.sleep, which rejects negative values. A negative delay
		// ends the animation thread with an exception on its first sleep.
		_delayBeforeLoop = delayBeforeLoop;
		_label.setIcon(_fixedIcon); // set initial icon
	}

	/**
	 * Start the animation.
	 * Does nothing while a previous animation is still running.
	 */
	public void startAnim()
	{
		// cannot start when previous thread is alive
		if (_currThread != null && _currThread.isAlive())
		{
			// Right after stopAnim the old thread can still be alive, because it only ends at its
			// next sleep. In that case this call does nothing.
			return;
		}

		// make the thread
		Runnable runnable = new Runnable()
		{
			public void run()
			{
				try
				{
					// loop until interrupted
					while (true)
					{
						// step into the anim frames loop:
						for (int currFrameID = 0; currFrameID < _frames.length; currFrameID++)
						{
							setIconLater(_frames[currFrameID]);
							// The interrupt from stopAnim is only seen here or at the loop sleep.
							// A pending interrupt makes the next sleep throw at once, which ends
							// the thread.
							Thread.sleep(_interFramesDelay); // wait until...
						}

						// delay only, before new anim:
						Thread.sleep(_delayBeforeLoop); // wait until...
					}
				} catch (InterruptedException e)
				{
					// exit thread, leaving the fixed icon over any frame set after stopAnim
					setIconLater(_fixedIcon);
				}
			}
		};

		// then run it!
		_currThread = new Thread(runnable, "AnimatedPNGEmulator");
		// Each start uses a new thread. A stopped thread is never reused.
		_currThread.start();
	}

	public void stopAnim()
	{
		// stop thread
		if (_currThread != null)
		{
			// Only asks the thread to end. A frame it sets before reaching its sleep is covered
			// by the fixed icon again when it ends.
			_currThread.interrupt();
		}
		// and restore the fixed icon
		_label.setIcon(_fixedIcon);
	}

	// sets the label icon on the event thread, in the order the animation thread asks
	private void setIconLater(final Icon icon)
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				_label.setIcon(icon);
			}
		});
	}

	// ////////////////////////////////////////////////////////////////////////
	// SETTERS/GETTERS //
	// /////////////////
	public Icon getFixedIcon()
	{
		return _fixedIcon;
	}

	public void setFixedIcon(Icon fixedIcon)
	{
		// The label is not updated here. The new icon only appears at the next stopAnim.
		_fixedIcon = fixedIcon;
	}
}
