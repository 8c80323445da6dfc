package com.solroria.zhixiaosong.activity;

/**
 * 描述：闪屏，布局activity_launch，设计者LaunchActivityDesigner，显示者LaunchActivityPresenter
 */
public class LaunchActivity extends BaseActivity
{
}
