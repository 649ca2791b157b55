package com.fenlavan.duolamerchant.push;

/**
 * The "custom" JSON of a message: type "1" order (orderId), "2" course evaluation (courseId),
 * anything else the main screen.
 */
public class CustomBean {

    private String type;
    private String orderId;
    private String courseId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCourseId() {
        return courseId;
    }
}
