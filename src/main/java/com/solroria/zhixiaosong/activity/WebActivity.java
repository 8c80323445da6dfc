package com.solroria.zhixiaosong.activity;

/**
 * 描述：网页，布局activity_web，设计者WebActivityDesigner，显示者WebActivityPresenter
 */
public class WebActivity extends BaseActivity
{
}
