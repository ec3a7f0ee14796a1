package com.belnotix.xtlnf;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Provide a transparent button that is mainly used for toolbars.
 */
public final class XtToolbarButton extends JButton implements ChangeListener, FocusListener{
	/**
	 * The 1 px line plus the 2 px padding of _HOT_EMPTY_BORDER gives 3 px per side, the same as
	 * _COLD_BORDER, so going hot or cold keeps the icon in place.
	 */
	public static final LineBorder _HOT_LINE_BORDER		= new LineBorder(XtTheme._PRIMARY1, 1);
	public static final EmptyBorder _HOT_EMPTY_BORDER		= new EmptyBorder(2, 2, 2, 2);			// Padding for _HOT_BORDER
	public static final CompoundBorder _HOT_BORDER			= new CompoundBorder(_HOT_LINE_BORDER, _HOT_EMPTY_BORDER);
	public static final EmptyBorder _COLD_BORDER			= new EmptyBorder(3, 3, 3, 3);
	public static final Color _HOT_COLOR					= XtTheme._PRIMARY2;
	public static final Color _PRESSED_COLOR				= new Color(228, 222, 196);

	private Icon _hotIcon = null;
	private Icon _coldIcon = null;
	private boolean _hot = false;
	private boolean _pressed = false;
	
	/**
	 * Constructor. Make a transparent button that is mainly used for toolbars.
	 * 
	 * @param iconFileName String : normal, non hot icon file name.
	 * @param hotIconFileName String : hot icon file name (when mouse is over)
	 */
	public XtToolbarButton(String iconFileName, String hotIconFileName)	{
		super(new ImageIcon(iconFileName));
		setRolloverIcon(new ImageIcon(hotIconFileName));
		setFocusPainted(false);
		setUI(new BasicButtonUI());

		addChangeListener(this);
		addFocusListener(this);
		addMouseListener(new MouseAdapter(){
			public void mouseEntered(MouseEvent e){
				goHot();
			}
			public void mouseExited(MouseEvent e){
				goCold();
			}
			public void mousePressed(MouseEvent e){
				if((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0){
					// Is enabled ?
					if(!isEnabled())
						return;
				
					// Change border & color
					setBorder(_HOT_BORDER);
					// Opacity is left as is, so this colour shows only while the button is already
					// opaque, as after goHot.
					setBackground(_PRESSED_COLOR);
					// Gates both mouseReleased and stateChanged; only a left press on an enabled
					// button sets it.
					_pressed = true;
				}
			}
			public void mouseReleased(MouseEvent e){
				if(((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0) && _pressed){
					_pressed = false;
				
					// Act as it is hot (if mouse is in this button bounds)
					if(e.getX() >= 0 && e.getY() >= 0 && e.getX() <= getWidth() && e.getY() <= getHeight())
						goHot();
				}
			}
		});
		addMouseMotionListener(new MouseMotionAdapter(){
			public void mouseMoved(MouseEvent e){
				// Re-heats a button cooled while the cursor stayed inside, as after focus loss.
				if(!_hot) goHot();
			}
		});
		// Kept here because goHot and goCold swap setIcon, so getIcon later returns whichever icon
		// was set last.
		_coldIcon = getIcon();
		_hotIcon = getRolloverIcon();
		goCold();
	}

	/**
	 * Restore the cold icon while the button is pressed.
	 */
	public void stateChanged(ChangeEvent e){
		// While a press is registered, any model change forces the normal icon back, so the
		// pressed look shows the cold icon.
		if(_pressed)
			setIcon(_coldIcon);
	}
	
	/**
	 * Not Used
	 */
	public void focusGained(FocusEvent e){
	}
	
	/**
	 * Make this button cold.
	 */
	public void focusLost(FocusEvent e){
		goCold();
		// Cancels a pending press so a later release does not go hot.
		_pressed = false;
	}

	/**
	 * Make this button cold.
	 * Remove its foreground and restore it back to its normal (faded) icon.
	 * 
	 */
	public void goCold(){
		_hot = false;
		setBorder(_COLD_BORDER);
		setOpaque(false);
		setIcon(_coldIcon);
	}

	/**
	 * Make the button hot.
	 * Paint the button with a forground colored border or background 
	 * happens when the mouse is over the button.
	 * No effect if the button is disabled.
	 */
	public void goHot(){
		// Is enabled ?
		if(!isEnabled())
			return;

		_hot = true;
		setBorder(_HOT_BORDER);
		setOpaque(true);
		setBackground(_HOT_COLOR);
		setIcon(_hotIcon);
	}
	
	public void setAction(Action action){
		super.setAction(action);
		// Drops the text taken from the action so only the icon shows.
		setText("");
	}
	
	/**
	 * Retourne l'icône à afficher lorsque le bouton est chaud.
	 */
	public Icon getHotIcon()	{ return _hotIcon; }
} // End XtToolbarButton
