package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLFuncManager;
import org.fenmevex.moml.framework.pub.core.MOMLFuncManager.FlowControl;
import org.fenmevex.moml.framework.pub.core.MOMLScriptManager;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;
import org.fenmevex.moml.framework.util.MOMLMisc;

/**
 * Runs one pass of a block's children. For a repeat, the next pass goes through scheduleLoop
 * instead of looping here.
 */
public final class LoopBlockRunner implements Runnable {

	private final int				scopeId;
	private final int				symbolTableId;
	private MOMLFuncManager funcManager;
	private final CallContext	callContext;
	private final String	name;
	private final boolean	repeat;
	private final boolean	isElse;
	private final MomlNode		elements;

	private final LoopCounter	loopCallback;

	public LoopBlockRunner(MOMLFuncManager i_funcManager, CallContext i_callContext, String i_name, int i_scopeId, int i_symbolTableId, boolean i_repeat, boolean i_isElse, MomlNode i_elements, LoopCounter i_loopCallback) {
		this.funcManager = i_funcManager;
		this.callContext = i_callContext;
		this.name = i_name;
		this.scopeId = i_scopeId;
		this.symbolTableId = i_symbolTableId;
		this.repeat = i_repeat;
		this.isElse = i_isElse;
		this.elements = i_elements;
		this.loopCallback = i_loopCallback;
	}

	@Override
	public final void run() {
		final MOMLUIFrameLayout container = callContext.getParent();
		// the container has already been detached, so nothing is run
		if ((container != null && !container.id.equals("root") && (container.superView == null))
				|| (container != null && container.getParent() == null)) {
			String token = "null: " + name;
			return;
		}
		// The early return above happens before the scope is entered or the table restored, so
		// there is nothing to undo there.
		ExpressionEvaluator.enterScope(scopeId);
		int nRet = 0;

		// nRet keeps the id handed back here; it is passed back at the end to restore the prior
		// table.
		nRet = MOMLScriptManager.restoreLocalSymbolTable(symbolTableId, false);

		// A rerun happens only when both repeat and isElse are set; BREAK or RETURN can still
		// cancel it.
		boolean needReRun = ((repeat == true) && (isElse == true));
		MOMLFuncManager.beginBlock(funcManager, callContext, elements, name);

		final int elementCount = elements.getItemSize();
		MOMLFuncManager.FlowControl iResult = null;
		for (int j = 0; j < elementCount; j++) {
			MomlNode child = elements.getItem(j);
			final String name = child.getName();

			boolean elseCommand = false;
			elseCommand = (name.equals("ELSECMD") || false);
			// With isElse true, only children other than ELSECMD run; with isElse false, only
			// ELSECMD children run.
			if (isElse != !elseCommand) {
				continue;
			}

			iResult = funcManager.executeItem(callContext, child);
			// CONTINUE ends this pass early but keeps the rerun. BREAK and RETURN stop the loop.
			if (iResult == MOMLFuncManager.FlowControl.CONTINUE) {
				break;
			}
			else if (iResult == MOMLFuncManager.FlowControl.BREAK) {
				needReRun = false;
				break;
			}
			else if (iResult == MOMLFuncManager.FlowControl.RETURN) {
				needReRun = false;
				break;
			}
		}

		//repeat로서 runner를 다시 추가할 순서
		if (needReRun == true) {
			if (loopCallback != null) {
				loopCallback.advance(callContext);
			}

			//순환 증분식을 변수에 다시 설정해 주기 위해.
			String expr = elements.getAttrValue("increment");
			if (MOMLMisc.hasValue(expr)) {
				ExpressionEvaluator.execute(callContext, expr);
			}

			// The same counter is passed on, so count and value carry over into the next pass.
			funcManager.scheduleLoop(callContext, elements, loopCallback);
		}

		// Scope and symbol table are restored after any rescheduling, in reverse order of entry.
		ExpressionEvaluator.exitScope(scopeId);
		nRet = MOMLScriptManager.restoreLocalSymbolTable(nRet, true);
	}
}
