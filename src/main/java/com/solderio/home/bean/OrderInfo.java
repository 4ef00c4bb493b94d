package com.solderio.home.bean;

/**
 * 订单信息：登录答复的 "OrderInfo"。orderStatus "UnPay" = 未缴费，"NoOrde" = 没有订单。
 */
public class OrderInfo extends Entity {

	private int orderId;
	private String orderStatus;
	private boolean hasAgreement;
	private String chargeItemName;
	private Agreement agreement;
	/** 登录答复的 Message */
	private String msg;

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public boolean isHasAgreement() {
		return hasAgreement;
	}

	public void setHasAgreement(boolean hasAgreement) {
		this.hasAgreement = hasAgreement;
	}

	public String getChargeItemName() {
		return chargeItemName;
	}

	public void setChargeItemName(String chargeItemName) {
		this.chargeItemName = chargeItemName;
	}

	public Agreement getAgreement() {
		return agreement;
	}

	public void setAgreement(Agreement agreement) {
		this.agreement = agreement;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
