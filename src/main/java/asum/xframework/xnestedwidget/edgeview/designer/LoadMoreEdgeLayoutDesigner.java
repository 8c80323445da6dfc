/*
 * Builds the load-more indicator inside an XBaseEdgeLayout: a LinearLayout that holds a circle
 * view and a progress text view. getWidgets casts the designer's content layout and creates the
 * three child views. setWidgets then sizes that container, adds the LinearLayout and, depending on
 * the container's axis, runs the vertical or the horizontal setup. Each setup sets the
 * LinearLayout's orientation, places it according to the edge mode, and adds the circle before the
 * text. setWidgets relies on the fields that getWidgets assigns, and both setups read padding,
 * which design derives from the screen width.
 */
package asum.xframework.xnestedwidget.edgeview.designer;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import asum.xframework.xlayoutparam.utils.XPxArea;
import asum.xframework.xnestedwidget.data.EdgeMode;
import asum.xframework.xnestedwidget.edgeview.XNestedCircleView;
import asum.xframework.xnestedwidget.nestedbaseview.XBaseEdgeLayout;
import asum.xframework.xuidesign.utils.BaseLayoutDesigner;

/**
 *
 * The {@code LoadMoreEdgeLayoutDesigner} class lays out the loading indicator and progress text
 * of a load-more {@link XBaseEdgeLayout}.
 * <br>----------------------------------------------------------------------------------------------
 * <br>加载更多视图容器设计器
 * @see XBaseEdgeLayout
 *
 * */
public class LoadMoreEdgeLayoutDesigner extends BaseLayoutDesigner {

    /**
     * These are public so that code outside the designer can reach the indicator views once they
     * are built.
     */
    public XNestedCircleView circleView;
    public LinearLayout contentLayout;
    public TextView progressTextView;
    private XBaseEdgeLayout layout;

    @Override
    public void design(Object... values) {
        super.design(values);
        // Two percent of the screen width, truncated: on a 1080-pixel-wide screen 21.6 becomes 21,
        // and the circle stroke later becomes 21/4 = 5 by integer division.
        padding=(int) (screenW*0.02);
    }

    @Override
    protected void getWidgets() {
        // Throws ClassCastException unless the designer's content layout is an XBaseEdgeLayout.
        layout=(XBaseEdgeLayout)designer.getContentLayout();
        contentLayout=new LinearLayout(context);
        circleView=new XNestedCircleView(context);
        progressTextView=new TextView(context);
    }

    @Override
    protected void setWidgets() {
        new XPxArea(layout).set(x, y, w, h);
        layout.addView(contentLayout);
        // Axis 2 selects the horizontal setup and axis 1 the vertical one. Any other value leaves
        // contentLayout added but with no orientation, no area and no children.
        if(layout.getAxis()==2){
            initializeHorizontalContentLayout();
        }else if(layout.getAxis()==1){
            initializeVerticalContentLayout();
        }
    }

    /**{@link XBaseEdgeLayout}对象{@link XBaseEdgeLayout#getAxis()}等于1时，该段代码初始化界面*/
    private void initializeVerticalContentLayout() {
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // An edge mode other than FOLLOW or FIXATION skips the area call but still adds both
        // children. FIXATION differs only in passing w*0.5 instead of 0.0 as the first argument.
        if(layout.getEdgeMode()== EdgeMode.FOLLOW){
            new XPxArea(contentLayout).set(0.0,Integer.MAX_VALUE - 3,w*0.5,Integer.MAX_VALUE - 1);
        }else if(layout.getEdgeMode()==EdgeMode.FIXATION){
            new XPxArea(contentLayout).set(w*0.5,Integer.MAX_VALUE - 3,w*0.5,Integer.MAX_VALUE - 1);
        }
        /*初始化加载框*/
        {
            contentLayout.addView(circleView);
            circleView.setStrokeWidth(padding/4);
            // The circle size is 3% of the screen height, for example 57.6 on a 1920-pixel-tall
            // screen.
            new XPxArea(circleView).set(Integer.MAX_VALUE - 3,0.0,0.03*screenH);
        }
        /*初始化文字*/
        {
            contentLayout.addView(progressTextView);
            // A width of one em wraps the text roughly one character per line, so it reads
            // downward in the vertical column.
            progressTextView.setEms(1);
            // The text size scales with the screen height: 0.022 × 1920 = 42.24.
            tTools.with(progressTextView).set(screenH*0.022,Color.BLACK,Gravity.CENTER);
            new XPxArea(progressTextView).set(Integer.MAX_VALUE - 3,padding,Integer.MAX_VALUE - 1);
        }
    }

    /**{@link XBaseEdgeLayout}对象{@link XBaseEdgeLayout#getAxis()}等于2时，该段代码初始化界面*/
    private void initializeHorizontalContentLayout() {
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        if(layout.getEdgeMode()== EdgeMode.FOLLOW){
            // Mirrors the vertical case on the other axis: FIXATION passes h*0.5 instead of 0.0 as
            // the second argument.
            new XPxArea(contentLayout).set(Integer.MAX_VALUE - 3,0.0,Integer.MAX_VALUE - 1,h*0.5);
        }else if(layout.getEdgeMode()==EdgeMode.FIXATION){
            new XPxArea(contentLayout).set(Integer.MAX_VALUE - 3,h*0.5,Integer.MAX_VALUE - 1,h*0.5);
        }
        /*初始化加载框*/
        {
            contentLayout.addView(circleView);
            circleView.setStrokeWidth(padding/4);
            new XPxArea(circleView).set(0.0,Integer.MAX_VALUE - 3,0.03*screenH);
        }
        /*初始化文字*/
        {
            contentLayout.addView(progressTextView);
            tTools.with(progressTextView).set(screenH*0.022,Color.BLACK,Gravity.CENTER);
            // There is no setEms here, so the text stays on one line beside the circle, separated
            // by padding passed as the first argument.
            new XPxArea(progressTextView).set(padding,Integer.MAX_VALUE - 3,Integer.MAX_VALUE - 1);
        }
    }
}
