/*
 * A plain holder for one segment's settings. The getters and setters do no checks, and every field
 * reads 0 until it is set.
 */
package asum.xframework.xuidesign.vo;

/**
 * 描述：TextBuilder的一段文字效果（样式、字号、颜色、长度）
 */
public class TextBuilderVO {
    private int type;
    /**
     * Held as a double, so fractional sizes are kept.
     */
    private double textSize;
    private int color;
    private int length;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getTextSize() {
        return textSize;
    }

    public void setTextSize(double textSize) {
        this.textSize = textSize;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
