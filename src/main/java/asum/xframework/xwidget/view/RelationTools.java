/*
 * Does the messaging and listener wiring behind each reactive layout. A parent calls
 * bindXWidget(child), which subscribes the parent's single Subscriber to the child's Flowable.
 * Only that subscription sets the child's emitter, so any child request made before binding is
 * dropped. request turns each message into a String-keyed map carrying "isToParent" and
 * "isTransition" flags, and onNext uses them to answer the message, pass it upward or hand it back
 * to its sender. The other bind methods attach Android and XRecyclerView listeners that call the
 * owner's create...Request hooks. initialize must run before any other call.
 */
package asum.xframework.xwidget.view;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import asum.xframework.xrecyclerview.callback.OnRecyclerViewItemSelectCallBack;
import asum.xframework.xrecyclerview.callback.OnScrolledCallBack;
import asum.xframework.xrecyclerview.callback.OnXBaseRecyclerCallBack;
import asum.xframework.xrecyclerview.callback.OnXListViewCallBack;
import asum.xframework.xrecyclerview.item.XBaseRecyclerViewItem;
import asum.xframework.xrecyclerview.recycleview.XRecyclerView;
import asum.xframework.xwidget.enums.BaseXWConstant;
import asum.xframework.xwidget.tools.XWTools;
import asum.xframework.xwidget.vo.XW;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 关系映射工具
 */

class RelationTools {

    /**
     * The owning layout. It is the listener target, the answerer of parent messages and the
     * receiver of every create...Request call made here.
     */
    private IXLayout myView;

    /**
     * Replaced by each requestIn...Thread call. A parent subscribes to whatever value this field
     * holds at the moment it binds.
     */
    public Flowable<Object> flowable;
    /**
     * Null until a parent subscribes, and overwritten on each new subscription.
     */
    public FlowableEmitter<Object> emitter;
    /**
     * Used when this layout acts as parent: one subscriber object is shared by every child it
     * binds.
     */
    public Subscriber<Object> subscribe;
    /**
     * Holds the subscription of whichever child was bound most recently.
     */
    public Subscription subscription;

    /**
     * Pass-through flag. Parent messages reaching this layout are forwarded upward when it is
     * true.
     */
    private boolean isTransition;

    public RelationTools(IXLayout myView){
        this.myView = myView;
    }

    public void initialize(){
        // Flowable.create is cold: the lambda runs once per subscription, and that is the only
        // place the emitter gets set. BUFFER queues messages while a downstream observeOn falls
        // behind.
        flowable = Flowable.create(new FlowableOnSubscribe<Object>() {
            @Override
            public void subscribe(FlowableEmitter<Object> e) throws Exception {
                emitter = e;
            }
        }, BackpressureStrategy.BUFFER);//声明一个发射器和发射机制

        subscribe = new Subscriber<Object>() {
            @Override
            public void onSubscribe(Subscription s) {
                subscription=s;
                // Requests 2,147,483,647 items once; more is never requested.
                subscription.request(Integer.MAX_VALUE);//允许订阅，这里最大订阅值
            }

            @Override
            public void onNext(Object o) {
                Map<String,Object> data = (Map<String,Object>)o;
                // Both flags are unboxed, so every map must come through request, which always
                // sets them.
                boolean isToParent = (boolean)data.get("isToParent");//是否是发往父清求
                boolean isTransitionRequest = (boolean)data.get("isTransition");//是否是过域清求
                if(isToParent){//如果是发往父清求
                    // The branch checks this receiving layout's own isTransition field, not the
                    // flag carried in the message. A pass-through parent re-sends through its own
                    // toParent, which re-stamps the flags.
                    if(isTransition){//且是过域清求，则直接发往父抽象对象
                        if(myView!=null){
                            myView.toParent(data);
                        }
                    }else {//非过域清求
                        parentResponse(data);//响应
                    }
                }else{
                    //通过,获取需要结构的视图控件
                    IXLayout xWidget= (IXLayout)data.get("flowableView");
                    // Non-parent messages come from toMe, which stores the sending layout under
                    // "flowableView". A map without that key is ignored.
                    if(xWidget==null){
                        return;
                    }
                    // Here the sender's flag at send time decides: a pass-through sender re-sends
                    // the same map through its own emitter as a parent message.
                    if(isTransitionRequest){//是过渡清求
                        xWidget.toParent(data);//发往父对控件象
                    }else {
                        //使用收到的对象调用此对象可抽象的响应
                        xWidget.response(XWTools.getType(data), data);
                    }
                }

            }

            @Override
            public void onError(Throwable t) {
                // Errors are only printed; nothing retries or rebinds here.
                t.printStackTrace();
            }

            // Completion is triggered by unBindXWidget on the child and needs no action on this
            // side.
            @Override
            public void onComplete() {

            }
        };
    }


    /**
     * Answers a child's message with the owner's response, using the type that XWTools.getType
     * reads from the map.
     */
    private void parentResponse(Map<String,Object> data){
        myView.response(XWTools.getType(data),data);
    }



    ////////////////////////////////////////////////
    //////        响应
    //////////////////////////////////////////////
    /**
     * 绑定对象
     */
    public void bindXWidget(IXLayout xLayout){
        // Each subscription reruns the create lambda, so the child's emitter now points at this
        // new subscription. If the same child is bound again, its requests go to the latest
        // binder. The Flowable is read at call time, so scheduler changes the child makes later do
        // not apply.
        xLayout.getFlowable().subscribe(subscribe);
    }
    /**
     * 解绑对象
     */
    public void unBindXWidget(IXLayout xLayout){
        // Completes the child's current emitter. The child's later request calls still find a
        // non-null emitter, but the completed emitter drops them until a new bindXWidget assigns a
        // fresh one.
        if(xLayout.getEmitter()!=null) {
            xLayout.getEmitter().onComplete();
        }
    }

    /**
     * 绑定Click事件
     */
    public void bindClickListener(View view){
        // The owner is the listener, so its onClick, onLongClick and onTouch reach its
        // create...Request hooks. The unbind methods detach the listener by passing null.
        view.setOnClickListener(myView);
    }
    /**
     * 解绑Click事件
     */
    public void unBindClickListener(View view){
        view.setOnClickListener(null);
    }

    /**
     * 绑定TouchLIstener事件
     */
    public void bindTouchListener(View view){
        view.setOnTouchListener(myView);
    }

    /**
     * 解绑TouchLIstener
     */
    public void unBindTouchListener(View view){
        view.setOnTouchListener(null);
    }



    /**
     * 绑定OnLongClick事件
     */
    public void bindLongClickListener(View view){
        view.setOnLongClickListener(myView);
    }
    /**
     * 解绑OnLongClick事件
     */
    public void unBindLongClickListener(View view){
        view.setOnLongClickListener(null);

    }

    /**
     * 绑定PageChangeListener
     */
    public void bindPageChangeListener(final ViewPager viewPager){
        // Uses add rather than set: calling this twice registers two listeners, and each page
        // selection then reaches the hook twice. Only onPageSelected is forwarded.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The map carries the same pager and position that are also passed as separate
                // arguments.
                Map<String,Object> data = XWTools.pack(
                        new XW("viewPager",viewPager),
                        new XW("position",position));
                myView.createPageChangeRequest(data,viewPager,position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 绑定XRecyclerView的CallBack
     */
    public void bindXRecyclerViewCallBack(final XRecyclerView recyclerView) {
        recyclerView.setRecyclerViewCallBack(new OnXListViewCallBack() {
            @Override
            public void pullUpRefresh() {
                // Both refresh directions go through one hook and are told apart by the
                // BaseXWConstant type.
                myView.createRecyclerViewRequest(BaseXWConstant.RECYCLER_VIEW_PULL_UP_REFRESH,recyclerView);//上拉刷新
            }

            @Override
            public void pullDownRefresh() {
                myView.createRecyclerViewRequest(BaseXWConstant.RECYCLER_VIEW_PULL_DOWN_REFRESH,recyclerView);//下拉刷新
            }
        });
    }
    /**
     * 绑定XRecyclerView的ItemCallBack
     */

    public void bindXRecyclerViewItemCallBack(final XRecyclerView recyclerView) {
        recyclerView.setItemCallBack(new OnXBaseRecyclerCallBack() {
            @Override
            public void onClick(Object obj, int position) {
                // The position travels under "flag" and the item under "data". The event type goes
                // both into the map and into the first argument, so the hook can branch on either.
                Map<String,Object> data = XWTools.pack(
                        new XW("flag",position),
                        new XW("data",obj),
                        new XW("type",BaseXWConstant.RECYCLER_VIEW_ITEM_CLICK));
                myView.createRecyclerViewItemRequest(BaseXWConstant.RECYCLER_VIEW_ITEM_CLICK, data);//item点击
            }

            @Override
            public void onLongClick(Object obj, int position) {
                Map<String,Object> data = XWTools.pack(
                        new XW("flag", position),
                        new XW("data",obj),
                        new XW("type",BaseXWConstant.RECYCLER_VIEW_ITEM_LONG_CLICK));
                myView.createRecyclerViewItemRequest(BaseXWConstant.RECYCLER_VIEW_ITEM_LONG_CLICK,data);//item长按
            }
        });
    }



    /**
     * 绑定XRecyclerView的RecyclerViewItemSelectCallBack
     */

    public void bindXRecyclerViewItemSelectCallBack(final XRecyclerView recyclerView) {
        recyclerView.setOnRecyclerViewItemSelectCallBack(new OnRecyclerViewItemSelectCallBack() {
            @Override
            public int getItemViewType(int position) {
                // The result is cast to Integer and unboxed, so the owner must return a non-null
                // Integer for RECYCLER_VIEW_ITEM_SELECT_NEED_ITEM_TYPE. The view request must
                // return an XBaseRecyclerViewItem.
                return (Integer)myView.createRecyclerViewItemSelectRequest
                        (BaseXWConstant.RECYCLER_VIEW_ITEM_SELECT_NEED_ITEM_TYPE, position);
            }

            @Override
            public XBaseRecyclerViewItem getView(int position) {
                return (XBaseRecyclerViewItem) myView.createRecyclerViewItemSelectRequest
                        (BaseXWConstant.RECYCLER_VIEW_ITEM_SELECT_NEED_ITEM_VIEW, position);
            }

            @Override
            public Object getData(int position) {
                return myView.createRecyclerViewItemSelectRequest
                        (BaseXWConstant.RECYCLER_VIEW_ITEM_SELECT_NEED_ITEM_DATA, position);
            }
        });
    }

    /**
     * 绑定XRecyclerView的RecyclerViewScrollCallBack
     */

    public void bindXRecyclerViewScrollCallBack(final XRecyclerView recyclerView) {
        recyclerView.setScrolledCallBack(new OnScrolledCallBack() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                myView.createRecyclerViewScrolledRequest(view,dx,dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                myView.createRecyclerViewScrollStateChangedRequest(view,newState);
            }
        });
    }
    /**
     * 绑定OnEditText的CallBack
     */
    public void bindEditorActionCallBack(EditText editText){
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                myView.createEditorActionRequest(v,actionId,event);
                // Returning false leaves the action unconsumed, so the platform's default handling
                // still runs.
                return false;
            }
        });
    }


    /////////////////////////////////////////////
    //////      请求
    ////////////////////////////////////////////

    /**
     * 将请求转到IO线程
     */
    public void requestInIOThread(){
        // Each call wraps the current Flowable in another observeOn, so the last one chosen sets
        // the thread onNext runs on. The change affects only subscriptions made afterwards, so
        // call these before the parent binds this layout.
        flowable = flowable.observeOn(Schedulers.io());
    }

    /**
     * 将清求转到新的单独线程中
     */
    public void requestInNewThread(){
        flowable = flowable.observeOn(Schedulers.newThread());
    }

    /**
     * 将响应请求转到主线程
     */
    public void requestInMainThread(){
        flowable = flowable.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 向某一对象发出请求
     * @param toParent 向父视图发出请求
     */
    public void request(boolean toParent,Map<String,Object> data){
        // Before any parent has bound this layout, the emitter is null and the message is silently
        // dropped.
        if(emitter!=null){
            // Stamps the caller's map in place, so the map must be mutable. The stored
            // isTransition is this layout's flag at send time.
            data.put("isToParent",toParent);
            data.put("isTransition",isTransition);
            emitter.onNext(data);
        }
    }

    /**
     * 当前视图是否是过度视图
     */
    public void setJustTranslate(boolean isTransition){
        this.isTransition = isTransition;
    }

    public Flowable<Object>  getFlowable(){
        return flowable;
    }
    public FlowableEmitter<Object> getEmitter(){return emitter;}
    public Subscription getSubscription(){
        return subscription;
    }
    public Subscriber<Object> getSubscribe(){
        return subscribe;
    }
}
