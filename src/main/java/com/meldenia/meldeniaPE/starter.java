/*
 * A code module whose process globals set nothing and whose getObject always throws.
 */
package com.meldenia.meldeniaPE;

import anywheresoftware.b4a.keywords.Common;

public class starter
{
    private static starter mostCurrent = new starter();

    public Common __c = null;

    public static Object getObject()
    {
        throw new RuntimeException("Code module does not support this method.");
    }

    public static String _process_globals() throws Exception
    {
        return "";
    }
}
