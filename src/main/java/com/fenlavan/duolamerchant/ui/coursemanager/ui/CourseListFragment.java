/*
 * Shows one tab of the merchant's course list and handles the per-row actions: view details, edit,
 * take down, put up, delete and start a group-buy. The tab index arrives through newInstance and
 * the fragment arguments, and initData maps it to the course type sent in each list request,
 * together with any search keyword held in courseBaseInfo. Successful keyword searches are added
 * to a cached search history. A Handler redraws the list every second so countdowns stay current.
 * Take-down and put-up post a CourseListEvent over EventBus, and every registered list fragment
 * reloads when it arrives.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.api.CourseManager;
import com.fenlavan.duolamerchant.evenbusinter.CourseListEvent;
import com.fenlavan.duolamerchant.improve.BaseListFragment;
import com.fenlavan.duolamerchant.improve.SmartRLUtls;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.duolamerchant.ui.coursemanager.adapter.CourseListAdapter;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.CourseBaseInfo;
import com.fenlavan.duolamerchant.ui.dialog.MOrderIntiateDialog;
import com.fenlavan.libcore.AdapterUtls;
import com.fenlavan.libcore.ToastUtil;
import com.fenlavan.libcore.alert.AlertViewUtil;
import com.fenlavan.libcore.alert.alertview.OnItemClickListener;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.DialogCallback;
import com.fenlavan.libcore.bean.PageBean;
import com.fenlavan.libcore.bean.PagerVo;
import com.fenlavan.libcore.bean.Pagination;
import com.fenlavan.libcore.cache.CacheManager;
import com.fenlavan.libcore.duolaapp.CourseInfo;
import com.fenlavan.libcore.duolaapp.SearchBean;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CourseListFragment extends BaseListFragment<CourseInfo> {
    /**
     * Serves as the query filter for every list request: setKeyWordContent sets keyWords and
     * initData sets type.
     */
    CourseBaseInfo courseBaseInfo = new CourseBaseInfo();
    private CourseListAdapter mCourseListAdapter;
    private MOrderIntiateDialog mOrderIntiateDialog;
    /**
     * Tab index: 0 to 3 select course types 1 to 4 in initData, and the value is also passed to
     * CourseListAdapter.
     */
    private int mPosition = 0;
    /**
     * EventBus delivers this on the main thread to each fragment registered in initWidget,
     * including the one that posted the event, so each one reloads its list.
     */
    public void onEventMainThread(CourseListEvent event) {
        initData();
    }

    @Override
    protected int getSpace() {
        return 10;
    }

    /**
     * Stores the keyword in the shared filter, switches the loading layout to its empty state and
     * reloads. The keyword stays in effect for later reloads until it is set again.
     */
    public void setKeyWordContent(String keyContent) {
        courseBaseInfo.keyWords = keyContent;
        SmartRLUtls.showEmpty(mLoadinglayout);

        initData();
    }

    @Override
    protected void setListData(Pagination<CourseInfo> resultBean) {
        // The base class fills the list first. The search history is then updated using the
        // keyword that produced this result.
        super.setListData(resultBean);
        saveToCache(courseBaseInfo.keyWords, resultBean);
    }

    /**
     * 保存搜索关键字，已存在的不重复保存
     *
     * @param keyword
     * @param resultBean
     */
    private void saveToCache(String keyword, Pagination<CourseInfo> resultBean) {
        // Nothing is saved when there is no keyword or when the search returned no rows, so only
        // searches that found something go into the history.
        if (TextUtils.isEmpty(keyword) || resultBean.getDataList().isEmpty())
            return;
        // The history is kept under the cache key "searchbean". When nothing is cached yet, a new
        // page and list are created.
        PageBean<SearchBean> beanPageBean = (PageBean<SearchBean>) CacheManager.readObject(mContext, "searchbean");
        List<SearchBean> beanList = null;
        if (beanPageBean != null) {
            beanList = beanPageBean.getBody();
        } else {
            beanPageBean = new PageBean<>();
            beanList = new ArrayList<>();
        }
        if (beanList != null) {
            // Duplicate keywords end the method without writing. For example, with ["math"]
            // cached, "math" changes nothing, while "art" saves ["math","art"].
            for (SearchBean bean : beanList) {
                String searchName = bean.getSearchName();
                if (searchName.equals(keyword)) {
                    return;
                }
            }
        }
        SearchBean bean = new SearchBean();
        bean.setSearchName(keyword);
        beanList.add(bean);
        beanPageBean.setBody(beanList);
        CacheManager.saveObject(mContext, beanPageBean, "searchbean");
    }
    /** 拼课倒计时使用 */
    private MySpellHandler courseCutDownTimeHandler;
    /**
     * Message code that the countdown Handler reposts to itself.
     */
    private static final int UPDATE_VIEW_CODE = 0X1008;
    /**
     * Redraw interval in milliseconds, one second.
     */
    private static int UPDATE_VIEW_TIME = 1 * 1000;

    @Override
    protected void initWidget(View root) {
        // Read back from the arguments, which survive the fragment being recreated by the system.
        if (getArguments() != null) {
            // Read before super.initWidget(root), so mPosition already holds the tab index by the
            // time the base setup runs.
            mPosition = getArguments().getInt("position");
        }
        super.initWidget(root);
        // Registration must be paired with the unregister in onDestroy. It is what lets
        // onEventMainThread receive CourseListEvent.
        EventBus.getDefault().register(this);
        courseCutDownTimeHandler = new MySpellHandler(mContext);
        // Starts the redraw loop. Each message schedules the next one as long as the handler field
        // is still set.
        courseCutDownTimeHandler.sendEmptyMessageDelayed(UPDATE_VIEW_CODE, UPDATE_VIEW_TIME);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing the field ends the loop: a message already queued still runs once, but it does
        // not reschedule.
        courseCutDownTimeHandler = null;
    }

    /**
     * 定时刷新列表，每秒重复一次（列表为空时也继续，以便晚到的数据也有倒计时）
     */
    class MySpellHandler extends Handler {
        /**
         * The context argument is not stored. The handler uses the looper of the thread that
         * creates it, the main thread inside initWidget.
         */
        public MySpellHandler(Context activity) {
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_VIEW_CODE:

                    // Rebinds every row so the countdown text is refreshed. This needs the adapter
                    // built by getQuickAdapter.
                    mCourseListAdapter.notifyDataSetChanged();
                    if (courseCutDownTimeHandler != null) {
                        courseCutDownTimeHandler.sendEmptyMessageDelayed(UPDATE_VIEW_CODE, UPDATE_VIEW_TIME);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected Type getType() {
        // An anonymous TypeToken subclass keeps the full generic type at runtime, so Gson can
        // parse the paged result.
        return new TypeToken<BaseResult<Pagination<CourseInfo>>>() {
        }.getType();
    }

    @Override
    protected BaseQuickAdapter getQuickAdapter() {
        // Built with the tab index. The adapter is kept in a field because the redraw handler and
        // the action callbacks use it.
        mCourseListAdapter = new CourseListAdapter(mPosition);
        mCourseListAdapter.setIcourseOper(new CourseListAdapter.ICourseOPER() {
            @Override
            public void seeDetailAction(CourseInfo course, int postion) {

                // Managers get a view mode that depends on the course state: 3 sets 1, 9 sets 2,
                // and 0 sets 2 only for zero-price trial courses. State 2 and any other state
                // leave the mode unchanged. Users who are not managers always get mode 3.
                if (AppContext.isMangagerRole()) {
                    int state = course.getState();
                    if (state == 3) {
                        course.setCourseView(1);
                    } else if (state == 2) {
                    } else if (state == 0) {
                        if (course.isZeroClass()) {
                            course.setCourseView(2);
                        }
                    } else if (state == 9) {
                        course.setCourseView(2);
                    }

                } else {
                    course.setCourseView(3);
                }
                UIHleper.gotoCourseDetailView(mContext, course);
            }

            @Override
            public void editCourseAction(CourseInfo course, int postion) {
                int step = course.getStep();
                // Fetches the full course first, then opens the step screen matching the course's
                // saved step in mode 2.
                gotoCourseStepView(course.getId(), step, 2);
            }

            @Override
            public void courseDownAction(final CourseInfo course, final int postion) {
                AlertViewUtil.showAlertLeftMessOnclick(mContext, "您确定要下架此课程么",
                        "取消", new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                // Only the alert item at index 0 goes ahead; any other index
                                // closes the alert without a request.
                                if (position == 0) {
                                    CourseManager.requestCourseManagerPulloff(course.getId(),
                                            new DialogCallback<String>(mContext) {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    try {
                                                        String body = response.body();
                                                        LogUtil.e("requestCourseManagerPulloff", body);
                                                        BaseResult baseResult =
                                                                AppContext.createGson().fromJson(body, BaseResult.class);
                                                        if (baseResult.isOk()) {
                                                            // Removes the row at the adapter position captured
                                                            // when the button was tapped. If the list is then
                                                            // empty, the empty view is shown.
                                                            AdapterUtls.safeRemove(mCourseListAdapter, postion);
                                                            showToast("下架成功");
                                                            List<CourseInfo> data = mCourseListAdapter.getData();
                                                            if (data == null || data.isEmpty()) {
                                                                mLoadinglayout.showEmpty();
                                                            }
                                                            // Every registered list fragment, this one included,
                                                            // reloads from the server when the event arrives.
                                                            EventBus.getDefault().post(new CourseListEvent());
                                                        } else {
                                                            showToast(baseResult.getMessage());
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                }
                            }
                        });

            }

            @Override
            public void courseUpAction(final CourseInfo course,  final int postion) {
                AlertViewUtil.showAlertLeftMessOnclick(mContext, "您确定要上架此课程么",
                        "取消", new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                if (position == 0) {
                                    CourseManager.requestCourseManagerPullOn(course.getId(),
                                            new DialogCallback<String>(mContext) {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    try {
                                                        String body = response.body();
                                                        LogUtil.e("requestCourseManagerPullOn", body);
                                                        BaseResult baseResult =
                                                                AppContext.createGson().fromJson(body, BaseResult.class);
                                                        if (baseResult.isOk()) {
                                                            showToast("上架成功");
                                                            AdapterUtls.safeRemove(mCourseListAdapter, postion);
                                                            List<CourseInfo> data = mCourseListAdapter.getData();
                                                            if (data == null || data.isEmpty()) {
                                                                mLoadinglayout.showEmpty();
                                                            }
                                                            EventBus.getDefault().post(new CourseListEvent());
                                                        } else {
                                                            // A failed put-up goes to StepHelper.handlerUnAuthor
                                                            // instead of showing the server message, as
                                                            // take-down and delete do.
                                                            StepHelper.handlerUnAuthor(mContext, baseResult);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                }
                            }
                        });
            }

            @Override
            public void courseDeleteAction(final CourseInfo course,final int postion) {
                AlertViewUtil.showAlertLeftMessOnclick(mContext, "您确定要删除此课程么",
                        "取消", new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                if (position == 0) {
                                    CourseManager.requestCourseManagerDelete(course.getId(),
                                            new DialogCallback<String>(mContext) {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    try {
                                                        String body = response.body();
                                                        LogUtil.e("requestCourseManagerDelete", body);
                                                        BaseResult baseResult =
                                                                AppContext.createGson().fromJson(body, BaseResult.class);
                                                        if (baseResult.isOk()) {
                                                            // Unlike take-down and put-up, delete posts no
                                                            // CourseListEvent, so other tabs keep their rows
                                                            // until their next load.
                                                            AdapterUtls.safeRemove(mCourseListAdapter, postion);
                                                            showToast("删除成功");
                                                            List<CourseInfo> data = mCourseListAdapter.getData();
                                                            if (data == null || data.isEmpty()) {
                                                                mLoadinglayout.showEmpty();
                                                            }
                                                        } else {
                                                            showToast(baseResult.getMessage());
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                }
                            }
                        });
            }


            @Override
            public void courseSpellAction(CourseInfo course, int postion) {
                // Zero-price trial courses get a toast and no dialog.
                if(course.isZeroClass()){
                    showToast("0元体验课不能发起拼课活动");
                }else {
                    // The dialog is created once and reused, and it is given the tapped course
                    // before each show.
                    if (mOrderIntiateDialog == null) {
                        mOrderIntiateDialog = new MOrderIntiateDialog(mContext);
                    }
                    mOrderIntiateDialog.setCourseInfo(course);
                    mOrderIntiateDialog.show();
                }

            }
        });
        return mCourseListAdapter;
    }


    /**
     * 拉取课程详情后进入对应的编辑步骤页面
     */
    public void gotoCourseStepView(final String mCourseId, final int step, final int modeEdit) {
        CourseManager.requestCourseManagerDetail(mCourseId,
                new DialogCallback<String>(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();
                        LogUtil.e("requestCourseManagerDetail", body);
                        try {
                            BaseResult<CourseInfo> responseBody = AppContext.createGson().fromJson(body,
                                    new TypeToken<BaseResult<CourseInfo>>() {
                                    }.getType());
                            if (responseBody.isSuccess()) {
                                CourseInfo courseInfo = responseBody.getData();
                                //处理数据构建CourseBaseInfo使用
                                CourseBaseInfo mCourseBaseInfo = CourseBridge.initCourseBaseInfo(courseInfo);

                                // Steps 0 and 1 both open the first step screen. Any step other
                                // than 0 to 3 fetches the details but opens nothing.
                                switch (step) {
                                    case 0:
                                    case 1:
                                        UIHleper.gotoCourseAddViewStepOne(mContext, modeEdit, mCourseBaseInfo);
                                        break;
                                    case 2:
                                        UIHleper.gotoCourseAddViewStepTwo(mContext, modeEdit, mCourseBaseInfo);
                                        break;
                                    case 3:
                                        UIHleper.gotoCourseAddViewStepThree(mContext, modeEdit, mCourseBaseInfo);
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                // A response that parses but is not successful only shows the
                                // server's message.
                                ToastUtil.show(responseBody.getMessage());
                            }
                        } catch (Exception e) {
                            SmartRLUtls.showException();
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
        PagerVo page = new PagerVo();
        // mIndexNum comes from BaseListFragment and selects which page to request.
        page.setIndexNo(mIndexNum);
        // Positions outside 0 to 3 leave type as it was, so the request keeps the previous or
        // default type.
        switch (mPosition) {
            case 0:
                courseBaseInfo.type = 1;
                break;
            case 1:
                courseBaseInfo.type = 2;
                break;
            case 2:
                courseBaseInfo.type = 3;
                break;
            case 3:
                courseBaseInfo.type = 4;
                break;
            default:
                break;
        }
        // The response goes to the base class's mStringCallback, which parses it with getType and
        // hands the result to setListData.
        CourseManager.requestCourseManagerCourseList(page, courseBaseInfo, mStringCallback);
    }

    public static Fragment newInstance(int position) {
        CourseListFragment fragment = new CourseListFragment();
        // The position is set directly and also stored in the arguments. Only the arguments
        // survive recreation, and initWidget reads them back.
        fragment.setPosition(position);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getChildFrgName() {
        return "商家版课程列表";
    }

    public void setPosition(int pos) {
        mPosition = pos;
    }
}
