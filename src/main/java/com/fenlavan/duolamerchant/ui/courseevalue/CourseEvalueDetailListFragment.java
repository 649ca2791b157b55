/*
 * Shows the paged evaluations of one course, with a header that summarizes them and filter tags.
 * The course id comes from the fragment arguments when the widgets are set up. Each data load
 * sends the page number, course id and current FILTER_KEY to OrderEvaluateApi through the base
 * callback. The first decoded page also fills the header from its Extra block. Tapping a tag sets
 * FILTER_KEY and loads the data again.
 */
package com.fenlavan.duolamerchant.ui.courseevalue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.OrderEvaluateApi;
import com.fenlavan.duolamerchant.improve.BaseListFragment;
import com.fenlavan.duolamerchant.ui.courseevalue.adapter.CourseEvalueDetailAdapter;
import com.fenlavan.duolamerchant.ui.courseevalue.bean.EvaluateDto;
import com.fenlavan.libcore.SatistyUtls;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.Pagination;
import com.fenlavan.libcore.duolaapp.ActivityTag;
import com.fenlavan.libcore.duolaapp.Extra;
import com.fenlavan.libcore.flowview.FlowLayout;
import com.fenlavan.libcore.flowview.TagAdapter;
import com.fenlavan.libcore.flowview.TagFlowLayout;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * describe 课程评价 二级listen 界面
 * #Extr_id 课程id
 */

public class CourseEvalueDetailListFragment extends BaseListFragment<EvaluateDto> {

    @Bind(R.id.ll_evalue_headview)
    LinearLayout mLlEvalueHeadView;
    @Bind(R.id.pb_good)
    ProgressBar pbGood;
    @Bind(R.id.tv_good_score)
    TextView tvGoodScore;
    @Bind(R.id.pb_bad)
    ProgressBar pbBad;
    @Bind(R.id.tv_bad_score)
    TextView tvBadScore;
    @Bind(R.id.tv_learning_process)
    TextView tvPercent;
    @Bind(R.id.tagFlowLayout)
    TagFlowLayout flowLayout;
    public static final String EXTR_ID = "extr_id";
    private String mCourseId;
    /**
     * This starts false and is set once the header has been built. After that, the header keeps
     * the counts from the first response, even when later pages or filtered reloads arrive.
     */
    private boolean isFirst; //标记是第一请求

    @Override
    protected Type getType() {
        return new TypeToken<BaseResult<Pagination<EvaluateDto>>>() {
        }.getType();
    }

    /**
     * The filter sent with each request. It is set to "all", "good" or "bad" by the tag listener
     * and starts as "all", which matches the tag that is preselected.
     */
    public String FILTER_KEY = "all";

    @Override
    protected String getChildFrgName() {
        return "课程评价详情";
    }

    @Override
    protected int getSpace() {
        return 10;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_courseevalue;
    }

    @Override
    protected BaseQuickAdapter getQuickAdapter() {
        return new CourseEvalueDetailAdapter();
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // If there are no arguments, mCourseId stays null and is passed to the request as is.
            mCourseId = bundle.getString(EXTR_ID);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The page index is sent as a string, together with the course id and the current filter.
        OrderEvaluateApi.requestEvalueatelist(mIndexNum + "", mCourseId, FILTER_KEY, this.mStringCallback);
    }

    @Override
    protected void initPagination(Pagination<EvaluateDto> data) {
        // Any exception from the base pagination handling is printed and swallowed, so the header
        // code below still runs for this response.
        try {
            super.initPagination(data);
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Only the first response builds the header and sets up the tag listener.
        if (!isFirst) {
            Extra extra = data.getExtra();
            initHeadView(extra);
            isFirst = true;
        }
    }

    private void initHeadView(Extra extra) {
        int badNum = extra.getBadNum();
        int goodNum = extra.getGoodNum();
        int sum = extra.getEvaluateSum();
        String evaluateMyd = extra.getEvaluateMyd();
        // A value such as "98%" becomes "98" before it is shown.
        if (evaluateMyd != null && evaluateMyd.contains("%"))
            evaluateMyd = evaluateMyd.replace("%", "");
        tvPercent.setText(evaluateMyd);
        // Both bars use the total as their maximum. For example, with sum 20, good 15 and bad 5,
        // the bars show 15 of 20 and 5 of 20.
        pbGood.setMax(sum);
        pbGood.setProgress(goodNum);
        pbBad.setMax(sum);
        pbBad.setProgress(badNum);
        // The good and bad counts are each passed with the total, and the result is written into
        // their TextViews.
        SatistyUtls.getSatisfyPercent(goodNum, sum, tvGoodScore);
        SatistyUtls.getSatisfyPercent(badNum, sum, tvBadScore);
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        List<ActivityTag> activityTags = new ArrayList<>();
        ActivityTag activityTag = new ActivityTag();
        // The three tags are added in the order all, good, bad. With the example counts, they read
        // 全部评价(20), 好评(15) and 差评(5), and their positions 0 to 2 match the switch below.
        activityTag.setName(String.format("全部评价(%d)", sum));
        activityTags.add(activityTag);
        ActivityTag activityTag2 = new ActivityTag();
        activityTag2.setName(String.format("好评(%d)", goodNum));
        activityTags.add(activityTag2);
        ActivityTag activityTag3 = new ActivityTag();
        activityTag3.setName(String.format("差评(%d)", badNum));
        activityTags.add(activityTag3);
        TagAdapter<ActivityTag> adapter = new TagAdapter<ActivityTag>(activityTags) {
            @Override
            public View getView(FlowLayout parent, int position, ActivityTag labelBean) {
                // Each tag is inflated against flowLayout but not attached, so the flow layout can
                // add it itself.
                TextView tvDes = (TextView) inflater.inflate(R.layout.evaluetag_flowtv, flowLayout, false);
                String name = labelBean.getName();
                tvDes.setText(name);
                return tvDes;
            }
        };
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The set is copied into a list so that its first element can be read. Only that
                // first selected position is used.
                List<Integer> integers = new ArrayList<>(selectPosSet);
                Integer postion = new Integer(0);
                if (null != selectPosSet && selectPosSet.size() > 0) {
                    postion = integers.get(0);
                    switch (postion) {
                        case 0:
                            FILTER_KEY = "all";
                            break;
                        case 1:
                            FILTER_KEY = "good";
                            break;
                        case 2:
                            FILTER_KEY = "bad";
                            break;

                        // Positions other than 0 to 2 leave FILTER_KEY unchanged.
                        default:
                            break;
                    }
                } else {
                    // When the selection is cleared, the filter falls back to all evaluations.
                    FILTER_KEY = "all";
                }
                // The request is sent again with the new filter. Since isFirst is already true,
                // the header is not rebuilt.
                initData();
            }
        });
        flowLayout.setAdapter(adapter);
        // The "all" tag is preselected so that the tag state matches the starting filter.
        adapter.setSelectedList(new int[]{0});
    }
}
