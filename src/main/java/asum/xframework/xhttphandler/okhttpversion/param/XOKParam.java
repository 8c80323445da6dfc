/*
 * Collects everything one HTTP request needs: url, request kind, method, plain values, file
 * entries, headers and, for downloads, a save directory and file name. Callers fill it through the
 * add and set methods, and other code reads it back through the getters. The getters hand out the
 * live maps, so changes made through them show up in later reads and in print.
 */
package asum.xframework.xhttphandler.okhttpversion.param;

import asum.xframework.tools.XLog;
import asum.xframework.xhttphandler.okhttpversion.enums.RequestMethod;
import asum.xframework.xhttphandler.okhttpversion.enums.RequestType;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：参数类
 */
public class XOKParam {
    //基础部分的设置
    private String url;
    private RequestType requestType;
    //参数的设置
    private Map<String, String> normalValues;
    private Map<String, Object> fileValues;
    private Map<String, String> headValues;
    /**
     * Stays POST until setRequestMethod is called.
     */
    private RequestMethod requestMethod = RequestMethod.POST;
    //下载保存地址和名称
    private  String saveDir;
    private  String saveName;

    /**
     * 构造函数
     * @param url 地址
     * @param requestType 请求类型
     */
    public XOKParam(String url, RequestType requestType) {
        this.url = url;
        this.requestType = requestType;
        // All three maps start empty and are never reassigned, so print and the getters can use
        // them without null checks.
        this.normalValues = new HashMap<>();
        this.fileValues = new HashMap<>();
        this.headValues = new HashMap<>();
    }

    /**
     * 设置请求方式
     * @param requestMethod 请求方式
     */
    public void setRequestMethod(RequestMethod requestMethod){
        this.requestMethod=requestMethod;
    }

    /**
     * 增加参数
     * @param key 名称
     * @param value 内容
     */
    public void addValue(String key,Object value){
        // Values are stored as text by string concatenation, so addValue("page", 2) stores "2" and
        // a null value stores "null"; a repeated key replaces the earlier value.
        this.normalValues.put(key,""+value);
    }

    /**
     * 增加文件
     * @param key 名称
     * @param value 地址
     */
    public void addFile(String key,Object value){
        this.fileValues.put(key,value);
        // Adding a file switches the request to the upload kind, even if the object was built as
        // NORMAL or DOWNLOAD_FILE.
        this.requestType = RequestType.UPLOAD_FILE;
    }

    /**
     * 增加头部参数
     * @param key 名称
     * @param value 内容
     */
    public void addHead(String key,String value){
        this.headValues.put(key,value);
    }

    /**
     * 设置Url
     */
    public void setUrl(String url){
        this.url = url;
    }
    //---------------------------------------------------------------------------get------------------------

    /**
     * 获取url
     */
    public String getUrl(){
        return url;
    }

    /**
     * 获取请求类型
     */
    public RequestType getRequestType(){
        return requestType;
    }

    /**
     * 获取普通参数
     */
    public Map<String, String> getNormalValues(){
        return normalValues;
    }

    /**
     * 获取文件参数
     */
    public Map<String, Object> getFileValues(){
        return fileValues;
    }

    /**
     * 获取头参数
     */
    public Map<String, String> getHeadValues(){
        return headValues;
    }

    /**
     * 获取请求方式
     */
    public RequestMethod getRequestMethod(){
        return requestMethod;
    }

    /**
     * 获取保存地址
     */
    public String getSaveDir(){
        return saveDir;
    }

    /**
     * 设置保存地址
     */
    public void setSaveDir(String saveDir){
        this.saveDir = saveDir;
    }

    /**
     * 获取保存名称
     */
    public String getSaveName(){
        return saveName;
    }

    /**
     * 设置保存名称
     */
    public void setSaveName(String saveName){
        this.saveName = saveName;
    }

    /**
     * 输出参数
     */
    public void print(){
        // Calls name() on requestType and requestMethod, so print throws if the constructor got a
        // null type and no file was added afterwards, or if setRequestMethod was given null.
        XLog.i("Base："+url+" ---- "+requestType.name()+"-----"+requestMethod.name());
        XLog.i("NormalParams："+normalValues.toString());
        XLog.i("HeadParams："+headValues.toString());
        XLog.i("FileParams："+fileValues.toString());
    }
}
