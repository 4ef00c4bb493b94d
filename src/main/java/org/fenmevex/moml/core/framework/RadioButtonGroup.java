package org.fenmevex.moml.core.framework;

import java.util.ArrayList;
import java.util.HashMap;

import org.fenmevex.moml.framework.pub.ui.MOMLUIRadioButton;

/**
 * Radio buttons grouped by name; selection compares each button's mIndex with the requested index.
 */
public final class RadioButtonGroup {
	
	private HashMap groups = new HashMap();

	public RadioButtonGroup() {
		
	}
	
	/**
	 * Checks every button whose mIndex equals index, unchecks the rest, and mirrors the state into
	 * the "selected" attribute.
	 */
	public final void selectButton(String name, int index) {
		
		ArrayList buttons = (ArrayList) this.groups.get(name);
		
		for (MOMLUIRadioButton button : (ArrayList<MOMLUIRadioButton>) buttons) {
			
			boolean selected = button.mIndex == index;
			button.setChecked(selected);
			button.setAttrValue("selected", String.valueOf(selected));
		}
	}
	
	/**
	 * A button already in the group is not added twice. A later button's index is the group size
	 * before it is added, e.g. 1 for the second, or the next index above that no button in the
	 * group holds.
	 */
	public final void addButton(String name, MOMLUIRadioButton button) {
		
		button.mRadioEventUIListener = this;
		
		ArrayList buttons = (ArrayList) this.groups.get(name);
		
		if (buttons == null) {
			
			buttons = new ArrayList();
			buttons.add(button);
			
			this.groups.put(name, buttons);
			
		} else if (buttons.indexOf(button) == -1) {
			
			button.mIndex = freeIndex((ArrayList) this.groups.get(name));
			((ArrayList) this.groups.get(name)).add(button);
		}
	}
	
	private static int freeIndex(ArrayList buttons) {
		int index = buttons.size();
		for (int i = 0; i < buttons.size(); i++) {
			if (((MOMLUIRadioButton) buttons.get(i)).mIndex == index) {
				index++;
				i = -1;
			}
		}
		return index;
	}
	
	public final void removeButton (String name, MOMLUIRadioButton button) {
		ArrayList buttons = (ArrayList) this.groups.get(name);
		
		if (buttons != null) {
			buttons.remove(button);
		}
	}

}
