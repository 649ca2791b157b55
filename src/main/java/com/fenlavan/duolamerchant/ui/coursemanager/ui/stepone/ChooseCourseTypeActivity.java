/*
 * Two-level picker for a course's type and subtype that fills one shared result bean. The intent's
 * course type id sets the category name and id, and a network call fills the left list with types.
 * Clicking a type loads its subtypes into a three-column grid on the right. Clicking a subtype
 * completes the bean, posts it in a CourseStepEvent and closes both this screen and
 * CourseProjectChooseActivity. Because the bean is built up across these steps, each field holds
 * the value from the most recent step that set it.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui.stepone;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.CourseManager;
import com.fenlavan.duolamerchant.improve.SmartRLUtls;
import com.fenlavan.duolamerchant.inter.CourseStepEvent;
import com.fenlavan.duolamerchant.ui.coursemanager.adapter.LeftAdapter;
import com.fenlavan.duolamerchant.ui.coursemanager.adapter.RightAdapter;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.TgCourseSubTypeDTOSBean;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.TgCourseType;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.TgCourseTypeDTOSBean;
import com.fenlavan.libcore.AppManager;
import com.fenlavan.libcore.MySimpleClickListener;
import com.fenlavan.libcore.RecycleviewUtils;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.base.BaseActivity;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.loadview.LoadingLayout;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.List;

public class ChooseCourseTypeActivity extends BaseActivity {

    @Bind(R.id.titleView)
    TitleView mTitleView;
    @Bind(R.id.main_left_rv)
    RecyclerView main_left_rv;
    @Bind(R.id.main_right_rv)
    RecyclerView main_right_rv;
    @Bind(R.id.bt_alltype)
    Button mBtAllType;

    private LeftAdapter mLeftAdapter;
    private RightAdapter mRightAdapter;
    /**
     * Category id read from the intent under EXTR_COURSETYPEID. It is also sent as the request
     * parameter for the type list, even when it is null.
     */
    private String mCourseTypeId;

    public static final int resultcode_choosecose = 0X01;
    public static final String RESULTBEAN = "resultbean";
    public static final String EXTR_COURSETYPEID = "extr_coursetypeid";
    /**
     * One instance serves the whole screen and is posted as is, so fields set by earlier clicks
     * carry into the result.
     */
    TgCourseSubTypeDTOSBean myResultBean;

    @Bind(R.id.loading)
    LoadingLayout mLoadingLayout;

    @Override
    protected int getContentView() {
        return R.layout.act_choosecourse;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTitleView.setBackBtn();
        mTitleView.setTitle("请选择课程类型");
        myResultBean = new TgCourseSubTypeDTOSBean();
        // Only "1" and "2" fill cname and cid. A null or any other id leaves both unset in the
        // posted bean.
        mCourseTypeId = getIntent().getStringExtra(EXTR_COURSETYPEID);
        if (mCourseTypeId != null) {
            if (mCourseTypeId.equals("1")) {
                myResultBean.setCname("才艺培训");
                myResultBean.setCid(1);

            } else if (mCourseTypeId.equals("2")) {
                myResultBean.setCname("周末活动");
                myResultBean.setCid(2);
            }
        }

        RecycleviewUtils.initRecycle(this, main_left_rv, LinearLayoutManager.VERTICAL);
        // The right list is a grid of three columns, while the left list is a plain vertical list.
        RecycleviewUtils.initGridRecycle(this, main_right_rv, 3);

        mLeftAdapter = new LeftAdapter();
        mRightAdapter = new RightAdapter();
        main_left_rv.setAdapter(mLeftAdapter);
        main_right_rv.setAdapter(mRightAdapter);

        main_left_rv.addOnItemTouchListener(new MySimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes the adapter's current data, which initData replaced with the
                // fetched type list.
                TgCourseTypeDTOSBean courseTypeBean = mLeftAdapter.getData().get(position);
                // notifyDataSetChanged redraws every row rather than only the clicked one, so the
                // change of selected position is shown across the list.
                mLeftAdapter.setSelectPos(position);
                mLeftAdapter.notifyDataSetChanged();

                // Integer.parseInt throws NumberFormatException unless the type id is a decimal
                // integer; for example "12" gives 12.
                myResultBean.setTid(Integer.parseInt(courseTypeBean.getId()));
                myResultBean.setTname(courseTypeBean.getTname());

                List<TgCourseSubTypeDTOSBean> tgCourseSubTypeDTOS = courseTypeBean.getTgCourseSubTypeDTOS();
                // Replacing the grid's data drops the subtypes of the previously clicked type.
                mRightAdapter.replaceData(tgCourseSubTypeDTOS);
            }
        });

        main_right_rv.addOnItemTouchListener(new MySimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //通过事件机制返回
                TgCourseSubTypeDTOSBean resultBean = (TgCourseSubTypeDTOSBean) adapter.getData().get(position);
                // tid is overwritten with the subtype's own tid, so it comes from the subtype even
                // when no left row was clicked and the grid still shows the preloaded first type.
                myResultBean.setSid(Integer.parseInt(resultBean.getId()));
                myResultBean.setTid(resultBean.getTid());
                myResultBean.setSname(resultBean.getSname());
                // The shared myResultBean is posted. It holds cname and cid from the intent, tname
                // from the left list (the first type's if none was clicked), and sid and sname
                // from this click.
                EventBus.getDefault().post(new CourseStepEvent(myResultBean));
                //关闭上级界面
                AppManager.getAppManager().finishActivity(CourseProjectChooseActivity.class);
                // After AppManager is asked to finish CourseProjectChooseActivity, this screen
                // closes itself as well.
                finish();
            }
        });

        //隐藏全部课程
        mBtAllType.setVisibility(View.GONE);
    }


    @Override
    protected void initData() {
        super.initData();
        // onSuccess handles every response body. Any path that does not return early reaches the
        // single error-view call at the end.
        CourseManager.getCourseClassifyList(mCourseTypeId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> data) {
                String result = data.body();
                LogUtil.e("getCourseClassifyList" + result);
                try {
                    Gson createGson = AppContext.createGson();
                    // The anonymous TypeToken subclass keeps the generic argument, so Gson parses
                    // data as TgCourseType rather than as a generic map.
                    Type typeOfT = new TypeToken<BaseResult<TgCourseType>>() {
                    }.getType();
                    BaseResult<TgCourseType> tgCourseType = createGson.fromJson(result, typeOfT);
                    // A failed result, null data or a parse error show the error view. An empty
                    // type list switches it to the empty view.
                    if (tgCourseType.isSuccess()) {
                        TgCourseType courseTypeData = tgCourseType.getData();
                        if (courseTypeData != null) {
                            List<TgCourseTypeDTOSBean> tgCourseTypeDTOS = courseTypeData.getTgCourseTypeDTOS();
                            if (tgCourseTypeDTOS != null && tgCourseTypeDTOS.size() > 0) {
                                SmartRLUtls.showContent(mLoadingLayout);
                                mLeftAdapter.replaceData(tgCourseTypeDTOS);
                                // Preloads the grid with the first type's subtypes, and its name as
                                // the chosen type's until another type is clicked.
                                TgCourseTypeDTOSBean tgCourseTypeDTOSBean = tgCourseTypeDTOS.get(0);
                                myResultBean.setTname(tgCourseTypeDTOSBean.getTname());

                                List<TgCourseSubTypeDTOSBean> tgCourseSubTypeDTOS = tgCourseTypeDTOSBean.getTgCourseSubTypeDTOS();
                                mRightAdapter.replaceData(tgCourseSubTypeDTOS);
                            } else {
                                SmartRLUtls.showEmpty(mLoadingLayout);
                            }
                            // Returning here skips the error view in both the filled and the empty
                            // case.
                            return;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                SmartRLUtls.showOnError(mLoadingLayout);
            }
        });
    }
}
