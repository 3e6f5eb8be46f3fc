/*
 * Runs the app's single activity: it logs an operator in, lists their events as cards, reads QR
 * codes and shows web pages for collected data and statistics. The Android lifecycle methods hand
 * each callback to the BA runtime, which calls the static underscore subs below by their lowercase
 * names (activity_create, activity_resume, jobdone, timer ticks and view clicks). Startup runs
 * onCreate, then WaitForLayout, then afterFirstLayout, then the process globals, _globals and
 * _activity_create, then the splash timer, and finally _appstartup, which either logs in
 * automatically or shows the login screen. Web service replies come back through _jobdone, which
 * switches on the job name, stores results in the keyvaluestore and calls _navigateto. Screen
 * state lives in static fields such as _currentscreen, _contrato_id and _solicitacao_id, and the
 * static subs reach every view through mostCurrent.
 */
package b4a.example;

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

import com.meldenia.meldeniaPE.funcao;
import com.meldenia.meldeniaPE.keyvaluestore;
import com.meldenia.meldeniaPE.starter;
import com.meldenia.meldeniaPE.webservices;

import com.talnorix.mscardview.CardViewWrapper;
import com.whatsapp.Whatssapp;

import de.amberhome.objects.SnackbarWrapper;

import ice.zxing.b4aZXingLib;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import simplysoftware.base64image.base64image;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance the static subs work on. onCreate and onResume set it and onPause clears it, so
	 * the subs assume it is non-null whenever they run.
	 */
	public static main mostCurrent;
	/**
	 * Set once the layout has a measured size, so that WaitForLayout finishes the creation only
	 * once per activity instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It is passed as the
	 * firsttime flag, which decides between showing the splash screen and only reopening the
	 * settings store.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that the process-level globals are built once per
     * process, not once per activity instance.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * One process-wide BA, built on the first onCreate. It outlives activity instances, which is
	 * why the static fields and subs can keep their state across rotation.
	 */
	public static BA processBA;
	/**
	 * The BA for this activity instance. It stays null until afterFirstLayout, which onResume
	 * relies on to tell a first creation from a plain resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that was paused without finishing. The next onCreate finishes it so
     * that two copies don't stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of subExists for activity_keypress, looked up on the first key press only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static Timer _splashtimer = null;
    public static String _appversion = "";
    public static String _storefilename = "";
    public static SQL _sqldatabase = null;
    public static stringfunctions _stringhelper = null;
    public static RuntimePermissions _runtimepermissions = null;
    public static String _serverurl = "";
    /**
     * Blocks new QR results while one is being validated. _timertela_tick clears it after the
     * result dialog closes, and activity create, resume and _globals also reset it.
     */
    public static boolean _scaninprogress = false;
    /**
     * Gates link handling in _browser_overrideurl. _browser_pagefinished sets it to true and
     * _opendirectbrowser sets it back to false.
     */
    public static boolean _pageloaded = false;
    public static String _contrato_id = "";
    public static String _solicitacao_id = "";
    public static String _evento_keycode = "";
    public static boolean _loggedin = false;
    public static String _evento_nome = "";
    public static boolean _autologin = false;
    /**
     * The current screen number stored as text (for example "3"). Other code reads it with
     * Double.parseDouble or compares it as a string with switchObjectToInt.
     */
    public static String _currentscreen = "";
    public Common __c = null;
    public PanelWrapper _dialogpanel = null;
    public PanelWrapper _dialogcontent = null;
    public PanelWrapper _dialogoverlay = null;
    public PanelWrapper _panelmain = null;
    public b4aZXingLib _qrscanner = null;
    public Timer _dialogtimer = null;
    public keyvaluestore _settingsstore = null;
    public LabelWrapper _lbversao = null;
    public CanvasWrapper.BitmapWrapper _logobitmap = null;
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
    public httputils2service _httpservice = null;
    public starter _starter = null;
    public webservices _webservices = null;
    public funcao _funcao = null;

	 @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first creation in a process builds processBA and indexes this class's subs by
        // name. Later creations reuse it.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "b4a.example", "b4a.example.main");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Events are held as paused until afterFirstLayout has built the activity BA and raised
        // create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the link to the old instance's BA until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared for each new instance so that its own WaitForLayout runs afterFirstLayout again.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter helper receives the layout runnable. When it returns true, polling for the
        // layout size starts here after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls until the root layout has a real size, then finishes the creation in afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// The activity may already have been paused before the first layout pass, and then
			// there is nothing to finish.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view has not been measured yet, so the check is posted again
			// every 5 ms until a size exists.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size, so later size-based calls
			// (PerXToCurrent and the like) see fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A stale instance replaced by a newer onCreate must not raise events for the current one.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.example", "b4a.example.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Generated view ids start again from zero for each activity instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "b4a.example.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters. Process globals run once per process, _globals then builds this
        // instance's wrappers (including _settingsstore), and only after that can activity_create
        // use them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity or been replaced, and then resume must
		// not be raised for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection on API 11 and later, so that menu
        // items added during create are shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
            
        }
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Menu items are collected during activity_create and turned into real MenuItems later, in
		// onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a sub exists to handle its click.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises "<eventname>_click" in lowercase, which matches how the BA runtime
			// looks up subs.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button's click goes to activity_actionbarhomeclick. Other items use their own click
    // listeners.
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
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler sub exists, so a missing sub costs nothing.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
     * Returns the activity class so that other modules can refer to this activity without an
     * instance.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that consumes the key stops all further handling, including the keypress sub.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and activity_keypress is run later
			// from the handler queue. If that sub then returns false, HandleKeyDelayed finishes
			// the activity.
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys call the keypress sub directly. A false result passes the key on to
				// the default handling.
				if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress either directly or from the handler queue, stored in kc.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result (no sub, or the event was not raised) or true counts as consumed.
			// False on Back finishes the activity because the default handling is skipped.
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
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key down, null or true from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so later getIntent calls see the latest launch
		// data.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // An activity paused before its first layout has no wrapper and raised no create, so it
        // raises no pause either.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are closed before the pause event so that they don't outlive the
		// window.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // From here on isAnyActivityVisible reports false, and static subs must not touch views
        // until the next resume.
        mostCurrent = null;
        // Only an instance kept alive in the background is remembered, so that the next onCreate
        // can finish it.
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Raises activity_resume from the handler queue. It uses a weak reference so a queued message
      * won't keep a destroyed activity alive, and it skips the event if another instance became
      * current in the meantime.
      */
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals sub, which is _globals below, to build fresh wrappers for this
		// activity instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult per permission, together with whether it was
        // granted. For example, CAMERA granted gives ("android.permission.CAMERA", true).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * True between a resume and the next pause.
 */
public static boolean isAnyActivityVisible() {
    return mostCurrent != null;
}

public static void initializeProcessGlobals() {
    // The process globals of the HTTP service, this activity, starter, webservices and funcao are
    // set up in that order, once per process. A failure is rethrown unchecked so that startup
    // stops.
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

public static String  _activity_create(boolean _firsttime) throws Exception{
// Requests the camera permission for the QR scanner. The answer arrives in
// _activity_permissionresult, which ignores it.
_runtimepermissions.CheckAndRequest(processBA,"android.permission.CAMERA");
// The scanner library uses the asset image as its scan line and accepts only QR codes.
b4aZXingLib.scanLine = Common.LoadBitmap(File.getDirAssets(),"qrcode_light.png").getObject();
b4aZXingLib.onlyScanQR = true;
_loggedin = false;
// The screen starts as "0" so that Back handling and _jobdone can parse it before any navigation.
_currentscreen = BA.NumberToString(0);
// Both branches open the settings store. Only the first creation shows the splash screen, whose
// timer leads on to _appstartup. A recreated activity relies on activity_resume to log in again.
if (_firsttime) { 
mostCurrent._settingsstore._initialize(processBA,File.getDirInternal(),_storefilename);
_navigateto(0);
 }else {
mostCurrent._settingsstore._initialize(processBA,File.getDirInternal(),_storefilename);
Common.LogImpl("","Activity_Create False Firts Time",0);
 };
_scaninprogress = false;
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _handled = false;
Common.LogImpl("","Tecla KeyPress:"+BA.NumberToString(_keycode)+BA.NumberToString(KeyCodes.KEYCODE_BACK),0);
// Back first runs the same logic as the on-screen back button. The key is reported as handled only
// on screens above 2. For example, on "4" it returns true and the activity stays, while on "1" or
// "2" it returns false and HandleKeyDelayed finishes the activity.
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
public static String  _activity_resume() throws Exception{
String _login = "";
String _pwdstr = "";
String _manterconectstr = "";
// A resume clears any scan that was left running, so that a new QR result can be accepted.
_scaninprogress = false;
Common.LogImpl("","Activity_resume:"+_currentscreen,0);
// The stored Login, Senha and Manter values decide whether to log in again on resume. The string
// "null" is treated as no value.
_login = BA.ObjectToString(mostCurrent._settingsstore._get("Login",""));
_pwdstr = BA.ObjectToString(mostCurrent._settingsstore._get("Senha",""));
_manterconectstr = BA.ObjectToString(mostCurrent._settingsstore._get("Manter",""));
Common.LogImpl("","Login:"+_login,0);
// When both stored credentials are non-empty and the Manter condition holds, a background login
// starts with _autologin set, so that _jobdone skips the manual-login steps.
if (!_login.equals("null") && !_login.equals("") && !_pwdstr.equals("null") && !_pwdstr.equals("") && !_manterconectstr.equals("null") && _manterconectstr.equals("")) { 
_autologin = true;
mostCurrent._webservices._login(mostCurrent.activityBA,_login,_pwdstr);
 };
return "";
}
public static boolean  _browser_overrideurl(String _url) throws Exception{
boolean _handled = false;
IntentWrapper _link = null;
String _chave = "";
Whatssapp _watsapp = null;
SnackbarWrapper _snackbar = null;
Phone.Email _email = null;
// A true return stops the WebView from loading the URL itself. False lets it navigate normally.
_handled = false;
Common.LogImpl("","Browser_OverrideURL:"+_url,0);
// Links are handled only after a page has finished loading, so the LoadUrl call in
// _opendirectbrowser is never turned into an external intent.
if (_pageloaded) { 
if (_url.startsWith("")) { 
Common.LogImpl("","Url:"+_url,0);
_link = new IntentWrapper();
// Opens the URL in an external app through an ACTION_VIEW intent instead of inside the embedded
// browser.
_link.Initialize(_link.ACTION_VIEW,_url);
Common.StartActivity(processBA,_link.getObject());
_handled = true;
 }else if(_url.startsWith("site:")) { 
// The site:, whats:, mail: and phone: branches each pass the URL with the delimiters [ and ] to
// _vvvv6 and use its result as the target.
_chave = _stringhelper._vvvv6(_url,"[","]");
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser(_chave));
_handled = true;
 }else if(_url.startsWith("whats:")) { 
_chave = _stringhelper._vvvv6(_url,"[","]");
Common.LogImpl("","Chave:"+_chave,0);
_watsapp = new Whatssapp();
// If the Whatssapp wrapper finds the app installed, a chat with the number is opened. Otherwise a
// black snackbar with white text tells the user.
if (_watsapp.isInstalled(processBA)) { 
_watsapp.OpenChatWithNumber(processBA,_chave);
 }else {
_snackbar = new SnackbarWrapper();
_snackbar.Initialize(mostCurrent.activityBA,"Snack",mostCurrent._activity.getObject(),"Whatsapp não instalado!",_snackbar.DURATION_LONG);
mostCurrent._funcao._setsnackbarbackground(mostCurrent.activityBA,_snackbar,Colors.Black);
mostCurrent._funcao._setsnackbartextcolor(mostCurrent.activityBA,_snackbar,Colors.White);
_snackbar.Show();
 };
_handled = true;
 }else if(_url.startsWith("mail:")) { 
Common.LogImpl("","mail:",0);
_chave = _stringhelper._vvvv6(_url,"[","]");
Common.LogImpl("","Chave:"+_chave,0);
_email = new Phone.Email();
// Builds an email intent with the single value as recipient and starts it.
_email.To.Add(_chave);
Common.StartActivity(processBA,_email.GetIntent());
_handled = true;
 }else if(_url.startsWith("phone:")) { 
_chave = _stringhelper._vvvv6(_url,"[","]");
Common.LogImpl("","Chave:"+_chave,0);
_link = new IntentWrapper();
// The phone value is passed directly as the data of a VIEW intent.
_link.Initialize(_link.ACTION_VIEW,""+_chave);
Common.StartActivity(processBA,_link.getObject());
_handled = true;
 };
 };
return _handled;
}
public static String  _browser_pagefinished(String _url) throws Exception{
Common.ProgressDialogHide();
// From now on, link clicks in the page are handled by _browser_overrideurl.
_pageloaded = true;
return "";
}
public static String  _btacessoevento_click() throws Exception{
ButtonWrapper _bt = null;
_bt = new ButtonWrapper();
// Each event card's button shares the btAcessoEvento event, so the clicked button is found through
// Sender.
_bt.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
// The tag built in _loadevents wraps contrato_id in square brackets and the event name in braces.
// The same delimiter pairs are passed to _vvvv6 here, which fills _contrato_id and _evento_nome
// for screen 3.
_contrato_id = _stringhelper._vvvv6(BA.ObjectToString(_bt.getTag()),"[","]");
_evento_nome = _stringhelper._vvvv6(BA.ObjectToString(_bt.getTag()),"{","}");
mostCurrent._webservices._loadlogo(mostCurrent.activityBA,_contrato_id);
return "";
}
public static String  _btdadoscoletados_click() throws Exception{
_navigateto(4);
return "";
}
public static String  _btestatistica_click() throws Exception{
_navigateto(5);
return "";
}
public static String  _bteventovoltar_click() throws Exception{
String _operadorid = "";
Common.LogImpl("","btEventoVoltar_Click:"+_currentscreen,0);
// switchObjectToInt returns the position of the matching screen text: "2" gives 0, "3" gives 1,
// "4" gives 2, "5" gives 3, "7" gives 4, and any other screen does nothing. For example, on "4" a
// page with history steps back inside the WebView, otherwise screen 3 opens.
switch (BA.switchObjectToInt(_currentscreen,BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(7))) {
case 0: {
// On the event list ("2") this calls the empty pause sub, so the button does nothing there. Back
// on that screen then falls through to finishing the activity.
_activity_pause(false);
 break; }
case 1: {
// From the event menu ("3") the event list is requested again for the stored operator id.
_operadorid = BA.ObjectToString(mostCurrent._settingsstore._get("operadorID",""));
mostCurrent._webservices._loadevents(mostCurrent.activityBA,_operadorid);
 break; }
case 2: {
if (_browsercangoback(mostCurrent._browser)) { 
mostCurrent._browser.Back();
 }else {
_navigateto(3);
 };
 break; }
case 3: {
_navigateto(3);
 break; }
case 4: {
_navigateto(6);
 break; }
}
;
return "";
}
public static String  _bthelp_click() throws Exception{
return "";
}
public static String  _bthome_click() throws Exception{
_navigateto(3);
return "";
}
public static String  _btlerqrcode_click() throws Exception{
// The current request id is saved before scanning, because _qrscan_result and _timertela_tick read
// it back from the store, not from the field.
mostCurrent._settingsstore._put("solicitacao_id",_solicitacao_id,"");
// Results arrive at _qrscan_result through the "qrscan" event prefix.
mostCurrent._qrscanner.BeginScan(mostCurrent.activityBA,"qrscan");
return "";
}
public static String  _btlogin_click() throws Exception{
// Login is sent only when _vvvvvv1 returns non-empty text for both fields. The result is handled
// by the JobLogin case of _jobdone.
if (!_stringhelper._vvvvvv1(mostCurrent._edtlogin.getText()).equals("") && !_stringhelper._vvvvvv1(mostCurrent._edtsenha.getText()).equals("")) { 
mostCurrent._webservices._login(mostCurrent.activityBA,mostCurrent._edtlogin.getText(),mostCurrent._edtsenha.getText());
 };
return "";
}
public static String  _btlogout_click() throws Exception{
int _result = 0;
_result = Common.Msgbox2(BA.ObjectToCharSequence("Deseja encerrar a conexão deste usuário?"),BA.ObjectToCharSequence("Logout"),"Sim","","",(Bitmap)(Common.Null),mostCurrent.activityBA);
// On a positive answer the stored login and the client, user and cypher values are reset, and the
// app goes back to the login screen.
if (_result==DialogResponse.POSITIVE) { 
mostCurrent._settingsstore._put("Login","","");
mostCurrent._settingsstore._put("ClienteID",0,"");
mostCurrent._settingsstore._put("UsuarioID",0,"");
mostCurrent._settingsstore._put("Cypher",0,"");
_loggedin = false;
_navigateto(1);
 };
return "";
}
public static String  _btrefresh_click() throws Exception{
String _operadorid = "";
_operadorid = BA.ObjectToString(mostCurrent._settingsstore._get("operadorID",""));
Common.LogImpl("","btRefresh_Click:"+_operadorid,0);
// A refresh is sent only when _vvvvvvv6 of the stored operator id is above 0. Otherwise the button
// does nothing.
if (_stringhelper._vvvvvvv6(_operadorid)>0.0) { 
mostCurrent._webservices._loadevents(mostCurrent.activityBA,_operadorid);
 };
return "";
}
public static String  _btseguircadastro_click() throws Exception{
_navigateto(4);
return "";
}
public static boolean  _browsercangoback(WebViewWrapper _wb) throws Exception{
Reflection _r = null;
_r = new Reflection();
// Reflection calls WebView.canGoBack on the native view, so Back can move through the page history
// before leaving screen 4.
_r.Target = _wb.getObject();
return BA.ObjectToBoolean(_r.RunMethod("canGoBack"));
}
// Screens: 0 splash, 1 login, 3 event menu, 4 collected data, 5 statistics.
public static String  _navigateto(int _screen) throws Exception{
int _newh = 0;
// The number is stored as text before the layout changes, so Back handling and _jobdone see the
// new screen. Screens 2 and 6 hit the default case and only update this value.
_currentscreen = BA.NumberToString(_screen);
switch (_screen) {
case 0: {
mostCurrent._activity.LoadLayout("Splash.bal",mostCurrent.activityBA);
mostCurrent._lbversao.setText(BA.ObjectToCharSequence(_appversion));
// The splash screen runs a 3000 ms TimerSplash, whose tick calls _appstartup.
_splashtimer.Initialize(processBA,"TimerSplash",3000L);
_splashtimer.setEnabled(true);
 break; }
case 1: {
// Each screen change first removes all views from the activity, so layouts don't pile up.
_clearviews();
mostCurrent._activity.LoadLayout("Login.bal",mostCurrent.activityBA);
// When the Manter condition holds, the login field is filled in with the last stored login.
if (BA.ObjectToString(mostCurrent._settingsstore._get("Manter","")).equals("")) { 
final String _lastusedlogin = BA.ObjectToString(mostCurrent._settingsstore._get("Login",""));
mostCurrent._edtlogin.setText(BA.ObjectToCharSequence(_lastusedlogin));
 };
 break; }
case 3: {
_clearviews();
mostCurrent._activity.LoadLayout("TelaEvento",mostCurrent.activityBA);
mostCurrent._scrolleventomenu.getPanel().LoadLayout("MenuEvento",mostCurrent.activityBA);
mostCurrent._lbeventonome.setText(BA.ObjectToCharSequence(_evento_nome));
// When no request id is known yet (_vvvvvvv6 gives 0), the collector data for the contract is
// requested. _jobdone stores the id that comes back and greys or darkens the data buttons to
// match.
if (_stringhelper._vvvvvvv6(_solicitacao_id)==0.0) { 
Common.LogImpl("","Vai buscar solicitacao",0);
mostCurrent._webservices._loadcollectordata(mostCurrent.activityBA,_contrato_id);
 };
Common.LogImpl("","contrato_id:"+_contrato_id+"solicitacao:"+_solicitacao_id,0);
// The menu panel and logo are 2 dip wider than the screen and placed at -2, so no edge gap shows.
mostCurrent._scrolleventomenu.getPanel().setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA)+Common.DipToCurrent(2));
mostCurrent._imgeventologo.setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA)+Common.DipToCurrent(2));
if (mostCurrent._logobitmap.IsInitialized()) { 
// The logo's height is scaled to the screen width while keeping its aspect ratio. For example, a
// 1080 px wide screen and a 600x300 bitmap give 1080*300/600 = 540. Without a loaded logo _newh
// stays 0, so the image view is given no height.
_newh = (int) ((double) (Common.PerXToCurrent(100.0F,mostCurrent.activityBA)*mostCurrent._logobitmap.getHeight())/mostCurrent._logobitmap.getWidth());
 };
mostCurrent._imgeventologo.setBitmap(mostCurrent._logobitmap.getObject());
mostCurrent._imgeventologo.setGravity(Gravity.FILL);
mostCurrent._imgeventologo.setLeft(-2);
mostCurrent._imgeventologo.setTop(-2);
mostCurrent._imgeventologo.setHeight(_newh);
// When the logo is visible, both menu buttons move down by its height, and their icons follow the
// new positions.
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
_clearviews();
mostCurrent._activity.LoadLayout("TelaEvento",mostCurrent.activityBA);
mostCurrent._scrolleventomenu.getPanel().LoadLayout("Browser",mostCurrent.activityBA);
// Screens 4 and 5 read the request id back from the store, because _jobdone or the scan may have
// changed it after the field was last set. Both build a page URL from _serverurl and that id.
_solicitacao_id = BA.ObjectToString(mostCurrent._settingsstore._get("solicitacao_id",""));
mostCurrent._lbeventonome.setText(BA.ObjectToCharSequence(_evento_nome));
_opendirectbrowser(_serverurl+"meldenia_pe_visitantes.aspx?key1="+_solicitacao_id+"&idioma=P");
 break; }
case 5: {
_clearviews();
mostCurrent._activity.LoadLayout("TelaEvento",mostCurrent.activityBA);
mostCurrent._scrolleventomenu.getPanel().LoadLayout("Browser",mostCurrent.activityBA);
_solicitacao_id = BA.ObjectToString(mostCurrent._settingsstore._get("solicitacao_id",""));
mostCurrent._lbeventonome.setText(BA.ObjectToCharSequence(_evento_nome));
_opendirectbrowser(_serverurl+"meldenia_pe_info.aspx?key1="+_solicitacao_id+"&idioma=P");
 break; }
default: {
 break; }
}
;
return "";
}
public static String  _loadevents(String _result) throws Exception{
List _eventos = null;
JSONParser _parser = null;
Map _mapevento = null;
CanvasWrapper.BitmapWrapper _eventologo = null;
PanelWrapper _panel = null;
int _logoheight = 0;
boolean _temlogo = false;
LabelWrapper _lbevento = null;
ImageViewWrapper _eventologoview = null;
LabelWrapper _lbestande = null;
ButtonWrapper _btentrar = null;
CardViewWrapper _cardback = null;
ColorDrawable _cd = null;
ColorDrawable _cd1 = null;
ColorDrawable _cd2 = null;
int _top = 0;
int _top1 = 0;
int _m = 0;
Common.LogImpl("","CarregarEventos:"+_result,0);
// The event list replaces the whole activity content with SelecaoEventos.bal before any cards are
// added.
_clearviews();
mostCurrent._activity.LoadLayout("SelecaoEventos.bal",mostCurrent.activityBA);
Common.LogImpl("",""+_result,0);
// A reply of "[]" (after _vvvvvvv4) leaves the list layout empty.
if (!_stringhelper._vvvvvvv4(_result).equals("[]")) { 
_parser = new JSONParser();
_parser.Initialize(_result);
_eventos = _parser.NextArray();
_mapevento = new Map();
// Each event becomes a card inside the scroll panel. _top is where the next card starts, and _top1
// is the height used so far inside the current card.
if (_eventos.getSize()!=0) { 
_eventologo = new CanvasWrapper.BitmapWrapper();
_panel = mostCurrent._listaeventos.getPanel();
_panel.setColor(Colors.White);
_top = Common.DipToCurrent(10);
final int _limit = _eventos.getSize()-1;
for (_m = 0; _m <= _limit; _m++) {
// One Map and one BitmapWrapper are reused for every event. Each pass points them at the next
// entry or decoded logo.
_mapevento.setObject((Map.MyMap)(_eventos.Get(_m)));
Common.LogImpl("","Evento:"+BA.ObjectToString(_mapevento.Get("EVENTONOME")),0);
_cardback = new CardViewWrapper();
_eventologoview = new ImageViewWrapper();
_cardback.Initialize(processBA,"");
_cardback.setMaxElevation(Common.DipToCurrent(1));
_cardback.setElevation(Common.DipToCurrent(1));
// The card gets a left margin of 8 dip and a width of the screen minus 16 dip, so the logo height
// below can use the card's real width.
_panel.AddView(_cardback.getObject(),Common.DipToCurrent(8),0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(16),0);
_cardback.setContentPadding(Common.DipToCurrent(0),Common.DipToCurrent(0),Common.DipToCurrent(0),Common.DipToCurrent(0));
_cardback.setTop(_top);
_logoheight = 0;
_temlogo = false;
// A logo is drawn only when the LOGO field gives non-empty text through _vvvvvv1. Its height is
// cardWidth * bitmapHeight / bitmapWidth. For example, a 1000 px card and a 400x200 logo give 500.
if (!_stringhelper._vvvvvv1(BA.ObjectToString(_mapevento.Get("LOGO"))).equals("")) { 
_eventologo.Initialize3(new base64image()._decodetoimage(BA.ObjectToString(_mapevento.Get("LOGO"))).getObject());
_logoheight = (int) ((double) (_cardback.getWidth()*_eventologo.getHeight())/_eventologo.getWidth());
_eventologoview.Initialize(mostCurrent.activityBA,"");
_eventologoview.setBitmap(_eventologo.getObject());
_eventologoview.setGravity(Gravity.FILL);
_temlogo = true;
 };
_top1 = 0;
_top1 = _top1+_logoheight;
if (_temlogo) { 
_eventologoview.BringToFront();
_eventologoview.setVisible(true);
_cardback.getPanel().AddView(_eventologoview.getObject(),0,0,_cardback.getWidth(),_logoheight-Common.DipToCurrent(1));
_eventologoview.setWidth(_cardback.getWidth());
 };
_lbevento = new LabelWrapper();
_lbevento.Initialize(mostCurrent.activityBA,"");
_lbevento.setText(BA.ObjectToCharSequence(_mapevento.Get("EVENTONOME")));
_lbevento.setTextSize(12.0F);
_lbevento.setSingleLine(false);
_lbevento.setWidth(Common.PerXToCurrent(75.0F,mostCurrent.activityBA));
_lbevento.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lbevento.setHeight(Common.DipToCurrent(40));
_lbevento.setGravity(Gravity.LEFT);
_cd = new ColorDrawable();
_cd.Initialize(Colors.Transparent,Common.DipToCurrent(0));
_lbevento.setTextColor(Colors.ARGB(255,52,63,75));
_lbevento.setBackground(_cd.getObject());
// Below the logo come the event name and then the stand label, each in a row 31 dip high.
_cardback.getPanel().AddView(_lbevento.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(1)+_top1,_lbevento.getWidth(),Common.DipToCurrent(30));
_top1 = _top1+Common.DipToCurrent(31);
_lbestande = new LabelWrapper();
_lbestande.Initialize(mostCurrent.activityBA,"");
_lbestande.setText(BA.ObjectToCharSequence(_mapevento.Get("ESTANDE")));
_lbestande.setTextSize(12.0F);
_lbestande.setSingleLine(false);
_lbestande.setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
_lbestande.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lbestande.setHeight(Common.DipToCurrent(40));
_lbestande.setGravity(Gravity.RIGHT);
_cd1 = new ColorDrawable();
_cd1.Initialize(Colors.Transparent,Common.DipToCurrent(0));
_lbestande.setTextColor(Colors.ARGB(255,52,63,75));
_lbestande.setBackground(_cd1.getObject());
_cardback.getPanel().AddView(_lbestande.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(5)+_top1,_cardback.getWidth()-Common.DipToCurrent(30),Common.DipToCurrent(30));
_top1 = _top1+Common.DipToCurrent(31);
_btentrar = new ButtonWrapper();
// The button's event name sends every click to _btacessoevento_click, and its tag packs contract
// id and name as "[id]{name}" for that handler to split.
_btentrar.Initialize(mostCurrent.activityBA,"btAcessoEvento");
_btentrar.setText(BA.ObjectToCharSequence("Acessar evento"));
_btentrar.setTag("["+BA.ObjectToString(_mapevento.Get("contrato_id"))+"]{"+BA.ObjectToString(_mapevento.Get("EVENTONOME"))+"}");
_cd2 = new ColorDrawable();
_btentrar.setTextColor(Colors.ARGB(255,52,63,75));
_cd2.Initialize(Colors.ARGB(255,245,245,245),Common.DipToCurrent(0));
_btentrar.setBackground(_cd2.getObject());
_cardback.getPanel().AddView(_btentrar.getObject(),0,Common.DipToCurrent(2)+_top1,_cardback.getWidth()+1,Common.DipToCurrent(40));
// The card height is logo plus 31 + 31 + 40 + 6 dip. Without a logo that is 108 dip. Cards are
// spaced 10 dip apart, so the first card starts at 10 and the second at 10 + 10 + 108 = 128 dip.
_top1 = _top1+Common.DipToCurrent(40)+Common.DipToCurrent(6);
_cardback.setHeight(_top1);
_top = _top+Common.DipToCurrent(10)+_top1;
 }
// The panel is sized to the total, so the scroll view can reach the last card.
_panel.setHeight(_top);
 };
 };
return "";
}
/**
 * Runs on each activity creation. It gives every view field a new, empty wrapper, and LoadLayout
 * later links these to the views of the same name. It also resets the per-session state, including
 * the settings store object, which _activity_create must initialize.
 */
public static String  _globals() throws Exception{
mostCurrent._dialogpanel = new PanelWrapper();
mostCurrent._dialogcontent = new PanelWrapper();
mostCurrent._dialogoverlay = new PanelWrapper();
mostCurrent._panelmain = new PanelWrapper();
mostCurrent._qrscanner = new b4aZXingLib();
mostCurrent._dialogtimer = new Timer();
_scaninprogress = false;
_pageloaded = false;
_contrato_id = "";
_solicitacao_id = "";
mostCurrent._settingsstore = new keyvaluestore();
mostCurrent._lbversao = new LabelWrapper();
_evento_keycode = "";
_loggedin = false;
mostCurrent._logobitmap = new CanvasWrapper.BitmapWrapper();
_evento_nome = "";
_autologin = false;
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
public static String  _jobdone(httpjob _job) throws Exception{
String _operadorid = "";
String _resolve = "";
String _status = "";
String _mensagem = "";
String _tela = "";
String _result = "";
String _jsonstring = "";
List _logos = null;
JSONParser _parser = null;
Map _mapevento = null;
base64image _newbase64image = null;
SnackbarWrapper _snackbar = null;
String _login = "";
String _senha = "";
String _cypher = "";
int _m = 0;
Common.LogImpl("","JobDone:"+_job._jobname+"Sucesso:"+BA.ObjectToString(_job._success),0);
// A failed job only logs the error. The request flag, the job release and the hidden progress
// dialog at the end apply to both outcomes.
if (_job._success) { 
// The job name picks the case: JobValidaCodigo 0, JobVerificaColetorDados 1, JobCarregaLogo 2,
// JobCarregaEventos 3, JobLogin 4. Other names are ignored.
switch (BA.switchObjectToInt(_job._jobname,"JobValidaCodigo","JobVerificaColetorDados","JobCarregaLogo","JobCarregaEventos","JobLogin")) {
case 0: {
_resolve = _job._getstring();
// Each case first takes the named result element out of the SOAP reply using funcao.
_resolve = mostCurrent._funcao._extractsoapresult(mostCurrent.activityBA,_resolve,"ValidaCodigoResult");
if (!_resolve.equals("")) { 
// The code check reply holds a status between braces and a message between parentheses. Every "||"
// in the message becomes a blank line.
_status = _stringhelper._vvvv6(_resolve,"{","}");
_mensagem = _stringhelper._vvvv6(_resolve,"(",")").replace("||","\n\n");
// The value _vvv6 returns for the status chooses between the TelaAvisoNao and TelaAviso dialog
// layouts. The dialog closes itself after 2 s and then restarts the scanner.
switch (BA.switchObjectToInt(_stringhelper._vvv6(_status,1L),"")) {
case 0: {
_tela = "TelaAvisoNao.bal";
 break; }
default: {
_tela = "TelaAviso.bal";
 break; }
}
;
_showdialog(_tela,0,0,_mensagem);
 };
 break; }
case 1: {
_result = _job._getstring();
_result = mostCurrent._funcao._extractsoapresult(mostCurrent.activityBA,_result,"RetornaColetorDadosResult");
// A non-empty id is kept in the field and in the store, so screens 4 and 5 and the scanner pick it
// up.
if (!_stringhelper._vvvvvvv4(_result).equals("")) { 
_solicitacao_id = _stringhelper._vvvvvvv4(_result);
Common.LogImpl("","JobVerificaColetorDados:"+_solicitacao_id,0);
mostCurrent._settingsstore._put("solicitacao_id",_solicitacao_id,"");
 };
Common.LogImpl("","JobVerificaColetorDados solicitacao_id:"+_solicitacao_id,0);
// An id whose _vvvvvvv6 value is 0 greys out the collected-data button and icon (ARGB 221). Any
// other id darkens them (85).
switch (BA.switchObjectToInt(_stringhelper._vvvvvvv6(_solicitacao_id),0)) {
case 0: {
mostCurrent._iconedadoscoletados.setTextColor(Colors.ARGB(255,221,221,221));
mostCurrent._btdadoscoletados.setTextColor(Colors.ARGB(255,221,221,221));
 break; }
default: {
mostCurrent._iconedadoscoletados.setTextColor(Colors.ARGB(255,85,85,85));
mostCurrent._btdadoscoletados.setTextColor(Colors.ARGB(255,85,85,85));
 break; }
}
;
 break; }
case 2: {
_result = _job._getstring();
_result = mostCurrent._funcao._extractsoapresult(mostCurrent.activityBA,_result,"RetornaUMEventoResult");
// A new bitmap is made for each reply, so an event without a logo leaves it uninitialized and
// screen 3 then gives the logo no height.
mostCurrent._logobitmap = new CanvasWrapper.BitmapWrapper();
if (!_stringhelper._vvvvvvv4(_result).equals("[]")) { 
_parser = new JSONParser();
_parser.Initialize(_result);
_logos = _parser.NextArray();
_mapevento = new Map();
// An empty array leaves the switch at once, so screen 3 does not open for that reply. The shared
// lines after the switch still clear the request flag.
if (_logos.getSize()==0) { 
 break;
 }
final int _limit = _logos.getSize()-1;
// When several entries carry a LOGO, the last decoded one ends up in _logobitmap.
for (_m = 0; _m <= _limit; _m++) {
_mapevento.setObject((Map.MyMap)(_logos.Get(_m)));
if (!_stringhelper._vvvvvv1(BA.ObjectToString(_mapevento.Get("LOGO"))).equals("")) { 
_newbase64image = new base64image();
mostCurrent._logobitmap.Initialize3(_newbase64image._decodetoimage(BA.ObjectToString(_mapevento.Get("LOGO"))).getObject());
 }
}
 };
_navigateto(3);
mostCurrent._webservices._requestsent = false;
 break; }
case 3: {
_jsonstring = _job._getstring();
_jsonstring = mostCurrent._funcao._extractsoapresult(mostCurrent.activityBA,_jsonstring,"RetornaEventosResult");
// The cards are built first. Navigating to 2 then only records the event list as the current
// screen, because case 2 of _navigateto draws nothing.
_loadevents(_jsonstring);
_navigateto(2);
mostCurrent._webservices._requestsent = false;
 break; }
case 4: {
_result = _job._getstring();
_result = mostCurrent._funcao._extractsoapresult(mostCurrent.activityBA,_result,"ExecutaLoginResult");
// The login reply packs login in [ ], password in ( ), operator id in { } and cypher between : and
// ;. Each pair is passed to _vvvv6.
_login = _stringhelper._vvvv6(_result,"[","]");
_senha = _stringhelper._vvvv6(_result,"(",")");
_operadorid = _stringhelper._vvvv6(_result,"{","}");
_cypher = _stringhelper._vvvv6(_result,":",";");
Common.LogImpl("","operadorID:"+_operadorid,0);
// An operator id that _vvvvvvv6 turns into 0 means the login failed. The stored credentials and
// operator id are wiped and a red snackbar is shown.
switch (BA.switchObjectToInt(_stringhelper._vvvvvvv6(_operadorid),0)) {
case 0: {
_snackbar = new SnackbarWrapper();
_snackbar.Initialize(mostCurrent.activityBA,"Snack",mostCurrent._activity.getObject(),"Login ou senha inválidos",_snackbar.DURATION_LONG);
mostCurrent._funcao._setsnackbarbackground(mostCurrent.activityBA,_snackbar,Colors.Red);
mostCurrent._funcao._setsnackbartextcolor(mostCurrent.activityBA,_snackbar,Colors.White);
_snackbar.Show();
mostCurrent._edtlogin.setText(BA.ObjectToCharSequence(""));
mostCurrent._settingsstore._put("Login","","");
mostCurrent._settingsstore._put("Senha","","");
mostCurrent._settingsstore._put("operadorID",0,"");
mostCurrent._settingsstore._put("Manter","","");
mostCurrent._settingsstore._put("Cypher","0","");
if (mostCurrent._ckmanter.getChecked()) { 
mostCurrent._settingsstore._put("Manter","","");
 };
_loggedin = false;
// After a failed login, splash and login screens ("0", "1") go to the login screen. Deeper screens
// are redrawn in place, for example "4" reloads its web page.
if (Double.parseDouble(_currentscreen)<2.0) { 
_navigateto(1);
 }else {
_navigateto((int) Double.parseDouble(_currentscreen));
 };
 break; }
default: {
// A successful login stores the returned credentials, operator id and cypher, which _appstartup
// and _activity_resume read to log in automatically later.
mostCurrent._settingsstore._put("Login",_login,"");
mostCurrent._settingsstore._put("Senha",_senha,"");
mostCurrent._settingsstore._put("operadorID",_operadorid,"");
mostCurrent._settingsstore._put("Cypher",_cypher,"");
if (!_autologin) { 
if (mostCurrent._ckmanter.getChecked()) { 
mostCurrent._settingsstore._put("Manter","","");
 }else {
mostCurrent._settingsstore._put("Manter","","");
 };
 };
// Only a manual login saves the Manter choice from the checkbox, shows the success snackbar and
// clears the input fields. An automatic login skips this because its screen may not have those
// views.
if (!_autologin) { 
mostCurrent._settingsstore._put("Manter",_stringhelper._vvv3(BA.ObjectToString(mostCurrent._ckmanter.getChecked()),"",""),"");
_snackbar = new SnackbarWrapper();
_snackbar.Initialize(mostCurrent.activityBA,"Snack",mostCurrent._activity.getObject(),"Login realizado com sucesso!",_snackbar.DURATION_LONG);
mostCurrent._funcao._setsnackbarbackground(mostCurrent.activityBA,_snackbar,Colors.Black);
mostCurrent._funcao._setsnackbartextcolor(mostCurrent.activityBA,_snackbar,Colors.White);
_snackbar.Show();
Common.LogImpl("","retornou",0);
mostCurrent._edtlogin.setText(BA.ObjectToCharSequence(""));
mostCurrent._edtsenha.setText(BA.ObjectToCharSequence(""));
 };
_loggedin = true;
Common.LogImpl("","Fim do login",0);
// The event list is loaded only when the login came from the splash or login screen. A login
// repeated on deeper screens keeps the user where they are.
if (Double.parseDouble(_currentscreen)<2.0) { 
mostCurrent._webservices._loadevents(mostCurrent.activityBA,_operadorid);
 }
;
 break; }
}
;
 break; }
default: {
 break; }
}
;
 }else {
mostCurrent._webservices._requestsent = false;
Common.LogImpl("","Error: "+_job._jobname+" - "+_job._errormessage,0);
 };
// The request flag is cleared and the job released whatever the outcome, and the progress dialog
// from the scan or browser call is closed.
mostCurrent._webservices._requestsent = false;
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
public static String  _clearviews() throws Exception{
int _m = 0;
// Views are removed from the last index down to 0, so removing one doesn't shift the indices still
// to be visited.
for (_m = mostCurrent._activity.getNumberOfViews()-1; _m >= 0 ; _m--) {
mostCurrent._activity.RemoveViewAt(_m);
 }
return "";
}
public static String  _scrolleventomenu_scrollchanged(int _position) throws Exception{
return "";
}
public static String  _showdialog(String _layoutfile,int _vgap,int _hgap,String _msg) throws Exception{
int _top = 0;
int _left = 0;
int _height = 0;
int _width = 0;
// The dialog closes itself through TimerTela after 2000 ms. _timertela_tick then removes it and
// starts the next scan.
mostCurrent._dialogtimer.Initialize(processBA,"TimerTela",2000L);
mostCurrent._dialogtimer.setEnabled(true);
// The overlay covers the whole screen and has the "Select" event name, so touches behind the
// dialog reach its handlers, not the screen beneath.
mostCurrent._dialogoverlay.Initialize(mostCurrent.activityBA,"Select");
mostCurrent._dialogcontent.Initialize(mostCurrent.activityBA,"");
mostCurrent._dialogpanel.Initialize(mostCurrent.activityBA,"");
// Loading the layout links _panelmain and _lbaviso, which the centering and the message below
// depend on.
mostCurrent._dialogcontent.LoadLayout(_layoutfile,mostCurrent.activityBA);
mostCurrent._activity.AddView(mostCurrent._dialogoverlay.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
// The content is centered using the panel's size, plus the gaps. For example, an overlay of
// 1080x1920, a panel of 800x600 and gaps of 0 give left 540-400 = 140 and top 960-300 = 660.
_top = (int) ((mostCurrent._dialogoverlay.getHeight()/2.0)-(mostCurrent._panelmain.getHeight()/2.0)+_vgap);
_left = (int) ((mostCurrent._dialogoverlay.getWidth()/2.0)-(mostCurrent._panelmain.getWidth()/2.0)+_hgap);
_height = mostCurrent._panelmain.getHeight();
_width = mostCurrent._panelmain.getWidth();
mostCurrent._dialogoverlay.AddView(mostCurrent._dialogcontent.getObject(),_left,_top,_width,_height);
mostCurrent._lbaviso.setText(BA.ObjectToCharSequence(_msg));
return "";
}
/**
 * Runs once per process through initializeProcessGlobals. It builds the splash timer, database,
 * string helper and permission objects, and sets the version text, store file name and server URL
 * prefix.
 */
public static String  _process_globals() throws Exception{
_splashtimer = new Timer();
_appversion = BA.__b(new byte[]{}, 255148);
_storefilename = BA.__b(new byte[]{}, 599549);
_sqldatabase = new SQL();
_stringhelper = new stringfunctions();
_runtimepermissions = new RuntimePermissions();
_serverurl = BA.__b(new byte[]{}, 651469);
return "";
}
public static String  _qrscan_result(String _conteudotipo,String _conteudo) throws Exception{
String _devicekey = "";
// Results that arrive while a scan is still being validated are dropped. The flag is cleared in
// _timertela_tick after the result dialog.
if (!_scaninprogress) { 
_scaninprogress = true;
_devicekey = mostCurrent._funcao._getdeviceidentifier(mostCurrent.activityBA);
_solicitacao_id = BA.ObjectToString(mostCurrent._settingsstore._get("solicitacao_id",""));
Common.LogImpl("","Lido:"+_conteudo+"solicitacao_id:"+_solicitacao_id,0);
// The progress dialog stays up until _jobdone hides it once the JobValidaCodigo reply or the error
// arrives.
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Processando leitura..."));
// The code is sent together with the request id and a device identifier from funcao.
mostCurrent._webservices._validatecode(mostCurrent.activityBA,_conteudo,_solicitacao_id,_devicekey);
 };
return "";
}
public static String  _timersplash_tick() throws Exception{
// The splash timer is stopped before startup, so startup runs once per splash.
_splashtimer.setEnabled(false);
_appstartup();
return "";
}
public static String  _timertela_tick() throws Exception{
// The dialog tick ends the scan cycle. It frees the scan guard, stops its own timer, closes the
// dialog and starts the next scan with the stored request id, so scanning keeps looping.
_scaninprogress = false;
mostCurrent._dialogtimer.setEnabled(false);
_solicitacao_id = BA.ObjectToString(mostCurrent._settingsstore._get("solicitacao_id",""));
mostCurrent._dialogoverlay.RemoveView();
_btlerqrcode_click();
return "";
}
public static String  _appstartup() throws Exception{
String _login = "";
String _pwdstr = "";
String _manterconectstr = "";
Common.LogImpl("","AberturaAPP",0);
_login = BA.ObjectToString(mostCurrent._settingsstore._get("Login",""));
_pwdstr = BA.ObjectToString(mostCurrent._settingsstore._get("Senha",""));
_manterconectstr = BA.ObjectToString(mostCurrent._settingsstore._get("Manter",""));
Common.LogImpl("","Login:"+_login,0);
// Login runs automatically when the stored credentials are non-empty and the Manter condition
// holds. Otherwise the login screen opens.
if (!_login.equals("null") && !_login.equals("") && !_pwdstr.equals("null") && !_pwdstr.equals("") && !_manterconectstr.equals("null") && _manterconectstr.equals("")) { 
// If an automatic login is already running (for example one started from activity_resume), no
// second request is sent.
if (!_autologin) { 
_autologin = true;
mostCurrent._webservices._login(mostCurrent.activityBA,_login,_pwdstr);
 };
 }else {
_autologin = false;
_navigateto(1);
 };
return "";
}
public static String  _opendirectbrowser(String _url) throws Exception{
// Shows a progress dialog while the page URL is handed to the WebView. The dialog is closed again
// at the end of this call.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Aguarde"),false);
Common.LogImpl("","AbrirNavegadorDireto: "+_url,0);
mostCurrent._browser.LoadUrl(_url);
Common.LogImpl("","Abriu navegadordireto",0);
mostCurrent._browser.setJavaScriptEnabled(true);
mostCurrent._browser.setZoomEnabled(false);
mostCurrent._browser.setPadding(new int[]{Common.DipToCurrent(30),Common.DipToCurrent(10),Common.DipToCurrent(10),Common.DipToCurrent(10)});
// The scroll view and browser fill the height between the top and bottom panels. For example, 1920
// - (150 + 150) = 1620 px.
mostCurrent._scrolleventomenu.setHeight(Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-(mostCurrent._paneleventotopo.getHeight()+mostCurrent._paneleventorodape.getHeight()));
mostCurrent._browser.setHeight(Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-(mostCurrent._paneleventotopo.getHeight()+mostCurrent._paneleventorodape.getHeight()));
mostCurrent._scrolleventomenu.getPanel().setHeight(mostCurrent._scrolleventomenu.getHeight());
Common.ProgressDialogHide();
// Set back to true once the page has finished loading.
_pageloaded = false;
return "";
}
}
