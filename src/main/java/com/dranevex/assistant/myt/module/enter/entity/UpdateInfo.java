package com.dranevex.assistant.myt.module.enter.entity;

/**
 * The reply of version/get_last when r is 1: {"r":1,"i":{"version_code","remark","id","force"}}.
 */
public class UpdateInfo {
    private IBean i;

    public IBean getI() {
        return i;
    }

    public static class IBean {
        private int version_code;
        private String remark;
        private String id;
        // Nonzero when the update may not be put off.
        private int force;

        public int getVersion_code() {
            return version_code;
        }

        public String getRemark() {
            return remark;
        }

        public String getId() {
            return id;
        }

        public int getForce() {
            return force;
        }
    }
}
