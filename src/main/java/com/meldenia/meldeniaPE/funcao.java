/*
 * Static helpers for a code module. One returns the text inside a SOAP answer's tag with its XML
 * entities decoded, and gives "" when the tag is missing. Two set a snackbar's background or text
 * color. One reads the device's ANDROID_ID through the context's content resolver.
 */
package com.meldenia.meldeniaPE;

import android.provider.Settings;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import de.amberhome.objects.SnackbarWrapper;

public class funcao
{
    private static funcao mostCurrent = new funcao();

    public Common __c = null;

    public static Object getObject()
    {
        // A code module has no instance to return, so every call fails.
        throw new RuntimeException("Code module does not support this method.");
    }

    public static String _process_globals() throws Exception
    {
        return "";
    }

    // The text between <tag> and </tag> in a SOAP answer, with its XML entities undone; "" when absent
    public static String _extractsoapresult(BA ba, String soap, String tag) throws Exception
    {
        int start = soap.indexOf("<" + tag + ">");
        int end = soap.indexOf("</" + tag + ">");
        // indexOf finds the first opening and the first closing tag; a closing tag before the
        // opening one counts as missing.
        if (start < 0 || end < start)
        {
            return "";
        }
        // The offset skips "<", the tag and ">". For example, with tag XResult found at index 3,
        // the text starts at 3 + 7 + 2 = 12.
        String text = soap.substring(start + tag.length() + 2, end);
        // "&amp;" is decoded last, so "&amp;lt;" becomes "&lt;" rather than "<"; ModulesTest
        // checks exactly this.
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    public static String _setsnackbarbackground(BA ba, SnackbarWrapper snackbar, int color) throws Exception
    {
        snackbar.getObject().setBackgroundColor(color);
        return "";
    }

    public static String _setsnackbartextcolor(BA ba, SnackbarWrapper snackbar, int color) throws Exception
    {
        snackbar.getObject().setTextColor(color);
        return "";
    }

    public static String _getdeviceidentifier(BA ba) throws Exception
    {
        // ba must carry a context; the result is whatever ANDROID_ID the system reports, which
        // QrCodeTest sets to a known value.
        return Settings.Secure.getString(ba.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
