/*
 * Collects message recipients grouped by kind in six User lists, plus maps of users by class and
 * the id lists picked from each group. Every list or map getter except getRoleIdList creates and
 * stores an empty collection on first call. Callers can therefore add to the result directly, and
 * a null set through a setter is replaced on the next read. getRoleIdList returns whatever was
 * set, null included.
 */
package com.solderio.home.bean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageUsers extends Entity {

	/**
	 * Each of these six lists is filled through its getter, which never returns null.
	 */
	private List<User> yzList;// 园长
	private List<User> glyList;// 管理员
	private List<User> yearList;// 年级区域
	private List<User> classList;// 班级区域
	private List<User> virtualList;// 虚拟班级
	private List<User> postList;// 岗位
	/**
	 * Created as a LinkedHashMap by its getter, so keys come back in the order they were first
	 * put.
	 */
	private Map<String, List<User>> classUsersMap;//班级老师和孩子
	private List<Integer> classIdList;//班级区域id
	private List<Integer> yearIdList;//年级区域id
	private List<Integer> roleIdList;//角色id
	
	/**
	 * No lazy creation here: returns null until setRoleIdList is called.
	 */
	public List<Integer> getRoleIdList() {
		return roleIdList;
	}

	public void setRoleIdList(List<Integer> roleIdList) {
		this.roleIdList = roleIdList;
	}

	public List<Integer> getYearIdList() {
		if (yearIdList == null) {
			yearIdList = new ArrayList<Integer>();
		}
		return yearIdList;
	}

	public void setYearIdList(List<Integer> yearIdList) {
		this.yearIdList = yearIdList;
	}

	/**
	 * As with the other lazy getters, the list returned is the stored one, so adding ids here
	 * changes this object.
	 */
	public List<Integer> getClassIdList() {
		if (classIdList == null) {
			classIdList = new ArrayList<Integer>();
		}
		return classIdList;
	}

	public void setClassIdList(List<Integer> classIdList) {
		this.classIdList = classIdList;
	}

	/**
	 * These three id lists use the same create-on-first-read getters as classIdList.
	 */
	private List<Integer> virtualIdList;// 虚拟班级id
	private List<Integer> postIdList;// 岗位id
	private List<Integer> userIdList;// 用户id
	/**
	 * A single string, not a list, with plain accessors; nothing here keeps it in step with the id
	 * lists.
	 */
	private String mStudentIdListNum;

	public String getmStudentIdListNum() {
		return mStudentIdListNum;
	}

	public void setmStudentIdListNum(String mStudentIdListNum) {
		this.mStudentIdListNum = mStudentIdListNum;
	}

	public List<Integer> getVirtualIdList() {
		if (virtualIdList == null) {
			virtualIdList = new ArrayList<Integer>();
		}
		return virtualIdList;
	}

	public void setVirtualIdList(List<Integer> virtualIdList) {
		this.virtualIdList = virtualIdList;
	}

	public List<Integer> getPostIdList() {
		if (postIdList == null) {
			postIdList = new ArrayList<Integer>();
		}
		return postIdList;
	}

	public void setPostIdList(List<Integer> postIdList) {
		this.postIdList = postIdList;
	}

	public List<Integer> getUserIdList() {
		if (userIdList == null) {
			userIdList = new ArrayList<Integer>();
		}
		return userIdList;
	}

	public void setUserIdList(List<Integer> userIdList) {
		this.userIdList = userIdList;
	}

	public Map<String, List<User>> getClassUsersMap() {
		if (classUsersMap == null) {
			classUsersMap = new LinkedHashMap<String, List<User>>();
		}
		return classUsersMap;
	}

	public void setClassUsersMap(Map<String, List<User>> classUsersMap) {
		this.classUsersMap = classUsersMap;
	}

	public List<User> getYzList() {
		if (yzList == null) {
			yzList = new ArrayList<User>();
		}
		return yzList;
	}

	public void setYzList(List<User> yzList) {
		this.yzList = yzList;
	}

	public List<User> getGlyList() {
		if (glyList == null) {
			glyList = new ArrayList<User>();
		}
		return glyList;
	}

	public void setGlyList(List<User> glyList) {
		this.glyList = glyList;
	}

	public List<User> getYearList() {
		if (yearList == null) {
			yearList = new ArrayList<User>();
		}
		return yearList;
	}

	public void setYearList(List<User> yearList) {
		this.yearList = yearList;
	}

	public List<User> getClassList() {
		if (classList == null) {
			classList = new ArrayList<User>();
		}
		return classList;
	}

	public void setClassList(List<User> classList) {
		this.classList = classList;
	}

	public List<User> getVirtualList() {
		if (virtualList == null) {
			virtualList = new ArrayList<User>();
		}
		return virtualList;
	}

	public void setVirtualList(List<User> virtualList) {
		this.virtualList = virtualList;
	}

	public List<User> getPostList() {
		if (postList == null) {
			postList = new ArrayList<User>();
		}
		return postList;
	}

	public void setPostList(List<User> postList) {
		this.postList = postList;
	}


	/**
	 * Like classUsersMap, created as a LinkedHashMap on first read, so its entries keep insertion
	 * order.
	 */
	private Map<String, List<User>> usersMap;//全部花名返回结果
	public Map<String, List<User>> getUsersMap() {
		if (usersMap == null) {
			usersMap = new LinkedHashMap<String, List<User>>();
		}
		return usersMap;
	}
	public void setUsersMap(Map<String, List<User>> usersMap) {
		this.usersMap = usersMap;
	}

}
