package asum.xframework.xnestedwidget.data;

/**
 * Placement and motion of an edge view relative to the nested content.
 */
public enum EdgeMode {

    FIXATION, //固定（不动）
    FOLLOW, //跟随
    HEADER_LAYOUT, //顶部
    FOOTER_LAYOUT;// 底部
}
