package com.belnotix.xtlnf;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Allow some useful methods, protected from undesired instantiation.
 *
 */
public abstract class XtToolkit{
	public static final char _DIR_SEPARATOR		= File.separatorChar;		// "/" on *nix and "\" on windows platforms
	/**
	 * Relative to the working directory, as ImageIcon resolves plain file names.
	 */
	private static String _picsDir = "pics" + _DIR_SEPARATOR;				// Relative paths to the pictures folder
	private static String _lnfPicsDir = "pics" + _DIR_SEPARATOR + "lnf" + _DIR_SEPARATOR;
	/**
	 * Empty until initLookNFeel or setAppName; used as the dialog title.
	 */
	private static String _appName = "";

	public static final Toolkit _DEFAULT_TOOLKIT = Toolkit.getDefaultToolkit();

	/**
	 * Set the application's Look'nFeel.
	 * Create all needed stuff such as a new <code>XtLookAndFeel</code> and a new <code>XtTheme</code>.
	 *
	 * @param	rootComponent	the highest component in the display hierachy to update the UI for.
	 * @param	appName String : application name.
	 */
	public static void initLookNFeel(Component rootComponent, String appName){
		try{
			// Assigned before anything that can throw, so the failure dialog title already carries
			// the name.
			_appName = appName;
			XtLookAndFeel xtLookAndFeel = new XtLookAndFeel();
			UIManager.setLookAndFeel(xtLookAndFeel);				// Modify UIManager
			XtLookAndFeel.setCurrentTheme(new XtTheme());			// Modify theme
			
			// Update all UI components recursively 
			if(rootComponent != null)
				SwingUtilities.updateComponentTreeUI(rootComponent);
		}
		catch(Exception e){
			e.printStackTrace();
			// Any setup exception is printed and shown in an unowned dialog; the method still
			// returns normally.
			warning("XtToolkit", "initLookNFeel", "Error while setting look'n'feel/theme : \n" + e.getMessage(), true, null);
		}
	}

	/**
	 * Prints a warning message to the standard output with some useful debugging info: object's
	 * class and a method name. Also can display a dialog box with the warning.
	 * 
	 * @param	obj		object sending this message (from where).
	 * @param	method	method name (or any other category). 
	 * @param	msg		the message to display.
	 * @param	showDialog	display additionnaly the message in a dialog box ?
	 * @param	dlgParent	owner of the warning dialog (can be <code>null</code>).
	 */
	public static void warning(Object obj, String method, String msg, boolean showDialog, Window dlgParent){
		// obj must not be null; only its class name is used.
		message("Warning", obj.getClass().getName(), method, msg, showDialog, dlgParent);
	}

	/**
	 * Prints a warning message to the standard output with some useful debugging info: 
	 * class and a method name. Also can display a dialog box with the warning.
	 * 
	 * @param	claz	which class is sending this message ?
	 * @param	method	method name (or any other category). 
	 * @param	msg		the message to display.
	 * @param	showDialog	display additionnaly the message in a dialog box ?
	 * @param	dlgParent	owner of the warning dialog (can be <code>null</code>).
	 */
	public static void warning(String claz, String method, String msg, boolean showDialog, Window dlgParent){
		message("Warning", claz, method, msg, showDialog, dlgParent);
	}

	/**
	 * Prints an error message to the standard output with some useful debugging info: object's
	 * class and a method name. Also can display a dialog box with the error.
	 * 
	 * @param	obj		object sending this message (from where).
	 * @param	method	method name (or any other category). 
	 * @param	msg		the message to display.
	 * @param	showDialog	display additionnaly the message in a dialog box ?
	 * @param	dlgParent	owner of the dialog (can be <code>null</code>).
	 */
	public static void error(Object obj, String method, String msg, boolean showDialog, Window dlgParent){
		message("ERROR", obj.getClass().getName(), method, msg, showDialog, dlgParent);
	}

	/**
	 * Prints an error message to the standard output with some useful debugging info: 
	 * class and a method name. Also can display a dialog box with the error.
	 * 
	 * @param	claz	which class is sending this message ?
	 * @param	method	method name (or any other category). 
	 * @param	msg		the message to display.
	 * @param	showDialog	display additionnaly the message in a dialog box ?
	 * @param	dlgParent	owner of the dialog (can be <code>null</code>).
	 */
	public static void error(String claz, String method, String msg, boolean showDialog, Window dlgParent){
		message("ERROR", claz, method, msg, showDialog, dlgParent);
	}

	/**
	 * Prints a message to the standard output with some useful debugging info: 
	 * class and a method name. Also can display a warning dialog box with the message,
	 * titled with the application name and the message type.
	 * 
	 * @param	type		the type of the message (ERROR, Warning...).
	 * @param	claz		which class is sending this message ?
	 * @param	method		method name (or any other category). 
	 * @param	msg			the message to display.
	 * @param	showDialog	display additionnaly the message in a dialog box ?
	 * @param	dlgParent	owner of the dialog (can be <code>null</code>).
	 */
	public static void message(String type, String claz, String method, String msg, boolean showDialog, Window dlgParent){
		// Unified debug message
		String fullMsg = "** " + type + " : in " + claz + "." + method + "() : \n\n" + msg + "\n";
		System.out.println("\n" + fullMsg);
		// The dialog always uses the warning icon, even for "ERROR". Example: type "Warning", claz
		// "XtToolkit", method "createFolder", msg "x" gives "** Warning : in
		// XtToolkit.createFolder() : " then a blank line, "x" and a newline.
		if(showDialog)
			JOptionPane.showMessageDialog(dlgParent, fullMsg, _appName + " " + type, JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Display an information message to the user.<br>
	 * By default, the dialog title is the application name.
	 * 
	 * @param	msg			message to display.
	 * @param	dlgParent	the <code>Window</code> from which the dialog is displayed.
	 */
	public static void dialogInfo(String msg, Window dlgParent){
		dialog(msg, dlgParent, JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Display a warning message to the user.<br>
	 * By default, the dialog title is the application name.
	 * 
	 * @param	msg			message to display.
	 * @param	dlgParent	the <code>Window</code> from which the dialog is displayed.
	 */
	public static void dialogWarning(String msg, Window dlgParent){
		dialog(msg, dlgParent, JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Display an error message to the user.<br>
	 * By default, the dialog title is the application name.
	 * 
	 * @param	msg			message to display.
	 * @param	dlgParent	the <code>Window</code> from which the dialog is created.
	 */
	public static void dialogError(String msg, Window dlgParent){
		dialog(msg, dlgParent, JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Display a user question.<br>
	 * By default, the dialog title is the application name.
	 *
	 * @param	msg			message to display.
	 * @param	dlgParent	the <code>Window</code> from which the dialog is displayed.
	 */
	public static int dialogQuestion(String msg, Window dlgParent){
		// Returns YES_OPTION, NO_OPTION, CANCEL_OPTION, or CLOSED_OPTION when the dialog is
		// closed.
		return JOptionPane.showConfirmDialog(dlgParent, msg, _appName, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
	}

	/**
	 * Display a user question with a warning message type.<br>
	 * By default, the dialog title is the application name.
	 *
	 * @param	msg			message to display.
	 * @param	dlgParent	the <code>Window</code> from which the dialog is displayed.
	 */
	public static int dialogWarningQuestion(String msg, Window dlgParent){
		return JOptionPane.showConfirmDialog(dlgParent, msg, _appName, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Display a dialog message.<br>
	 * By default, the dialog title is the application name.
	 *
	 * @param	msg				message to display.
	 * @param	dlgParent		the <code>Window</code> from which the dialog is displayed.
	 * @param	messageType		Identifies the kind of message displayed		
	 * @see 	JOptionPane#ERROR_MESSAGE
	 * @see 	JOptionPane#WARNING_MESSAGE
	 * @see 	JOptionPane#INFORMATION_MESSAGE
	 * @see 	JOptionPane#QUESTION_MESSAGE
	 */
	public static void dialog(String msg, Window dlgParent, int messageType){
		// Modal: blocks the caller until dismissed.
		JOptionPane.showMessageDialog(dlgParent, msg, _appName, messageType);
	}

	/**
	 * Center a <code>Window</code> on the user's screen.
	 * 
	 * @param window Window : window to center.
	 */
	public static final void centerWindow(Window window){
		Dimension screen = _DEFAULT_TOOLKIT.getScreenSize();
		Dimension win = window.getSize();
		// Example: a 1920x1080 screen and an 800x600 window give (560, 240). A window larger than
		// the screen gets negative coordinates, corrected below.
		window.setLocation((screen.width - win.width) / 2, (screen.height - win.height) / 2);
		checkWindowtitleBarInScreen(window);
	}

	/**
	 * Center a <code>Window</code> on the center parent.
	 * 
	 * @param window		<code>Window</code> to center.
	 * @param parentWindow	<code>Window</code>	parent.
	 */
	public static final void centerWindow(Window window, Window parentWindow){
		Dimension win = window.getSize();
		// The position follows the parent, so a parent near the top or left edge can push the
		// child off screen until the check below.
		window.setLocation(parentWindow.getX() + (parentWindow.getWidth() - win.width) / 2,	parentWindow.getY() + (parentWindow.getHeight() - win.height) / 2);
		checkWindowtitleBarInScreen(window);
	}

	/**
	 * Make sure the window title's bar is visible on screen
	 */
	public static final void checkWindowtitleBarInScreen(Window window){
		// Only the left and top edges are clamped; the window may still extend past the right or
		// bottom.
		if(window.getX() < 0)		window.setLocation(0, window.getY());
		if(window.getY() < 0)		window.setLocation(window.getX(), 0);
	}

	public static final String getPicsFile(String picsFile)		{ return _picsDir + picsFile; }

	public static final String getLNFPicsFile(String picsFile)		{ return _lnfPicsDir + picsFile; }

	/**
	 * Given a path, add a system dependent directory separation mark 
	 * at the end if needed.
	 * <p>For example, \XTConfig would be changed to \XTConfig\ and 
	 * /XTConfig would be changed to /XTConfig/</p>
	 *
	 * @param	path	path to modify.
	 * @return	path with a dir. separator at the end.
	 */
	public static final String getSlashTerminatedPath(String path){
		// Either separator counts as already terminated, whatever the platform. Example: "conf"
		// becomes "conf/" on Unix and "conf\" on Windows.
		return (path.endsWith("/") || path.endsWith("\\")) ? path : path + _DIR_SEPARATOR;
	}

	/**
	 * Tells if a filename or an incomplete/complete path points to an existing file or directory.
	 * 
	 * @param fileName String : file name to test.
	 * @return <code>true</code> if the file exists.
	 */
	public static final boolean fileExists(String fileName){
		return new File(fileName).exists();
	}
	
	/**
	 * Create the specified folder in the File System.
	 *
	 * @param 	pathToCreate 	Name of the directory to create in the FS.
	 * @return 	<code>true</code> 	if the directory was created.
	 */
	public static final boolean createFolder(String pathToCreate){
		File newDataPath = new File(pathToCreate);
		// mkdirs also creates missing parents, but returns false when the folder already exists,
		// so an existing folder is reported as a failure here; ensureFolderExist avoids that.
		if(newDataPath != null && newDataPath.mkdirs()) return true;

		// Creation failed
		XtToolkit.warning("XtToolkit", "createFolder", "Impossible de créer le(s) répertoire(s) \"" + pathToCreate + "\".", false, null);
		return false;
	}

	/**
	 * Ensures that a given folder exists in the file system. If it does not exist, it tries
	 * to create it (with createFolder).
	 *
	 * @param 	folder 	Name of the directory to check or create in the FS.
	 * @return 	<code>true</code> if the directory already exists or was created.
	 */
	public static final boolean ensureFolderExist(String folder){
		// Any existing entry, even a plain file, returns true without creating anything.
		if(fileExists(folder)) return true;

		// Create it
		return createFolder(folder);
	}

	/**
	 * Tells if the current operating system species is a version of Windows.
	 * Works by inspecting the "os.name" system property.
	 *
	 * @return <code>true</code> if the current operating system species is a version of Windows.
	 * @return <code>false</code> otherwise.
	 */
	public static final boolean currOSIsWin32(){
		// Upper-casing first lets "Windows 10" match as "WINDOWS 10".
		String osName = System.getProperty("os.name").toUpperCase();
		return osName.indexOf("WINDOW") != -1;
	}

	/**
	 * Creates a custom cursor from a picture file.
	 * 
	 * @param picFile String : picture file name.
	 * @param hotSpotX int : X horizontal coord, in pixels, of the cursor's <code>Image</code> hotspot. 
	 * @param hotSpotY int : Y vertical coord, in pixels, of the cursor's <code>Image</code> hotspot.
	 * @param name String : cursor name.
	 * @return <code>Cursor</code> : created cursor.
	 */
	public static final Cursor createCursor(String picFile, int hotSpotX, int hotSpotY, String name){
		return _DEFAULT_TOOLKIT.createCustomCursor(new ImageIcon(getPicsFile(picFile)).getImage(), new Point(hotSpotX, hotSpotY), name);
	}

	/**
	 * Return a new <code>XtToolbarButton</code>.
	 * And this, using "item_icon_[iconID].png" and "item_icon_[iconID]_hot.png"
	 * pictures.
	 * 
	 * @param iconID String : icon ID string.
	 * @return XtToolbarButton : toolbar button.
	 */
	public static final XtToolbarButton createToolbarButton(String iconID){
		// Example: iconID "save" gives "pics/item_icon_save.png" and "pics/item_icon_save_hot.png"
		// on Unix with the default folder.
		return new XtToolbarButton(getPicsFile("item_icon_" + iconID + ".png"), getPicsFile("item_icon_" + iconID + "_hot.png"));
	}

	/**
	 * Return a new <code>XtToolbarToggleButton</code>.
	 * And this, using "item_icon_[iconID].png" and "item_icon_[iconID]_hot.png"
	 * pictures.
	 * 
	 * @param iconID String : icon ID string.
	 * @return XtToolbarToggleButton : toolbar toggle button.
	 */
	public static final XtToolbarToggleButton createToolbarToggleButton(String iconID){
		return new XtToolbarToggleButton(getPicsFile("item_icon_" + iconID + ".png"), getPicsFile("item_icon_" + iconID + "_hot.png"));
	}

	/**
	 * Set the abstract action that will be executed when
	 * "Escape" is hit on the rootPane.
	 *
	 * @param rootPane		Root panel of the component containing this dialog box.
	 * @param cancelAction	Action to execute when escape is pressed.
	 */
	public static final void setRootPaneCancelAction(JRootPane rootPane, AbstractAction cancelAction){
		// The same root pane always yields the same key, so a second call replaces the earlier
		// action. Escape fires from any focused component in the window.
		String actionKey = "cancelAction" + rootPane.hashCode();		// Key name for the action
		rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), actionKey);
		rootPane.getActionMap().put(actionKey, cancelAction);
	}

	/**
	 * Replace recursively an old sub-string in a string.
	 * 
	 * @param source String : source string. If <code>null</code>, a <code>null</code>
	 * 						  string is returned.
	 * @param oldStr String : old string to replace.
	 * @param newStr String : new string.
	 */
	public static final String replaceStringInString(String source, String oldStr, String newStr){
		if(source == null) return null;
		int pos = source.indexOf(oldStr);
		// An empty old string is taken as matching nowhere, so nothing is replaced.
		if(pos == -1 || oldStr.length() == 0) return source;
		// Only the part after the match is searched again, so a new string holding the old one
		// is kept. Example: "a" to "aa" in "aXa" gives "aaXaa".

		// Continue to replace the following string parts
		return source.substring(0, pos) + newStr
				+ replaceStringInString(source.substring(pos + oldStr.length()), oldStr, newStr);
	}

	/**
	 * Add components from a 2D array to a GridBag JPanel
	 *
	 * @param panel					panel to which components will added.
	 * @param components			2D array of components.
	 * @param componentToExpand 	index for the component to expand for to grow with the
	 * 								parent container (-1 to expand all).
	 * @param gridbagConstraints 	GridBagConstraints to apply. If <code>null</code>, new
	 * 								constraints filling both directions will be applied.
	 */
	public static final void addComponentsToGridBag(JPanel panel, Component[][] components, int componentToExpand, GridBagConstraints gridbagConstraints){
		// Replaces whatever layout the panel had.
		GridBagLayout gbl = new GridBagLayout();
		// The caller's constraints object is modified: gridwidth, gridx, gridy and weightx are
		// overwritten and keep the last cell's values.
		GridBagConstraints gbc = gridbagConstraints;
		panel.setLayout(gbl);

		// Set default constraints depending on the layout
		if(gbc == null){
			gbc = new GridBagConstraints();
			gbc.fill = GridBagConstraints.BOTH;
		}
		
		// Make a grid and add components
		gbc.gridwidth = 1;
		// Rows may differ in length; every row starts again at gridx 0.
		for(int i = 0; i < components.length; i++){
			gbc.gridy = i;
			
			for(int j = 0; j < components[i].length; j++){
				gbc.gridx = j;
				
				// Use specified componentToExpand for the horizontal weight
				gbc.weightx = (componentToExpand == j || componentToExpand == -1) ? 1.0 : 0.0;
				gbl.setConstraints(components[i][j], gbc);
				panel.add(components[i][j]);
			}
		}
	}

	/**
	 * Add components from a 2D array to a GridBag JPanel
	 *
	 * @param panel					panel to which components will added.
	 * @param components			2D array of components.
	 * @param componentToExpand 	index for the component to expand for to grow with the
	 * 								parent container.
	 */
	public static final void addComponentsToGridBag(JPanel panel, Component[][] components, int componentToExpand){
		addComponentsToGridBag(panel, components, componentToExpand, null);
	}

	/**
	 * Add one-row components from a 1D array to a GridBag JPanel.
	 *
	 * @param panel					panel to which components will added.
	 * @param components			1D array of components (one row only).
	 * @param componentToExpand 	index for the component to expand for to grow with the
	 * 								parent container.
	 * @param gridbagConstraints 	GridBagConstraints to apply. If <code>null</code>, new
	 * 								constraints filling both directions will be applied.
	 */
	public static final void addComponentsToOneRowGridBag(JPanel panel, Component[] components, int componentToExpand, GridBagConstraints gridbagConstraints){
		addComponentsToGridBag(panel, new Component[][]{components}, componentToExpand, gridbagConstraints);
	}

	/**
	 * Add one-row components from a 1D array to a GridBag JPanel.
	 *
	 * @param panel					panel to which components will added.
	 * @param components			1D array of components (one row only).
	 * @param componentToExpand 	index for the component to expand for to grow with the
	 * 								parent container.
	 */
	public static final void addComponentsToOneRowGridBag(JPanel panel, Component[] components, int componentToExpand){
		addComponentsToGridBag(panel, new Component[][]{components}, componentToExpand, null);
	}
	
	/**
	 * Calls the <code>JInternalFrame.setSelected()</code> method,
	 * catching any <code>PropertyVetoException</code> that might occur.
	 * 
	 * @param iFrame JInternalFrame : internal frame to pass in/out of selection.
	 * @param selected boolean : new selection state.
	 */
	public static final void setIFrameSelected(JInternalFrame iFrame, boolean selected){
		try{
			iFrame.setSelected(selected);
		}
		catch(PropertyVetoException e){
			// Unable to change the internal frame selection
			e.printStackTrace();
			// A veto is logged, not rethrown; the frame keeps its previous selection.
			warning("M3Toolkit", "setIFrameSelected", "setSelected() method failed : " + e + " : \n" + e.getMessage(), false, null);
		}
	}

	public static final String getPicsDir()		{ return _picsDir; }
	/**
	 * Affects only paths built afterwards; icons already loaded keep their files.
	 */
	public static final void setPicsDir(String pPicsDir)	{ _picsDir = pPicsDir; }
	public static final String getLnfPicsDir()	{ return _lnfPicsDir; }
	public static final void setLnfPicsDir(String pLnfPicsDir)	{ _lnfPicsDir = pLnfPicsDir; }
	public static final String getAppName()	{ return _appName; }
	public static final void setAppName(String pAppName)	{ _appName = pAppName; }
} // End XtToolkit
