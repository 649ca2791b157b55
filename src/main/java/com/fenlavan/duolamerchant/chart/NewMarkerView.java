package com.fenlavan.duolamerchant.chart;

import android.content.Context;
import android.widget.TextView;

import com.fenlavan.duolamerchant.R;
import com.github.mikephil.chart_3_0_1v.components.MarkerView;
import com.github.mikephil.chart_3_0_1v.data.Entry;

/**
 * The marker over a tapped point. Its layout holds the TextViews tvContent, tvDate and tvUnit;
 * the CallBack fills them for the tapped entry.
 */
public class NewMarkerView extends MarkerView {
    private final TextView mTvContent;
    private final TextView mTvDate;
    private final TextView mTvUnit;
    private CallBack mCallBack;

    public NewMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mTvContent = (TextView) findViewById(R.id.tvContent);
        mTvDate = (TextView) findViewById(R.id.tvDate);
        mTvUnit = (TextView) findViewById(R.id.tvUnit);
    }

    @Override
    public void refreshContent(Entry e) {
        if (mCallBack != null) {
            mCallBack.onCallBack(e.getX(), String.valueOf(e.getY()));
        }
        super.refreshContent(e);
    }

    public TextView getTvContent() {
        return mTvContent;
    }

    public TextView getTvDate() {
        return mTvDate;
    }

    public TextView getTvUnit() {
        return mTvUnit;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        /**
         * entryX is the tapped entry's x, dataStr its y as text.
         */
        void onCallBack(float entryX, String dataStr);
    }
}
