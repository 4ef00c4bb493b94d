/*
 * Describes one menu entry with an id, a name, an order and an icon address, which its setter
 * expands into a full image URL.
 */
package com.solderio.home.bean;

import cn.trinea.android.common.util.StringUtils;

/**
 * 宝宝圈菜单
 */
public class NaughtyCircleMenu extends Entity {
	/** 菜单编号 */
	private int Id;
	/** 名字 */
	private String Name;
	/** 次序 */
	private int Order;
	/** 菜单图标 */
	private String Icon;

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public int getOrder() {
		return Order;
	}

	public void setOrder(int order) {
		Order = order;
	}

	public String getIcon() {
		return Icon;
	}
	public void setIcon(String surl) {
		if(!StringUtils.isBlank(surl) && !"null".equals(surl)){
			if (!surl.startsWith("http://")){
				if (!surl.startsWith("/")) {
					Icon = URLs.IMAGE_HTTP_PREFIX + "/" + surl;
				} else {
					Icon = URLs.IMAGE_HTTP_PREFIX + surl;
				}
			}else{
				Icon = surl;
			}
			
		}
	}
	@Override
	public String toString() {
		return "NaughtyCircleMenu [Id=" + Id + ", Name=" + Name + ", Order="
				+ Order + ", Icon=" + Icon + "]";
	}

}
