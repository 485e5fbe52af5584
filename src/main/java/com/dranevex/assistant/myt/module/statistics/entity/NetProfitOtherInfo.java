/*
 * Pairs an Object-typed value with a String, with plain getters and setters and no checks or
 * conversion.
 */
package com.dranevex.assistant.myt.module.statistics.entity;

public class NetProfitOtherInfo {

    private Object v;
    private String n;

    public Object getV() {
        return v;
    }

    public String getN() {
        return n;
    }

    public void setV(Object v) {
        this.v = v;
    }

    public void setN(String n) {
        this.n = n;
    }
}
