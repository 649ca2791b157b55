/*
 * Abstract base for compound views. Each constructor inflates the layout from getContentViewId(),
 * binds ButterKnife fields to it, adds it as the only child, then calls widgetListener() and
 * init(). These hooks run inside the superclass constructor, so subclass field initializers run
 * afterwards and can overwrite values the hooks set.
 */
package com.fenlavan.libcore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public abstract class BaseCustomView extends RelativeLayout{
    protected Context context;
    protected View view_Parent;

    public BaseCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflaterView(context);
    }

    public BaseCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflaterView(context);
    }

    public BaseCustomView(Context context) {
        super(context);
        inflaterView(context);
    }

    private void inflaterView(Context context) {
        this.context = context;
        // Inflating with a null parent drops the layout root's layout_ attributes, and addView
        // then applies default params.
        view_Parent = LayoutInflater.from(this.context).inflate(getContentViewId(), null);
        ButterKnife.bind(this, view_Parent);
        addView(view_Parent);//添加布局
        widgetListener();//控件监听
        init();//初始化
    }
    //获取布局ID
    protected abstract int getContentViewId();
    //控件监听
    protected abstract void widgetListener();
    //逻辑
    protected abstract void init();

}
