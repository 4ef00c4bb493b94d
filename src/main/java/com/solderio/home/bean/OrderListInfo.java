package com.solderio.home.bean;

import java.io.Serializable;

/**
 * One line of an order.
 */
public class OrderListInfo implements Serializable {

    private String subject;//商品
    private double price;//单价
    private int number;//数量
    private double orderAmount;//小计

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }
}
