/*
 * Gives a LinearLayout the same reactive-layout behaviour as XActivity, so that layouts nested in
 * a screen can exchange messages with their parent. Both constructors store the context and create
 * the RelationTools immediately, so binding works right after construction. Each IXLayout call is
 * delegated to that RelationTools. response is left to subclasses, and the create...Request hooks
 * are empty defaults. The layout is itself the listener for views attached through
 * bindClickListener, bindLongClickListener and bindTouchListener.
 */
package asum.xframework.xwidget.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import asum.xframework.xrecyclerview.recycleview.XRecyclerView;
import asum.xframework.xuidesign.utils.XDesigner;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Abstract because each concrete layout must decide how to answer messages in response.
 */
public abstract class XLinearLayout extends LinearLayout implements IXLayout {
    /**
     * Holds the Context that was passed to the constructor.
     */
    public Context context;
    public XDesigner designer;
    public RelationTools relationTools;

    /**
     * The single-argument form used when the layout is built in code.
     */
    public XLinearLayout(Context context) {
        super(context);
        this.context=context;
        ini();
    }

    /**
     * The form used when the layout is inflated from XML; the attribute set goes to LinearLayout.
     */
    public XLinearLayout(Context context,AttributeSet attributeSet) {
        super(context,attributeSet);
        this.context=context;
        ini();
    }

    /**
     * Runs in each constructor, so relationTools is never null on a constructed instance. The
     * emitter stays null until a parent binds this layout.
     */
    private void ini(){
        designer = new XDesigner();
        relationTools = new RelationTools(this);
        relationTools.initialize();
    }

    /**
     * 绑定完成后的响应
     * @param type 类型
     * @param data 数据
     */
    @Override
    public abstract void response(int type, Map<String,Object> data);


    /**
     * 绑定对象
     */
    @Override
    public void bindXWidget(IXLayout xLayout){
        // This layout becomes the parent, and its subscriber receives the child's messages.
        relationTools.bindXWidget(xLayout);
    }
    /**
     * 解绑对象
     */
    @Override
    public void unBindXWidget(IXLayout xLayout){
        // Completes the child's emitter, stopping its further messages to this layout.
        relationTools.unBindXWidget(xLayout);
    }

    /**
     * 绑定Click事件
     */
    @Override
    public void bindClickListener(View view){
        // This layout becomes the click listener, so clicks on the view reach createClickRequest.
        relationTools.bindClickListener(view);
    }
    /**
     * 解绑Click事件
     */
    @Override
    public void unBindClickListener(View view){
        relationTools.unBindClickListener(view);
    }

    /**
     * 绑定TouchLIstener事件
     */
    @Override
    public void bindTouchListener(View view){
        relationTools.bindTouchListener(view);
    }

    /**
     * 解绑TouchLIstener
     */
    @Override
    public void unBindTouchListener(View view){
        relationTools.unBindTouchListener(view);
    }


    /**
     * 绑定OnLongClick事件
     */
    @Override
    public void bindLongClickListener(View view){
        relationTools.bindLongClickListener(view);
    }
    /**
     * 解绑OnLongClick事件
     */
    @Override
    public void unBindLongClickListener(View view){
        relationTools.unBindLongClickListener(view);

    }

    /**
     * 绑定PageChangeListener
     */
    @Override
    public void bindPageChangeListener(final ViewPager viewPager){
        // Uses add, so repeated calls stack page listeners on the same pager.
        relationTools.bindPageChangeListener(viewPager);
    }

    /**
     * 绑定XRecyclerView的ItemCallBack
     */
    @Override
    public void bindXRecyclerViewItemCallBack(final XRecyclerView recyclerView) {
        relationTools.bindXRecyclerViewItemCallBack(recyclerView);
    }

    @Override
    public void bindXRecyclerViewCallBack(XRecyclerView xRecyclerView) {
        relationTools.bindXRecyclerViewCallBack(xRecyclerView);
    }

    /**
     * 绑定XRecyclerView的RecyclerViewItemSelectCallBack
     */

    public void bindXRecyclerViewItemSelectCallBack(final XRecyclerView recyclerView) {
        // This method and the two below are outside IXLayout and are callable only through
        // XLinearLayout references.
        relationTools.bindXRecyclerViewItemSelectCallBack(recyclerView);
    }

    /**
     * 绑定XRecyclerView的RecyclerViewScrollCallBack
     */

    public void bindXRecyclerViewScrollCallBack(XRecyclerView recyclerView) {
        relationTools.bindXRecyclerViewScrollCallBack(recyclerView);
    }


    /**
     * 绑定OnEditText的CallBack
     */
    public void bindEditorActionCallBack(EditText editText){
        relationTools.bindEditorActionCallBack(editText);
    }


    /////////////////////////////////////////////
    //////      请求
    ////////////////////////////////////////////

    /**
     * 将请求转到IO线程
     */
    @Override
    public void requestInIOThread(){
        // Takes effect only for parents that bind this layout after the call.
        relationTools.requestInIOThread();
    }

    /**
     * 将清求转到新的单独线程中
     */
    @Override
    public void requestInNewThread(){
        relationTools.requestInNewThread();
    }

    /**
     * 将响应请求转到主线程
     */
    @Override
    public void requestInMainThread(){
        relationTools.requestInMainThread();
    }

    /**
     * 向某一对象发出请求
     */
    @Override
    public void toMe(Map<String,Object> data){
        // Tags the caller's map with this layout so the parent's subscriber returns it to this
        // layout's response, or sends it upward if this layout is pass-through.
        data.put("flowableView",this);
        relationTools.request(false,data);
    }
    @Override
    public void toParent(Map<String,Object> data){
        // The bound parent answers it, unless that parent is pass-through and forwards it further.
        relationTools.request(true,data);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Each click on a bound view goes to the overridable hook.
        createClickRequest(v);
    }

    /**
     * 长按事件
     */
    @Override
    public boolean onLongClick(View v) {
        // Returns the hook's result; the default false leaves the long click unconsumed.
        return createLongClickRequest(v);
    }

    /**
     * 触摸事件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns the hook's result; the default false lets the touched view handle the event
        // itself.
        return createTouchRequest(v,event);
    }

    /**
     * 当前视图是否是过度视图
     */
    @Override
    public void setJustTranslate(boolean justTranslate) {
        // Affects only messages sent after this call, because request reads the flag at send time.
        relationTools.setJustTranslate(justTranslate);
    }

    @Override
    public void createClickRequest(View view) {

    }

    @Override
    public boolean createLongClickRequest(View view) {
        // Subclasses override this and the other hooks to react to forwarded events.
        return false;
    }

    @Override
    public void createPageChangeRequest(Map<String, Object> data, ViewPager viewPager, int position) {

    }

    @Override
    public void createRecyclerViewItemRequest(int type, Map<String, Object> item) {

    }

    @Override
    public Object createRecyclerViewItemSelectRequest(int type, int position) {
        // Must be overridden with a non-null Integer for the item-type request, which
        // RelationTools unboxes.
        return null;
    }

    @Override
    public void createRecyclerViewRequest(int type, XRecyclerView xRecyclerView) {

    }

    @Override
    public void createRecyclerViewScrolledRequest(RecyclerView recyclerView, int dx, int dy) {

    }

    @Override
    public void createRecyclerViewScrollStateChangedRequest(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void createEditorActionRequest(TextView view, int actionId, KeyEvent event) {

    }

    @Override
    public boolean createTouchRequest(View view, MotionEvent motionEvent) {
        // Default false leaves the touch unconsumed.
        return false;
    }

    /**
     * Return RelationTools' current objects, so the Flowable reflects the last scheduler call.
     */
    @Override
    public Flowable<Object> getFlowable(){return relationTools.getFlowable();}
    @Override
    public FlowableEmitter<Object> getEmitter(){return relationTools.getEmitter();}
    @Override
    public Subscriber<Object> getSubscribe(){return relationTools.getSubscribe();}
    @Override
    public Subscription getSubscription(){return relationTools.getSubscription();}
}
