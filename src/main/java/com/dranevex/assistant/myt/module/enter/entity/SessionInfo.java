/*
 * Mutable holder for a client IP, a session string, a String i and an int r, read and written
 * through plain accessors with no validation; unset strings stay null and r defaults to 0.
 */
package com.dranevex.assistant.myt.module.enter.entity;

public class SessionInfo {
    private String clientIp;
    private String i;
    private int r;
    private String session;

    public String getClientIp() {
        return clientIp;
    }

    public String getI() {
        return i;
    }

    public int getR() {
        return r;
    }

    public String getSession() {
        return session;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setI(String i) {
        this.i = i;
    }

    public void setR(int r) {
        this.r = r;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
