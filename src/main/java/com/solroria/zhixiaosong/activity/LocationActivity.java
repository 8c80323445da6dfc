/*
 * Forwards successful Tencent location fixes to the static WeexTools.locationCallback as a map of
 * latitude and longitude. Status updates are ignored.
 */
package com.solroria.zhixiaosong.activity;

import android.app.Activity;

import com.solroria.zhixiaosong.tools.WeexTools;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：定位监听，WeexTools.getLocation注册它，定位成功时把经纬度交给WeexTools.locationCallback（只用作监听，不启动）
 */
public class LocationActivity extends Activity implements TencentLocationListener
{
    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason)
    {
        // 0为定位成功；locationCallback只在注册成功后才有
        if (error == 0 && WeexTools.locationCallback != null)
        {
            // A new map is built for each fix and holds the fix's latitude and longitude as
            // numbers.
            Map<String, Object> map = new HashMap<>();
            map.put("latitude", location.getLatitude());
            map.put("longitude", location.getLongitude());
            // Called on every successful fix while the callback is set, so it may fire more than
            // once.
            WeexTools.locationCallback.invoke(map);
        }
    }

    /**
     * Status changes are not passed on.
     */
    @Override
    public void onStatusUpdate(String name, int status, String desc)
    {
    }
}
