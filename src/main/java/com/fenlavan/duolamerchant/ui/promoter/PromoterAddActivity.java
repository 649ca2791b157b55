/*
 * Screen for adding or editing a promoter's name and mobile number. initListerner picks the mode
 * from an optional SaleUserDto extra: with it, the form is prefilled, the title reads as an edit
 * and the save-and-add button is hidden; without it, the form starts empty in add mode. Text
 * watchers on both fields call checkCondition, which greys out or restores the buttons. A click
 * first validates the phone, then either adds a promoter (clearing the form to add another, or
 * closing) or edits the existing one. A successful add or edit posts PromoterUpdate on EventBus so
 * other screens can reload their promoter lists.
 */
package com.fenlavan.duolamerchant.ui.promoter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.SaleUserApi;
import com.fenlavan.duolamerchant.evenbusinter.PromoterUpdate;
import com.fenlavan.duolamerchant.improve.BtnStateUtls;
import com.fenlavan.duolamerchant.improve.SmartRLUtls;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.SaleUserDto;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.FormHelper;
import com.fenlavan.libcore.MyTextWacher;
import com.fenlavan.libcore.PhoneUtils;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.TDevice;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.base.BaseActivity;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.DialogCallback;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.xw.repo.XEditText;

import de.greenrobot.event.EventBus;

/**
 * <p>
 * 添加推广人页面
 * </p>
 */

public class PromoterAddActivity extends BaseActivity {
    /**
     * Intent extra key; callers put a serializable SaleUserDto under it to open the screen in edit
     * mode.
     */
    public static String EXTR_SaleUserDto = "extr_saleuserdto";
    @Bind(R.id.et_saleusername)
    XEditText mEtSaleusername;
    @Bind(R.id.et_sale_phone)
    XEditText mEtSalePhone;
    @Bind(R.id.tv_save_add)
    TextView mTvSaveAdd;
    @Bind(R.id.tv_save)
    Button mTvSave;
    @Bind(R.id.titleView)
    TitleView mTitleView;


    /**
     * Set to true only when the DTO extra is present; it decides what the plain save button does.
     */
    private boolean isSaleEditMode;// 是否是推广人 编辑模式
    /**
     * Id sent with the edit request; it stays null in add mode, where it is not used.
     */
    private String mSaleUserDtoId;

    @Override
    protected void initListerner() {
        super.initListerner();
        mTitleView.setBackBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭当前activity
                finish();
                //消失虚拟键盘
                TDevice.hideSoftKeyboard(mTitleView);
            }
        });

        // 设置标题
        SaleUserDto mSaleUserDto = (SaleUserDto) getIntent().getSerializableExtra(EXTR_SaleUserDto);

        // Hiding the save-and-add button means that in edit mode only the plain save button can
        // trigger a request.
        if (mSaleUserDto != null) {
            mTitleView.setTitle("修改推广人员");

            isSaleEditMode = true;
            mTvSaveAdd.setVisibility(View.GONE);
            mSaleUserDtoId = mSaleUserDto.getId();
            String name = mSaleUserDto.getName();
            String mobile = mSaleUserDto.getMobile();
            FormHelper.setEditContent(mEtSaleusername, name);
            FormHelper.setEditContent(mEtSalePhone, mobile);
        } else {
            mTitleView.setTitle("添加推广人员");
        }

        // Called once before the watchers are attached, so the initial button state matches the
        // prefilled text in edit mode and is disabled on an empty form.
        checkCondition();

        mEtSaleusername.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkCondition();
            }
        });
        mEtSalePhone.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkCondition();
            }
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.act_promoter_add;
    }

    @OnClick({R.id.tv_save_add, R.id.tv_save})
    public void onViewClicked(View view) {

        // 验证手机号码是否合法
        String salePhone = mEtSalePhone.getText().toString().trim();
        // The phone is validated before the switch, so an invalid number blocks both buttons and
        // no request is sent.
        if (!PhoneUtils.isMobileExact(salePhone)) {
            showToast("所填的手机号不是正确号码");
            return;
        }


        // tv_save_add adds and keeps the screen open; tv_save edits in edit mode and otherwise
        // adds and closes.
        switch (view.getId()) {
            case R.id.tv_save_add:
                saveAndContinue(true);
                break;
            case R.id.tv_save:
                if (isSaleEditMode) {
                    saveUpdate();

                } else {
                    saveAndContinue(false);
                }
                break;
        }
    }

    /**
     * Both values are trimmed, so whitespace counts as empty: a name of "  " trims to "" and takes
     * the first branch. Only when both are non-empty do the save-and-add text turn orange
     * (#FFFF5722) and the save button get its enabled style.
     */
    public void checkCondition() {
        String saleUsername = mEtSaleusername.getText().toString().trim();
        String salePhone = mEtSalePhone.getText().toString().trim();

        if (StringUtils.isEmpty(saleUsername)) {
            mTvSaveAdd.setTextColor(Color.parseColor("#ff999999"));
            BtnStateUtls.btnRoundUnEnable(mTvSave);
        } else if (StringUtils.isEmpty(salePhone)) {
            mTvSaveAdd.setTextColor(Color.parseColor("#ff999999"));
            BtnStateUtls.btnRoundUnEnable(mTvSave);
        } else {

            mTvSaveAdd.setTextColor(Color.parseColor("#FFFF5722"));
            BtnStateUtls.btnRoundEnable(mTvSave);
        }
    }

    /**
     * 保存 并继续添加下一个 是否关闭页面
     *
     * @param isSaveAContinue true 时清空输入继续添加，false 时关闭页面
     */
    private void saveAndContinue(final boolean isSaveAContinue) {
        String saleUsername = mEtSaleusername.getText().toString().trim();
        String salePhone = mEtSalePhone.getText().toString().trim();

        // Argument order is phone then name, the reverse of requestSaleUserEdit below.
        SaleUserApi.requestSaleUserAdd(false, salePhone, saleUsername, new DialogCallback<String>(mContext) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    LogUtil.e("requestSaleUserAdd", body);
                    // The anonymous TypeToken keeps the generic type BaseResult<String> so Gson
                    // can deserialize the wrapper.
                    BaseResult<String> baseResult =
                            AppContext.createGson().fromJson(body, new TypeToken<BaseResult<String>>() {
                            }.getType());
                    if (baseResult.isOk()) {

                        // The event is posted before the form is cleared or the activity finished,
                        // so listeners hear of every successful add.
                        EventBus.getDefault().post(new PromoterUpdate());

                        if (isSaveAContinue) {
                            // Clearing both fields fires the watchers, which run checkCondition
                            // and return the buttons to their disabled look.
                            mEtSaleusername.setText("");
                            mEtSalePhone.setText("");
                        } else {
                            ((Activity) mContext).finish();
                        }
                        showToast("保存成功");
                    } else {
                        showToast(baseResult.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    public void saveUpdate() {
        String saleUsername = mEtSaleusername.getText().toString().trim();
        String salePhone = mEtSalePhone.getText().toString().trim();

        // Sends the id taken from the DTO together with the trimmed name and phone.
        SaleUserApi.requestSaleUserEdit(mSaleUserDtoId, saleUsername, salePhone, new DialogCallback<String>(mContext) {
            @Override
            public void onSuccess(Response<String> response) {


                try {
                    String body = response.body();
                    BaseResult<String> baseResult =
                            AppContext.createGson().fromJson(body, new TypeToken<BaseResult<String>>() {
                            }.getType());
                    if (baseResult.isOk()) {
                        // 修改成功
                        showToast("修改成功");
                        //通知更新推广人
                        EventBus.getDefault().post(new PromoterUpdate());
                        // Finishes after posting the event, so the list screen has the update
                        // queued by the time it is shown again.
                        finish();
                    } else {    // 修改失败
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
