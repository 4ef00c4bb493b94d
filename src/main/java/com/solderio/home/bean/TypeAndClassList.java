/*
 * Holds a class list and a type list. getTypeList never returns null. getClassList returns null
 * only until setClassList is called, because that setter stores an empty list in place of null.
 */
package com.solderio.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
*  班级类型集合
 *
*/
public class TypeAndClassList extends Entity {
	private List<Classz> classList;
	private List<BBSType> typeList;

	public List<BBSType> getTypeList() {
		if(typeList == null){
			typeList = new ArrayList<BBSType>();
		}
		return typeList;
	}

	public void setTypeList(List<BBSType> typeList) {
		this.typeList = typeList;
	}

	public List<Classz> getClassList() {
		return classList;
	}

	public void setClassList(List<Classz> classList) {
		if(classList == null){
			classList = new ArrayList<Classz>();
		}
		this.classList = classList;
	}



}
