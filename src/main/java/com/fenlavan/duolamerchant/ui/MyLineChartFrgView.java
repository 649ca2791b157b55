package com.fenlavan.duolamerchant.ui;

import android.view.View;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.chart.LineChartInViewPager;
import com.fenlavan.duolamerchant.chart.entry.YoyListEntity;
import com.fenlavan.duolamerchant.ui.home.LinCharHelperFragment;
import com.fenlavan.duolamerchant.ui.home.entry.BusinessAnalysisDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment holding the business line chart. Data shown before its view exists is kept and drawn
 * once the view is made.
 */
public class MyLineChartFrgView extends LinCharHelperFragment {

    LineChartInViewPager mLineChart;

    private List<BusinessAnalysisDTO> mPendingData;
    private String mPendingDes;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_mylinechar;
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        mLineChart = (LineChartInViewPager) view.findViewById(R.id.line_chart);
        if (mPendingData != null) {
            showContent(mPendingData, mPendingDes, null);
        }
    }

    /**
     * Splits each DTO's time at the first '-' into year and the rest (the x label). The y axis
     * tops out a fifth above the largest amount. type ("1" week, "2" month) is already reflected
     * in the times the backend sends.
     */
    public void showContent(List<BusinessAnalysisDTO> analysisDTOS, String dimitionDes, String type) {
        List<BusinessAnalysisDTO> dtos = analysisDTOS == null ? new ArrayList<BusinessAnalysisDTO>() : analysisDTOS;
        if (mLineChart == null) {
            mPendingData = dtos;
            mPendingDes = dimitionDes;
            return;
        }
        mPendingData = null;
        List<YoyListEntity> list = new ArrayList<>();
        float max = 0;
        for (BusinessAnalysisDTO dto : dtos) {
            String time = dto.getTime() == null ? "" : dto.getTime();
            int cut = time.indexOf('-');
            list.add(new YoyListEntity(cut < 0 ? "" : time.substring(0, cut), time.substring(cut + 1), dto.getAmount()));
            try {
                max = Math.max(max, Float.parseFloat(dto.getAmount()));
            } catch (Exception e) {
                // A missing or unparseable amount is drawn as a gap or 0, so it does not raise the axis.
            }
        }
        initLinChartViews(mLineChart, list, max > 0 ? max * 1.2f : 1f, dimitionDes);
    }
}
