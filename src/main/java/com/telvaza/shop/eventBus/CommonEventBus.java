/*
 * Event object carrying one string message, fixed at construction.
 */
package com.telvaza.shop.eventBus;

public class CommonEventBus {
    private String message;

    public CommonEventBus(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

}
