/*
 * Shows the outcome of an identity authentication passed in the intent under AUTHEN_RESULT. State
 * 0 shows the in-review icon and texts with retry hidden. State 2 shows the rejection icon, the
 * returned desc as the reason, and the retry button. Retry reopens the identity form and closes
 * this screen.
 */
package com.fenlavan.duolamerchant.ui.finanicial.authen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.duolamerchant.ui.finanicial.bean.AuthenIdenty;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.base.BaseActivity;

public class AuthenIdentityResultActivity extends BaseActivity {


    @Bind(R.id.titleView)
    TitleView mTitleView;
    @Bind(R.id.tv_check_resultlogo)
    ImageView mTvCheckResultlogo;
    @Bind(R.id.tv_check_state_result)
    TextView mTvCheckStateResult;
    @Bind(R.id.tv_recheck_reason)
    TextView mTvRecheckReason;
    @Bind(R.id.bt_again_check)
    Button mBtAgainCheck;
    /**
     * Callers must put a serializable AuthenIdenty under this key; without it, initWidget leaves
     * the layout's texts untouched.
     */
    public static final String AUTHEN_RESULT = "authen_resutl";

    @Override
    protected int getContentView() {
        return R.layout.frg_authenidentity_result;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTitleView.setBackBtn();

        AuthenIdenty authenIdenty = (AuthenIdenty) getIntent().getSerializableExtra(AUTHEN_RESULT);
        if (authenIdenty != null) {
            int state = authenIdenty.state;
            String desc = authenIdenty.desc;//返回失败的关联备注
            // Any state other than 0 or 2 keeps both strings empty, so the two texts are cleared
            // while the icon and the button keep their layout defaults.
            String stateResult = "", recheckReason = "";
            if (state == 0) {//审核中
                mTvCheckResultlogo.setBackgroundResource(R.drawable.checking);
                mBtAgainCheck.setVisibility(View.GONE);
                stateResult = "身份信息审核中";
                recheckReason = "预计1-3个工作日，审核通过后可进行提现";
            } else if (state == 2) {//审核失败
                mTvCheckResultlogo.setBackgroundResource(R.drawable.review_nopass);
                mBtAgainCheck.setVisibility(View.VISIBLE);
                stateResult = "审核不通过";
                recheckReason = "";
                if (desc != null) {
                    recheckReason = desc;
                }
            }
            mTvCheckStateResult.setText(stateResult);
            mTvRecheckReason.setText(recheckReason);
        }
    }

    @OnClick(R.id.bt_again_check)
    public void onViewClicked() {
        // finish() keeps this result screen out of the back stack behind the new form.
        UIHleper.gotoAuthenIdentityView(mContext);
        finish();
    }


}
