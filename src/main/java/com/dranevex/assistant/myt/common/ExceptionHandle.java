/*
 * Holds an exception type that wraps a cause together with an integer code and a public message
 * field.
 */
package com.dranevex.assistant.myt.common;

public class ExceptionHandle {
	public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }
}
