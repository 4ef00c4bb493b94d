package org.fenmevex.moml.framework.pub.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.core.framework.RadioButtonGroup;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.util.MOMLMisc;

/**
 * RADIOBUTTON: a labelled radio button in a named group ("group"; buttons without one share the
 * group ""). The engine's RadioButtonGroup numbers the buttons of a group in the order they are
 * made (mIndex) and keeps one of them checked; "selected" mirrors the state. Checking a button
 * by touch fires its "onChange" with "true". With checkedImg/defaultImg set, the images show the
 * state instead of the radio mark.
 */
public class MOMLUIRadioButton extends MOMLUILabel {

	public static ObjectApiInfo objApiInfo;

	/** Position in the group, given by RadioButtonGroup. */
	public int mIndex = 0;
	/** The group manager this button is registered with. */
	public RadioButtonGroup mRadioEventUIListener;

	private String groupName;
	private boolean checked;
	private boolean updating;

	public MOMLUIRadioButton(MOMLContext context, MOMLUIFrameLayout parent, ElementNode element) {
		super(context, parent, element);
	}

	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("RADIOBUTTON", "1.1.0", "1.1.0", "", MOMLUIRadioButton.class.getSuperclass());
			objApiInfo.registerProperty("selected", null, "1.1.0", "1.1.0", "");
			objApiInfo.registerProperty("group", null, "1.1.0", "1.1.0", "");
		}
		return objApiInfo;
	}

	@Override
	public TextView getCtrlView() {
		if (ctrlView == null) {
			RadioButton rb = new RadioButton(getWindowContext());
			rb.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			rb.setIncludeFontPadding(false);
			rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton button, boolean isChecked) {
					if (updating || !isChecked) return;
					select();
				}
			});
			ctrlView = rb;
			getBaseGroupView().addView(rb);
		}
		return (TextView) ctrlView;
	}

	@Override
	public void setMOMLAttribute() {
		super.setMOMLAttribute();
		String group = getAttrValue("group");
		if (group == null) group = "";
		if (!group.equals(groupName)) {
			RadioButtonGroup manager = getMomlContext().getRadioManager();
			if (groupName != null && manager != null) manager.removeButton(groupName, this);
			groupName = group;
			if (manager != null) manager.addButton(groupName, this);
		}
		String selected = parseLayoutAttrScript("selected");
		if (MOMLMisc.isNotEmpty(selected) && (selected.equals("true") || selected.equals("1"))) {
			select();
		} else {
			setChecked(checked);
		}
	}

	/**
	 * Checks this button and unchecks the rest of its group, then fires onChange.
	 */
	private void select() {
		if (mRadioEventUIListener != null && groupName != null) {
			mRadioEventUIListener.selectButton(groupName, mIndex);
		} else {
			setChecked(true);
			setAttrValue("selected", "true");
		}
		fireEvent("onChange", "true");
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		updating = true;
		((RadioButton) getCtrlView()).setChecked(checked);
		// A state set from script or the group shows at once, without the check animation.
		getCtrlView().jumpDrawablesToCurrentState();
		updating = false;
		View image = getImgView();
		if (image != null) {
			android.graphics.drawable.Drawable d = checked && checkedDw != null ? checkedDw : defaultDw;
			if (d != null) {
				image.setBackgroundDrawable(d);
				((RadioButton) getCtrlView()).setButtonDrawable(new android.graphics.drawable.ColorDrawable(0));
			}
		}
	}

	public boolean isChecked() {
		return checked;
	}

	public String getSelected() {
		return String.valueOf(checked);
	}

	public void setSelected(String value) {
		if ("true".equals(value) || "1".equals(value)) select();
	}

	public String getGroup() {
		return groupName;
	}

	@Override
	public void remove() {
		RadioButtonGroup manager = getMomlContext().getRadioManager();
		if (manager != null && groupName != null) manager.removeButton(groupName, this);
		super.remove();
	}
}
