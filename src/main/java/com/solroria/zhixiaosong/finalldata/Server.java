package com.solroria.zhixiaosong.finalldata;

@SuppressWarnings("ALL")
public class Server {

    /**
     * Every endpoint below is built from this base when the class loads, so changing it moves all
     * of them together.
     */
    private static final String IP_ADDRESS = "https://release.service.example";

    // 登录
    public static final String PERSIST = IP_ADDRESS + "/yq/auth/persist";
    // 获取code，需要Authentication
    public static final String KEEP = IP_ADDRESS + "/yq/auth/keep";
    //获取七牛云的tokenId
    public static final String TOKEN_ID = IP_ADDRESS + "/yq/api/qn/befun";

    //上传用户的clienId
    public static final String UPLOAD_PUSH_CLIENT_ID = IP_ADDRESS + "/yq/user/push";

    //上传ApP 信息
    public static final String UPLOAD_APP_INFO = IP_ADDRESS + "/yq/item/appInfo";
}
