package com.dranevex.assistant.myt;

public class CustomAttrs {
    public static class Styleable {
        // The permission views' attributes: index 0 is the permission string.
        public static final int[] CustomPermission = R.styleable.CustomPermission;
    }
}
