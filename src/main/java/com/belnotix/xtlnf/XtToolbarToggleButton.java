package com.belnotix.xtlnf;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Provide a transparent toggle button that is mainly used for toolbars.
 */
public final class XtToolbarToggleButton extends JToggleButton implements ChangeListener{
	private static final CompoundBorder _HOT_BORDER				= XtToolbarButton._HOT_BORDER;
	private static final EmptyBorder _COLD_BORDER				= XtToolbarButton._COLD_BORDER;
	private static final LineBorder _DISABLED_LINE_BORDER		= new LineBorder(new Color(150, 150, 150), 1);	// Grey
	/**
	 * Grey 1 px line plus the shared 2 px padding keeps the same 3 px per side as the hot and cold
	 * borders.
	 */
	private static final CompoundBorder _DISABLED_BORDER			= new CompoundBorder(_DISABLED_LINE_BORDER, XtToolbarButton._HOT_EMPTY_BORDER);
	private static final Color _HOT_COLOR						= XtToolbarButton._HOT_COLOR;
	private static final Color _PRESSED_COLOR					= XtToolbarButton._PRESSED_COLOR;
	private static final Color _SELECTED_COLOR					= new Color(243, 239, 220);
	private static final Color _DISABLED_COLOR					= new Color(205, 205, 205);				// Grey

	private Icon _hotIcon = null;
	private Icon _coldIcon = null;
	private boolean _hot = false;
	private boolean _pressed = false;

	/**
	 * Make a transparent toggle button that is mainly used 
	 * for toolbars.
	 * 
	 * @param iconFileName String : normal, non hot icon file name.
	 * @param hotIconFileName String : hot icon file name (when mouse is over)
	 */
	public XtToolbarToggleButton(String iconFileName, String hotIconFileName){
		this(iconFileName, hotIconFileName, null);
	}

	/**
	 * Make a transparent toggle button that is mainly used
	 * for toolbars.
	 * 
	 * @param iconFileName String : normal, non hot icon file name.
	 * @param hotIconFileName String : hot icon file name (when mouse is over)
	 * @param text String : button's text ; if <code>null</code> or empty, no text is displayed.
	 */
	public XtToolbarToggleButton(String iconFileName, String hotIconFileName, String text){
		this(new ImageIcon(iconFileName), new ImageIcon(hotIconFileName), text);
	}

	/**
	 * Make a transparent toggle button that is mainly used 
	 * for toolbars.
	 * 
	 * @param iconFile ImageIcon : normal, non hot icon
	 * @param hotIconFile ImageIcon : hot icon (when mouse is over button)
	 * @param text String : button's text ; if <code>null</code> or empty, no text is displayed.
	 */
	public XtToolbarToggleButton(ImageIcon iconFile, ImageIcon hotIconFile, String text){
		super(text, iconFile);
		setRolloverIcon(hotIconFile);
		setFocusPainted(false);
		setUI(new BasicButtonUI());

		addChangeListener(this);
		addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent e){
				// Deselection always goes cold, whatever the mouse position.
				if(e.getStateChange() == ItemEvent.SELECTED)
					goSelected();
				else
					goCold();
			}
		});
		addMouseListener(new MouseAdapter(){
			public void mouseEntered(MouseEvent e){
				// A selected button keeps its selected look on hover and exit.
				if(!isSelected())	goHot();
			}
			public void mouseExited(MouseEvent e){
				if(!isSelected())	goCold();
			}
			public void mousePressed(MouseEvent e){
				if(e.getButton() == MouseEvent.BUTTON1){
					// Shows the selected look on press, before the model toggles; goSelected never
					// changes the model itself.
					if(isEnabled() && !isSelected())
						goSelected();
				}
			}
			public void mouseReleased(MouseEvent e){
				// _pressed is set only by goSelected, so this runs only after a selected look was
				// shown.
				if((e.getButton() == MouseEvent.BUTTON1) && _pressed){
					_pressed = false;
				
					// Act as it is hot (if mouse is in this button bounds)
					if(e.getX() >= 0 && e.getY() >= 0 && e.getX() <= getWidth() && e.getY() <= getHeight())
						goHot();
				}
			}
		});
		addMouseMotionListener(new MouseMotionAdapter(){
			public void mouseMoved(MouseEvent e){
				if(!_hot && !isSelected()) goHot();
			}
		});
		// Captured before goCold and goHot start swapping the main icon.
		_coldIcon = getIcon();
		_hotIcon = getRolloverIcon();
		goCold();
	}

	/**
	 * Modify button depending on selection and enabled states
	 */
	public void stateChanged(ChangeEvent e){
		// Any model change of an unselected button resets it to cold, even while the mouse is over
		// it.
		if(isSelected()){
			if(isEnabled()){
				goSelected();
			}
			else{
				// A selected but disabled button shows the grey look instead of the selected one.
				goDisabled();
			}
		}
		else{
			goCold();
		}
	}
	
	/**
	 * Remove the button's foreground and restore it back to its 
	 * normal (faded) icon.
	 */
	public void goCold(){
		// Leaves _pressed untouched; only mouseReleased clears it.
		_hot = false;
		setBorder(_COLD_BORDER);
		setOpaque(false);
		setIcon(_coldIcon);
	}

	/**
	 * Paint the button with a forground colored border or background 
	 * happens when the mouse is over the button.
	 * No effect if the button is disabled or selected.
	 */
	public void goHot(){
		// Selected or disabled buttons keep their current look.
		if(!isEnabled() || isSelected()) return;

		_hot = true;
		setBorder(_HOT_BORDER);
		setOpaque(true);
		setBackground(_HOT_COLOR);
		setIcon(_hotIcon);
	}
	
	/**
	 * Paint the button with a different background and mark it as pressed.
	 * <p><b>CAUTION</b> : This method does <b>not</b> change the 'selected' 
	 * propertie of this <code>XtToolbarToggleButton</code>.
	 * </p>
	 */
	public void goSelected(){
		// The icon is left as is, so a hot icon set just before stays shown.
		setBorder(_HOT_BORDER);
		setOpaque(true);
		setBackground(_SELECTED_COLOR);
		_pressed = true;
	}

	/**
	 * Paint the button as disabled, with a grey background and border.
	 */
	public void goDisabled(){
		setOpaque(true);
		setBackground(_DISABLED_COLOR);
		setBorder(_DISABLED_BORDER);
	}

	public void setAction(Action action){
		super.setAction(action);
		// Also clears any text given to the constructor.
		setText("");
	}
	
	/**
	 * Return the icon to display when the button is hot.
	 */
	public Icon getHotIcon()	{ return _hotIcon; }
} // End XtToolbarToggleButton
