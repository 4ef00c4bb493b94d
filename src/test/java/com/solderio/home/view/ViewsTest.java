package com.solderio.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rules the screens' lists and dialogs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

	@Test
	public void listInsideAScrollViewMeasuresEveryItem() {
		Context context = RuntimeEnvironment.getApplication();
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < 20; i++) {
			items.add("item " + i);
		}
		ListViewForScrollView list = new ListViewForScrollView(context, null);
		list.setDividerHeight(0);
		list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView row = new TextView(getContext());
				row.setText(getItem(position));
				row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
				return row;
			}
		});
		// a ScrollView measures its child with an unbounded height
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		assertEquals(20 * 50, list.getMeasuredHeight() - list.getPaddingTop() - list.getPaddingBottom());
	}

	@Test
	public void alertDialogButtonCallsItsListenerAndCloses() {
		final boolean[] clicked = new boolean[1];
		new MeAlertDialog(RuntimeEnvironment.getApplication()).builder().setTitle("删除").setMessage("确定删除吗？")
				.setPositiveButton("删除", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						clicked[0] = true;
					}
				}).setNegativeButton("取消", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				}).show();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		findButton(dialog.getWindow().getDecorView(), "删除").performClick();
		assertTrue(clicked[0]);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void autoSplitTextViewShowsTheWrappedTextAndTakesNoText() {
		AutoSplitTextView view = new AutoSplitTextView(RuntimeEnvironment.getApplication());
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		view.setText("班级：大一班");
		int width = (int) view.getPaint().measureText("班级：大");
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, width, 100);
		assertEquals("班级：大\n一班", view.getText().toString());
		// a reminder without text
		view.setText(null);
		assertEquals("", view.getText().toString());
	}

	private static Button findButton(View view, String text) {
		if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
			return (Button) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Button found = findButton(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
