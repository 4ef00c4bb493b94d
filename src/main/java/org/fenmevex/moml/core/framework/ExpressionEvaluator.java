package org.fenmevex.moml.core.framework;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Stack;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.core.MOMLFuncManager;
import org.fenmevex.moml.framework.pub.core.MOMLScriptManager;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;
import org.fenmevex.moml.framework.util.MOMLMisc;

/**
 * Evaluator of the MOML script language.
 *
 * Attribute values are text in which each {expression} part is replaced by its value, e.g.
 * text="Count: {count}". Event attributes, CMD nodes and runScript hold scripts: statements
 * separated by ';'.
 *
 * <pre>
 * statement  := "url:" path                  load a MOML document into the target container
 *             | "var" name "=" expr           define a local variable
 *             | path ("=" | "+=" | "-=") expr assign a variable or an object property
 *             | expr
 * expr       := or;  or := and ("||" and)*;  and := cmp ("&&" cmp)*
 * cmp        := add (("==" | "!=" | "<" | ">" | "<=" | ">=") add)?
 * add        := mul (("+" | "-") mul)*;  mul := unary (("*" | "/" | "%") unary)*
 * unary      := ("-" | "!") unary | primary
 * primary    := number | 'text' | "text" | "(" expr ")" | path ["(" args ")"]
 * path       := name ("." name | "[" expr "]")*
 * </pre>
 *
 * A path names, in this order, a function parameter, a variable, a view (resolved like
 * InputLayoutManager.resolveView, e.g. "lbl", "root.win.lbl", "caller", "parent") or a script
 * object such as "application"; a last segment after a view or object is one of its properties
 * ("lbl.text"). name(args) and function.name(args) call a FUNCTION of the document;
 * view.method(args) calls a script method of the object. Values are numbers (Double), strings
 * and booleans; "+" adds two numbers and joins anything else.
 */
public class ExpressionEvaluator {

	/** Marks an expression whose value is wanted as a Float (layout values). */
	public static final String NUMERIC_PREFIX = "#num:";

	private static final Stack callContextStack = new Stack();
	private static final Stack scopeStack = new Stack();

	private final MOMLContext momlContext;
	private final CallContext callContext;
	private final String target;
	private String relativePath;

	public ExpressionEvaluator(MOMLContext momlContext, CallContext callContext) {
		this(momlContext, callContext, null);
	}

	public ExpressionEvaluator(MOMLContext momlContext, CallContext callContext, String target) {
		this.momlContext = momlContext != null ? momlContext : (callContext != null ? callContext.getMomlContext() : null);
		this.callContext = callContext;
		this.target = target;
		MOMLUIFrameLayout v = callContext == null ? null : callContext.getCaller();
		this.relativePath = v != null && v.uiElement != null ? v.uiElement.getRelativePath() : "";
	}

	// ---------------------------------------------------------------- static helpers

	/**
	 * The context of the innermost evaluation now running, or null.
	 */
	public static CallContext getCurrentCallContext() {
		synchronized (callContextStack) {
			return callContextStack.isEmpty() ? null : (CallContext) callContextStack.peek();
		}
	}

	public static void enterScope(int scopeId) {
		scopeStack.push(Integer.valueOf(scopeId));
	}

	/**
	 * Leaves the innermost scope with this id and every scope entered after it.
	 */
	public static void exitScope(int scopeId) {
		while (!scopeStack.isEmpty()) {
			Integer top = (Integer) scopeStack.pop();
			if (top.intValue() == scopeId) break;
		}
	}

	public static int getScopeDepth() {
		return scopeStack.size();
	}

	/**
	 * Clears per-evaluation state. Evaluations clean up after themselves, so this only drops
	 * state left by an evaluation that failed on another thread's stack.
	 */
	public static void reset() {
		synchronized (callContextStack) {
			// contexts are pushed and popped in pairs; nothing to do while one runs
		}
	}

	public static void release() {
		reset();
	}

	/**
	 * True when value holds a {expression} part.
	 */
	public static boolean isScriptValue(String value) {
		if (value == null) return false;
		int l = value.indexOf('{');
		return l >= 0 && value.indexOf('}', l) > l;
	}

	/**
	 * Puts params into command: "$1".."$9" become the quoted parameters. A bare function name
	 * given parameters becomes a call, e.g. ("onTap", ["a"]) gives "onTap('a')".
	 */
	public static String formatCommand(String command, String[] params) {
		if (command == null) return "";
		if (params == null || params.length == 0) return command;
		String trimmed = command.trim();
		if (isCallableName(trimmed)) {
			return formatCall(trimmed, params);
		}
		String result = command;
		for (int i = params.length; i >= 1; i--) {
			result = result.replace("$" + i, quote(params[i - 1]));
		}
		return result;
	}

	/**
	 * "name('p1','p2')".
	 */
	public static String formatCall(String funcName, String[] params) {
		StringBuilder sb = new StringBuilder(funcName).append('(');
		if (params != null) {
			for (int i = 0; i < params.length; i++) {
				if (i > 0) sb.append(',');
				sb.append(quote(params[i]));
			}
		}
		return sb.append(')').toString();
	}

	private static boolean isCallableName(String s) {
		if (s.length() == 0) return false;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (!(Character.isLetterOrDigit(c) || c == '_' || c == '.')) return false;
		}
		return Character.isLetter(s.charAt(0)) || s.charAt(0) == '_';
	}

	static String quote(String s) {
		if (s == null) s = "";
		return "'" + s.replace("\\", "\\\\").replace("'", "\\'") + "'";
	}

	/**
	 * Runs a script in callContext and returns its value as text.
	 */
	public static String execute(CallContext callContext, String script) {
		MOMLContext ctx = callContext == null ? null : callContext.getMomlContext();
		ExpressionEvaluator ev = new ExpressionEvaluator(ctx, callContext);
		return ev.runScript(script);
	}

	/**
	 * Evaluates an attribute value: every {expression} part is replaced by its value.
	 */
	public static String evaluate(MOMLContext momlContext, CallContext callContext, String text) {
		ExpressionEvaluator ev = new ExpressionEvaluator(momlContext, callContext);
		return ev.evaluateTemplate(text);
	}

	// ---------------------------------------------------------------- instance api

	/**
	 * Evaluates an attribute value. A value made by LayoutValueConverter.toExpression comes back as
	 * a Float, any other as the text with its {expression} parts replaced.
	 */
	public <T> T evaluate(String text) {
		if (text != null && text.startsWith(NUMERIC_PREFIX)) {
			Object v = evalExpression(text.substring(NUMERIC_PREFIX.length()));
			return (T) Float.valueOf((float) toNumber(v));
		}
		return (T) evaluateTemplate(text);
	}

	/**
	 * Runs script with paths resolving against relativePath; returns the last statement's value.
	 */
	public String evaluate(String relativePath, String script) {
		if (relativePath != null) this.relativePath = relativePath;
		return runScript(script);
	}

	/**
	 * Evaluates a path attribute and resolves it against the directory of the calling document.
	 */
	public String resolvePath(String path) {
		if (path == null) return null;
		String p = evaluateTemplate(path);
		if (!MOMLMisc.isNotEmpty(p)) return p;
		return MOMLMisc.combinePath(relativePath, p);
	}

	/**
	 * Reads the THEME entries of the theme file themeName (resolved against path); null when the
	 * file cannot be read.
	 */
	public ThemeSet loadTheme(String path, String themeName) {
		ScriptRunner runner = new ScriptRunner(momlContext, callContext);
		ThemeSet set = runner.loadThemeSet(path, themeName);
		ScriptRunner.runQueued();
		return set;
	}

	public String getTarget() {
		return target;
	}

	public String getRelativePath() {
		return relativePath;
	}

	public String evaluateTemplate(String text) {
		if (text == null) return null;
		if (!isScriptValue(text)) return text;
		StringBuilder sb = new StringBuilder();
		int pos = 0;
		while (pos < text.length()) {
			int l = text.indexOf('{', pos);
			if (l < 0) {
				sb.append(text.substring(pos));
				break;
			}
			int r = findClose(text, l);
			if (r < 0) {
				sb.append(text.substring(pos));
				break;
			}
			sb.append(text, pos, l);
			sb.append(toStr(evalExpression(text.substring(l + 1, r))));
			pos = r + 1;
		}
		return sb.toString();
	}

	private static int findClose(String text, int open) {
		int depth = 0;
		char quoteChar = 0;
		for (int i = open; i < text.length(); i++) {
			char c = text.charAt(i);
			if (quoteChar != 0) {
				if (c == '\\') i++;
				else if (c == quoteChar) quoteChar = 0;
			} else if (c == '\'' || c == '"') {
				quoteChar = c;
			} else if (c == '{') {
				depth++;
			} else if (c == '}') {
				depth--;
				if (depth == 0) return i;
			}
		}
		return -1;
	}

	/**
	 * Runs the statements of script; errors are reported to the engine and end the script.
	 */
	public String runScript(String script) {
		if (!MOMLMisc.isNotEmpty(script)) return "";
		Object last = "";
		pushContext();
		try {
			ArrayList statements = splitStatements(script);
			for (int i = 0; i < statements.size(); i++) {
				String st = ((String) statements.get(i)).trim();
				if (st.length() == 0) continue;
				last = runStatement(st);
			}
		} catch (ScriptError e) {
			reportError("script.syntaxError", e.getMessage() + " in \"" + script + "\"");
			last = "";
		} catch (RuntimeException e) {
			e.printStackTrace();
			reportError("script.exceptionInFunction", e.toString() + " in \"" + script + "\"");
			last = "";
		} finally {
			popContext();
		}
		// documents a script asked for load once the outermost script has finished
		if (getCurrentCallContext() == null) {
			ScriptRunner.runQueued();
		}
		return toStr(last);
	}

	/**
	 * Evaluates one expression and returns its raw value (Double, String, Boolean or an object).
	 */
	public Object evalExpression(String expr) {
		pushContext();
		try {
			Parser p = new Parser(expr);
			Object v = p.parseExpr();
			p.expectEnd();
			return v;
		} catch (ScriptError e) {
			reportError("script.syntaxError", e.getMessage() + " in \"" + expr + "\"");
			return "";
		} catch (RuntimeException e) {
			e.printStackTrace();
			reportError("script.exceptionInFunction", e.toString() + " in \"" + expr + "\"");
			return "";
		} finally {
			popContext();
		}
	}

	/**
	 * Truth of a condition attribute.
	 */
	public boolean evalCondition(String expr) {
		if (!MOMLMisc.isNotEmpty(expr)) return false;
		return isTrue(evalExpression(stripBraces(expr)));
	}

	static String stripBraces(String expr) {
		String t = expr.trim();
		if (t.startsWith("{") && t.endsWith("}")) return t.substring(1, t.length() - 1);
		return t;
	}

	private void pushContext() {
		synchronized (callContextStack) {
			callContextStack.push(callContext);
		}
	}

	private void popContext() {
		synchronized (callContextStack) {
			if (!callContextStack.isEmpty()) callContextStack.pop();
		}
	}

	private void reportError(String code, String detail) {
		if (momlContext == null) {
			return;
		}
		String src = callContext == null ? null : callContext.getSrcFileInfo();
		momlContext.setError(code, ErrorMessages.getSummary(code), detail, src);
	}

	private static ArrayList splitStatements(String script) {
		ArrayList list = new ArrayList();
		int depth = 0;
		char quoteChar = 0;
		int start = 0;
		for (int i = 0; i < script.length(); i++) {
			char c = script.charAt(i);
			if (quoteChar != 0) {
				if (c == '\\') i++;
				else if (c == quoteChar) quoteChar = 0;
			} else if (c == '\'' || c == '"') {
				quoteChar = c;
			} else if (c == '(' || c == '[' || c == '{') {
				depth++;
			} else if (c == ')' || c == ']' || c == '}') {
				depth--;
			} else if (c == ';' && depth == 0) {
				list.add(script.substring(start, i));
				start = i + 1;
			}
		}
		list.add(script.substring(start));
		return list;
	}

	private Object runStatement(String st) {
		if (st.startsWith("url:")) {
			String url = evaluateTemplate(st.substring(4).trim());
			ScriptRunner runner = new ScriptRunner(momlContext, callContext, MOMLMisc.isNotEmpty(target) ? target : null);
			runner.execute(relativePath, "url:" + url, null);
			return "";
		}
		Parser p = new Parser(st);
		Object v = p.parseStatement();
		p.expectEnd();
		return v;
	}

	// ---------------------------------------------------------------- values

	public static boolean isTrue(Object v) {
		if (v == null) return false;
		if (v instanceof Boolean) return ((Boolean) v).booleanValue();
		if (v instanceof Number) return ((Number) v).doubleValue() != 0;
		String s = v.toString();
		if (s.length() == 0 || s.equals("false") || s.equals("0")) return false;
		if (isNumeric(s)) return Double.parseDouble(s.trim()) != 0;
		return true;
	}

	static boolean isNumeric(String s) {
		if (s == null) return false;
		String t = s.trim();
		if (t.length() == 0) return false;
		try {
			Double.parseDouble(t);
			char last = t.charAt(t.length() - 1);
			return Character.isDigit(last) || last == '.';
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static double toNumber(Object v) {
		if (v == null) return 0;
		if (v instanceof Number) return ((Number) v).doubleValue();
		if (v instanceof Boolean) return ((Boolean) v).booleanValue() ? 1 : 0;
		return MOMLMisc.toDouble(v.toString());
	}

	/**
	 * Whole numbers print without ".0": 3.0 gives "3".
	 */
	public static String toStr(Object v) {
		if (v == null) return "";
		if (v instanceof Double || v instanceof Float) {
			double d = ((Number) v).doubleValue();
			if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) {
				return Long.toString((long) d);
			}
			return v.toString();
		}
		if (v instanceof MOMLUIFrameLayout) {
			String full = ((MOMLUIFrameLayout) v).getFullId();
			return full == null ? ((MOMLUIFrameLayout) v).id : full;
		}
		return v.toString();
	}

	private static Object normalize(Object v) {
		if (v instanceof Float || v instanceof Integer || v instanceof Long || v instanceof Short || v instanceof Byte) {
			return Double.valueOf(((Number) v).doubleValue());
		}
		return v;
	}

	// ---------------------------------------------------------------- names and objects

	private MOMLUIFrameLayout startView() {
		if (callContext != null) {
			if (callContext.getCaller() != null) return callContext.getCaller();
			if (callContext.getParent() != null) return callContext.getParent();
		}
		if (momlContext != null && momlContext.getMomlViewInternal() != null) {
			return momlContext.getMomlViewInternal().getRootContainer();
		}
		return null;
	}

	private MOMLUIFrameLayout resolveView(String path) {
		if (path.length() == 0) return null;
		try {
			MOMLUIFrameLayout found = null;
			if (callContext != null && callContext.getCaller() != null) {
				found = InputLayoutManager.resolveView(callContext, path, false);
			}
			if (found == null) {
				// a container (e.g. the root running its document's SCRIPT) finds names under itself
				MOMLUIFrameLayout start = callContext != null && callContext.getParent() != null ? callContext.getParent() : startView();
				// a view's event script also finds names from its document's top, e.g. "win.out" inside WINDOW win
				if (start != null && !(start instanceof org.fenmevex.moml.framework.pub.ui.MOMLUIContainer)) {
					start = MOMLViewElement.findDocumentContainer(start);
				}
				if (start instanceof org.fenmevex.moml.framework.pub.ui.MOMLUIContainer) {
					found = start.findUIView(path, false, false, false, 0);
				}
			}
			return found;
		} catch (RuntimeException e) {
			return null;
		}
	}

	private Object findObject(String name) {
		if (momlContext == null || momlContext.getObjectManager() == null) return null;
		return momlContext.getObjectManager().findObject(name);
	}

	private Object lookupParameter(String name) {
		MOMLFuncManager.Frame frame = MOMLFuncManager.Frame.current();
		if (frame == null) return null;
		return frame.getArgument(name);
	}

	/**
	 * Value of a path; "" with an error for a name that means nothing.
	 */
	private Object getPath(String path) {
		if (path.equals("true")) return Boolean.TRUE;
		if (path.equals("false")) return Boolean.FALSE;
		if (path.equals("null")) return "";
		Object param = lookupParameter(path);
		if (param != null) return param;
		if (MOMLScriptManager.hasVariable(path)) return MOMLScriptManager.getVariable(path);
		MOMLUIFrameLayout view = resolveView(path);
		if (view != null) return view;
		Object obj = findObject(path);
		if (obj != null) return obj;
		int dot = path.lastIndexOf('.');
		if (dot > 0) {
			Object owner = getOwner(path.substring(0, dot));
			if (owner != null) return getProperty(owner, path.substring(dot + 1));
		}
		reportError("script.undefinedVariable", path);
		return "";
	}

	/**
	 * The view or object a path names, or null.
	 */
	private Object getOwner(String path) {
		Object param = lookupParameter(path);
		if (param != null && !(param instanceof String) && !(param instanceof Number) && !(param instanceof Boolean)) return param;
		if (MOMLScriptManager.hasVariable(path)) {
			Object v = MOMLScriptManager.getVariable(path);
			if (v != null && !(v instanceof String) && !(v instanceof Number) && !(v instanceof Boolean)) return v;
		}
		MOMLUIFrameLayout view = resolveView(path);
		if (view != null) return view;
		return findObject(path);
	}

	private Object getProperty(Object owner, String prop) {
		Object[] result = momlContext.callObjectFunctionForJni(callContext != null ? callContext : new CallContext(startView()),
				owner, prop, new Object[0], new Object[0]);
		return normalize(result[ReturnFields.VALUE_INDEX]);
	}

	private void setPath(String path, Object value) {
		int dot = path.lastIndexOf('.');
		if (dot > 0) {
			String ownerPath = path.substring(0, dot);
			String prop = path.substring(dot + 1);
			if (!MOMLScriptManager.hasVariable(path)) {
				Object owner = getOwner(ownerPath);
				if (owner != null) {
					String setter = "set" + prop.substring(0, 1).toUpperCase(Locale.US) + prop.substring(1);
					Object arg = value instanceof String || value == null ? toStr(value) : value;
					momlContext.callObjectFunctionForJni(callContext != null ? callContext : new CallContext(startView()),
							owner, setter, new Object[0], new Object[] { arg });
					return;
				}
			}
		}
		MOMLScriptManager.setVariable(path, value);
	}

	private Object callPath(String path, ArrayList args) {
		Object[] params = args.toArray();
		// user functions first: "function.x", "function.doc.x" or a bare name
		MOMLFuncManager funcs = momlContext == null ? null : momlContext.getFuncManager();
		if (funcs != null) {
			if (path.startsWith("function.") || path.indexOf('.') < 0) {
				FunctionSignature sig = funcs.getFunctions(callContext, path);
				if (sig != null) {
					return funcs.callFunction(callContext, path, sig, params);
				}
				if (path.startsWith("function.")) {
					reportError("script.functionNotFound", path);
					return "";
				}
			}
		}
		if (path.indexOf('.') < 0) {
			Object builtin = callBuiltin(path, params);
			if (builtin != NO_BUILTIN) return builtin;
			reportError("script.functionNotFound", path);
			return "";
		}
		int dot = path.lastIndexOf('.');
		String ownerPath = path.substring(0, dot);
		String method = path.substring(dot + 1);
		Object owner = getOwner(ownerPath);
		if (owner == null) {
			reportError("script.objectNotFound", ownerPath);
			return "";
		}
		for (int i = 0; i < params.length; i++) {
			if (params[i] instanceof Boolean) params[i] = ((Boolean) params[i]).booleanValue() ? "true" : "false";
		}
		Object[] result = momlContext.callObjectFunctionForJni(callContext != null ? callContext : new CallContext(startView()),
				owner, method, new Object[0], params);
		return normalize(result[ReturnFields.VALUE_INDEX]);
	}

	private static final Object NO_BUILTIN = new Object();

	/**
	 * Built-in functions: number(x), string(x), length(s), readText(path) (a resource's text),
	 * xpath(path) (text from the current data row), trace(x...).
	 */
	private Object callBuiltin(String name, Object[] params) {
		if (name.equals("number") && params.length == 1) return Double.valueOf(toNumber(params[0]));
		if (name.equals("string") && params.length == 1) return toStr(params[0]);
		if (name.equals("length") && params.length == 1) return Double.valueOf(toStr(params[0]).length());
		if (name.equals("readText") && params.length == 1) {
			String path = MOMLMisc.combinePath(relativePath, toStr(params[0]));
			java.io.InputStream in = momlContext == null ? null : momlContext.getResFileManager().getResource(path);
			if (in == null) {
				reportError("xml.fileNotFound", path);
				return "";
			}
			try {
				return org.fenmevex.moml.framework.pub.object.File.getStringFromStream(new java.io.DataInputStream(in));
			} finally {
				try {
					in.close();
				} catch (java.io.IOException e) {
					// nothing to do
				}
			}
		}
		if (name.equals("xpath") && params.length == 1) {
			return new org.fenmevex.moml.framework.pub.datasource.XpathManager().xpathEvaluate(momlContext.getId(), toStr(params[0]));
		}
		if (name.equals("trace")) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < params.length; i++) sb.append(toStr(params[i])).append(' ');
			ActivityEventManager.log("script", sb.toString().trim());
			return "";
		}
		return NO_BUILTIN;
	}

	// ---------------------------------------------------------------- parser

	static final class ScriptError extends RuntimeException {
		ScriptError(String message) {
			super(message);
		}
	}

	private final class Parser {
		private final String src;
		private int pos;

		Parser(String src) {
			this.src = src;
		}

		private void skipWs() {
			while (pos < src.length() && Character.isWhitespace(src.charAt(pos))) pos++;
		}

		private boolean peek(String s) {
			skipWs();
			return src.startsWith(s, pos);
		}

		private boolean accept(String s) {
			if (peek(s)) {
				pos += s.length();
				return true;
			}
			return false;
		}

		void expectEnd() {
			skipWs();
			if (pos < src.length()) throw new ScriptError("unexpected '" + src.substring(pos) + "'");
		}

		Object parseStatement() {
			skipWs();
			int save = pos;
			if (src.startsWith("var ", pos)) {
				pos += 4;
				String name = parsePathName();
				if (!accept("=")) throw new ScriptError("'=' expected after var " + name);
				Object v = parseExpr();
				MOMLScriptManager.setLocalVariable(name, v);
				return v;
			}
			if (pos < src.length() && isNameStart(src.charAt(pos))) {
				String path = parsePathName();
				skipWs();
				if (src.startsWith("==", pos)) {
					pos = save;
				} else if (accept("+=")) {
					Object cur = getPath(path);
					Object v = add(cur, parseExpr());
					setPath(path, v);
					return v;
				} else if (accept("-=")) {
					Object v = Double.valueOf(toNumber(getPath(path)) - toNumber(parseExpr()));
					setPath(path, v);
					return v;
				} else if (accept("=")) {
					Object v = parseExpr();
					setPath(path, v);
					return v;
				} else {
					pos = save;
				}
			}
			return parseExpr();
		}

		Object parseExpr() {
			Object left = parseAnd();
			while (accept("||")) {
				Object right = parseAnd();
				left = Boolean.valueOf(isTrue(left) || isTrue(right));
			}
			return left;
		}

		private Object parseAnd() {
			Object left = parseCmp();
			while (accept("&&")) {
				Object right = parseCmp();
				left = Boolean.valueOf(isTrue(left) && isTrue(right));
			}
			return left;
		}

		private Object parseCmp() {
			Object left = parseAdd();
			String[] ops = { "==", "!=", "<=", ">=", "<", ">" };
			for (int i = 0; i < ops.length; i++) {
				if (accept(ops[i])) {
					Object right = parseAdd();
					return Boolean.valueOf(compare(ops[i], left, right));
				}
			}
			return left;
		}

		private Object parseAdd() {
			Object left = parseMul();
			while (true) {
				if (accept("+")) {
					left = add(left, parseMul());
				} else if (peek("-") && !peek("-=")) {
					pos++;
					left = Double.valueOf(toNumber(left) - toNumber(parseMul()));
				} else {
					return left;
				}
			}
		}

		private Object parseMul() {
			Object left = parseUnary();
			while (true) {
				if (accept("*")) {
					left = Double.valueOf(toNumber(left) * toNumber(parseUnary()));
				} else if (accept("/")) {
					double d = toNumber(parseUnary());
					left = Double.valueOf(d == 0 ? 0 : toNumber(left) / d);
				} else if (accept("%")) {
					double d = toNumber(parseUnary());
					left = Double.valueOf(d == 0 ? 0 : toNumber(left) % d);
				} else {
					return left;
				}
			}
		}

		private Object parseUnary() {
			if (accept("!")) return Boolean.valueOf(!isTrue(parseUnary()));
			if (peek("-")) {
				pos++;
				return Double.valueOf(-toNumber(parseUnary()));
			}
			return parsePrimary();
		}

		private Object parsePrimary() {
			skipWs();
			if (pos >= src.length()) throw new ScriptError("value expected");
			char c = src.charAt(pos);
			if (c == '(') {
				pos++;
				Object v = parseExpr();
				if (!accept(")")) throw new ScriptError("')' expected");
				return v;
			}
			if (c == '\'' || c == '"') return parseString(c);
			if (Character.isDigit(c) || (c == '.' && pos + 1 < src.length() && Character.isDigit(src.charAt(pos + 1)))) {
				int start = pos;
				while (pos < src.length() && (Character.isDigit(src.charAt(pos)) || src.charAt(pos) == '.')) pos++;
				return Double.valueOf(Double.parseDouble(src.substring(start, pos)));
			}
			if (isNameStart(c)) {
				String path = parsePathName();
				if (accept("(")) {
					ArrayList args = new ArrayList();
					if (!accept(")")) {
						do {
							args.add(parseExpr());
						} while (accept(","));
						if (!accept(")")) throw new ScriptError("')' expected after arguments of " + path);
					}
					return callPath(path, args);
				}
				return getPath(path);
			}
			throw new ScriptError("unexpected '" + c + "'");
		}

		private String parseString(char q) {
			pos++;
			StringBuilder sb = new StringBuilder();
			while (pos < src.length()) {
				char c = src.charAt(pos++);
				if (c == '\\' && pos < src.length()) {
					char n = src.charAt(pos++);
					sb.append(n == 'n' ? '\n' : n == 't' ? '\t' : n);
				} else if (c == q) {
					return sb.toString();
				} else {
					sb.append(c);
				}
			}
			throw new ScriptError("unterminated string");
		}

		private boolean isNameStart(char c) {
			return Character.isLetter(c) || c == '_' || c == '$';
		}

		/**
		 * name("." name | "[" expr "]")*, with each index evaluated into the returned path.
		 */
		private String parsePathName() {
			skipWs();
			StringBuilder sb = new StringBuilder();
			while (true) {
				int start = pos;
				while (pos < src.length() && (Character.isLetterOrDigit(src.charAt(pos)) || src.charAt(pos) == '_' || src.charAt(pos) == '$')) pos++;
				if (start == pos) throw new ScriptError("name expected");
				sb.append(src, start, pos);
				while (pos < src.length() && src.charAt(pos) == '[') {
					pos++;
					Object idx = parseExpr();
					if (!accept("]")) throw new ScriptError("']' expected");
					sb.append('[').append(toStr(idx)).append(']');
				}
				if (pos < src.length() && src.charAt(pos) == '.' && pos + 1 < src.length() && isNameStart(src.charAt(pos + 1))) {
					pos++;
					sb.append('.');
					continue;
				}
				return sb.toString();
			}
		}
	}

	static Object add(Object a, Object b) {
		boolean an = a instanceof Number || (a instanceof String && isNumeric((String) a));
		boolean bn = b instanceof Number || (b instanceof String && isNumeric((String) b));
		if (an && bn && !(a instanceof String && b instanceof String)) {
			return Double.valueOf(toNumber(a) + toNumber(b));
		}
		return toStr(a) + toStr(b);
	}

	static boolean compare(String op, Object a, Object b) {
		boolean numeric = (a instanceof Number || a instanceof Boolean || isNumeric(toStr(a)))
				&& (b instanceof Number || b instanceof Boolean || isNumeric(toStr(b)));
		int c;
		if (numeric) {
			c = Double.compare(toNumber(a), toNumber(b));
		} else {
			c = toStr(a).compareTo(toStr(b));
		}
		if (op.equals("==")) return c == 0;
		if (op.equals("!=")) return c != 0;
		if (op.equals("<")) return c < 0;
		if (op.equals(">")) return c > 0;
		if (op.equals("<=")) return c <= 0;
		return c >= 0;
	}
}
