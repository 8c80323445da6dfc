/*
 * Holds one download task's id, url, target directory and file name, all set once in the
 * constructor and exposed only through getters. XDownLoadManager joins the directory and the name
 * with File.separator to get the save path.
 */
package asum.xframework.xhttphandler.vo;

/**
 * 描述：下载任务的信息，文件保存为 fileSavePath/name
 */
public class DownloadInfoVO {
    private int id;
    private String url;
    //保存目录
    private String fileSavePath;
    //文件名
    private String name;

    public DownloadInfoVO(int id, String url, String fileSavePath, String name) {
        this.id = id;
        this.url = url;
        this.fileSavePath = fileSavePath;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public String getName() {
        return name;
    }
}
