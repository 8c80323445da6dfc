package com.solroria.zhixiaosong.activity;

/**
 * 描述：Weex页面，布局activity_weexpage，设计者WeexPageActivityDesigner，显示者WeexPageActivityPresenter
 */
public class WeexPageActivity extends BaseActivity
{
}
