/*
 * Manual test screen: onCreate sets up XHttpHandler and XDownLoadManager once, then each tap on
 * the text view adds a download task and logs its id, the task count and every stored task id.
 */
package asum.xframework.xhttphandler;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import asum.xframework.R;
import asum.xframework.xhttphandler.tools.XDownLoadManager;
import asum.xframework.xhttphandler.tools.XHttpHandler;
import asum.xframework.xhttphandler.vo.DownloadInfoVO;

import java.util.ArrayList;

public class XHttpHandlerTestActivity extends AppCompatActivity {
    /**
     * Incremented before each addTask, so the first tap passes "311" as the third argument, the
     * next tap "312", and so on.
     */
    int num = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xhttphandlertest);
        XHttpHandler.ini(getApplication());
        XDownLoadManager.initialize("ceshi ",null,5);
        findViewById(R.id.activity_xhttphandlertes_textview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num ++;
                long id = XDownLoadManager.addTask("1","2","3"+num,true);
                Log.i("XJW","ID："+id);
                Log.i("XJW","数量："+XDownLoadManager.getAllTaskCount());
                ArrayList<DownloadInfoVO> list = XDownLoadManager.getAllTask();
                // getAllTask may return null, so the loop runs only when a list comes back.
                if(list != null){
                    for(int i = 0;i<list.size();i++){
                        Log.i("XJW",""+list.get(i).getId());
                    }
                }
            }
        });

    }
}
