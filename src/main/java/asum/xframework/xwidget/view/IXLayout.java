/*
 * Declares the contract shared by every reactive layout in this package. Each layout is its own
 * click, long-click and touch listener, and exposes its RxJava Flowable, emitter, subscriber and
 * subscription. Bind methods wire views or child layouts to it. The create...Request hooks receive
 * the events that those bindings forward, and response answers messages routed to the layout.
 */
package asum.xframework.xwidget.view;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import asum.xframework.xrecyclerview.recycleview.XRecyclerView;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Extends the three View listener interfaces so that the layout itself can be passed to
 * setOnClickListener, setOnLongClickListener and setOnTouchListener.
 */
public interface IXLayout extends View.OnClickListener , View.OnLongClickListener ,
    View.OnTouchListener {

    /**
     * Called on the receiving layout with a type read from the message map and the map itself.
     */
    public void response(int type,Map<String,Object> data);

    public void bindXWidget(IXLayout iXLayout);
    /**
     * In the implementations here this completes the child's emitter, so the child's later
     * messages no longer arrive.
     */
    public void unBindXWidget(IXLayout iXLayout);

    public void bindClickListener(View view);
    public void unBindClickListener(View view);

    public void bindTouchListener(View view);
    public void unBindTouchListener(View view);

    public void bindLongClickListener(View view);
    public void unBindLongClickListener(View view);

    public void bindPageChangeListener(ViewPager viewPager);

    public void bindXRecyclerViewItemCallBack(XRecyclerView xRecyclerView);
    public void bindXRecyclerViewCallBack(XRecyclerView xRecyclerView);

    /**
     * These replace the layout's Flowable with one observing on the named scheduler. In the
     * implementations here they affect only parents that bind afterwards.
     */
    public void requestInIOThread();
    public void requestInNewThread();
    public void requestInMainThread();
    /**
     * toMe tags the message with this layout so that the bound parent routes it back to this
     * layout's response. toParent sends one for the parent to answer.
     */
    public void toMe(Map<String,Object> data);
    public void toParent(Map<String,Object> data);
    /**
     * Marks the layout as pass-through: parent messages arriving from its children are forwarded
     * upward instead of answered.
     */
    public void setJustTranslate(boolean justTranslate);

    public Flowable<Object> getFlowable();
    public FlowableEmitter<Object> getEmitter();
    public Subscriber<Object> getSubscribe();
    public Subscription getSubscription();

    public boolean createTouchRequest(View view, MotionEvent motionEvent);
    public void createClickRequest(View view);
    public boolean createLongClickRequest(View view);
    public void createPageChangeRequest(Map<String,Object> data,ViewPager viewPager,int position);
    public void createRecyclerViewItemRequest(int type, Map<String,Object> item);
    /**
     * RelationTools casts the result to Integer, to XBaseRecyclerViewItem or leaves it as Object,
     * depending on the requested type.
     */
    public Object createRecyclerViewItemSelectRequest(int type, int position);
    public void createRecyclerViewRequest(int type, XRecyclerView xRecyclerView);
	public void createRecyclerViewScrolledRequest(RecyclerView recyclerView, int dx, int dy);
	public void createRecyclerViewScrollStateChangedRequest(RecyclerView recyclerView,
                                                            int newState);
    public void createEditorActionRequest(TextView view, int actionId, KeyEvent event);
}
