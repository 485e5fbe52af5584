/*
 * Image folder entry grouping images under a shared parent path, with a cover image and a
 * selection flag.
 */
package com.yuyh.library.imgsel.model;

import java.util.List;

public class ImageFolder {

    /**
     * 父ImgDirs名
     */
    public String name;

    /**
     * 父文件夹路径
     */
    public String path;

    /**
     * 封面
     */
    public Image cover;

    /**
     * 文件夹包含的所有图片
     */
    public List<Image> images;

    public boolean selected = false;

    /**
     * @Title: path唯一标识文件夹
     * @Description: path相同（忽略大小写）就是相同的对象
     */
    @Override
    public boolean equals(Object o) {
        // Two folders are equal when their paths match ignoring case. A non-ImageFolder argument
        // triggers ClassCastException and falls back to identity equality.
        try {
            ImageFolder other = (ImageFolder) o;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

}
