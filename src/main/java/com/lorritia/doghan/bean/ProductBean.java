/*
 * Plain data class for one plan: an id, a name and two prices, each with a getter and setter that
 * store and return the value as-is.
 */
package com.lorritia.doghan.bean;

import java.io.Serializable;

/**
 * Serializable holder for one VIP plan of the product list; fields are named as the JSON keys.
 */
public class ProductBean implements Serializable {

    /**
     * Numeric fields default to 0 until set.
     */
    private int productId;
    private String productName;
    private double productPrice;
    /**
     * The earlier price; nothing here ties it to productPrice or checks which is higher.
     */
    private double productOldPrice;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public double getProductOldPrice() {
        return productOldPrice;
    }

    public void setProductOldPrice(double productOldPrice) {
        this.productOldPrice = productOldPrice;
    }
}
