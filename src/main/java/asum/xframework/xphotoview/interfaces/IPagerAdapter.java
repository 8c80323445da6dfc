/*
 * Adapters that can turn long-click handling on or off and report long clicks to a callback.
 */
package asum.xframework.xphotoview.interfaces;

public interface IPagerAdapter {
    void setLongClickable(boolean longClickable, PhotoViewLongClickCallBack longClickCallBack);
}
