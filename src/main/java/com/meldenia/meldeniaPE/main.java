/*
 * Drives a Basic4android-style Android activity for an event app through a splash screen, login,
 * event selection, an event menu, QR-code scanning and in-app web pages. The lifecycle half
 * (onCreate through isAnyActivityVisible) waits for the first layout and then forwards Android
 * callbacks to processBA as named events such as activity_create, activity_resume and
 * activity_keypress. The static underscore methods are those event handlers, and they share static
 * fields as a small state machine. _currentscreen holds the number of the current screen as a
 * string and chooses what Back and login results do. Web-service calls go out through webservices,
 * and their replies come back in _jobdone, which parses them, stores values in _keyvaluestore and
 * switches screens with _showscreen.
 */
package com.meldenia.meldeniaPE;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import com.talnorix.mscardview.CardViewWrapper;
import com.whatsapp.Whatssapp;

import de.amberhome.objects.SnackbarWrapper;

import ice.zxing.b4aZXingLib;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import simplysoftware.base64image.base64image;

/**
 * A new instance can replace an older one. Static fields hold the shared process state, and
 * instance fields hold the views of the current instance. mostCurrent points to the resumed
 * instance, or is null while none is resumed.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	/**
	 * Set false on each create and set true by WaitForLayout once the layout has a real size, so
	 * afterFirstLayout runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, so the create handler
	 * can tell a cold start from a recreation.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process-wide globals of this and the other modules
     * are set only once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Kept by onPause when the activity is not finishing, so a later onCreate can finish that
     * stale instance. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Cached on first key press so processBA.subExists is asked only once per instance. Null means
	 * not yet checked.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is static and outlives the activity, so it is built only on the first create
		// of the process. Later creates instead finish any older instance still referenced.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "com.meldenia.meldeniaPE",
					"com.meldenia.meldeniaPE.main");
			processBA.loadHtSubs(getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (main).");
				previous.finish();
			}
		}
		// The activity counts as paused until afterFirstLayout clears the flag, because the
		// handlers need the real view size first.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Drops the link to the previous instance's activityBA until afterFirstLayout stores the
		// new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Layout is deferred: WaitForLayout is posted only when startFromActivity returns true,
		// and otherwise it is expected to be run by that helper.
		WaitForLayout wl = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}

	/**
	 * Polls every 5 ms until the layout has a non-zero width, then pins the measured width and
	 * height into the layout params and calls afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Exits if layout already ran or the activity was paused in the meantime, which leaves
			// mostCurrent null.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	/**
	 * Creates the per-activity BA and wrapper, runs process globals before activity globals,
	 * raises activity_create, and then resumes unless the activity lost current status during
	 * create.
	 */
	private void afterFirstLayout() {
		// A stale instance whose layout finished after a newer instance took over does nothing.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.meldenia.meldeniaPE",
				"com.meldenia.meldeniaPE.main");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// Resets the view id counter so each new activity numbers its views from zero again.
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.meldenia.meldeniaPE.main",
					processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Process globals must exist first, because _globals and _activity_create use static
		// objects such as _stringfunctions, _rp and _splashtimer.
		initializeProcessGlobals();
		initializeGlobals();

		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the create event, so the handler sees true on the first run of the
		// process.
		isFirst = false;
		// The create handler may have paused the activity, which sets mostCurrent to null; in that
		// case the resume event is skipped.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// Menu items added during create are shown by rebuilding the options menu. Reflection is
		// used so the call works on API levels that lack the method.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Posted from onResume to raise activity_resume after the resume callback returns. It holds
	 * the activity weakly and does nothing if that activity is no longer current.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			main current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // The log call does not change mostCurrent, so this second check matches the first.
            if (current != mostCurrent)
                return;
			processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The home button is enabled only when the app defines activity_actionbarhomeclick,
            // through reflection on the ActionBar class.
            if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        boolean res;
        // A hook that returns true takes over the menu. Otherwise, with no items the method
        // returns false and Android shows no menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            res = true;
        else {
			if (menuItems == null)
				return false;
			for (B4AMenuItem bmi : menuItems) {
				MenuItem mi = menu.add(bmi.title);
				if (bmi.drawable != null)
					mi.setIcon(bmi.drawable);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					try {
                        // Items flagged addToBar are shown in the action bar when there is room;
                        // the reflection keeps older API levels working.
                        if (bmi.addToBar) {
				            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                    } catch (Exception e) {
						e.printStackTrace();
                    }
                }
				// The event name is lower-cased with the BA culture, so a click raises
				// "<name>_click" in lower case.
				mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			}
        	res = true;
        }
		return res;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action bar home button maps to activity_actionbarhomeclick and is consumed. Other
		// items fall to the platform, because B4A items use their own click listeners.
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
		}
		else
			return super.onOptionsItemSelected(item); 
	}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    
    // Always true, so the menu is shown whatever the hook returns.
    return true;
    }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item's title as the sender when a menu item is tapped.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class itself for code that looks up this module by class rather than by
     * instance.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook returning true consumes the key before the app's own handling runs.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and newer, Back is consumed at once and the handler is run on a later
			// message loop pass instead of inside the key callback. Other keys run synchronously,
			// and their result decides whether the platform sees the key.
			if (keyCode == KeyCodes.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress and maps its result. A null or true result means handled; false on
	 * Back finishes the activity; false on any other key returns false so the platform default
	 * runs.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
    @Override 
	public boolean onKeyUp(int keyCode, KeyEvent event) {
       	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		// Same lazy cache as onKeyDown, but for activity_keyup; a null or true result consumes the
		// key.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Pause events are raised only by the current, fully created instance. A stale instance or
        // one still waiting for layout returns early.
        if (_activity == null || this != mostCurrent)
            return;
		// Open message boxes are dismissed before pausing so they do not leak the window.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent marks that no instance is visible; pending ResumeMessage and
        // WaitForLayout runs then exit.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so a new instance can finish it in
        // onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // During the first create, afterFirstLayout raises the resume event itself, so posting a
        // ResumeMessage here would raise it twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are forwarded to processBA before the hook, so waiting callers get the intent
		// data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which is handled by _globals and creates fresh view wrappers for
	 * the new instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    @Override
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult per permission, with true when it was granted. The
        // loop bounds on permissions.length and assumes grantResults is at least as long.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

	/**
	 * True only between onResume and onPause of some instance.
	 */
	public static boolean isAnyActivityVisible() {
		return mostCurrent != null;
	}

public Common __c = null;
public static Timer _splashtimer = null;
public static String _appversion = "";
public static String _storefilename = "";
public static SQL _database = null;
public static stringfunctions _stringfunctions = null;
public static RuntimePermissions _rp = null;
public static String _baseurl = "";
/**
 * Set when a scan result is being handled so repeated results are ignored. It is cleared by
 * _timertela_tick, _activity_create, _activity_resume and _globals.
 */
public static boolean _scanbusy = false;
/**
 * False while a page is loading and true once _browser_pagefinished runs. Link interception in
 * _browser_overrideurl works only while it is true.
 */
public static boolean _pageloaded = false;
public static String _contrato_id = "";
public static String _solicitacao_id = "";
/**
 * Reset by _globals but not read by any handler shown here.
 */
public static String _evento_keycode = "";
public static boolean _loggedin = false;
public static String _evento_nome = "";
/**
 * True while a login started from stored credentials is pending. It tells _jobdone to skip the
 * success snackbar and the form clearing, and it lets _openapp avoid a second attempt.
 */
public static boolean _autologinattempt = false;
/**
 * Screen number as a string: 0 splash, 1 login, 2 event list, 3 event menu, 4 collected data, 5
 * statistics. Handlers parse it with Double.parseDouble or switch on its text.
 */
public static String _currentscreen = "";
public PanelWrapper _dialogholder = null;
public PanelWrapper _dialogpanel = null;
public PanelWrapper _overlaypanel = null;
public PanelWrapper _panelmain = null;
public b4aZXingLib _qrscanner = null;
public Timer _timer = null;
public keyvaluestore _keyvaluestore = null;
public LabelWrapper _lbversao = null;
public CanvasWrapper.BitmapWrapper _logo = null;
public EditTextWrapper _edtsenha = null;
public EditTextWrapper _edtlogin = null;
public ButtonWrapper _btlogin = null;
public CompoundButtonWrapper.CheckBoxWrapper _ckmanter = null;
public ScrollViewWrapper _listaeventos = null;
public PanelWrapper _panelrodape = null;
public PanelWrapper _paneltopo = null;
public LabelWrapper _btrefresh = null;
public LabelWrapper _btlogout = null;
public LabelWrapper _bteventovoltar = null;
public LabelWrapper _lbhelp = null;
public LabelWrapper _bthelp = null;
public PanelWrapper _paneleventorodape = null;
public ScrollViewWrapper _scrolleventomenu = null;
public PanelWrapper _paneleventotopo = null;
public LabelWrapper _lbeventonome = null;
public ImageViewWrapper _imgeventologo = null;
public WebViewWrapper _browser = null;
public ButtonWrapper _btdadoscoletados = null;
public ButtonWrapper _iconedadoscoletados = null;
public LabelWrapper _lbhome = null;
public LabelWrapper _bthome = null;
public LabelWrapper _lblerqrcode = null;
public LabelWrapper _btlerqrcode = null;
public LabelWrapper _lbaviso = null;
public ButtonWrapper _btestatistica = null;
public ButtonWrapper _iconeestatistica = null;
public httputils2service _httputils2service = null;
public starter _starter = null;
public webservices _webservices = null;
public funcao _funcao = null;

/**
 * Runs when the splash timer fires. It either starts one automatic login from the stored Login,
 * Senha and Manter values, or shows the login screen and resets the auto-login flag.
 */
public static String  _openapp() throws Exception{
Common.LogImpl("","AberturaAPP",0);
String _loginstr = BA.ObjectToString(mostCurrent._keyvaluestore._get("Login",""));
String _pwdstr = BA.ObjectToString(mostCurrent._keyvaluestore._get("Senha",""));
String _manterconectstr = BA.ObjectToString(mostCurrent._keyvaluestore._get("Manter",""));
Common.LogImpl("","Login:"+_loginstr,0);
if (!_loginstr.equals("null") && !_loginstr.equals("") && !_pwdstr.equals("null") && !_pwdstr.equals("") && !_manterconectstr.equals("null") && _manterconectstr.equals("")) { 
// Only the first automatic attempt calls the web service; the result arrives later in _jobdone as
// JobLogin.
if (!_autologinattempt) { 
_autologinattempt = true;
webservices._login(mostCurrent.activityBA,_loginstr,_pwdstr);
 };
 }else {
_autologinattempt = false;
_showscreen(1);
 };
return "";
}
/**
 * Loads the URL into the browser view and sizes both the scroll view and the browser to the space
 * left between the top and bottom panels. For example, a 1920 px screen with a 160 px top and 140
 * px bottom gives 1620 px.
 */
public static String  _opendirectbrowser(String _url) throws Exception{
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Aguarde"),false);
Common.LogImpl("","AbrirNavegadorDireto: "+_url,0);
mostCurrent._browser.LoadUrl(_url);
Common.LogImpl("","Abriu navegadordireto",0);
mostCurrent._browser.setJavaScriptEnabled(true);
mostCurrent._browser.setZoomEnabled(false);
mostCurrent._browser.setPadding(new int[]{Common.DipToCurrent(30),Common.DipToCurrent(10),Common.DipToCurrent(10),Common.DipToCurrent(10)});
mostCurrent._scrolleventomenu.setHeight(Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-(mostCurrent._paneleventotopo.getHeight()+mostCurrent._paneleventorodape.getHeight()));
mostCurrent._browser.setHeight(Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-(mostCurrent._paneleventotopo.getHeight()+mostCurrent._paneleventorodape.getHeight()));
// The inner panel matches the scroll view's height so the browser fills it without scrolling the
// outer view.
mostCurrent._scrolleventomenu.getPanel().setHeight(mostCurrent._scrolleventomenu.getHeight());
Common.ProgressDialogHide();
// Link interception stays off until _browser_pagefinished reports that this page has loaded.
_pageloaded = false;
return "";
}
/**
 * Requests camera permission for the scanner, sets up the ZXing scan line and QR-only mode, and
 * resets the login and scan state. The store is opened on every create, but only the first create
 * of the process shows the splash; a recreated activity keeps the views loaded by other handlers.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_rp.CheckAndRequest(processBA,"android.permission.CAMERA");
b4aZXingLib.scanLine = Common.LoadBitmap(File.getDirAssets(),"qrcode_light.png").getObject();
b4aZXingLib.onlyScanQR = true;
_loggedin = false;
_currentscreen = BA.NumberToString(0);
if (_firsttime) { 
mostCurrent._keyvaluestore._initialize(processBA,File.getDirInternal(),_storefilename);
_showscreen(0);
 }else {
mostCurrent._keyvaluestore._initialize(processBA,File.getDirInternal(),_storefilename);
Common.LogImpl("","Activity_Create False Firts Time",0);
 };
_scanbusy = false;
return "";
}
/**
 * Back runs the same logic as the back label, then reports handled only for screens above 2. For
 * example, "3" parses to 3.0, which is greater than 2, so it is consumed; on screens 0 to 2 false
 * is returned, and HandleKeyDelayed then finishes the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _handled = false;
Common.LogImpl("","Tecla KeyPress:"+BA.NumberToString(_keycode)+BA.NumberToString(KeyCodes.KEYCODE_BACK),0);
if (_keycode==KeyCodes.KEYCODE_BACK) { 
_bteventovoltar_click();
_handled = Double.parseDouble(_currentscreen)>2.0;
 };
return _handled;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
return "";
}
/**
 * Each resume clears the scan guard and, when stored credentials meet the same test as _openapp,
 * logs in again. Unlike _openapp there is no check on _autologinattempt, so every qualifying
 * resume sends a request.
 */
public static String  _activity_resume() throws Exception{
_scanbusy = false;
Common.LogImpl("","Activity_resume:"+_currentscreen,0);
String _loginstr = BA.ObjectToString(mostCurrent._keyvaluestore._get("Login",""));
String _pwdstr = BA.ObjectToString(mostCurrent._keyvaluestore._get("Senha",""));
String _manterconectstr = BA.ObjectToString(mostCurrent._keyvaluestore._get("Manter",""));
Common.LogImpl("","Login:"+_loginstr,0);
if (!_loginstr.equals("null") && !_loginstr.equals("") && !_pwdstr.equals("null") && !_pwdstr.equals("") && !_manterconectstr.equals("null") && _manterconectstr.equals("")) { 
_autologinattempt = true;
webservices._login(mostCurrent.activityBA,_loginstr,_pwdstr);
 };
return "";
}
/**
 * Only links clicked after the page has loaded are handled. The first prefix that matches wins:
 * its key is taken from the URL with _vvvv6 and the "[" and "]" delimiters, handed to an external
 * app, and true stops the WebView from loading the URL itself.
 */
public static boolean  _browser_overrideurl(String _url) throws Exception{
boolean _overrideresult = false;
Common.LogImpl("","Browser_OverrideURL:"+_url,0);
if (_pageloaded) { 
if (_url.startsWith("")) { 
Common.LogImpl("","Url:"+_url,0);
IntentWrapper _in1 = new IntentWrapper();
_in1.Initialize("android.intent.action.VIEW",_url);
Common.StartActivity(processBA,_in1.getObject());
_overrideresult = true;
 }else if(_url.startsWith("site:")) { 
String _chavesite = _stringfunctions._vvvv6(_url,"[","]");
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser(_chavesite));
_overrideresult = true;
 }else if(_url.startsWith("whats:")) { 
String _chavewhats = _stringfunctions._vvvv6(_url,"[","]");
Common.LogImpl("","Chave:"+_chavewhats,0);
Whatssapp _whatsapp = new Whatssapp();
// When WhatsApp is missing, a black snackbar reports it, and the URL is still marked handled.
if (_whatsapp.isInstalled(processBA)) { 
_whatsapp.OpenChatWithNumber(processBA,_chavewhats);
 }else {
SnackbarWrapper _msgwhats = new SnackbarWrapper();
_msgwhats.Initialize(mostCurrent.activityBA,"Snack",mostCurrent._activity.getObject(),"Whatsapp n\u00e3o instalado!",_msgwhats.DURATION_LONG);
funcao._setsnackbarbackground(mostCurrent.activityBA,_msgwhats,Colors.Black);
funcao._setsnackbartextcolor(mostCurrent.activityBA,_msgwhats,Colors.White);
_msgwhats.Show();
 };
_overrideresult = true;
 }else if(_url.startsWith("mail:")) { 
Common.LogImpl("","mail:",0);
String _chavemail = _stringfunctions._vvvv6(_url,"[","]");
Common.LogImpl("","Chave:"+_chavemail,0);
Phone.Email _emailobj = new Phone.Email();
_emailobj.To.Add(_chavemail);
Common.StartActivity(processBA,_emailobj.GetIntent());
_overrideresult = true;
 }else if(_url.startsWith("phone:")) { 
String _chavefone = _stringfunctions._vvvv6(_url,"[","]");
Common.LogImpl("","Chave:"+_chavefone,0);
IntentWrapper _in3 = new IntentWrapper();
_in3.Initialize("android.intent.action.VIEW",""+_chavefone);
Common.StartActivity(processBA,_in3.getObject());
_overrideresult = true;
 };
 };
return _overrideresult;
}
/**
 * Hides the dialog shown by _opendirectbrowser and enables link interception for the loaded page.
 */
public static String  _browser_pagefinished(String _url) throws Exception{
Common.ProgressDialogHide();
_pageloaded = true;
return "";
}
/**
 * Reads the clicked button's tag, built in _loadevents as "[contrato_id]{EVENTONOME}", and splits
 * it with _vvvv6 on each delimiter pair. For example, "[12]{Expo}" gives contract "12" and name
 * "Expo". The logo request's reply in _jobdone then opens screen 3.
 */
public static String  _btacessoevento_click() throws Exception{
ButtonWrapper _btn = new ButtonWrapper();
_btn.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
_contrato_id = _stringfunctions._vvvv6(BA.ObjectToString(_btn.getTag()),"[","]");
_evento_nome = _stringfunctions._vvvv6(BA.ObjectToString(_btn.getTag()),"{","}");
webservices._loadlogo(mostCurrent.activityBA,_contrato_id);
return "";
}
public static String  _btdadoscoletados_click() throws Exception{
_showscreen(4);
return "";
}
public static String  _btestatistica_click() throws Exception{
_showscreen(5);
return "";
}
/**
 * switchObjectToInt returns the index of the matching value: "2" gives 0, "3" gives 1, "4" gives
 * 2, "5" gives 3, "7" gives 4, and any other value goes to default. From the event menu, the event
 * list is reloaded for the stored operator.
 */
public static String  _bteventovoltar_click() throws Exception{
Common.LogImpl("","btEventoVoltar_Click:"+_currentscreen,0);
switch (BA.switchObjectToInt(_currentscreen,BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(7))) {
case 0:
_activity_pause(false);
 break;
case 1: {
String _operadorid = BA.ObjectToString(mostCurrent._keyvaluestore._get("operadorID",""));
webservices._loadevents(mostCurrent.activityBA,_operadorid);
 break; }
case 2:
// On the collected-data page, Back first walks the browser history and returns to the event menu
// only when there is nothing left to go back to.
if (_canbrowsergoback(mostCurrent._browser)) { 
mostCurrent._browser.Back();
 }else {
_showscreen(3);
 };
 break;
case 3:
_showscreen(3);
 break;
case 4:
_showscreen(6);
 break;
default:
 break;
}
;
return "";
}
public static String  _bthelp_click() throws Exception{
return "";
}
public static String  _bthome_click() throws Exception{
_showscreen(3);
return "";
}
/**
 * Stores the current solicitacao_id before scanning, because _qrscan_result and _timertela_tick
 * read it back from the store rather than from the field. Results come back as the qrscan_result
 * event.
 */
public static String  _btlerqrcode_click() throws Exception{
mostCurrent._keyvaluestore._put("solicitacao_id",_solicitacao_id,"");
mostCurrent._qrscanner.BeginScan(mostCurrent.activityBA,"qrscan");
return "";
}
public static String  _btlogin_click() throws Exception{
// Sends a login only when both fields give a non-empty result after _vvvvvv1.
if (!_stringfunctions._vvvvvv1(mostCurrent._edtlogin.getText()).equals("") && !_stringfunctions._vvvvvv1(mostCurrent._edtsenha.getText()).equals("")) { 
webservices._login(mostCurrent.activityBA,mostCurrent._edtlogin.getText(),mostCurrent._edtsenha.getText());
 };
return "";
}
public static String  _btlogout_click() throws Exception{
// Msgbox2 blocks until the user answers. Only the positive button clears the stored login keys,
// drops the logged-in flag and shows the login screen.
int _response = Common.Msgbox2(BA.ObjectToCharSequence("Deseja encerrar a conex\u00e3o deste usu\u00e1rio?"),BA.ObjectToCharSequence("Logout"),"Sim","","",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_response==DialogResponse.POSITIVE) { 
mostCurrent._keyvaluestore._put("Login","","");
mostCurrent._keyvaluestore._put("ClienteID",0,"");
mostCurrent._keyvaluestore._put("UsuarioID",0,"");
mostCurrent._keyvaluestore._put("Cypher",0,"");
_loggedin = false;
_showscreen(1);
 };
return "";
}
public static String  _btrefresh_click() throws Exception{
String _operadorid = BA.ObjectToString(mostCurrent._keyvaluestore._get("operadorID",""));
Common.LogImpl("","btRefresh_Click:"+_operadorid,0);
// The event list is refreshed only when the stored operator id passed through _vvvvvvv6 is greater
// than zero.
if (_stringfunctions._vvvvvvv6(_operadorid)>0.0) { 
webservices._loadevents(mostCurrent.activityBA,_operadorid);
 };
return "";
}
public static String  _btseguircadastro_click() throws Exception{
_showscreen(4);
return "";
}
/**
 * Calls WebView.canGoBack through reflection, because the wrapper does not expose it.
 */
public static boolean  _canbrowsergoback(WebViewWrapper _web) throws Exception{
Reflection _r = new Reflection();
_r.Target = _web.getObject();
return BA.ObjectToBoolean(_r.RunMethod("canGoBack"));
}
// Screens: 0 splash, 1 login, 2 event list, 3 event menu, 4 collected data, 5 statistics
public static String  _showscreen(int _screenname) throws Exception{
// The screen number is recorded before the switch, so it changes even for numbers with no case,
// such as 2, whose list is built by _loadevents.
_currentscreen = BA.NumberToString(_screenname);
switch (_screenname) {
case 0: {
mostCurrent._activity.LoadLayout("Splash.bal",mostCurrent.activityBA);
mostCurrent._lbversao.setText(BA.ObjectToCharSequence(_appversion));
// The splash stays for 3000 ms; the TimerSplash tick then calls _openapp.
_splashtimer.Initialize(processBA,"TimerSplash",3000L);
_splashtimer.setEnabled(true);
 break; }
case 1: {
_clearactivityviews();
mostCurrent._activity.LoadLayout("Login.bal",mostCurrent.activityBA);
// The last login is put back into the field only when the stored Manter value passes this test.
if (BA.ObjectToString(mostCurrent._keyvaluestore._get("Manter","")).equals("")) { 
String _loginstr = BA.ObjectToString(mostCurrent._keyvaluestore._get("Login",""));
mostCurrent._edtlogin.setText(BA.ObjectToCharSequence(_loginstr));
 };
break; }
case 3: {
_clearactivityviews();
mostCurrent._activity.LoadLayout("TelaEvento",mostCurrent.activityBA);
mostCurrent._scrolleventomenu.getPanel().LoadLayout("MenuEvento",mostCurrent.activityBA);
mostCurrent._lbeventonome.setText(BA.ObjectToCharSequence(_evento_nome));
// When no request id is known, where _vvvvvvv6 gives 0, the collector data is fetched; the reply
// in _jobdone stores the id and colours the buttons.
if (_stringfunctions._vvvvvvv6(_solicitacao_id)==0.0) { 
Common.LogImpl("","Vai buscar solicitacao",0);
webservices._loadcollectordata(mostCurrent.activityBA,_contrato_id);
 };
Common.LogImpl("","contrato_id:"+_contrato_id+"solicitacao:"+_solicitacao_id,0);
mostCurrent._scrolleventomenu.getPanel().setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA)+Common.DipToCurrent(2));
mostCurrent._imgeventologo.setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA)+Common.DipToCurrent(2));
int _newh = 0;
if (mostCurrent._logo.IsInitialized()) { 
// Scales the logo to the full screen width while keeping its aspect ratio. For example, a 600x200
// logo on a 1080 px wide screen gives 1080*200/600 = 360 px; without a logo the height stays 0.
_newh = (int) ((double) (Common.PerXToCurrent(100.0F,mostCurrent.activityBA)*mostCurrent._logo.getHeight())/mostCurrent._logo.getWidth());
 };
mostCurrent._imgeventologo.setBitmap(mostCurrent._logo.getObject());
mostCurrent._imgeventologo.setGravity(Gravity.FILL);
mostCurrent._imgeventologo.setLeft(-2);
mostCurrent._imgeventologo.setTop(-2);
mostCurrent._imgeventologo.setHeight(_newh);
// Buttons from the freshly loaded layout are pushed down by the logo height. The icons are then
// placed over their buttons, so they must be moved after the buttons.
if (mostCurrent._imgeventologo.getVisible()) { 
mostCurrent._btdadoscoletados.setTop(mostCurrent._btdadoscoletados.getTop()+mostCurrent._imgeventologo.getHeight());
mostCurrent._btestatistica.setTop(mostCurrent._btestatistica.getTop()+mostCurrent._imgeventologo.getHeight());
 };
mostCurrent._iconedadoscoletados.setTop(mostCurrent._btdadoscoletados.getTop()+Common.DipToCurrent(0));
mostCurrent._iconedadoscoletados.setLeft(mostCurrent._btdadoscoletados.getLeft()+Common.DipToCurrent(0));
mostCurrent._iconeestatistica.setTop(mostCurrent._btestatistica.getTop()+Common.DipToCurrent(2));
mostCurrent._iconeestatistica.setLeft(mostCurrent._btestatistica.getLeft()+Common.DipToCurrent(2));
break; }
case 4: {
_clearactivityviews();
mostCurrent._activity.LoadLayout("TelaEvento",mostCurrent.activityBA);
mostCurrent._scrolleventomenu.getPanel().LoadLayout("Browser",mostCurrent.activityBA);
// The request id comes from the store so these pages use the value saved by _jobdone or before the
// last scan.
_solicitacao_id = BA.ObjectToString(mostCurrent._keyvaluestore._get("solicitacao_id",""));
mostCurrent._lbeventonome.setText(BA.ObjectToCharSequence(_evento_nome));
_opendirectbrowser(_baseurl+"meldenia_pe_visitantes.aspx?key1="+_solicitacao_id+"&idioma=P");
break; }
case 5: {
_clearactivityviews();
mostCurrent._activity.LoadLayout("TelaEvento",mostCurrent.activityBA);
mostCurrent._scrolleventomenu.getPanel().LoadLayout("Browser",mostCurrent.activityBA);
_solicitacao_id = BA.ObjectToString(mostCurrent._keyvaluestore._get("solicitacao_id",""));
mostCurrent._lbeventonome.setText(BA.ObjectToCharSequence(_evento_nome));
_opendirectbrowser(_baseurl+"meldenia_pe_info.aspx?key1="+_solicitacao_id+"&idioma=P");
break; }
default:
break;
}
;
return "";
}
/**
 * Rebuilds the event list from a JSON array string. Each row becomes a card holding an optional
 * base64 logo, the event name, the stand and an access button, and the cards are stacked with 10
 * dip gaps.
 */
public static String  _loadevents(String _jsonstr) throws Exception{
Common.LogImpl("","CarregarEventos:"+_jsonstr,0);
_clearactivityviews();
mostCurrent._activity.LoadLayout("SelecaoEventos.bal",mostCurrent.activityBA);
Common.LogImpl("",""+_jsonstr,0);
// A result that _vvvvvvv4 turns into "[]" leaves the freshly loaded list layout empty.
if (!_stringfunctions._vvvvvvv4(_jsonstr).equals("[]")) { 
JSONParser _prs = new JSONParser();
_prs.Initialize(_jsonstr);
List _eventos = _prs.NextArray();
Map _dados = new Map();
if (_eventos.getSize()!=0) { 
CanvasWrapper.BitmapWrapper _bmpevento = new CanvasWrapper.BitmapWrapper();
PanelWrapper _panel = mostCurrent._listaeventos.getPanel();
_panel.setColor(Colors.White);
int _currtop = Common.DipToCurrent(10);
final int _limit = _eventos.getSize()-1;
for (int _j = 0; _j <= _limit; _j++) {
// One Map wrapper is reused and pointed at each row in turn, so values must be read before the
// next row.
_dados.setObject((Map.MyMap)(_eventos.Get(_j)));
Common.LogImpl("","Evento:"+BA.ObjectToString(_dados.Get("EVENTONOME")),0);
CardViewWrapper _cardjob = new CardViewWrapper();
ImageViewWrapper _logoview = new ImageViewWrapper();
_cardjob.Initialize(processBA,"");
_cardjob.setMaxElevation(Common.DipToCurrent(1));
_cardjob.setElevation(Common.DipToCurrent(1));
_panel.AddView(_cardjob.getObject(),Common.DipToCurrent(8),0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(16),0);
_cardjob.setContentPadding(Common.DipToCurrent(0),Common.DipToCurrent(0),Common.DipToCurrent(0),Common.DipToCurrent(0));
_cardjob.setTop(_currtop);
int _imgalt = 0;
boolean _islogo;
if (!_stringfunctions._vvvvvv1(BA.ObjectToString(_dados.Get("LOGO"))).equals("")) { 
_bmpevento.Initialize3(new base64image()._decodetoimage(BA.ObjectToString(_dados.Get("LOGO"))).getObject());
// Logo height follows the card width and the image's aspect ratio, in the same way as the logo on
// screen 3.
_imgalt = (int) ((double) (_cardjob.getWidth()*_bmpevento.getHeight())/_bmpevento.getWidth());
_logoview.Initialize(mostCurrent.activityBA,"");
_logoview.setBitmap(_bmpevento.getObject());
_logoview.setGravity(Gravity.FILL);
_islogo = true;
 }else {
_islogo = false;
 };
if (_islogo) { 
_logoview.BringToFront();
_logoview.setVisible(true);
_cardjob.getPanel().AddView(_logoview.getObject(),0,0,_cardjob.getWidth(),_imgalt-Common.DipToCurrent(1));
_logoview.setWidth(_cardjob.getWidth());
 };
// _ntop tracks the next free y inside the card: the logo height, then 31 dip for the name and 31
// dip for the stand. Without a logo it reaches 62 dip before the button.
int _ntop = 0+_imgalt;
LabelWrapper _lblnome = new LabelWrapper();
_lblnome.Initialize(mostCurrent.activityBA,"");
_lblnome.setText(BA.ObjectToCharSequence(_dados.Get("EVENTONOME")));
_lblnome.setTextSize(12.0F);
_lblnome.setSingleLine(false);
_lblnome.setWidth(Common.PerXToCurrent(75.0F,mostCurrent.activityBA));
_lblnome.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lblnome.setHeight(Common.DipToCurrent(40));
_lblnome.setGravity(Gravity.LEFT);
ColorDrawable _cdnome = new ColorDrawable();
_cdnome.Initialize(Colors.Transparent,Common.DipToCurrent(0));
_lblnome.setTextColor(Colors.ARGB(255,52,63,75));
_lblnome.setBackground(_cdnome.getObject());
_cardjob.getPanel().AddView(_lblnome.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(1)+_ntop,_lblnome.getWidth(),Common.DipToCurrent(30));
_ntop = _ntop+Common.DipToCurrent(31);
LabelWrapper _lblstand = new LabelWrapper();
_lblstand.Initialize(mostCurrent.activityBA,"");
_lblstand.setText(BA.ObjectToCharSequence(_dados.Get("ESTANDE")));
_lblstand.setTextSize(12.0F);
_lblstand.setSingleLine(false);
_lblstand.setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
_lblstand.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lblstand.setHeight(Common.DipToCurrent(40));
_lblstand.setGravity(Gravity.RIGHT);
ColorDrawable _cdstand = new ColorDrawable();
_cdstand.Initialize(Colors.Transparent,Common.DipToCurrent(0));
_lblstand.setTextColor(Colors.ARGB(255,52,63,75));
_lblstand.setBackground(_cdstand.getObject());
_cardjob.getPanel().AddView(_lblstand.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(5)+_ntop,_cardjob.getWidth()-Common.DipToCurrent(30),Common.DipToCurrent(30));
_ntop = _ntop+Common.DipToCurrent(31);
ButtonWrapper _btnacesso = new ButtonWrapper();
_btnacesso.Initialize(mostCurrent.activityBA,"btAcessoEvento");
_btnacesso.setText(BA.ObjectToCharSequence("Acessar evento"));
// The tag carries the contract id in square brackets and the event name in braces, which
// _btacessoevento_click splits apart.
_btnacesso.setTag("["+BA.ObjectToString(_dados.Get("contrato_id"))+"]{"+BA.ObjectToString(_dados.Get("EVENTONOME"))+"}");
ColorDrawable _cdaccess = new ColorDrawable();
_btnacesso.setTextColor(Colors.ARGB(255,52,63,75));
_cdaccess.Initialize(Colors.ARGB(255,245,245,245),Common.DipToCurrent(0));
_btnacesso.setBackground(_cdaccess.getObject());
_cardjob.getPanel().AddView(_btnacesso.getObject(),0,Common.DipToCurrent(2)+_ntop,_cardjob.getWidth()+1,Common.DipToCurrent(40));
// The card height is the 40 dip button plus _ntop plus 6 dip. Without logos each card is 108 dip,
// so the first sits at 10 dip and the second at 10 + 108 + 10 = 128 dip.
int _cardheight = Common.DipToCurrent(40)+_ntop+Common.DipToCurrent(6);
_cardjob.setHeight(_cardheight);
_currtop = Common.DipToCurrent(10)+(_cardheight+_currtop);
 }
// The inner panel is grown to the bottom of the last card so the scroll view can reach every card.
_panel.setHeight(_currtop);
 };
 };
return "";
}
/**
 * Runs for each new activity instance before activity_create. It creates fresh wrappers for views
 * and helpers and resets the screen, scan, page and login state held in static fields.
 */
public static String  _globals() throws Exception{
mostCurrent._dialogholder = new PanelWrapper();
mostCurrent._dialogpanel = new PanelWrapper();
mostCurrent._overlaypanel = new PanelWrapper();
mostCurrent._panelmain = new PanelWrapper();
mostCurrent._qrscanner = new b4aZXingLib();
mostCurrent._timer = new Timer();
_scanbusy = false;
_pageloaded = false;
_contrato_id = "";
_solicitacao_id = "";
mostCurrent._keyvaluestore = new keyvaluestore();
mostCurrent._lbversao = new LabelWrapper();
_evento_keycode = "";
_loggedin = false;
mostCurrent._logo = new CanvasWrapper.BitmapWrapper();
_evento_nome = "";
_autologinattempt = false;
_currentscreen = "";
mostCurrent._edtsenha = new EditTextWrapper();
mostCurrent._edtlogin = new EditTextWrapper();
mostCurrent._btlogin = new ButtonWrapper();
mostCurrent._ckmanter = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._listaeventos = new ScrollViewWrapper();
mostCurrent._panelrodape = new PanelWrapper();
mostCurrent._paneltopo = new PanelWrapper();
mostCurrent._btrefresh = new LabelWrapper();
mostCurrent._btlogout = new LabelWrapper();
mostCurrent._bteventovoltar = new LabelWrapper();
mostCurrent._lbhelp = new LabelWrapper();
mostCurrent._bthelp = new LabelWrapper();
mostCurrent._paneleventorodape = new PanelWrapper();
mostCurrent._scrolleventomenu = new ScrollViewWrapper();
mostCurrent._paneleventotopo = new PanelWrapper();
mostCurrent._lbeventonome = new LabelWrapper();
mostCurrent._imgeventologo = new ImageViewWrapper();
mostCurrent._browser = new WebViewWrapper();
mostCurrent._btdadoscoletados = new ButtonWrapper();
mostCurrent._iconedadoscoletados = new ButtonWrapper();
mostCurrent._lbhome = new LabelWrapper();
mostCurrent._bthome = new LabelWrapper();
mostCurrent._lblerqrcode = new LabelWrapper();
mostCurrent._btlerqrcode = new LabelWrapper();
mostCurrent._lbaviso = new LabelWrapper();
mostCurrent._btestatistica = new ButtonWrapper();
mostCurrent._iconeestatistica = new ButtonWrapper();
return "";
}
public static String  _iconedadoscoletados_click() throws Exception{
_btdadoscoletados_click();
return "";
}
public static String  _iconeestatistica_click() throws Exception{
_btestatistica_click();
return "";
}
/**
 * Receives every finished HTTP job and dispatches by job name: 0 JobValidaCodigo, 1
 * JobVerificaColetorDados, 2 JobCarregaLogo, 3 JobCarregaEventos, 4 JobLogin. Each reply is first
 * unwrapped with funcao._extractsoapresult using the result element named for that call.
 */
public static String  _jobdone(httpjob _job) throws Exception{
Common.LogImpl("","JobDone:"+_job._jobname+"Sucesso:"+BA.ObjectToString(_job._success),0);
if (_job._success) { 
switch (BA.switchObjectToInt(_job._jobname,"JobValidaCodigo","JobVerificaColetorDados","JobCarregaLogo","JobCarregaEventos","JobLogin")) {
case 0: {
String _jsonstr = _job._getstring();
String _resultstr = funcao._extractsoapresult(mostCurrent.activityBA,_jsonstr,"ValidaCodigoResult");
if (!_resultstr.equals("")) { 
// The status sits in braces and the message in parentheses. Each "||" in the message becomes a
// blank line before the notice is shown.
String _status = _stringfunctions._vvvv6(_resultstr,"{","}");
String _msgstr = _stringfunctions._vvvv6(_resultstr,"(",")").replace("||","\n\n");
String _layoutload;
// The layout for the notice is chosen from _vvv6 applied to the status with 1.
switch (BA.switchObjectToInt(_stringfunctions._vvv6(_status,1L),"")) {
case 0:
_layoutload = "TelaAvisoNao.bal";
 break;
default:
_layoutload = "TelaAviso.bal";
 break;
}
;
// Shows the notice centred over the screen; after 2 seconds _timertela_tick closes it and starts
// the next scan.
_avisoclientetimerpanel(_layoutload,0,0,_msgstr);
 };
 break; }
case 1: {
String _colstr = _job._getstring();
String _resultstr = funcao._extractsoapresult(mostCurrent.activityBA,_colstr,"RetornaColetorDadosResult");
// A non-empty id replaces the current one and is stored, so the collected-data and statistics
// pages and the next scan use it.
if (!_stringfunctions._vvvvvvv4(_resultstr).equals("")) { 
_solicitacao_id = _stringfunctions._vvvvvvv4(_resultstr);
Common.LogImpl("","JobVerificaColetorDados:"+_solicitacao_id,0);
mostCurrent._keyvaluestore._put("solicitacao_id",_solicitacao_id,"");
 };
Common.LogImpl("","JobVerificaColetorDados solicitacao_id:"+_solicitacao_id,0);
// The collected-data button and icon are light grey when the id is 0 and dark grey otherwise.
switch (BA.switchObjectToInt(_stringfunctions._vvvvvvv6(_solicitacao_id),0)) {
case 0:
mostCurrent._iconedadoscoletados.setTextColor(Colors.ARGB(255,221,221,221));
mostCurrent._btdadoscoletados.setTextColor(Colors.ARGB(255,221,221,221));
 break;
default:
mostCurrent._iconedadoscoletados.setTextColor(Colors.ARGB(255,85,85,85));
mostCurrent._btdadoscoletados.setTextColor(Colors.ARGB(255,85,85,85));
 break;
}
;
 break; }
case 2: {
String _logostr = _job._getstring();
String _result = funcao._extractsoapresult(mostCurrent.activityBA,_logostr,"RetornaUMEventoResult");
// A fresh bitmap is created so the previous event's logo is not shown for an event without one.
mostCurrent._logo = new CanvasWrapper.BitmapWrapper();
if (!_stringfunctions._vvvvvvv4(_result).equals("[]")) { 
JSONParser _prs = new JSONParser();
_prs.Initialize(_result);
List _logos = _prs.NextArray();
Map _dados = new Map();
// An empty array leaves the case here, before _showscreen(3) runs; the shared code after the
// switch still resets the request flag and hides the progress dialog.
if (_logos.getSize()==0) { 
break;
 };
final int _limit = _logos.getSize()-1;
// If several rows carry a LOGO, the last one decoded wins.
for (int _i = 0; _i <= _limit; _i++) {
_dados.setObject((Map.MyMap)(_logos.Get(_i)));
if (!_stringfunctions._vvvvvv1(BA.ObjectToString(_dados.Get("LOGO"))).equals("")) { 
base64image _dec = new base64image();
mostCurrent._logo.Initialize3(_dec._decodetoimage(BA.ObjectToString(_dados.Get("LOGO"))).getObject());
 };
 }
 };
_showscreen(3);
webservices._requestsent = false;
 break; }
case 3: {
String _eventsstr = _job._getstring();
// The list is built first and then the screen number is set to 2.
_loadevents(funcao._extractsoapresult(mostCurrent.activityBA,_eventsstr,"RetornaEventosResult"));
_showscreen(2);
webservices._requestsent = false;
 break; }
case 4: {
String _jsonstr = _job._getstring();
_jsonstr = funcao._extractsoapresult(mostCurrent.activityBA,_jsonstr,"ExecutaLoginResult");
// The reply carries the user in square brackets, the password in parentheses, the operator id in
// braces, and the cypher between ":" and ";".
String _lgusuario = _stringfunctions._vvvv6(_jsonstr,"[","]");
String _lgsenha = _stringfunctions._vvvv6(_jsonstr,"(",")");
String _lgoperadorid = _stringfunctions._vvvv6(_jsonstr,"{","}");
String _lgcypher = _stringfunctions._vvvv6(_jsonstr,":",";");
Common.LogImpl("","operadorID:"+_lgoperadorid,0);
// An operator id that gives 0 means a failed login: the stored credentials and operator are
// cleared and a red snackbar is shown.
switch (BA.switchObjectToInt(_stringfunctions._vvvvvvv6(_lgoperadorid),0)) {
case 0: {
SnackbarWrapper _msglogin = new SnackbarWrapper();
_msglogin.Initialize(mostCurrent.activityBA,"Snack",mostCurrent._activity.getObject(),"Login ou senha inv\u00e1lidos",_msglogin.DURATION_LONG);
funcao._setsnackbarbackground(mostCurrent.activityBA,_msglogin,Colors.Red);
funcao._setsnackbartextcolor(mostCurrent.activityBA,_msglogin,Colors.White);
_msglogin.Show();
mostCurrent._edtlogin.setText(BA.ObjectToCharSequence(""));
mostCurrent._keyvaluestore._put("Login","","");
mostCurrent._keyvaluestore._put("Senha","","");
mostCurrent._keyvaluestore._put("operadorID",0,"");
mostCurrent._keyvaluestore._put("Manter","","");
mostCurrent._keyvaluestore._put("Cypher","0","");
if (mostCurrent._ckmanter.getChecked()) { 
mostCurrent._keyvaluestore._put("Manter","","");
 };
_loggedin = false;
// Screens below 2 go back to login; screens 2 and up are shown again by their own number.
if (Double.parseDouble(_currentscreen)<2.0) { 
_showscreen(1);
break;
 };
_showscreen((int) Double.parseDouble(_currentscreen));
 break; }
default: {
mostCurrent._keyvaluestore._put("Login",_lgusuario,"");
mostCurrent._keyvaluestore._put("Senha",_lgsenha,"");
mostCurrent._keyvaluestore._put("operadorID",_lgoperadorid,"");
mostCurrent._keyvaluestore._put("Cypher",_lgcypher,"");
// On a manual login the Manter key is written here and then overwritten below with a value built
// from the checkbox state.
if (!_autologinattempt) { 
if (mostCurrent._ckmanter.getChecked()) { 
mostCurrent._keyvaluestore._put("Manter","","");
 }else {
mostCurrent._keyvaluestore._put("Manter","","");
 };
 };
if (!_autologinattempt) { 
mostCurrent._keyvaluestore._put("Manter",_stringfunctions._vvv3(BA.ObjectToString(mostCurrent._ckmanter.getChecked()),"",""),"");
SnackbarWrapper _msglogin = new SnackbarWrapper();
_msglogin.Initialize(mostCurrent.activityBA,"Snack",mostCurrent._activity.getObject(),"Login realizado com sucesso!",_msglogin.DURATION_LONG);
funcao._setsnackbarbackground(mostCurrent.activityBA,_msglogin,Colors.Black);
funcao._setsnackbartextcolor(mostCurrent.activityBA,_msglogin,Colors.White);
_msglogin.Show();
Common.LogImpl("","retornou",0);
mostCurrent._edtlogin.setText(BA.ObjectToCharSequence(""));
mostCurrent._edtsenha.setText(BA.ObjectToCharSequence(""));
 };
// The event list is loaded only when login finished on the splash or login screen; a login made
// from a later screen, such as on resume, stays on that screen.
_loggedin = true;
Common.LogImpl("","Fim do login",0);
if (Double.parseDouble(_currentscreen)<2.0) { 
webservices._loadevents(mostCurrent.activityBA,_lgoperadorid);
 };
 break; }
}
;
 break; }
 default:
 break;
}
;
 }else {
webservices._requestsent = false;
Common.LogImpl("","Error: "+_job._jobname+" - "+_job._errormessage,0);
 };
// On every path the request flag is reset, the job is released and any progress dialog is hidden.
webservices._requestsent = false;
_job._release();
Common.ProgressDialogHide();
return "";
}
public static String  _lbhelp_click() throws Exception{
_bthelp_click();
return "";
}
public static String  _lbhome_click() throws Exception{
_bthome_click();
return "";
}
public static String  _lblerqrcode_click() throws Exception{
_btlerqrcode_click();
return "";
}
public static String  _listaeventos_scrollchanged(int _position) throws Exception{
return "";
}
/**
 * Shows a layout as a dialog over a full-screen overlay and starts the 2 second TimerTela timer.
 * The overlay is added to the activity before the size is read, so its height and width are the
 * full screen.
 */
public static String  _avisoclientetimerpanel(String _layout,int _topoffset,int _leftoffset,String _avisohtml) throws Exception{
mostCurrent._timer.Initialize(processBA,"TimerTela",2000L);
mostCurrent._timer.setEnabled(true);
mostCurrent._overlaypanel.Initialize(mostCurrent.activityBA,"Select");
mostCurrent._dialogpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._dialogholder.Initialize(mostCurrent.activityBA,"");
mostCurrent._dialogpanel.LoadLayout(_layout,mostCurrent.activityBA);
mostCurrent._activity.AddView(mostCurrent._overlaypanel.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
// Centres the dialog using _panelmain's size, read after the layout load, plus the offset. For
// example, a 1920 px overlay and a 600 px panel give a top of 960 - 300 = 660.
int _top = (int) (mostCurrent._overlaypanel.getHeight()/2.0-mostCurrent._panelmain.getHeight()/2.0+_topoffset);
int _left = (int) (mostCurrent._overlaypanel.getWidth()/2.0-mostCurrent._panelmain.getWidth()/2.0+_leftoffset);
int _height = mostCurrent._panelmain.getHeight();
int _width = mostCurrent._panelmain.getWidth();
mostCurrent._overlaypanel.AddView(mostCurrent._dialogpanel.getObject(),_left,_top,_width,_height);
mostCurrent._lbaviso.setText(BA.ObjectToCharSequence(_avisohtml));
return "";
}
/**
 * Runs once per process on the first layout, initialising the globals of this and the other
 * modules. A checked exception is rethrown unchecked, so a failure stops creation instead of
 * leaving the globals half set.
 */
public static void initializeProcessGlobals() {
	if (!processGlobalsRun) {
		processGlobalsRun = true;
		try {
			httputils2service._process_globals();
			_process_globals();
			starter._process_globals();
			webservices._process_globals();
			funcao._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
public static String  _process_globals() throws Exception{
_splashtimer = new Timer();
_appversion = BA.__b(new byte[]{}, 450079);
_storefilename = BA.__b(new byte[]{}, 319457);
_database = new SQL();
_stringfunctions = new stringfunctions();
_rp = new RuntimePermissions();
_baseurl = BA.__b(new byte[]{}, 370488);
return "";
}
/**
 * A scan result is handled only while _scanbusy is false. The flag is set at once, so duplicate
 * results from one scan are ignored until _timertela_tick or a resume clears it.
 */
public static String  _qrscan_result(String _format,String _content) throws Exception{
if (!_scanbusy) { 
_scanbusy = true;
String _deviceid = funcao._getdeviceidentifier(mostCurrent.activityBA);
_solicitacao_id = BA.ObjectToString(mostCurrent._keyvaluestore._get("solicitacao_id",""));
Common.LogImpl("","Lido:"+_content+"solicitacao_id:"+_solicitacao_id,0);
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Processando leitura..."));
webservices._validatecode(mostCurrent.activityBA,_content,_solicitacao_id,_deviceid);
};
return "";
}
public static String  _clearactivityviews() throws Exception{
// Views are removed from the last index down, so removing one never shifts the indices still to be
// visited.
for (int _i = mostCurrent._activity.getNumberOfViews()-1; _i >= 0; _i--) {
mostCurrent._activity.RemoveViewAt(_i);
 }
return "";
}
public static String  _scrolleventomenu_scrollchanged(int _position) throws Exception{
return "";
}
/**
 * The timer is stopped first so the splash handler runs only once.
 */
public static String  _timersplash_tick() throws Exception{
_splashtimer.setEnabled(false);
_openapp();
return "";
}
/**
 * Closes the notice shown by _avisoclientetimerpanel and starts a new scan, so scan, validate,
 * notice and scan again form a loop until the user leaves the scanner.
 */
public static String  _timertela_tick() throws Exception{
_scanbusy = false;
mostCurrent._timer.setEnabled(false);
_solicitacao_id = BA.ObjectToString(mostCurrent._keyvaluestore._get("solicitacao_id",""));
mostCurrent._overlaypanel.RemoveView();
_btlerqrcode_click();
return "";
}
}
