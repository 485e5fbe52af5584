/*
 * Holds a string i and an integer r with plain getters and setters and no other logic.
 */
package com.dranevex.assistant.myt.module.common.entity;

public class BaseInfo {
    private String i;
    private int r;

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }

    public int getR() {
        return r;
    }

    public void setR(int r) {
        this.r = r;
    }
}
