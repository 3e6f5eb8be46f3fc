// Stand-in for the B4A SQL library, on Android's SQLiteDatabase.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SQL {
	private SQLiteDatabase db;

	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null,
				createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
	}

	public void ExecNonQuery(String statement) {
		db.execSQL(statement);
	}

	/**
	 * The arguments come as an array here, where B4A's SQL takes them as a List.
	 */
	public void ExecNonQuery2(String statement, Object[] args) {
		db.execSQL(statement, args);
	}

	public String ExecQuerySingleResult2(String query, String[] args) {
		try (Cursor cursor = db.rawQuery(query, args)) {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		}
	}
}
