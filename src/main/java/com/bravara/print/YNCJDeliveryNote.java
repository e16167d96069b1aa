/*
 * Holds the data for one printed order slip: order number, customer phone, name and address, order
 * time, a list of Dish lines, delivery fee, remark and total, plus contact, payment, canteen,
 * order-type and delivery-time fields, all kept as strings except the dish list. Callers fill it
 * through the nine-argument constructor or the setters and read it back through the getters. Most
 * setters store their argument as given, but setPayType and setOrderType turn a raw code into the
 * text that is stored, and title and ad start with preset text until replaced.
 */
package com.bravara.print;

import java.util.List;

public class YNCJDeliveryNote {

    private String title = "示例大学·食堂";

    private String orderNo;

    private String tel;

    private String name;

    private String address;

    private String orderTime;

    /**
     * The list is stored by reference from the constructor or setItem, so later changes to the
     * caller's list show up here.
     */
    private List<Dish> item;

    private String deliveryPrice;

    private String remark;

    private String total;

    private String ad = "吃喝在食堂,安全、卫生有保障!";
    private String chargeTel;
    private String chargeName;
    private String payType;

    private String canteenName;

    private String orderType;

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    private String deliverTime;

    public YNCJDeliveryNote() {

    }

    /**
     * Sets only nine fields: chargeTel, chargeName, payType, canteenName, orderType and
     * deliverTime stay null until their setters run, while title and ad keep their preset values.
     */
    public YNCJDeliveryNote(String orderNo, String tel, String name,
                                 String address, String orderTime, List<Dish> item,
                                 String deliveryPrice, String remark, String total) {
        super();
        this.orderNo = orderNo;
        this.tel = tel;
        this.name = name;
        this.address = address;
        this.orderTime = orderTime;
        this.item = item;
        this.deliveryPrice = deliveryPrice;
        this.remark = remark;
        this.total = total;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        if(address.contains("自取")){
        }
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public List<Dish> getItem() {
        return item;
    }

    public void setItem(List<Dish> item) {
        this.item = item;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getAd() {
        return ad;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public String getChargeTel() {
        return chargeTel;
    }

    public void setChargeTel(String chargeTel) {
        this.chargeTel = chargeTel;
    }

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public String getPayType() {
        return payType;
    }

    /**
     * Only the codes "1", "2" and "3" change the field, to "现金支付", "在线支付" and "签单" respectively;
     * any other string leaves the earlier value in place (null on a new object), and a null
     * argument throws NullPointerException.
     */
    public void setPayType(String payType) {
        if(payType.equals("1")){
            this.payType = "现金支付";
        }else if (payType.equals("2")){
            this.payType = "在线支付";
        }else if (payType.equals("3")){
            this.payType = "签单";
        }
    }

    public String getCanteenName() {
        return canteenName;
    }

    public void setCanteenName(String canteenName) {
        this.canteenName = canteenName;
    }

    public String getOrderType() {
        return orderType;
    }

    /**
     * An empty string stores "点餐", the exact text "餐厅自取" stores "自取", and anything else, such as "
     * " or "送餐", stores "外卖"; a null argument throws NullPointerException from length().
     */
    public void setOrderType(String orderType) {
        if(orderType.length() == 0){
            this.orderType = "点餐";
        }else{
            if(orderType.equals("餐厅自取")){
                this.orderType = "自取";
            }else {
                this.orderType = "外卖";
            }
        }

    }
}
