/*
 * Turns a subclass's simple name into a layout, a design and a presenter, then acts only as a
 * relay: onCreate builds them, and every other override calls the platform method first and the
 * presenter second. The presenter is the one piece of state; onCreate either sets it or throws,
 * and each later override reads it without a null check.
 */
package asum.xframework.xarchitecture.baseactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import asum.xframework.xarchitecture.presenter.XArchitecturePresenter;
import asum.xframework.xuidesign.interfaces.IUIDesigner;
import asum.xframework.xuidesign.utils.XDesigner;

/**
 * 描述：Activity基类。子类只需继承，布局、设计方案和presenter都按命名规则得到，例如 a.b.WeexPageActivity：
 * <ul>
 * <li>布局：R.layout.activity_ + 类名去掉末尾的Activity再转小写，即 activity_weexpage（LaunchActivity → activity_launch）</li>
 * <li>设计方案：a.b.designer.WeexPageActivityDesigner（必须存在，继承BaseActivityDesigner）</li>
 * <li>presenter：a.b.presenter.WeexPageActivityPresenter（必须存在，继承XArchitecturePresenter）</li>
 * </ul>
 * 顺序：设计布局 → 创建presenter并设置activity、uiDesigner、intent → 绑定设计方案（布局中的presenter控件以本presenter为上级）
 * → presenter.onCreate。生命周期、onNewIntent、onKeyDown（presenter返回false表示已消费）、onActivityResult、
 * onRequestPermissionsResult都转给presenter。
 */
public abstract class XActivity extends Activity {
    private XArchitecturePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a trailing Activity is stripped before lowercasing; e.g. WeexPageActivity gives
        // weexpage, while ActivityMain stays activitymain.
        String name = getClass().getSimpleName().replaceAll("Activity$", "").toLowerCase();
        // getIdentifier looks the layout up by name at runtime and returns 0 when no layout of
        // that name exists; that value goes to design unchanged.
        IUIDesigner uiDesigner = new XDesigner().design(this, getResources().getIdentifier("activity_" + name, "layout", getPackageName()));
        try {
            // The presenter class needs an accessible no-argument constructor, and a class that is
            // not an XArchitecturePresenter fails the cast with ClassCastException.
            presenter = (XArchitecturePresenter) Class.forName(getClass().getPackage().getName() + ".presenter."
                    + getClass().getSimpleName() + "Presenter").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // Any lookup or construction failure becomes an unchecked exception, so onCreate ends
            // here instead of going on with a null presenter.
            throw new IllegalStateException(e);
        }
        presenter.activity = this;
        presenter.uiDesigner = uiDesigner;
        presenter.intent = getIntent();
        // AutoBindTools.bindActivity reads getPresenter(), so the presenter and its fields must
        // already be set before the design is bound.
        uiDesigner.bind();
        // Called last, so the presenter's onCreate, which in the base class registers it with
        // EventBus, runs against a bound design.
        presenter.onCreate();
    }

    /**
     * Null until onCreate reaches the reflective creation; AutoBindTools reads it to find the
     * parent presenter for the page's views.
     */
    public XArchitecturePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presenter.onNewIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // presenter返回false表示已消费，否则按Activity默认处理（返回键关闭页面）
        return !presenter.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
