package com.solroria.zhixiaosong.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.solroria.zhixiaosong.tools.ToastTools;

/**
 * 描述：打开系统地图APP，从当前位置出发（geo:0,0 即当前位置），然后关闭自己
 */
public class LocationMapActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0")));
        } catch (ActivityNotFoundException e)
        {
            ToastTools.show(this, "没有地图应用");
        }
        finish();
    }
}
