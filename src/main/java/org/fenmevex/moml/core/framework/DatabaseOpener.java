package org.fenmevex.moml.core.framework;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * Opens one SQLite file in a directory, creating the directory and the file when missing. With
 * create set, openDatabase also runs the given SQL (statements separated by ';') on the opened
 * database, which is how the script's createDatabase builds its tables.
 */
public class DatabaseOpener {
	private final String name;
	private final String sql;
	private final String dirPath;
	private final boolean create;
	private SQLiteDatabase database;

	public DatabaseOpener(String name, String sql, String dirPath, boolean create) {
		this.name = name;
		this.sql = sql;
		this.dirPath = dirPath;
		this.create = create;
	}

	public String getPath() {
		String dir = dirPath == null ? "" : dirPath;
		if (dir.length() > 0 && !dir.endsWith("/")) dir += "/";
		return dir + name;
	}

	/**
	 * Returns the open database; an SQL error in the create statements is thrown as SQLException.
	 */
	public SQLiteDatabase openDatabase() {
		if (database != null && database.isOpen()) return database;
		File file = new File(getPath());
		File dir = file.getParentFile();
		if (dir != null && !dir.exists()) dir.mkdirs();
		database = SQLiteDatabase.openOrCreateDatabase(file, null);
		if (create && sql != null && sql.trim().length() > 0) {
			for (String statement : sql.split(";")) {
				if (statement.trim().length() == 0) continue;
				database.execSQL(statement);
			}
		}
		return database;
	}

	public void closeDatabase() {
		if (database != null) {
			try {
				if (database.isOpen()) database.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			database = null;
		}
	}
}
