package org.fenmevex.moml.framework.pub.core;

import java.util.List;
import java.util.Locale;
import java.util.Stack;

import org.fenmevex.moml.core.framework.ExpressionEvaluator;
import org.fenmevex.moml.core.framework.FunctionHandler;
import org.fenmevex.moml.core.framework.FunctionSignature;
import org.fenmevex.moml.core.framework.InputLayoutManager;
import org.fenmevex.moml.core.framework.LoopBlockRunner;
import org.fenmevex.moml.core.framework.LoopCounter;
import org.fenmevex.moml.core.framework.MOMLViewElement;
import org.fenmevex.moml.core.framework.MomlNode;
import org.fenmevex.moml.framework.pub.ui.MOMLUIContainer;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;
import org.fenmevex.moml.framework.util.MOMLMisc;

/**
 * Runs the script nodes of FUNCTION bodies and top-level SCRIPT items:
 *
 * <pre>
 * CMD cmd="script"                 runs a script (also COMMAND, EXEC)
 * SET var="name" value="expr"      assigns a variable
 * IF cond="expr" ... ELSECMD ...   children run when cond holds, ELSECMD children otherwise
 * WHILE cond="expr" [init] [increment]
 * FOR var="i" from="1" to="3" [step="1"]
 * REPEAT count="3" [var="n"]
 * BREAK, CONTINUE, RETURN [value="expr"], CALL function="name(args)"
 * </pre>
 *
 * Blocks run through LoopBlockRunner; each further pass of a loop is queued by scheduleLoop and
 * run by the loop that started it, so long loops do not deepen the stack.
 */
public class MOMLFuncManager extends FunctionHandler {

	/**
	 * What a node asks of the blocks around it.
	 */
	public enum FlowControl {
		NORMAL, CONTINUE, BREAK, RETURN
	}

	/**
	 * One running call of a FUNCTION: its signature, arguments and return value. Parameter names
	 * resolve to the arguments of the innermost frame.
	 */
	public static final class Frame {
		private static final Stack frames = new Stack();

		private final FunctionSignature signature;
		private final Object[] args;
		Object returnValue;

		Frame(FunctionSignature signature, Object[] args) {
			this.signature = signature;
			this.args = args == null ? new Object[0] : args;
		}

		public static Frame current() {
			return frames.isEmpty() ? null : (Frame) frames.peek();
		}

		/**
		 * The argument bound to parameter name, or null when there is no such parameter.
		 */
		public Object getArgument(String name) {
			int idx = signature.indexOfParam(name);
			if (idx < 0) return null;
			return idx < args.length ? (args[idx] == null ? "" : args[idx]) : "";
		}

		public Object getReturnValue() {
			return returnValue;
		}
	}

	private static final class LoopState {
		final MomlNode node;
		final String name;
		final int scopeId;
		final int symbolTableId;
		LoopBlockRunner pending;
		FlowControl lastFlow = FlowControl.NORMAL;

		LoopState(MomlNode node, String name, int scopeId, int symbolTableId) {
			this.node = node;
			this.name = name;
			this.scopeId = scopeId;
			this.symbolTableId = symbolTableId;
		}
	}

	/** Passes of one loop before it is stopped as runaway. */
	public static final int MAX_LOOP_PASSES = 100000;

	private static int scopeCounter = 0;
	private final Stack loopStack = new Stack();

	public MOMLFuncManager(MOMLContext momlContext) {
		super(momlContext);
	}

	/**
	 * Top-level items that hold script nodes and run when their document has loaded.
	 */
	public static boolean isValidFunctionItemName(String name) {
		return "SCRIPT".equals(name) || "ONLOAD".equals(name);
	}

	/**
	 * Called by LoopBlockRunner at the start of each pass: the pass starts with no pending flow.
	 */
	public static void beginBlock(MOMLFuncManager funcManager, CallContext callContext, MomlNode elements, String name) {
		if (funcManager.loopStack.isEmpty()) return;
		LoopState st = (LoopState) funcManager.loopStack.peek();
		if (st.node == elements) st.lastFlow = FlowControl.NORMAL;
	}

	/**
	 * Runs a function call or any script, e.g. "onDone" or "onDone('ok')"; a bare name is called
	 * with no arguments.
	 */
	public String functionExecute(CallContext callContext, String function) {
		if (!MOMLMisc.isNotEmpty(function)) return "";
		String script = function.trim();
		if (script.indexOf('(') < 0 && script.indexOf('=') < 0 && script.indexOf(';') < 0) {
			script = script + "()";
		}
		return ExpressionEvaluator.execute(callContext, script);
	}

	/**
	 * The container whose FUNCTIONs a call named functionName is looked up in.
	 */
	private MOMLUIContainer findFunctionContainer(CallContext context, String functionName) {
		MOMLUIFrameLayout parent = context.getParent();
		if (functionName.startsWith("function.")) functionName = functionName.substring("function.".length());
		int dot = functionName.lastIndexOf('.');
		if (dot != -1) {
			parent = InputLayoutManager.resolveView(context, functionName.substring(0, dot), false);
		}
		return MOMLViewElement.findDocumentContainer(parent);
	}

	/**
	 * Runs a FUNCTION's nodes in a fresh local table, with names resolving from the function's
	 * document; returns the RETURN value, or "".
	 */
	public Object callFunction(CallContext context, String functionName, FunctionSignature signature, Object[] args) {
		MOMLUIContainer container = findFunctionContainer(context, functionName);
		CallContext fc = new CallContext(context, container != null ? container : context.getParent(), true);
		Frame frame = new Frame(signature, args);
		Frame.frames.push(frame);
		int scope = MOMLScriptManager.createLocalSymbolTable();
		try {
			List listeners = signature.getListeners();
			for (int i = 0; i < listeners.size(); i++) {
				FlowControl flow = executeItem(fc, (MomlNode) listeners.get(i));
				if (flow == FlowControl.RETURN) break;
			}
		} finally {
			MOMLScriptManager.restoreLocalSymbolTable(scope, true);
			Frame.frames.pop();
		}
		return frame.returnValue == null ? "" : frame.returnValue;
	}

	/**
	 * Runs one script node and tells the enclosing block how to go on.
	 */
	public FlowControl executeItem(CallContext callContext, MomlNode node) {
		FlowControl result = FlowControl.NORMAL;
		String name = node.getName() == null ? "" : node.getName().toUpperCase(Locale.US);
		callContext.setSrcFileInfo(node.getSrcFileInfo());
		ExpressionEvaluator ev = new ExpressionEvaluator(momlContext, callContext, node.getAttrValue("target"));

		if (name.equals("CMD") || name.equals("COMMAND") || name.equals("EXEC")) {
			String cmd = node.getAttrValue("cmd");
			if (cmd == null) cmd = node.getAttrValue("script");
			functionItemExecute(callContext, node, cmd);
		} else if (name.equals("SCRIPT") || name.equals("ONLOAD") || name.equals("ELSECMD") || name.equals("BLOCK")) {
			String cmd = node.getAttrValue("cmd");
			if (MOMLMisc.isNotEmpty(cmd)) functionItemExecute(callContext, node, cmd);
			for (int i = 0; i < node.getItemSize(); i++) {
				result = executeItem(callContext, node.getItem(i));
				if (result != FlowControl.NORMAL) break;
			}
		} else if (name.equals("SET")) {
			String var = node.getAttrValue("var");
			if (MOMLMisc.isNotEmpty(var)) {
				Object v = ev.evalExpression(Attr.strip(node.getAttrValue("value")));
				MOMLScriptManager.setVariable(var, v);
			}
		} else if (name.equals("CALL")) {
			functionExecute(callContext, node.getAttrValue("function"));
		} else if (name.equals("IF")) {
			boolean cond = ev.evalCondition(node.getAttrValue("cond"));
			result = runBlock(callContext, node, name, false, cond, null);
		} else if (name.equals("WHILE")) {
			String init = node.getAttrValue("init");
			if (MOMLMisc.isNotEmpty(init)) ExpressionEvaluator.execute(callContext, init);
			boolean cond = ev.evalCondition(node.getAttrValue("cond"));
			result = runBlock(callContext, node, name, true, cond, null);
		} else if (name.equals("FOR") || name.equals("REPEAT")) {
			LoopCounter counter = new LoopCounter();
			counter.variableName = node.getAttrValue("var");
			if (name.equals("FOR")) {
				counter.start = (float) ExpressionEvaluator.toNumber(ev.evalExpression(Attr.strip(node.getAttrValue("from"))));
				String to = node.getAttrValue("to");
				counter.limit = MOMLMisc.isNotEmpty(to) ? (float) ExpressionEvaluator.toNumber(ev.evalExpression(Attr.strip(to))) : Float.NaN;
				String step = node.getAttrValue("step");
				counter.step = MOMLMisc.isNotEmpty(step) ? (float) ExpressionEvaluator.toNumber(ev.evalExpression(Attr.strip(step))) : 1f;
				counter.maxCount = Float.NaN;
			} else {
				counter.start = 0;
				counter.limit = Float.NaN;
				counter.step = 1;
				counter.maxCount = (float) ExpressionEvaluator.toNumber(ev.evalExpression(Attr.strip(node.getAttrValue("count"))));
			}
			counter.value = counter.start;
			counter.count = 0;
			if (counter.variableName != null) {
				MOMLScriptManager.setVariable(counter.variableName, Double.valueOf(counter.start));
			}
			result = runBlock(callContext, node, name, true, counter.shouldContinue(), counter);
		} else if (name.equals("BREAK")) {
			result = FlowControl.BREAK;
		} else if (name.equals("CONTINUE")) {
			result = FlowControl.CONTINUE;
		} else if (name.equals("RETURN")) {
			String value = node.getAttrValue("value");
			Frame frame = Frame.current();
			if (frame != null && value != null) {
				frame.returnValue = ev.evalExpression(Attr.strip(value));
			}
			result = FlowControl.RETURN;
		} else {
			momlContext.setError("script.unknownCommand", "unknown script node", name, node.getSrcFileInfo());
		}

		if (result != FlowControl.NORMAL && !loopStack.isEmpty()) {
			((LoopState) loopStack.peek()).lastFlow = result;
		}
		return result;
	}

	/**
	 * Runs a block and, for a loop, every further pass it schedules. A loop absorbs BREAK and
	 * CONTINUE; RETURN and, for IF, every flow go on to the enclosing block.
	 */
	private FlowControl runBlock(CallContext callContext, MomlNode node, String name, boolean repeat, boolean isElse, LoopCounter counter) {
		LoopState st = new LoopState(node, name, ++scopeCounter, MOMLScriptManager.getCurrentTable());
		loopStack.push(st);
		try {
			LoopBlockRunner runner = new LoopBlockRunner(this, callContext, name, st.scopeId, st.symbolTableId, repeat, isElse, node, counter);
			int passes = 0;
			while (runner != null) {
				st.pending = null;
				runner.run();
				if (st.lastFlow == FlowControl.RETURN || st.lastFlow == FlowControl.BREAK) break;
				runner = st.pending;
				if (++passes >= MAX_LOOP_PASSES) {
					momlContext.setError("script.loopLimit", "loop stopped", name + " ran " + passes + " passes", node.getSrcFileInfo());
					break;
				}
			}
		} finally {
			loopStack.pop();
		}
		FlowControl flow = st.lastFlow;
		if (repeat && (flow == FlowControl.BREAK || flow == FlowControl.CONTINUE)) return FlowControl.NORMAL;
		return flow;
	}

	/**
	 * Queues the next pass of the loop node if its condition or counter still holds.
	 */
	public void scheduleLoop(CallContext callContext, MomlNode node, LoopCounter counter) {
		if (loopStack.isEmpty()) return;
		LoopState st = (LoopState) loopStack.peek();
		if (st.node != node) return;
		boolean go;
		if (counter != null) {
			go = counter.shouldContinue();
		} else {
			ExpressionEvaluator ev = new ExpressionEvaluator(momlContext, callContext);
			go = ev.evalCondition(node.getAttrValue("cond"));
		}
		if (go) {
			st.pending = new LoopBlockRunner(this, callContext, st.name, st.scopeId, st.symbolTableId, true, true, node, counter);
		}
	}

	/**
	 * Expression attributes may be written bare ("i + 1") or braced ("{i + 1}").
	 */
	private static final class Attr {
		static String strip(String s) {
			if (s == null) return "";
			String t = s.trim();
			if (t.startsWith("{") && t.endsWith("}")) return t.substring(1, t.length() - 1);
			return t;
		}
	}
}
