/*
 * An empty Service: onBind returns null, so it cannot be bound and runs only when started.
 */
package com.solroria.zhixiaosong.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 描述：个推的用户服务，PushManager.initialize时交给个推，由个推SDK启动
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
