/*
 * A key and value pair with public fields, which callers can change after construction.
 */
package asum.xframework.xwidget.vo;

/**
 * 描述：消息中的一项（键和值），由XWTools.pack放入消息map
 */
public class XW {
    public String key;
    public Object value;

    public XW(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
