/*
 * Plain holder for one product row, with a getter and setter per field.
 */
package com.pelralia.advenglish.bean;

/**
 * A membership product; prices in whole yuan. isSelect is the buyer's choice on screen.
 */
public class GoodsBean {
    private int id;
    private String title;
    private String details;
    /**
     * The two prices are independent ints, and nothing here requires currentPrice to be below
     * originalPrice.
     */
    private int currentPrice;
    private int originalPrice;
    /**
     * Starts false for every product, so nothing is selected until setSelect(true) is called;
     * keeping to a single choice is up to the caller.
     */
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(int currentPrice) {
        this.currentPrice = currentPrice;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
