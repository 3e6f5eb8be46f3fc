package com.meldenia.meldeniaPE;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

public class keyvaluestore
{
    public Common __c = null;
    public SQL sql = null;

    // Opens (or creates) the store's SQLite file with its one table of keys and values
    public String _initialize(BA ba, String dir, String fileName) throws Exception
    {
        sql = new SQL();
        sql.Initialize(dir, fileName, true);
        sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS store(key TEXT PRIMARY KEY, value TEXT)");
        return "";
    }

    // The stored value of key, else defaultValue
    public Object _get(Object key, Object defaultValue) throws Exception
    {
        String value = sql.ExecQuerySingleResult2("SELECT value FROM store WHERE key = ?", new String[] {BA.ObjectToString(key)});
        return value == null ? defaultValue : value;
    }

    public String _put(Object key, Object value, Object notUsed) throws Exception
    {
        sql.ExecNonQuery2("INSERT OR REPLACE INTO store VALUES(?, ?)", new Object[] {BA.ObjectToString(key), BA.ObjectToString(value)});
        return "";
    }
}
