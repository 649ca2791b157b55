/*
 * A RelativeLayout title bar: every constructor inflates the custom_toolbar_title layout once and
 * caches its child views in fields, and each setter then shows, hides, relabels or sets listeners
 * on those cached views. The left side has a back icon and an optional close icon; the middle has
 * the title and the right side has a text label or an icon, with a divider line under the bar.
 * Right-side click listeners go either to the mRightLL container or straight to mTvRight,
 * depending on the setter, and setRightUnEnable only disables the container.
 */
package com.fenlavan.libcore;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TitleView extends RelativeLayout {

	/**
	 * Kept so setBackBtn can cast it to an Activity and finish it.
	 */
	protected Context context;

	protected View view_Parent;
	/**
	 * 左侧图片
	 */
	ImageView mIvLeft;
	/**
	 * 右侧图片
	 */
	ImageView mIvRight;
	/**
	 * toolBar
	 */
	private View mToolBar;
	/**
	 * 中间标题
	 */
	TextView mTvMiddle;
	/**
	 * 右侧标题
	 */
	TextView mTvRight;

	private LinearLayout mRightLL;
	/**
	 * toobar上的横线
	 */
	private View mToobarview;

    private ImageView mIvToolbarLeftClose;

	public TitleView(Context context) {
		super(context);
		inflaterView(context);
	}

	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflaterView(context);
	}

	public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflaterView(context);
	}

	private void inflaterView(Context context) {
		this.context = context;
		// Inflating with a null parent drops the XML root's layout params, so addView gives it
		// RelativeLayout's default wrap_content params.
		view_Parent = LayoutInflater.from(context).inflate(R.layout.custom_toolbar_title, null);
		mToolBar = view_Parent.findViewById(R.id.toolbar);
		mIvLeft = (ImageView) view_Parent.findViewById(R.id.iv_toolbar_left);
		mIvToolbarLeftClose = (ImageView) view_Parent.findViewById(R.id.iv_toolbar_left_close);
		mTvMiddle = (TextView) view_Parent.findViewById(R.id.tv_middle);
		mTvRight = (TextView) view_Parent.findViewById(R.id.tv_right);
		mIvRight = (ImageView) view_Parent.findViewById(R.id.iv_right);
		mRightLL = (LinearLayout) view_Parent.findViewById(R.id.ll_right);
		mToobarview = view_Parent.findViewById(R.id.toolBarview);
		addView(view_Parent);
	}

	public void setToolBarBgColor(int bgcolor) {
		mToolBar.setBackgroundColor(bgcolor);
	}

	public void setToolBarBg(int bgDrable) {
		mToolBar.setBackgroundResource(bgDrable);
	}

	/**
	 * Hides the back icon only; any listener on it stays attached.
	 */
	public void setLeftGone() {
		mIvLeft.setVisibility(View.GONE);
	}

	/**
	 * Hides only the right text; the right icon mIvRight is left as it is.
	 */
	public void setRightGone() {
		mTvRight.setVisibility(View.GONE);
	}
	public void setRightVisbile() {
		mTvRight.setVisibility(View.VISIBLE);
	}
	public void setViewHoroizalGone(){
		mToobarview.setVisibility(View.GONE);
	}

	public void setRightUnEnable(){
		// This disables the container that setLeftEvent, setRightLongEvent and setRightEvent
		// attach to; listeners set on mTvRight by setRightText(String, listener) or
		// setImgRight(listener) are not disabled.
		mRightLL.setEnabled(false);
		mRightLL.setClickable(false);
		mTvRight.setTextColor(Color.GRAY);
	}
	public void setRightEnable(){
		mRightLL.setEnabled(true);
		mRightLL.setClickable(true);
		mTvRight.setTextColor(Color.parseColor("#ff27c79a"));
	}
    /**
     * 左侧一个关掉页面事件
     * @param leftClosedrable
     * @param listener
     */
    public void setLeftCloseEvent(int leftClosedrable, OnClickListener listener) {
        mIvToolbarLeftClose.setVisibility(View.VISIBLE);
        mIvToolbarLeftClose.setImageResource(leftClosedrable);
        mIvToolbarLeftClose.setOnClickListener(listener);
    }


	/**
	 * 右侧显示文字，并设置右侧区域的点击事件
	 * @param title
	 * @param listener
	 */
	public void setLeftEvent(String title, OnClickListener listener) {
		mTvRight.setVisibility(View.VISIBLE);
		mTvRight.setText(title);
		mRightLL.setOnClickListener(listener);
	}
	public void setRightLongEvent(String title, OnLongClickListener listener) {
		mTvRight.setVisibility(View.VISIBLE);
		mTvRight.setText(title);
		mRightLL.setOnLongClickListener(listener);
	}
	public void setRightEvent(String title,String color ,OnClickListener listener){
		mTvRight.setVisibility(VISIBLE);
		mTvRight.setText(title);
		// Color.parseColor throws IllegalArgumentException for text it cannot parse, such as a
		// colour without the leading '#'.
		mTvRight.setTextColor(Color.parseColor(color));
		mRightLL.setOnClickListener(listener);
	}
	public void setRightText(String title) {
		mTvRight.setVisibility(View.VISIBLE);
		mTvRight.setText(title);
	}
	public String getRightText() {
		return mTvRight.getText().toString().trim();
	}

	public void setTitle(CharSequence title) {
		mTvMiddle.setVisibility(View.VISIBLE);
		mTvMiddle.setText(title);
	}

	public void setTitle(CharSequence title,int color) {
		mTvMiddle.setVisibility(View.VISIBLE);
		mTvMiddle.setText(title);
		mTvMiddle.setTextColor(color);
		// Unlike the single-argument setTitle, this overload also hides the divider line.
		mToobarview.setVisibility(View.GONE);
	}
	/**
	 * 默认的返回事件
	 */
	public void setBackBtn() {
		// The cast requires the view to have been created with an Activity context; otherwise the
		// click throws ClassCastException.
		mIvLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				((Activity) context).finish();
			}
		});

	}

	public void setBackBtn(OnClickListener listener) {
		mIvLeft.setOnClickListener(listener);

	}
	/**
	 * 分享控件
	 * @param listener
     */
	public void setImgRight(OnClickListener listener) {
		mTvRight.setVisibility(VISIBLE);
		// The label is fixed, and the listener goes on mTvRight itself, not on mRightLL.
		mTvRight.setText("分享");
		mTvRight.setOnClickListener(listener);

	}

	public void setImgRight(int drableInt,OnClickListener listener) {
		mTvRight.setVisibility(GONE);

		mIvRight.setVisibility(VISIBLE);
		// The drawable is set as the background rather than the image, so it is stretched to the
		// view's bounds.
		mIvRight.setBackgroundResource(drableInt);
		mIvRight.setOnClickListener(listener);

	}

	public void setImgLeft(int resId, OnClickListener listener) {
		// Visibility is not touched, so after setLeftGone the icon stays hidden.
		mIvLeft.setImageResource(resId);
		mIvLeft.setOnClickListener(listener);
	}

	/**
	 * 右上角一个文字及其点击事件
	 * 
	 * @param txt
	 * @param listener
	 */
	public void setRightText(String txt, View.OnClickListener listener) {
		mTvRight.setVisibility(VISIBLE);
		mTvRight.setText(txt);
		mTvRight.setOnClickListener(listener);
	}

	/**
	 * 左侧图片的点击事件
	 * 
	 * @param listener
	 */
	public void setImgLeft(OnClickListener listener) {
		mIvLeft.setOnClickListener(listener);
	}
}
