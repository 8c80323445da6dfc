package com.solroria.zhixiaosong.activity;

import asum.xframework.xarchitecture.baseactivity.XActivity;

/**
 * 描述：本应用Activity的父类，布局、设计者和显示者按XActivity的命名规则得到
 */
public abstract class BaseActivity extends XActivity
{
}
