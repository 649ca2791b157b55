/*
 * Shows two fixed course projects in a spaced vertical list. initWidget sets up the title, back
 * button, item spacing and adapter, and initData then fills the adapter with a hard-coded list
 * instead of making a request. No click handling appears in this class. ChooseCourseTypeActivity
 * finishes this screen once a subtype is chosen.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui.stepone;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.ui.coursemanager.adapter.CourseChooseAdapter;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.CourseType;
import com.fenlavan.libcore.RecycleviewUtils;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.base.BaseActivity;
import com.fenlavan.libcore.recycler.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @des ${课程项目选择}
 */

public class CourseProjectChooseActivity extends BaseActivity {

    @Bind(R.id.titleView)
    TitleView mTitleView;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private CourseChooseAdapter mChooseAdapter;

    @Override
    protected int getContentView() {
        // The shared base_list layout must contain titleView and recyclerview for the binder to
        // find them.
        return R.layout.base_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTitleView.setBackBtn();
        mTitleView.setTitle("选择课程项目");
        RecycleviewUtils.initRecycle(mContext, mRecyclerview, LinearLayoutManager.VERTICAL);
        mRecyclerview.addItemDecoration(new SpacesItemDecoration(2));
        mChooseAdapter = new CourseChooseAdapter();
        mRecyclerview.setAdapter(mChooseAdapter);
    }


    @Override
    protected void initData() {
        super.initData();
        // The ids "1" and "2" are the same strings ChooseCourseTypeActivity checks to set cname
        // and cid, so a new entry here needs a matching branch there.
        List<CourseType> courses = new ArrayList<>();
        courses.add(new CourseType("1","才艺培训"));
        courses.add(new CourseType("2","周末活动"));
        mChooseAdapter.replaceData(courses);
    }

}
