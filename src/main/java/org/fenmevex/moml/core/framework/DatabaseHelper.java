/*
 * Runs SQL against one SQLite file, MOMLDB.db, through DatabaseOpener; the file is kept under a
 * fixed subfolder of the application's data path. createDatabase builds the file with its schema
 * SQL and records the path, and the other calls open the database lazily through ensureOpen. query
 * copies every result row into an ordered map of column name to string and keeps the list until
 * the next query, so the getters read from memory. SQLExceptions are caught and turned into false,
 * 0, -1, null or empty results.
 */
package org.fenmevex.moml.core.framework;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.util.MOMLMisc;

public final class DatabaseHelper {
	private MOMLContext momlContext;
	private Context context;
	private DatabaseOpener helper;
	private SQLiteDatabase database;
	private String dbPath = "";
	private Cursor cursor = null;
	/**
	 * Result rows of the last query as LinkedHashMaps in column order; null after a query fails.
	 */
	private ArrayList rows = new ArrayList();
	/**
	 * Last row built by query; it is not cleared when a later query returns no rows.
	 */
	private Map lastRow;

	public DatabaseHelper(MOMLContext momlContext) {
		this.momlContext = momlContext;
		this.context = this.momlContext.getMomlView().getContext();
	}

	private void openDatabase() {
		if (this.helper == null) {
			this.helper = new DatabaseOpener("MOMLDB.db", "", getDbPath(), false);
		}
	}

	// Reopens the database unless it is already open at the created path.
	private void ensureOpen() {
		// dbPath stays empty until createDatabase runs, so before then this check never matches
		// and each call closes and reopens the database. Afterwards an open database is reused.
		if (this.database != null) {
			if (MOMLMisc.isEqual(getDbPath(), this.dbPath))
				return;
		}
		if (this.database != null) {
			this.helper.closeDatabase();
			this.helper = null;
		}
		openDatabase();
		this.database = this.helper.openDatabase();
	}

	private String getDbPath() {
		return this.momlContext.getApplicationInfo().getDataPath() + "org.fenmevex.moml.framework.db/";
	}

	public final int getRowCount() {
		if (this.rows != null)
			try {
				return this.rows.size();
			} catch (SQLException e) {
				new StringBuilder("SQLException: ").append(e.getLocalizedMessage());
			}
		return 0;
	}

	/**
	 * Walks the row's keys in column order and returns the value at position column, or an empty
	 * string when column is out of range. For columns (id, name), column 1 gives the name. An
	 * out-of-range row throws IndexOutOfBoundsException, which is not caught here.
	 */
	public final String getValueAt(int row, int column) {
		String value = "";
		if (this.rows != null)
			try {
				Map map = (Map) this.rows.get(row);
				Iterator iterator = map.keySet().iterator();
				int j = 0;
				while (iterator.hasNext()) {
					String key = (String) iterator.next();
					if (column == j)
						value = (String) map.get(key);
					j++;
				}
			} catch (SQLException e) {
				new StringBuilder("SQLException: ").append(e.getLocalizedMessage());
			}
		return value;
	}

	/**
	 * Null means there is no such column; a SQL NULL reads as an empty string because query stores
	 * it that way.
	 */
	public final String getValueByName(int row, String columnName) {
		if (this.rows != null) {
			try {
				Map map = (Map) this.rows.get(row);
				return (String) map.get(columnName);
			} catch (SQLException e) {
				new StringBuilder("SQLException: ").append(e.getLocalizedMessage());
			}
		}
		return null;
	}

	/**
	 * Setting dbPath first lets later ensureOpen calls keep their connection. The opener built
	 * with the schema SQL is closed and dropped in finally, so ensureOpen later creates a fresh
	 * one without it.
	 */
	public final boolean createDatabase(String sql) {
		if (sql == null)
			return false;
		this.dbPath = getDbPath();
		try {
			this.helper = new DatabaseOpener("MOMLDB.db", sql, this.dbPath, true);
			this.helper.openDatabase();
		} catch (SQLException e) {
			new StringBuilder("SQLException: ").append(e.getLocalizedMessage());
			return false;
		} finally {
			this.helper.closeDatabase();
			this.helper = null;
		}
		return true;
	}

	/**
	 * Returns -1 before any row has been read; otherwise returns the column count of the last row
	 * read, which may come from an earlier query.
	 */
	public final int getColumnCount() {
		if (this.lastRow == null)
			return -1;
		try {
			int i = 0;
			if (this.lastRow != null) {
				i = this.lastRow.size();
			}
			return i;
		} catch (SQLException e) {
			new StringBuilder("SQLException: ").append(e.getLocalizedMessage());
		}
		return -1;
	}

	public final boolean query(String sql) {
		boolean succeeded = false;
		ArrayList result = new ArrayList();
		ensureOpen();
		try {
			// Cleared first, so a failing query leaves getRowCount at 0 and getAllValues at null.
			this.rows = null;
			this.cursor = this.database.rawQuery(sql, null);
			if (this.cursor == null)
				return false;
			String[] columnNames = this.cursor.getColumnNames();
			while (this.cursor.moveToNext()) {
				this.lastRow = new LinkedHashMap();
				int i = 0;
				while (i < columnNames.length) {
					String name = this.cursor.getColumnName(i);
					String value = this.cursor.getString(i);
					new StringBuilder("key : ").append(name).append(", value :").append(value);
					if ((name != null) && (value == null))
						value = "";
					this.lastRow.put(name, value);
					i++;
				}
				result.add(this.lastRow);
			}
			this.rows = result;
			succeeded = true;
		} catch (SQLException e) {
			new StringBuilder("SQLException: ").append(e.getLocalizedMessage());
		} finally {
			if (this.cursor != null)
				this.cursor.close();
		}
		return succeeded;
	}

	/**
	 * Returns null for no rows or a failed query; each inner list holds one row's values in column
	 * order.
	 */
	public final ArrayList getAllValues() {
		if ((this.rows != null) && (this.rows.size() != 0)) {
			ArrayList allValues = new ArrayList();
			Iterator iterator;
			for (int i = 0; i < this.rows.size(); i++) {
				ArrayList rowValues = new ArrayList();
				iterator = ((Map) this.rows.get(i)).values().iterator();
				while (iterator.hasNext()) {
					String value = (String) iterator.next();
					rowValues.add(value);
				}
				allValues.add(rowValues);
			}

			return allValues;
		}
		return null;
	}

	public final boolean executeSql(String sql) {
		boolean executed = false;
		// A semicolon is appended to whatever is passed in, and the result is run without
		// returning rows. False means a SQLException was caught.
		sql = sql + ";";
		ensureOpen();
		try {
			this.database.execSQL(sql);
			executed = true;
		} catch (SQLException e) {
			new StringBuilder("SQLException: ").append(e.getLocalizedMessage());
		}
		return executed;
	}

	public final String getRowsAsString() {
		if (this.rows != null) {
			return ActionHistoryManager.rowsToString(this.rows, new StringBuilder());
		}

		return "";
	}

	public final boolean executeUpdate(String sql) {
		boolean executed = false;
		sql = sql + ";";
		ensureOpen();
		try {
			this.database.execSQL(sql);
			executed = true;
		} catch (SQLException e) {
			new StringBuilder("SQLException: ").append(e.getLocalizedMessage());
		}
		return executed;
	}

	public final boolean executeInsert(String sql) {
		boolean executed = false;
		sql = sql + ";";
		ensureOpen();
		try {
			this.database.execSQL(sql);
			executed = true;
		} catch (SQLException e) {
			new StringBuilder("SQLException: ").append(e.getLocalizedMessage());
		}
		return executed;
	}

	public final boolean executeDelete(String sql) {
		boolean executed = false;
		sql = sql + ";";
		ensureOpen();
		try {
			this.database.execSQL(sql);
			executed = true;
		} catch (SQLException e) {
			new StringBuilder("SQLException: ").append(e.getLocalizedMessage());
		}
		return executed;
	}
}
