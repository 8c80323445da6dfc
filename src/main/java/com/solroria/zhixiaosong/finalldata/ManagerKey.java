/*
 * Three string keys, each naming a manager slot: the client id, the dynamic code and the stream
 * token.
 */
package com.solroria.zhixiaosong.finalldata;

@SuppressWarnings("ALL")
public class ManagerKey {
    //clientId
    public static final String CLIENT_ID_MANAGER = "client_id_manager";
    //动态口令
    public static final String CODE_MANAGER = "key_token_manager";
    //推流口令
    public static final String TOKEN_MANAGER = "traffic_token_manager";
}
