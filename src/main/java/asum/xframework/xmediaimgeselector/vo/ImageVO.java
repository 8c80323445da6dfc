/*
 * Plain public-field record of one image, filled through the constructor and mutable afterwards.
 */
package asum.xframework.xmediaimgeselector.vo;

/**
 * [图片实体]
 */
public class ImageVO {

    public String path; //图片路径
    public String name; //图片名字
    public long time; //加入媒体库的时间

    public ImageVO(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }
}
