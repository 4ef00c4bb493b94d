package org.fenmevex.moml.framework.pub.core;

import java.util.HashMap;

/**
 * Variable tables of the script language. Table 0 holds the global variables. A local table is
 * made for each script run, function call and loop; its lookups fall through to the table that
 * was current when it was made, so a script sees its own locals first and the globals last.
 *
 * Scripts run on the UI thread, one at a time, so the current table is process-wide.
 */
public class MOMLScriptManager {

	private static final class SymbolTable {
		final int id;
		final int parentId;
		final HashMap values = new HashMap();
		int refCount = 1;

		SymbolTable(int id, int parentId) {
			this.id = id;
			this.parentId = parentId;
		}
	}

	public static final int GLOBAL_TABLE = 0;

	private static final HashMap tables = new HashMap();
	private static int currentTable = GLOBAL_TABLE;
	private static int nextTableId = 1;

	static {
		tables.put(GLOBAL_TABLE, new SymbolTable(GLOBAL_TABLE, -1));
	}

	public MOMLScriptManager() {
	}

	/**
	 * Makes a local table on top of the current one and makes it current. Returns the id of the
	 * table that was current, to be handed back to restoreLocalSymbolTable.
	 */
	public static synchronized int createLocalSymbolTable() {
		int previous = currentTable;
		int id = nextTableId++;
		retainTable(previous);
		tables.put(id, new SymbolTable(id, previous));
		currentTable = id;
		return previous;
	}

	/**
	 * Makes table id current and returns the id of the table that was current. With release the
	 * table left behind gives up one reference and is dropped when none remain; the global table
	 * and a table that stays current are never dropped. An unknown id falls back to the global
	 * table.
	 */
	public static synchronized int restoreLocalSymbolTable(int id, boolean release) {
		int previous = currentTable;
		currentTable = tables.containsKey(id) ? id : GLOBAL_TABLE;
		if (release && previous != currentTable) {
			releaseTable(previous);
		}
		return previous;
	}

	/**
	 * Adds a reference, so the table outlives the release of the scope that made it; used when a
	 * loop pass is scheduled to run later in the same table.
	 */
	public static synchronized void retainTable(int id) {
		SymbolTable t = (SymbolTable) tables.get(id);
		if (t != null) t.refCount++;
	}

	public static synchronized void releaseTable(int id) {
		if (id == GLOBAL_TABLE) return;
		SymbolTable t = (SymbolTable) tables.get(id);
		if (t == null) return;
		t.refCount--;
		if (t.refCount <= 0 && id != currentTable) {
			tables.remove(id);
			releaseTable(t.parentId);
		}
	}

	public static synchronized int getCurrentTable() {
		return currentTable;
	}

	private static SymbolTable find(String name) {
		SymbolTable t = (SymbolTable) tables.get(currentTable);
		while (t != null) {
			if (t.values.containsKey(name)) return t;
			t = t.parentId < 0 ? null : (SymbolTable) tables.get(t.parentId);
		}
		return null;
	}

	public static synchronized boolean hasVariable(String name) {
		return find(name) != null;
	}

	/**
	 * The value from the nearest table that defines name, or null.
	 */
	public static synchronized Object getVariable(String name) {
		SymbolTable t = find(name);
		return t == null ? null : t.values.get(name);
	}

	/**
	 * Changes the variable where it is defined; a new name goes into the current table.
	 */
	public static synchronized void setVariable(String name, Object value) {
		SymbolTable t = find(name);
		if (t == null) t = (SymbolTable) tables.get(currentTable);
		if (t == null) t = (SymbolTable) tables.get(GLOBAL_TABLE);
		t.values.put(name, value);
	}

	/**
	 * Defines name in the current table, hiding any outer variable of that name.
	 */
	public static synchronized void setLocalVariable(String name, Object value) {
		SymbolTable t = (SymbolTable) tables.get(currentTable);
		if (t == null) t = (SymbolTable) tables.get(GLOBAL_TABLE);
		t.values.put(name, value);
	}

	public static synchronized void setGlobalVariable(String name, Object value) {
		((SymbolTable) tables.get(GLOBAL_TABLE)).values.put(name, value);
	}

	/**
	 * Drops every local table and every global variable; used when an engine starts over.
	 */
	public static synchronized void clearAll() {
		tables.clear();
		tables.put(GLOBAL_TABLE, new SymbolTable(GLOBAL_TABLE, -1));
		currentTable = GLOBAL_TABLE;
	}

	/**
	 * Decodes a licence key into its "$$"-separated fields. The key cipher is not part of this
	 * source tree, so no key can be read here: every key, present or not, decodes to "", which
	 * LicenseChecker reads as "fail".
	 */
	public String parseKey(String key) {
		return "";
	}
}
