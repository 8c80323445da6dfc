/*
 * Abstract linear container that hands its event binding, threading and messaging to one
 * RelationTools built around itself, keeping only the routing from Android listener callbacks to
 * overridable create* hooks. Both constructors store the context and then run ini, so
 * relationTools exists before any delegating method can be called. Click, long-click and touch
 * callbacks go straight to hooks that do nothing or return false until a subclass overrides them.
 * Messages leave through toMe or toParent, which differ only in the flag passed to
 * relationTools.request and in the "flowableView" entry.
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
import android.widget.TextView;

import asum.xframework.xmaterialview.view.MLinearLayout;
import asum.xframework.xrecyclerview.recycleview.XRecyclerView;
import asum.xframework.xuidesign.utils.XDesigner;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class XMLinearLayout extends MLinearLayout implements IXLayout {
    /**
     * Every bind, unbind, request and stream accessor below forwards to this object, so
     * reassigning this public field redirects all of them at once.
     */
    public RelationTools relationTools;
    public Context context;
    public XDesigner designer;

    public XMLinearLayout(Context context) {
        super(context);
        this.context = context;
        // ini runs only after super() returns, so anything the superclass constructor triggers
        // runs while designer and relationTools are still null.
        ini();
    }

    public XMLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        ini();
    }

    private void ini() {
        designer = new XDesigner();
        relationTools = new RelationTools(this);
        // initialize is called once per layout instance, straight after RelationTools is created
        // with this layout as its argument.
        relationTools.initialize();
    }


    @Override
    public void bindXWidget(IXLayout xLayout) {
        relationTools.bindXWidget(xLayout);
    }

    @Override
    public void unBindXWidget(IXLayout xLayout) {
        relationTools.unBindXWidget(xLayout);
    }

    @Override
    public void bindClickListener(View view) {
        relationTools.bindClickListener(view);
    }

    @Override
    public void unBindClickListener(View view) {
        relationTools.unBindClickListener(view);
    }

    @Override
    public void bindTouchListener(View view) {
        relationTools.bindTouchListener(view);
    }

    @Override
    public void unBindTouchListener(View view) {
        relationTools.unBindTouchListener(view);
    }

    @Override
    public void bindLongClickListener(View view) {
        relationTools.bindLongClickListener(view);
    }

    @Override
    public void unBindLongClickListener(View view) {
        relationTools.unBindLongClickListener(view);
    }

    @Override
    public void bindPageChangeListener(ViewPager viewPager) {
        relationTools.bindPageChangeListener(viewPager);
    }

    @Override
    public void bindXRecyclerViewItemCallBack(XRecyclerView xRecyclerView) {
        relationTools.bindXRecyclerViewItemCallBack(xRecyclerView);
    }

    @Override
    public void bindXRecyclerViewCallBack(XRecyclerView xRecyclerView) {
        relationTools.bindXRecyclerViewCallBack(xRecyclerView);
    }

    public void bindXRecyclerViewItemSelectCallBack(XRecyclerView xRecyclerView){
        relationTools.bindXRecyclerViewItemSelectCallBack(xRecyclerView);
    }

    public void bindXRecyclerViewScrollCallBack(XRecyclerView xRecyclerView){
        relationTools.bindXRecyclerViewScrollCallBack(xRecyclerView);
    }

    public void bindEditorActionCallBack(EditText editText){
        relationTools.bindEditorActionCallBack(editText);
    }

    @Override
    public void requestInIOThread() {
        relationTools.requestInIOThread();
    }

    @Override
    public void requestInNewThread() {
        relationTools.requestInNewThread();
    }

    @Override
    public void requestInMainThread() {
        relationTools.requestInMainThread();
    }

    @Override
    public void toMe(Map<String, Object> map) {
        // The caller's map is changed: "flowableView" is set to this layout, replacing any earlier
        // value, so the map must be mutable and non-null or put throws.
        map.put("flowableView", this);
        relationTools.request(false, map);
    }

    @Override
    public void toParent(Map<String, Object> map) {
        // Unlike toMe, nothing is added to the map before relationTools.request is called with
        // true.
        relationTools.request(true, map);
    }

    @Override
    public void onClick(View v) {
        createClickRequest(v);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false tells Android the long press was not consumed, which is what the default
        // createLongClickRequest gives.
        return  createLongClickRequest(v);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A false result leaves the touch event unconsumed, so the touched view's own handling
        // still runs.
        return createTouchRequest(v, event);
    }

    /**
     * The hooks from here on do nothing, or return false or null, so a subclass overrides only the
     * events it handles.
     */
    public void createPageChangeRequest(Map<String, Object> map, ViewPager tar, int position){}

    public void createRecyclerViewItemRequest(int type, Map<String, Object> map){}

    public void createClickRequest(View tar) {}

    public boolean createLongClickRequest(View tar) {
        return false;
    }

    public void createRecyclerViewRequest(int type, XRecyclerView tar) {}

    public boolean createTouchRequest(View tar, MotionEvent event) {
        return false;
    }

    public void createEditorActionRequest(TextView tar, int actionId, KeyEvent event){}

    public void createRecyclerViewScrollStateChangedRequest(RecyclerView recyclerView, int newState){}

    public void createRecyclerViewScrolledRequest(RecyclerView recyclerView, int dx, int dy){}

    public Object createRecyclerViewItemSelectRequest(int type, int position){
        return null;
    }

    @Override
    public void setJustTranslate(boolean justTranslate) {
        relationTools.setJustTranslate(justTranslate);
    }

    /**
     * Kept abstract, so every concrete subclass must decide how a type code and its map are
     * handled.
     */
    @Override
    public abstract void response(int type, Map<String, Object> map);

    @Override
    public Flowable<Object> getFlowable() {
        // These four accessors return whatever relationTools currently holds and create no stream,
        // emitter or subscriber of their own.
        return relationTools.getFlowable();
    }

    @Override
    public FlowableEmitter<Object> getEmitter() {
        return relationTools.getEmitter();
    }

    @Override
    public Subscriber<Object> getSubscribe() {
        return relationTools.getSubscribe();
    }

    @Override
    public Subscription getSubscription() {
        return relationTools.getSubscription();
    }
}
