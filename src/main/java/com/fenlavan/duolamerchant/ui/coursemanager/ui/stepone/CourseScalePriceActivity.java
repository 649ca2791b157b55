/*
 * Collects a course's single-purchase price and tiered group prices, one price row per head count
 * from a minimum to a maximum, and hands them back to the calling screen. initWidget reads a
 * CourseBaseInfo extra, fills the inputs, builds the tier rows and caches that info; the back
 * button asks before leaving when isCacheChange reports a change. Edits to either head count
 * rebuild the rows through initSpellPriceList. Edits to the single price or to a row rerun
 * checkCondition, which enables the confirm button only when every value passes. onViewClicked
 * packs the inputs into a new CourseBaseInfo and returns it with result code 2.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui.stepone;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.improve.BtnStateUtls;
import com.fenlavan.duolamerchant.improve.SpannableHelper;
import com.fenlavan.duolamerchant.ui.coursemanager.adapter.SpellPriceAdapter;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.CourseBaseInfo;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.Scale;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.CourseBridge;
import com.fenlavan.libcore.MyTextWacher;
import com.fenlavan.libcore.RecycleviewUtils;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.TDevice;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.alert.AlertViewUtil;
import com.fenlavan.libcore.alert.alertview.OnItemClickListener;
import com.fenlavan.libcore.cache.CacheManager;
import com.fenlavan.libcore.duolaapp.CoursePurchase;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe : 阶梯拼课价格界面
 */
public class CourseScalePriceActivity extends BaseStepActvity {


    @Bind(R.id.titleView)
    TitleView mTitleView;
    /**
     * Bound to tv_course_classtime, this input actually holds the single-purchase price. The two
     * head-count inputs use the tv_from_begintime and tv_to_endtime ids.
     */
    @Bind(R.id.tv_course_classtime)
    EditText mTvSingleCourseProjectPrice;
    @Bind(R.id.tv_from_begintime)
    EditText mTvFromPeopleNum;
    @Bind(R.id.tv_to_endtime)
    EditText mTvToPeopleNum;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.ll_tuan_pice_list)
    LinearLayout mLlTuanPiceList;
    @Bind(R.id.ll_spellprice)
    LinearLayout mLlSpellprice;
    @Bind(R.id.tipone)
    TextView mTipone;
    @Bind(R.id.tiptwo)
    TextView mTiptwo;
    @Bind(R.id.tipthree)
    TextView mTipThree;
    @Bind(R.id.bt_sure)
    Button mBtSure;
    @Bind(R.id.ll_scalepriceview)
    LinearLayout mLlScalePriceView;


    /**
     * Trimmed text of the two head-count inputs, refreshed by the watchers and again on confirm;
     * these hold text, not parsed numbers.
     */
    private String mToNum;
    private String mFromNum;
    /**
     * Owns the tier rows. Its getData list is what checkCondition validates and what onViewClicked
     * serializes.
     */
    private SpellPriceAdapter mSpellPriceAdapter;
    /**
     * 传入课程信息 CourseBaseInfo 的 key
     */
    public static final String SCALE_EXTR = "scale_extra";


    @Override
    protected int getContentView() {
        return R.layout.frg_coursescale;
    }

    /**
     * The adapter must exist before initScalePriceView runs, because initSpellPriceList reads and
     * replaces its data.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        mTitleView.setTitle("添加课程", Color.WHITE);
        mTitleView.setToolBarBgColor(Color.parseColor("#FF02AAFF"));
        mTitleView.setImgLeft(R.drawable.white_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断如果界面有变更
                if (isCacheChange()) {
                    AlertViewUtil.showAlertLeftMessOnclick(mContext, "是否放弃修改?", "取消", "确定", new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Position 0 is "确定"; "取消" reports -1 and keeps the screen.
                            if (position == 0) {
                                finish();
                                TDevice.hideSoftKeyboard(mTitleView);
                            }
                        }
                    });
                } else {
                    finish();
                    TDevice.hideSoftKeyboard(mTitleView);
                }
            }
        });
        //提示文字部分
        SpannableString courseAddTip1 = SpannableHelper.getCourseAddTip1();
        SpannableString courseAddTip2 = SpannableHelper.getCourseAddTip2();
        SpannableString courseAddTip3 = SpannableHelper.getCourseAddTip3();
        mTipone.setText(courseAddTip1);
        mTiptwo.setText(courseAddTip2);
        mTipThree.setText(courseAddTip3);

        RecycleviewUtils.initRecycle(mContext, mRecyclerview, LinearLayoutManager.VERTICAL);
        mSpellPriceAdapter = new SpellPriceAdapter();
        // Rows report through this callback: false disables the button at once, true reruns the
        // full check.
        mSpellPriceAdapter.setISpellPriceForm(new SpellPriceAdapter.ISpellPriceForm() {
            @Override
            public void checkPinForm(boolean isCheckChanged) {
                checkCondition(isCheckChanged);
            }
        });
        mRecyclerview.setAdapter(mSpellPriceAdapter);

        // The tier section stays hidden until initSpellPriceList accepts a range and shows it.
        mLlSpellprice.setVisibility(View.GONE);

        //初始化价格
        requestCourseInfo = (CourseBaseInfo) getIntent().getSerializableExtra(SCALE_EXTR);
        if (requestCourseInfo != null) {
            initScalePriceView(requestCourseInfo);
        }
        //先将传递过来的数据 进行一次保存，用于看参数有没有变化
        CacheManager.saveObject(mContext, requestCourseInfo, "course_baseinfo");

    }

    private void initScalePriceView(CourseBaseInfo courseBaseInfo) {


        String singlePrice = courseBaseInfo.amount;
        String minPeople = courseBaseInfo.minSpllPeople;
        String maxPeople = courseBaseInfo.maxSpllPeople;
        String scaleprice = courseBaseInfo.purchase;
        //解析单价
        if (singlePrice != null && !StringUtils.isEmpty(singlePrice) && !"0".equals(singlePrice)) {
            mTvSingleCourseProjectPrice.setText(CourseBridge.getFormatPrice(singlePrice));
        }

        mTvFromPeopleNum.setText(minPeople);

        // Same hint rule as the maximum-count watcher: a blank hint while there is a value, the
        // prompt when empty.
        if (!StringUtils.isEmpty(maxPeople)) {
            //填充空格
            mTvToPeopleNum.setHint("    ");
            mTvToPeopleNum.setText(maxPeople);
        } else {
            //填充提示文字
            mTvToPeopleNum.setHint(" 最多拼课人数");
        }

        // The stored purchase json is passed through, so saved tier prices come back as rows.
        initSpellPriceList(minPeople, maxPeople, scaleprice);


    }


    @Override
    protected void initListerner() {
        super.initListerner();
        mTvFromPeopleNum.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Both inputs are read on every edit so the row list always reflects the current
                // pair.
                mFromNum = mTvFromPeopleNum.getText().toString().trim();
                mToNum = mTvToPeopleNum.getText().toString().trim();
                // Passing "" as the price json makes every edit to the head-count range rebuild
                // the rows from scratch, so prices loaded from courseBaseInfo.purchase are dropped
                // once either count is touched.
                initSpellPriceList(mFromNum, mToNum, "");
            }


        });
        mTvToPeopleNum.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                mFromNum = mTvFromPeopleNum.getText().toString().trim();
                mToNum = mTvToPeopleNum.getText().toString().trim();
                if (!StringUtils.isEmpty(mToNum)) {
                    mTvToPeopleNum.setHint("    ");
                } else {
                    //填充提示文字
                    mTvToPeopleNum.setHint(" 最多拼课人数");
                }
                initSpellPriceList(mFromNum, mToNum, "");
            }


        });
        // Tapping the surrounding container dismisses the keyboard.
        mLlScalePriceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TDevice.hideSoftKeyboard(mLlScalePriceView);
            }
        });

        mTvSingleCourseProjectPrice.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkCondition(true);
            }
        });

        // Sets the button state for the values loaded in initWidget before the user edits
        // anything.
        checkCondition(true);


    }

    /**
     * 初始化拼课价格列表
     *
     * @param minNum     最少拼课人数
     * @param maxNum     最多拼课人数
     * @param scaleprice 已有的拼课价格 json，为空时按人数新建
     */
    private void initSpellPriceList(String minNum, String maxNum, String scaleprice) {
        // Clearing either count hides the tiers and zeroes each price, keeping the rows. The
        // checkCondition call at the end then disables the button because a count is empty.
        if (StringUtils.isEmpty(minNum) || StringUtils.isEmpty(maxNum)) {

            mLlSpellprice.setVisibility(View.GONE);
            List<Scale> data = mSpellPriceAdapter.getData();
            for (Scale datum : data) {
                datum.setPrice(0.0);
            }
            mSpellPriceAdapter.replaceData(data);

        } else {
            // Both counts must parse as plain ints here; Integer.parseInt throws on text such as
            // "2.5".
            int fromNumPeople = Integer.parseInt(minNum);
            int toNumPeople = Integer.parseInt(maxNum);
            // A minimum of 0 or 1, or one above the maximum, returns before the checkCondition at
            // the end: the list keeps its rows and the button is disabled.
            if (fromNumPeople == 0||fromNumPeople==1) {
                showToast("请输入最少拼课人数大于1");
                BtnStateUtls.btnCourseStepUnEnable(mBtSure);
                return;
            }
            // Example: minimum 5 and maximum 3 show the toast and return with the button disabled.
            if (fromNumPeople > toNumPeople) {
                showToast("最少拼课人数要小于最大拼课人数");
                BtnStateUtls.btnCourseStepUnEnable(mBtSure);
                return;
            }

            mLlSpellprice.setVisibility(View.VISIBLE);

            // Always true once the check above has passed.
            if (toNumPeople >= fromNumPeople) {
                List<Scale> data;
                if (StringUtils.isEmpty(scaleprice)) {
                    data = new ArrayList<>();
                    // Example: minimum 2 and maximum 4 give three rows numbered 2, 3 and 4, with
                    // prices left at Scale's default.
                    for (int i = fromNumPeople; i <= toNumPeople; i++) {
                        Scale scale = new Scale();
                        scale.setNum(i);
                        data.add(scale);
                    }

                } else {
                    // The stored tiers (CoursePurchase json) are used as is, so their row count need
                    // not match the current min/max range.
                    data = new ArrayList<>();
                    // The TypeToken carries the generic element type, so Gson builds
                    // CoursePurchase objects rather than maps.
                    List<CoursePurchase> purchases = AppContext.createGson().fromJson(scaleprice, new TypeToken<List<CoursePurchase>>() {
                    }.getType());
                    for (CoursePurchase purchase : purchases) {
                        Scale scale = new Scale();
                        scale.setNum(purchase.getPurchaseNum());
                        scale.setPrice(StringUtils.toDouble(purchase.getAmount()));
                        data.add(scale);
                    }
                }

                mSpellPriceAdapter.replaceData(data);
            }

        }
        // Runs with true because this method cannot see whether each row is filled; checkCondition
        // rescans the prices itself.
        checkCondition(true);
    }


    /**
     * 确认，回传单价和拼课价格信息
     */
    @OnClick(R.id.bt_sure)
    public void onViewClicked() {
        // Values are taken as typed. Validation lives in checkCondition, which decides whether
        // this button is enabled.
        String courseProjectAmount = mTvSingleCourseProjectPrice.getText().toString().trim();
        mFromNum = mTvFromPeopleNum.getText().toString().trim();
        mToNum = mTvToPeopleNum.getText().toString().trim();
        List<Scale> data = mSpellPriceAdapter.getData();
        String scaleJson = "";
        if (data != null && !data.isEmpty()) {
            List<CoursePurchase> pinMoney = new ArrayList<>();
            for (Scale datum : data) {
                double price = datum.getPrice();
                // Each double price becomes a string in the double_df3 format before it is stored
                // as the tier amount.
                String scaleMoneyFomate = StringUtils.toDoubleStr(StringUtils.double_df3, price + "");

                CoursePurchase mPinMoney = new CoursePurchase(datum.getNum(), scaleMoneyFomate);
                pinMoney.add(mPinMoney);
            }
            // With no rows, scaleJson stays "", and initSpellPriceList reads "" as a request to
            // build fresh rows from the counts.
            scaleJson = AppContext.createGson().toJson(pinMoney);
        }

        //回传值
        CourseBaseInfo tipBaseInfo = new CourseBaseInfo();
        tipBaseInfo.amount = courseProjectAmount;
        tipBaseInfo.purchase = scaleJson;
        // Example: counts 2 and 5 give "2-5人".
        tipBaseInfo.tuan_range_people = mFromNum + "-" + mToNum + "人";
        tipBaseInfo.minSpllPeople = mFromNum;
        tipBaseInfo.maxSpllPeople = mToNum;

        Intent intent = new Intent();
        Bundle tipTimeBundle = new Bundle();
        tipTimeBundle.putSerializable("resultbean", tipBaseInfo);
        intent.putExtras(tipTimeBundle);
        // The caller must test for result code 2, not RESULT_OK.
        setResult(2, intent);
        this.finish();
    }


    /**
     * Checks run in a fixed order, and the first failure disables the button. With a true argument
     * the order is: non-empty single price, the special-price range, both counts present, at least
     * one row, no zero-priced row, and the first tier not above the single price.
     */
    public void checkCondition(boolean isSpellPriceAdapterComplete) {
        if (!isSpellPriceAdapterComplete) {
            BtnStateUtls.btnCourseStepUnEnable(mBtSure);
        } else {
            String singlePriceStr = mTvSingleCourseProjectPrice.getText().toString().trim();
            if (StringUtils.isEmpty(singlePriceStr)) {
                BtnStateUtls.btnCourseStepUnEnable(mBtSure);
            } else {
                // For special-price courses a nonzero value up to 99 passes; 0 or, for example,
                // 120 is rejected and the input is cleared.
                if (requestCourseInfo.type == Scale.SCALE_SPECIAL_PRICE) {
                    //特价课程先校验价格范围
                    double signalPrice = StringUtils.toDouble(singlePriceStr);
                    if (signalPrice == 0) {
                        showToast("特价课程的价格必须在1~99元之间");
                        // Clearing the text fires the price watcher, which re-enters
                        // checkCondition with an empty price and simply disables the button.
                        mTvSingleCourseProjectPrice.setText("");
                        BtnStateUtls.btnCourseStepUnEnable(mBtSure);
                        return;
                    } else {
                        if (signalPrice > 99) {
                            showToast("特价课程的价格必须在1~99元之间");
                            mTvSingleCourseProjectPrice.setText("");
                            BtnStateUtls.btnCourseStepUnEnable(mBtSure);
                            return;
                        }
                    }
                }
                String fromNumStr = mTvFromPeopleNum.getText().toString().trim();
                if (StringUtils.isEmpty(fromNumStr)) {
                    BtnStateUtls.btnCourseStepUnEnable(mBtSure);
                } else {
                    String toNumStr = mTvToPeopleNum.getText().toString().trim();
                    if (StringUtils.isEmpty(toNumStr)) {
                        BtnStateUtls.btnCourseStepUnEnable(mBtSure);
                    } else {
                        List<Scale> data = mSpellPriceAdapter.getData();
                        if (data == null || data.size() == 0) {
                            BtnStateUtls.btnCourseStepUnEnable(mBtSure);
                        } else {
                            // Any row priced 0 disables the button, including rows just built or
                            // zeroed by initSpellPriceList.
                            for (Scale datum : data) {
                                double price = datum.getPrice();
                                if (price == 0) {
                                    BtnStateUtls.btnCourseStepUnEnable(mBtSure);
                                    return;
                                }
                            }


                            /*
                             * 团体费用要比单独购买费用小
                             */
                            Scale scale = data.get(0);
                            double singlePriceNum = StringUtils.toDouble(singlePriceStr);
                            if (scale.getPrice() > singlePriceNum) {
                                BtnStateUtls.btnCourseStepUnEnable(mBtSure);
                                showToast("团体费用要比单独购买费用小");
                                return;
                            }
                            BtnStateUtls.btnCourseStepEnable(mBtSure);
                        }


                    }

                }
            }

        }


    }

}
