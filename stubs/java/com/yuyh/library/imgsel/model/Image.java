// Stands in for ImageSelector 1.x model.Image: one picture file.
package com.yuyh.library.imgsel.model;

public class Image {

    public String path;
    public String name;

    public Image(String path, String name) {
        this.path = path;
        this.name = name;
    }
}
