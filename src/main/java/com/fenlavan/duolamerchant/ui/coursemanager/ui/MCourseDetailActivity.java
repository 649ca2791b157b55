/*
 * Shows one course's full detail to a merchant and lets them list it, delist it or start a group
 * session for it. The intent supplies a CourseInfo whose id and view state set up the header
 * actions. initData then fetches the full record, and on success showCourseDetailView fills the
 * banner, summary texts, benefit badges, price tiers, intro web views and grouped class times, and
 * starts the enrolment countdown. The countdown runs as a loop: caluing splits the time left into
 * mDay, mHh, mMm and mSs; showCourseTimeCutDown renders two of them and posts a message one second
 * later; MySpellHandler calls caluing again, until no whole second remains or onDestroy has set
 * idDetroyState. Pull-to-refresh reruns initData.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.CourseManager;
import com.fenlavan.duolamerchant.evenbusinter.CourseListEvent;
import com.fenlavan.duolamerchant.improve.SmartRLUtls;
import com.fenlavan.duolamerchant.ui.coursemanager.adapter.CoursePriceAdapter;
import com.fenlavan.duolamerchant.ui.coursemanager.adapter.CourseTimeAdapter;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.stepthree.CourseStepThreeActivity;
import com.fenlavan.duolamerchant.ui.dialog.MOrderIntiateDialog;
import com.fenlavan.duolamerchant.ui.dialog.NoticeDialog;
import com.fenlavan.duolamerchant.utls.CourseDetailTempView;
import com.fenlavan.duolamerchant.utls.GlideUtils;
import com.fenlavan.libcore.AppManager;
import com.fenlavan.libcore.MyTime;
import com.fenlavan.libcore.RecycleviewUtils;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.TimeUtil;
import com.fenlavan.libcore.ToastUtil;
import com.fenlavan.libcore.WebViewUtls;
import com.fenlavan.libcore.alert.AlertViewUtil;
import com.fenlavan.libcore.alert.alertview.OnItemClickListener;
import com.fenlavan.libcore.banner.RecyclerViewBanner;
import com.fenlavan.libcore.base.BaseActivity;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.DialogCallback;
import com.fenlavan.libcore.duolaapp.Activity;
import com.fenlavan.libcore.duolaapp.CourseInfo;
import com.fenlavan.libcore.duolaapp.CoursePurchase;
import com.fenlavan.libcore.duolaapp.CourseTeachTime;
import com.fenlavan.libcore.duolaapp.TgRefundTypeEntity;
import com.fenlavan.libcore.duolaapp.User;
import com.fenlavan.libcore.loadview.LoadingLayout;
import com.fenlavan.libcore.log.LogUtil;
import com.fenlavan.libcore.popwindow.CustomPopWindow;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 课程管理详情
 */

public class MCourseDetailActivity extends BaseActivity {

    /**
     * Intent extra key whose value must be a Serializable CourseInfo; initWidget reads only its id
     * and getCourseView from it.
     */
    public static final String ETR_COURSE = "tra_courseid";

    @Bind(R.id.rv_banner)
    RecyclerViewBanner mRvBanner;

    @Bind(R.id.tv_timehead)
    TextView mTimeHead;
    @Bind(R.id.tv_time1)
    TextView mTvTime1;
    @Bind(R.id.tv_time1_unit)
    TextView mTvTime1_unit;
    @Bind(R.id.tv_time2)
    TextView mTvTime2;
    @Bind(R.id.tv_time2_unit)
    TextView mTvTime2_unit;

    @Bind(R.id.tv_quote)
    TextView mTvQuote;

    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_coursetitle)
    TextView mTvCourseTitle;
    @Bind(R.id.iv_right_share)
    ImageView mIvRightShare;
    @Bind(R.id.toolbardetailtop)
    Toolbar mRrTitleBar;
    @Bind(R.id.tv_coursename)
    TextView mTvCoursename;
    @Bind(R.id.tv_lessiontimes)
    TextView mTvLessiontimes;
    @Bind(R.id.tv_classstudent_people)
    TextView mTvClassstudentPeople;
    @Bind(R.id.tv_suitable)
    TextView mTvSuitable;
    @Bind(R.id.ll_suitable_view)
    LinearLayout mLlSuitableView;
    @Bind(R.id.tv_datetime)
    TextView mTvDatetime;
    @Bind(R.id.bga_more)
    BGAImageView mBgaMore;
    @Bind(R.id.bga_4)
    BGAImageView mBga4;
    @Bind(R.id.bga_3)
    BGAImageView mBga3;
    @Bind(R.id.bga_2)
    BGAImageView mBga2;
    @Bind(R.id.bga_1)
    BGAImageView mBga1;
    @Bind(R.id.rr_groups_people)
    RelativeLayout mRrGroupsPeople;
    @Bind(R.id.tv_spell_people)
    TextView mTvSpellPeople;
    @Bind(R.id.rr_pin_view)
    LinearLayout mRrPinView;
    @Bind(R.id.ll_type_1)
    LinearLayout mLlType1;
    @Bind(R.id.ll_type_2)
    LinearLayout mLlType2;
    @Bind(R.id.tv_when_where)
    TextView mTvWhenWhere;
    @Bind(R.id.tv_3_tip)
    TextView mTv3Tip;
    @Bind(R.id.ll_type_3)
    LinearLayout mLlType3;
    @Bind(R.id.ll_activty_condition)
    LinearLayout mLlActivtyCondition;
    @Bind(R.id.rv_time)
    RecyclerView mRvTime;
    @Bind(R.id.courseinfo_webview)
    WebView wvCourseinfo;
    @Bind(R.id.ll_basicinfo)
    LinearLayout mLlBasicinfo;
    @Bind(R.id.rv_classtime)
    RecyclerView mRvClassTime;
    @Bind(R.id.ll_teacherinfoinfo)
    LinearLayout mLlTeacherinfoinfo;
    @Bind(R.id.webview_teacher)
    WebView mWebviewTeacher;
    @Bind(R.id.ll_classtimeinfo)
    LinearLayout mLlClasstimeinfo;
    @Bind(R.id.loading)
    LoadingLayout mLoading;
    @Bind(R.id.smartrefresh)
    SmartRefreshLayout mSmartrefresh;
    @Bind(R.id.ll_tuanprice_listview)
    LinearLayout mLlTuanPriceListView;
    @Bind(R.id.tv_courseprice)
    TextView mTvCoursePrice;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.tv_publish)
    TextView mTvPublish;
    @Bind(R.id.rr_pop)
    RelativeLayout mRrPop;

    /**
     * Read from the intent in initWidget and sent with every detail, list and delist request; it
     * stays null when the intent carries no CourseInfo.
     */
    private String mCourseId;
    private CoursePriceAdapter mCoursePriceAdapter;

    /**
     * The message code of the single countdown message; handleMessage acts on no other code.
     */
    private static final int UPDATE_VIEW_CODE = 0x1008;
    /**
     * Created in initWidget, and it must exist before showCourseTimeCutDown first posts to it.
     */
    private MySpellHandler mCutDownTimeHandler;
    /**
     * Holds the popup most recently built by showRightMenu; both menu items dismiss it through
     * this field.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * mDay, mHh, mMm and mSs are written together by caluing, which every tick calls again, and
     * read by showCourseTimeCutDown to fill the two time slots.
     */
    private int mDay;
    private int mHh;
    private int mMm;
    private int mSs;
    /**
     * The full course record from the last successful detail request, null until then;
     * initiateSpell passes it to the dialog and every countdown tick reads the end time from it.
     */
    private CourseInfo mCourseinfo;
    private NoticeDialog mNoticeDialog;
    /**
     * Teaching start date, rewritten as yyyy年MM月dd日 in showCourseDetailView and passed with
     * mActivityArry to the notice dialog.
     */
    private String mTeachingBeginTime;
    private MOrderIntiateDialog mOrderIntiateDialog;
    /**
     * Badge ids from the server, or built from course flags when the server sends none; they drive
     * both the badge rows and the notice dialog.
     */
    private List<Activity> mActivityArry;
    private CourseTimeAdapter mCourseTimeAdapter;

    @Override
    protected int getContentView() {
        return R.layout.act_coursedetail;
    }

    /**
     * Sets up the header actions from the intent, both adapters and the countdown handler, and
     * hides the three countdown slots after mTvTime1, so only one status text shows until
     * showCourseTimeCutDown reveals them.
     */
    @Override
    protected void initWidget() {
        super.initWidget();

        CourseInfo courseInfo = (CourseInfo) getIntent().getSerializableExtra(ETR_COURSE);

        if (courseInfo != null) {
            mCourseId = courseInfo.getId();
            int courseView = courseInfo.getCourseView();

            showRightActionView(courseView);
        }

        mCutDownTimeHandler = new MySpellHandler(this);
        mCoursePriceAdapter = new CoursePriceAdapter();
        // Price tiers are laid out four per row.
        RecycleviewUtils.initGridRecycle(mContext, mRvTime, 4);
        mRvTime.setAdapter(mCoursePriceAdapter);

        mCourseTimeAdapter = new CourseTimeAdapter(R.layout.adapter_coursetime);
        RecycleviewUtils.initRecycle(mContext, mRvClassTime, LinearLayoutManager.VERTICAL);
        mRvClassTime.setAdapter(mCourseTimeAdapter);

        mTvTime1_unit.setVisibility(View.GONE);
        mTvTime2.setVisibility(View.GONE);
        mTvTime2_unit.setVisibility(View.GONE);
    }

    /**
     * State 0 enables the right-hand menu area, whose click opens the pull-off / initiate popup.
     * Any nonzero state instead shows the single blue mTvPublish action, hides the share icon and
     * disables the menu area. State 1 lists, 2 delists and 3 starts a group session; other nonzero
     * values get neither text nor listener.
     */
    private void showRightActionView(int courseState) {

        if (courseState != 0) {
            mTvPublish.setVisibility(View.VISIBLE);
            mIvRightShare.setVisibility(View.GONE);
            mLlRight.setClickable(false);
            mLlRight.setEnabled(false);
            mTvPublish.setTextColor(Color.parseColor("#FF2192FA"));

            if (courseState == 1) {
                mTvPublish.setText("上架");
                mTvPublish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        courseOperUp();
                    }
                });

            } else if (courseState == 2) {
                mTvPublish.setText("下架");
                mTvPublish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        coursePullOff();
                    }
                });
            } else if (courseState == 3) {
                mTvPublish.setText("发起拼课");
                mTvPublish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initiateSpell();
                    }
                });
            }

        } else {
            mLlRight.setClickable(true);
            mLlRight.setEnabled(true);
        }
    }

    /**
     * Asks for confirmation and sends the list request only for button position 0. On an ok result
     * it closes this screen and any open CourseStepThreeActivity, then posts CourseListEvent on
     * the default EventBus. A non-ok result goes to StepHelper.handlerUnAuthor, and a parse
     * exception is only printed.
     */
    private void courseOperUp() {

        AlertViewUtil.showAlertLeftMessOnclick(mContext, "您确定要上架此课程么", "取消", new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    CourseManager.requestCourseManagerPullOn(mCourseId, new DialogCallback<String>(mContext) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                String body = response.body();
                                LogUtil.e("requestCourseManagerPullOn", body);
                                // isOk is the success test here and when delisting, while the
                                // detail request tests isSuccess.
                                BaseResult baseResult = AppContext.createGson().fromJson(body, BaseResult.class);
                                if (baseResult.isOk()) {

                                    showToast("上架成功");
                                    finish();
                                    AppManager.getAppManager().finishActivity(CourseStepThreeActivity.class);
                                    EventBus.getDefault().post(new CourseListEvent());

                                } else {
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
    protected void initListerner() {
        super.initListerner();
        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Pull-to-refresh reruns the whole detail request; the callbacks in initData end the
        // refresh animation.
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });

        mLlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRightMenu();
            }
        });

        mLlActivtyCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is created once and reused, but it receives the current mActivityArry
                // and mTeachingBeginTime on every tap, so it reflects the latest render.
                if (mNoticeDialog == null) {
                    mNoticeDialog = new NoticeDialog(mContext);
                }
                mNoticeDialog.setCourseActivty(mActivityArry, mTeachingBeginTime);
                mNoticeDialog.show();
            }
        });
    }

    /**
     * Inflates a fresh menu view on each call and wires its items through handleLogic before the
     * popup is built. The popup dims the background to 0.70 alpha and drops below mRrPop with
     * offsets 10 and 20.
     */
    private void showRightMenu() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_coursedetail_menu, null);
        //处理popWindow 显示内容
        handleLogic(contentView);
        //创建并显示popWindow

        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.70f) // 透明度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        Log.e("TAG", "onDismiss");
                    }
                })
                .create()
                .showAsDropDown(mRrPop, 10, 20);
    }

    /**
     * Each item runs its action first and then dismisses mCustomPopWindow, which showRightMenu has
     * assigned by the time a tap can reach these listeners.
     */
    private void handleLogic(View contentView) {

        TextView tv_pull_off = (TextView) contentView.findViewById(R.id.tv_pull_off);
        TextView tv_initspell = (TextView) contentView.findViewById(R.id.tv_initspell);

        tv_pull_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                coursePullOff();
                mCustomPopWindow.dissmiss();
            }
        });

        tv_initspell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initiateSpell();
                mCustomPopWindow.dissmiss();
            }
        });

    }

    /**
     * Reuses one dialog and hands it mCourseinfo on each call; before the first successful detail
     * request that value is null.
     */
    private void initiateSpell() {

        if (mOrderIntiateDialog == null) {
            mOrderIntiateDialog = new MOrderIntiateDialog(mContext);
        }

        mOrderIntiateDialog.setCourseInfo(mCourseinfo);
        mOrderIntiateDialog.show();
    }

    /**
     * Set once in onDestroy. showCourseTimeCutDown checks it before posting, which ends the
     * countdown loop; a tick already queued at that moment still runs once but posts no further
     * one.
     */
    private boolean idDetroyState;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        idDetroyState = true;
    }

    /**
     * Follows the same confirm-then-request flow as courseOperUp, for delisting. On an ok result
     * it posts CourseListEvent and then finishes; on a non-ok result it toasts the server message.
     * A transport error goes to SmartRLUtls.showOnError without a loading layout.
     */
    public void coursePullOff() {
        AlertViewUtil.showAlertLeftMessOnclick(mContext, "您确定要下架此课程么", "取消", new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    CourseManager.requestCourseManagerPulloff(mCourseId, new DialogCallback<String>(mContext) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                String body = response.body();
                                LogUtil.e("requestCourseManagerPulloff", body);
                                BaseResult baseResult = AppContext.createGson().fromJson(body, BaseResult.class);
                                if (baseResult.isOk()) {
                                    showToast("下架成功");
                                    EventBus.getDefault().post(new CourseListEvent());
                                    finish();
                                } else {
                                    showToast(baseResult.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);

                            SmartRLUtls.showOnError(null, true);

                        }
                    });

                }
            }
        });
    }

    /**
     * Fetches the course by mCourseId and also serves as the pull-to-refresh handler. A result
     * passing isSuccess switches mLoading to content and renders it. A failed result shows the
     * error state and the server message. A transport error shows the error state and stops the
     * refresh.
     */
    @Override
    protected void initData() {
        super.initData();

        CourseManager.requestCourseManagerDetail(mCourseId, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                SmartRLUtls.showOnError(mLoading, true);
                SmartRLUtls.showFinish(mSmartrefresh);

            }

            @Override
            public void onSuccess(Response<String> response) {

                try {

                    // Ends the refresh first, so it stops even if parsing or rendering below
                    // throws.
                    SmartRLUtls.showFinish(mSmartrefresh);

                    String body = response.body();
                    LogUtil.e("requestCourseManagerDetail", body);

                    // The anonymous TypeToken subclass keeps the CourseInfo type argument, which
                    // Gson needs to build the data field as a CourseInfo rather than a generic
                    // map.
                    Type type = new TypeToken<BaseResult<CourseInfo>>() {
                    }.getType();

                    BaseResult<CourseInfo> courseInfoBaseResult = AppContext.createGson().fromJson(body, type);

                    if (courseInfoBaseResult.isSuccess()) {
                        SmartRLUtls.showContent(mLoading);
                        mCourseinfo = courseInfoBaseResult.getData();
                        showCourseDetailView(mCourseinfo);
                    } else {
                        SmartRLUtls.showOnError(mLoading);
                        ToastUtil.show(courseInfoBaseResult.getMessage());
                    }

                } catch (Exception e) {

                    // Any exception from parsing or from showCourseDetailView lands here, so a
                    // render that fails part-way leaves the views it already filled.
                    SmartRLUtls.showException();
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Fills every section from one CourseInfo. Optional sections such as buyers, badges, intros,
     * price tiers and class times are hidden when their data is absent, so a refresh with less
     * data also hides what an earlier render showed.
     */
    private void showCourseDetailView(CourseInfo courseinfo) {

        String courseName = courseinfo.getCourseName();
        String beginTime = courseinfo.getBeginTime();
        String endTime = courseinfo.getEndTime();
        int endType = courseinfo.endType;

        // endType 1 means an open-ended enrolment window, shown as 不限 with no countdown; any other
        // value compares the current time with the begin and end times.
        if (endType == 1) {
            mTimeHead.setText("报名时间：");
            mTvTime1.setText("不限");
        } else {
            initCourseTime(beginTime, endTime);
        }


        int quota = courseinfo.getQuota();

        mTvQuote.setText("名额:" + quota);

        List<String> courseImagesArry = courseinfo.getCourseImagesArry();

        // When the image list is null or empty, the single main image is used instead; with
        // neither, setRvBannerData is not called and the banner keeps any earlier data.
        if (courseImagesArry != null && !courseImagesArry.isEmpty()) {
            mRvBanner.setRvBannerData(courseImagesArry);
        } else {
            String courseMainImages = courseinfo.getCourseMainImages();
            if (!StringUtils.isEmpty(courseMainImages)) {
                if (courseImagesArry == null) {
                    courseImagesArry = new ArrayList<>();
                }
                courseImagesArry.add(courseMainImages);
                mRvBanner.setRvBannerData(courseImagesArry);
            }
        }
        mRvBanner.setOnSwitchRvBannerListener(new RecyclerViewBanner.OnSwitchRvBannerListener() {
            @Override
            public void switchBanner(int position, AppCompatImageView bannerView) {
                // Reads the banner's own data rather than the local list, so each page loads from
                // what was last set; elements are cast to String URLs.
                List<Object> courseImagesArry = mRvBanner.getData();
                if (courseImagesArry != null && !courseImagesArry.isEmpty()) {
                    GlideUtils.setImage(bannerView.getContext(), (String) courseImagesArry.get(position), R.drawable.placehold_course3, bannerView);
                }
            }
        });
        mRvBanner.setRvAutoPlaying(false);

        mTvCoursename.setText(courseName);


        mTeachingBeginTime = courseinfo.getTeachingBeginTime();
        String teachingEndTime = courseinfo.getTeachingEndTime();

        // getDateStringFromString runs only on non-empty values; the result is then parsed as
        // yyyy-MM-dd and rewritten as yyyy年MM月dd日 for display and for the notice dialog.
        if (!StringUtils.isEmpty(mTeachingBeginTime)) {
            mTeachingBeginTime = TimeUtil.getDateStringFromString(mTeachingBeginTime);
        }

        if (!StringUtils.isEmpty(teachingEndTime)) {
            teachingEndTime = TimeUtil.getDateStringFromString(teachingEndTime);
        }


        Date date = MyTime.strToDate(mTeachingBeginTime, "yyyy-MM-dd");
        mTeachingBeginTime = MyTime.dateToStr(date, "yyyy年MM月dd日");

        Date te_date = MyTime.strToDate(teachingEndTime, "yyyy-MM-dd");
        teachingEndTime = MyTime.dateToStr(te_date, "yyyy年MM月dd日");


        List<User> buyUserList = courseinfo.getBuyUserList();
        String buyCount = courseinfo.getBuyCount();

        // Buyers are spread over the four avatar slots and the more slot by CourseDetailTempView;
        // with no buyers the whole group row is hidden.
        if (buyUserList != null && !buyUserList.isEmpty()) {
            mRrPinView.setVisibility(View.VISIBLE);

            CourseDetailTempView.showCourseBuyUserListView(buyUserList, mBga1, mBga2, mBga3, mBga4, mBgaMore);

        } else {
           mRrPinView.setVisibility(View.GONE);
        }


        String oneLeftDes;
        String twoLeftDes;
        String twoRightDes;
        String threesDes;
        // Weekly-activity courses fill the four summary slots with city, trip days, age range and
        // departure time. Other courses use lesson count, 1V1 or class size, age range and the
        // teaching date range. Example: minAge 3 and maxAge 6 give 适合对象:3-6岁 or 适用3-6岁.
        if (courseinfo.isCourseWeekType()) {

            oneLeftDes = String.format("活动城市:%s", courseinfo.activityCity);
            twoLeftDes = String.format("行程时间:%s", courseinfo.activityDays + "天");
            twoRightDes = String.format("适合对象:%d-%d岁", courseinfo.getMinAge(), courseinfo.getMaxAge());
            Date tempDate = MyTime.strToDate(courseinfo.activityBeginTime, "yyyy-MM-dd HH:mm");
            String activityBeginTime = MyTime.dateToStr(tempDate, "yyyy年MM月dd日 HH:mm");
            threesDes = String.format("出发时期:%s", activityBeginTime);


        } else {
            oneLeftDes = String.format("%d课次", courseinfo.getLessontimes());
            twoRightDes = String.format("适用%d-%d岁", courseinfo.getMinAge(), courseinfo.getMaxAge());


            int classesSize = courseinfo.classesSize;
            String courseInfoType = courseinfo.type;

            // type "1" marks one-to-one teaching, so class size is not shown; with classesSize 20
            // any other type shows 班级人数20.
            if ("1".equals(courseInfoType)) {
                twoLeftDes = "1V1";
            } else {
                twoLeftDes = String.format("班级人数%d", classesSize);
            }

            threesDes = mTeachingBeginTime + "-" + teachingEndTime;
        }

        mTvClassstudentPeople.setText(twoLeftDes);
        mTvLessiontimes.setText(oneLeftDes);
        mTvSpellPeople.setText(String.format("已拼%s", buyCount));
        mTvSuitable.setText(twoRightDes);
        mTvDatetime.setText(threesDes);


        // When the server sends no activity list, ids are built from flags: 1 for getIsActivity, 3
        // for getIsTrial, and 5, 2 or 4 for a first refund entry of type 1, 2 or 3. The display
        // loop below maps these ids back to badge rows.
        mActivityArry = courseinfo.getActivityArry();
        if (mActivityArry == null) {
            mActivityArry = new ArrayList<>();
            if (courseinfo.getIsActivity()) {

                Activity activity = new Activity();
                activity.setId("1");
                mActivityArry.add(activity);

            }

            if (courseinfo.getIsTrial()) {
                Activity activity = new Activity();
                activity.setId("3");
                mActivityArry.add(activity);
            }

            List<TgRefundTypeEntity> refundTypeList = courseinfo.getRefundTypeList();

            // Only the first refund entry counts, and a type other than 1, 2 or 3 adds no badge.
            if (refundTypeList != null && !refundTypeList.isEmpty()) {
                TgRefundTypeEntity tgRefundTypeEntity = refundTypeList.get(0);
                if (tgRefundTypeEntity != null) {
                    int type = tgRefundTypeEntity.type;

                    if (type == 1) {
                        Activity activity = new Activity();
                        activity.setId("5");
                        mActivityArry.add(activity);
                    } else if (type == 2) {
                        Activity activity = new Activity();
                        activity.setId("2");
                        mActivityArry.add(activity);
                    } else if (type == 3) {
                        Activity activity = new Activity();
                        activity.setId("4");
                        mActivityArry.add(activity);
                    }
                }
            }

        }

        // Every badge row starts hidden, so a refresh clears badges the previous data showed.
        mLlType1.setVisibility(View.GONE);
        mLlType2.setVisibility(View.GONE);
        mLlType3.setVisibility(View.GONE);
        mTv3Tip.setVisibility(View.GONE);


        if (mActivityArry == null || mActivityArry.isEmpty()) {
            mLlActivtyCondition.setVisibility(View.GONE);


        } else {

            mLlActivtyCondition.setVisibility(View.VISIBLE);

            // Ids 1 and 3 open their own rows, while 2, 4 and 5 share mLlType3 with different
            // refund texts, so if several appear the last one in list order sets the text. Ids
            // outside these five are ignored.
            for (Activity activity : mActivityArry) {

                String id = activity.getId();

                if ("1".equals(id)) {
                    mLlType1.setVisibility(View.VISIBLE);
                }

                if ("3".equals(id)) {
                    mLlType2.setVisibility(View.VISIBLE);
                }

                if ("2".equals(id)) {
                    mLlType3.setVisibility(View.VISIBLE);
                    mTvWhenWhere.setText("课程随时退");
                }

                if ("4".equals(id)) {
                    mTvWhenWhere.setText("课程限时退");
                    mLlType3.setVisibility(View.VISIBLE);
                }

                if ("5".equals(id)) {
                    mLlType3.setVisibility(View.VISIBLE);
                    mTvWhenWhere.setText("不支持线上退款");
                }
            }
        }


        // Each web view is initialised on every render, whether or not it then receives content.
        WebViewUtls.initWebView(wvCourseinfo);

        String content = courseinfo.getCourseIntro();
        if (!StringUtils.isEmpty(content)) {
            mLlBasicinfo.setVisibility(View.VISIBLE);
            WebViewUtls.loadHtmlData(wvCourseinfo, content);

        } else {
            mLlBasicinfo.setVisibility(View.GONE);

        }


        WebViewUtls.initWebView(mWebviewTeacher);
        String teacherIntro = courseinfo.getTeacherIntro();
        if (!StringUtils.isEmpty(teacherIntro)) {
            mLlTeacherinfoinfo.setVisibility(View.VISIBLE);
            WebViewUtls.loadHtmlData(mWebviewTeacher, teacherIntro);
        } else {
            mLlTeacherinfoinfo.setVisibility(View.GONE);
        }

        List<CoursePurchase> coursePurchaseList = courseinfo.getCoursePurchaseList();
        String amount = courseinfo.getAmount();

        // A one-buyer tier built from getAmount with purchase number 1 is inserted at index 0 of
        // the course's own list, so the grid shows the base price before the group tiers. With no
        // group tiers the whole price grid is hidden.
        if (coursePurchaseList != null && !coursePurchaseList.isEmpty()) {

            CoursePurchase coursePurchase = new CoursePurchase();
            coursePurchase.setAmount(amount);
            coursePurchase.setPurchaseNum(1);
            coursePurchaseList.add(0, coursePurchase);

            mLlTuanPriceListView.setVisibility(View.VISIBLE);
            mCoursePriceAdapter.replaceData(coursePurchaseList);
        } else {
            mLlTuanPriceListView.setVisibility(View.GONE);
        }

        int minPeopleNum = courseinfo.getMinPeopleNum();
        int maxPeopleNum = courseinfo.getMaxPeopleNum();

        // Example: min 3 and max 10 give 课程定价 (拼课人数规模3-10人).
        mTvCoursePrice.setText(String.format("课程定价 (拼课人数规模%d-%d人)", minPeopleNum, maxPeopleNum));


        List<CourseTeachTime> courseTeachingList = courseinfo.getCourseTeachingList();

        // Class times sharing the same begin and end strings, concatenated as the key, merge into
        // one row that holds all their week values. Example: two 09:00–10:00 entries with weeks 1
        // and 3 become a single row with weeks [1, 3].
        Map<String, CourseTeachTime> mapWeeks = new HashMap<>();

        if (courseTeachingList != null && !courseTeachingList.isEmpty()) {
            mLlClasstimeinfo.setVisibility(View.VISIBLE);

            for (CourseTeachTime courseTeachTime : courseTeachingList) {

                String timeKey = courseTeachTime.getBeginTime() + courseTeachTime.getEndTime();

                if (mapWeeks.containsKey(timeKey)) {

                    // The first entry seen for a key is kept and its weeks list grows in place;
                    // later entries contribute only their week value.
                    CourseTeachTime addCourseTeachTime = mapWeeks.get(timeKey);

                    List<Integer> weeks = addCourseTeachTime.getWeeks();
                    weeks.add(courseTeachTime.getWeek());
                    addCourseTeachTime.setWeeks(weeks);
                    mapWeeks.put(timeKey, addCourseTeachTime);
                } else {

                    List<Integer> weeks = new ArrayList<>();
                    weeks.add(courseTeachTime.getWeek());
                    courseTeachTime.setWeeks(weeks);

                    mapWeeks.put(timeKey, courseTeachTime);
                }

            }

            // Rows follow HashMap iteration order, not the order in which the server listed the
            // times.
            List<CourseTeachTime> newFormatCourseTeacheTime = new ArrayList<>();

            for (Map.Entry<String, CourseTeachTime> entry : mapWeeks.entrySet()) {
                newFormatCourseTeacheTime.add(entry.getValue());
            }

            if (newFormatCourseTeacheTime != null && !newFormatCourseTeacheTime.isEmpty()) {
                mCourseTimeAdapter.replaceData(newFormatCourseTeacheTime);
            }
        } else {
            mLlClasstimeinfo.setVisibility(View.GONE);

        }
    }

    /**
     * Chooses the enrolment status by comparing the current time, formatted yyyy-MM-dd HH:mm:ss,
     * with the begin and end strings through MyTime.compare_date. Before the begin time it shows
     * 即将开始, after the end time 已结束, and strictly between the two it starts the countdown to the
     * end time. A zero comparison meets none of the strict tests for that bound.
     */
    private void initCourseTime(String ec_begin_time, String ec_end_time) {

        String format = "yyyy-MM-dd HH:mm:ss";
        String current_time_mm = MyTime.dateToStr(new Date(), format);//当前时间

        if (MyTime.compare_date(current_time_mm, ec_begin_time) < 0) {
            mTimeHead.setText("报名时间：");
            mTvTime1.setText("即将开始");
        }
        if (MyTime.compare_date(current_time_mm, ec_begin_time) > 0 && MyTime.compare_date(current_time_mm, ec_end_time) < 0) {


            Calendar begin_cal = Calendar.getInstance(Locale.CANADA);
            begin_cal.setTime(new Date(System.currentTimeMillis()));
            Calendar en_cal = MyTime.getStringDateCalendarInfo(ec_begin_time, format);
            long temp = en_cal.getTimeInMillis() - begin_cal.getTimeInMillis();
            if (temp < 0) {
                temp = 0;
            }
            //秒
            long tempss = temp / (1000);
            caluing(ec_end_time);

        }
        if (MyTime.compare_date(current_time_mm, ec_end_time) > 0) {
            mTimeHead.setText("报名时间：");
            mTvTime1.setText("已结束");
        }
    }

    /**
     * Splits the time left until the end string into days, hours, minutes and seconds, flooring at
     * zero. Example: 90,061,000 ms left gives tempss 90061, mDay 1, remainder 3661, mHh 1,
     * remainder 61, mMm 1, mSs 1.
     */
    private void caluing(String ec_end_time_mm) {
        String format = "yyyy-MM-dd HH:mm:ss";
        // Only the difference in milliseconds is used, so the Locale argument does not change the
        // result.
        Calendar begin_cal = Calendar.getInstance(Locale.CANADA);
        begin_cal.setTime(new Date(System.currentTimeMillis()));
        // 得到结束的日期
        Calendar en_cal = MyTime.getStringDateCalendarInfo(ec_end_time_mm, format);
        long temp = en_cal.getTimeInMillis() - begin_cal.getTimeInMillis();
        if (temp < 0) {
            temp = 0;
        }
        //秒
        long tempss = temp / (1000);
        //秒 天数
        mDay = (int) (tempss / (3600 * 24));
        //小时
        //天的余数
        long tempday = tempss % (3600 * 24);
        mHh = (int) (tempday / (3600));

        long temphh = tempday % (3600);

        mMm = (int) (temphh / 60);
        //秒
        mSs = (int) (temphh % 60);

        // Zero whole seconds left, including a sub-second remainder, shows "已结束" instead of a
        // countdown, with the countdown's other slots hidden again.
        if (tempss == 0) {
            mTimeHead.setText("报名时间：");
            mTvTime1.setText("已结束");
            mTvTime1_unit.setVisibility(View.GONE);
            mTvTime2.setVisibility(View.GONE);
            mTvTime2_unit.setVisibility(View.GONE);
        } else {
            showCourseTimeCutDown();
        }

    }


    /**
     * Shows days and hours when at least one day is left, minutes and seconds when no hours are
     * left, and otherwise hours and minutes. It then schedules the next tick one second later
     * unless the activity is destroyed.
     */
    private void showCourseTimeCutDown() {
        // Reveals the three slots that initWidget and the ended branch of caluing hide.
        mTvTime1_unit.setVisibility(View.VISIBLE);
        mTvTime2.setVisibility(View.VISIBLE);
        mTvTime2_unit.setVisibility(View.VISIBLE);
        mTimeHead.setText("距报名结束剩：");

        // Values below 10 are padded to two digits, so mDay 5 becomes 05; longer values stay as
        // they are, so 123 days shows 123.
        String newDay = "" + mDay;
        if (newDay.length() == 1) {
            newDay = "0" + mDay;
        }
        String newHH = "" + mHh;
        if (("" + mHh).length() == 1) {
            newHH = "0" + mHh;
        }

        String newMm = "" + mMm;
        if (("" + newMm).length() == 1) {
            newMm = "0" + newMm;
        }
        String newSs = "" + mSs;
        if (("" + newSs).length() == 1) {
            newSs = "0" + newSs;
        }

        // Example: 1 day 1 hour shows 01 天 01 小时; 0 days, 1 hour and 1 minute shows 01 时 01 分钟; 0
        // days, 0 hours, 5 minutes and 9 seconds shows 05 分 09 秒.
        if (mDay > 0) {

            if (mTvTime1 != null) {
                mTvTime1.setText(newDay);
                mTvTime2.setText(newHH);
            }

            mTvTime1_unit.setText("天");
            mTvTime2_unit.setText("小时");

        } else if (mHh <= 0) {
            if (mTvTime1 != null) {
                mTvTime1.setText(newMm);
                mTvTime2.setText(newSs);
            }
            mTvTime1_unit.setText("分");
            mTvTime2_unit.setText("秒");

        } else {

            if (mTvTime1 != null) {
                mTvTime1.setText(newHH);
                mTvTime2.setText(newMm);
            }

            mTvTime1_unit.setText("时");
            mTvTime2_unit.setText("分钟");

        }

        //每秒调一次更新方法
        if (!idDetroyState) {
            // Each tick recomputes from the clock rather than decrementing the fields, so a late
            // message does not make the display drift.
            mCutDownTimeHandler.sendEmptyMessageDelayed(UPDATE_VIEW_CODE, 1000);
        }

    }


    /**
     * Inner handler that recomputes and redraws the countdown. handleMessage calls the enclosing
     * activity's method directly.
     */
    class MySpellHandler extends Handler {
        WeakReference<MCourseDetailActivity> mActivityReference = null;

        /**
         * The implicit super() is Handler's no-argument constructor, which binds to the creating
         * thread's Looper, so ticks run on the thread that ran initWidget.
         */
        public MySpellHandler(MCourseDetailActivity activity) {
            mActivityReference = new WeakReference<MCourseDetailActivity>(activity);
        }

        /**
         * The end time is read from mCourseinfo, which showCourseDetailView's caller assigns
         * before initCourseTime can start the loop.
         */
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case UPDATE_VIEW_CODE:
                    caluing(mCourseinfo.getEndTime());
                    break;
            }
        }

    }

}
