package com.solroria.zhixiaosong.finalldata;

@SuppressWarnings("ALL")
public class Server {

    /**
     * Every endpoint below is built from this base when the class loads, so changing it moves all
     * of them together. It is the system property "zhixiaosong.server" when that is set before
     * the class loads (the stand-in server sets it), else the release server.
     */
    public static final String IP_ADDRESS = System.getProperty("zhixiaosong.server", "https://release.service.example");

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

    //测试支付订单
    public static final String ORDER_TESTPAY = IP_ADDRESS + "/yq/order/testpay";

    //七牛上传的主机（host:port），与上面同一台服务器
    public static final String UPLOAD_HOST = IP_ADDRESS.replaceFirst("^https?://", "");
}
