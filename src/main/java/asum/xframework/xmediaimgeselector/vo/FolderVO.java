package asum.xframework.xmediaimgeselector.vo;

import java.util.ArrayList;

/**
 * [文件夹实体]
 */
public class FolderVO {

    public String name; //文件夹名字
    public String path; //文件夹路径
    public ImageVO cover; //封面
    /**
     * Each folder keeps its own list, starting empty rather than null, so images can be appended
     * without a null check.
     */
    public ArrayList<ImageVO> images = new ArrayList<>(); //该文件夹内部所有图片
    public boolean isSelect; //文件夹是否被选中

}
