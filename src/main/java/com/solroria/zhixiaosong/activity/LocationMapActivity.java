/*
 * Reads latitude and longitude from the JSON extra, builds a geo URI, and starts whatever app
 * handles ACTION_VIEW for it. It then finishes, and shows a toast when no app can open the URI.
 */
package com.solroria.zhixiaosong.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import asum.xframework.tools.JSONTools;

import com.solroria.zhixiaosong.tools.ToastTools;
import com.solroria.zhixiaosong.tools.WeexTools;

/**
 * 描述：打开系统地图APP，从当前位置出发（geo:0,0 即当前位置）到JS给的终点（get_location的latitude、longitude），然后关闭自己
 */
public class LocationMapActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try
        {
            String json = getIntent().getStringExtra(WeexTools.DATA);
            // Example: JSON with latitude 30.5 and longitude 114.3 gives geo:0,0?q=30.5,114.3.
            // JSONTools returns an empty string for a missing key, so a missing latitude gives
            // q=,114.3.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + JSONTools.getValueByKey(json, "latitude")
                    + "," + JSONTools.getValueByKey(json, "longitude"))));
        } catch (ActivityNotFoundException e)
        {
            ToastTools.show(this, "没有地图应用");
        }
        // Reached both after a successful start and after the not-found toast. Other exceptions
        // skip it.
        finish();
    }
}
