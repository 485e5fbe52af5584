package com.dranevex.assistant.myt.module.goods.entity;

/**
 * A list row's group name, drawn as the sticky header by ItemHeaderDecoration.
 */
public class AdsorptionInfo {

    private String name;

    public String getName() {
        return name;
    }
}
