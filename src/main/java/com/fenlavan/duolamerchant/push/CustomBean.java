package com.fenlavan.duolamerchant.push;

/**
 * The "custom" JSON of a message: type "1" order/group (with its orderId), "2" finance, anything
 * else the main screen.
 */
public class CustomBean {

    private String type;
    private String orderId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }
}
