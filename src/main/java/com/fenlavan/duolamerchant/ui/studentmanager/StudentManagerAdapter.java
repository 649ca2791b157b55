/*
 * Binds each StudentInfo into the adapter_studentmanger row and lets the merchant call or relabel
 * that student. convert shows the remark, the joined-days and course counts, and the user's name
 * and avatar, then attaches two click handlers. The contact handler passes the shown name and
 * mobile number to PhoneUtils.callPhone. The name-area handler opens an AlertView with an input
 * form, and confirming hands the row position, trimmed text and StudentInfo to the
 * IStudentManagerRemark given through setStudentManagerRemark.
 */
package com.fenlavan.duolamerchant.ui.studentmanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.utls.GlideUtils;
import com.fenlavan.libcore.MyTime;
import com.fenlavan.libcore.PhoneUtils;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.ToastUtil;
import com.fenlavan.libcore.alert.alertview.AlertView;
import com.fenlavan.libcore.alert.alertview.OnItemClickListener;
import com.fenlavan.libcore.duolaapp.User;

import java.util.Date;

public class StudentManagerAdapter extends BaseQuickAdapter<StudentInfo, BaseViewHolder> {
    /**
     * Receives remark submissions and keyboard-hide requests; it must be set before any dialog
     * button is pressed, because the click handler calls it with no null check.
     */
    IStudentManagerRemark mStudentManagerRemark;

    public StudentManagerAdapter() {
        super(R.layout.adapter_studentmanger);
    }

    public void setStudentManagerRemark(IStudentManagerRemark studentManagerRemark) {
        mStudentManagerRemark = studentManagerRemark;

    }

    @Override
    protected void convert(BaseViewHolder helper, StudentInfo studentInfo) {
        int courseNum = studentInfo.courseNum;
        final String remarkName = studentInfo.remarkName;
        TextView tvRemarkName = helper.getView(R.id.tv_remarkname);
        // A remark of "VIP" shows as "(VIP)"; an empty remark hides the view instead.
        if (!StringUtils.isEmpty(remarkName)) {
            tvRemarkName.setVisibility(View.VISIBLE);
            tvRemarkName.setText(String.format("(%s)", remarkName));
        } else {
            tvRemarkName.setVisibility(View.GONE);
        }
        String joinDate = studentInfo.joinDate;
        // The current time is turned into a yyyy-MM-dd HH:mm:ss string so that MyTime.getDaySub
        // receives two strings.
        String today = MyTime.dateToStr(new Date(), "yyyy-MM-dd HH:mm:ss");
        long daySub = MyTime.getDaySub(joinDate, today);
        User userInfo = studentInfo.userInfo;
        // Both stay null when userInfo is missing; then the name and info texts are not set in
        // this call, and the contact button passes nulls.
        String uname = null;
        String mobile = null;
        if (userInfo != null) {
            uname = userInfo.getNickName();
            mobile = userInfo.getMobile();
            String userIcon = userInfo.getUserIcon();

            GlideUtils.setUserCircleImage(userIcon,
                    (ImageView) helper.getView(R.id.bga_user));

            // Without a nickname the mobile number is used, and any value accepted by
            // isMobileExact is rewritten through PhoneUtils.phoneToec before display.
            if (uname == null) {
                uname = userInfo.getMobile();
            }
            if (PhoneUtils.isMobileExact(uname)) {
                uname = PhoneUtils.phoneToec(uname);
            }

            // daySub is joined with an empty string because the format takes it as %s, while
            // courseNum fills %d.
            helper.setText(R.id.tv_studentname, uname)
                    .setText(R.id.tv_student_baseinfo, String.format("已加入%s天 参与%d个课程", daySub + "", courseNum));
        }

        // uname is reassigned above, so the anonymous listeners need these final copies.
        final String finalUname = uname;
        final String finalMobile = mobile;

        helper.getView(R.id.tv_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PhoneUtils.callPhone(mContext, finalUname, finalMobile);
            }
        });

        helper.getView(R.id.ll_nameview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final ViewGroup extView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.alertext_form, null);
                final EditText etName = (EditText) extView.findViewById(R.id.etName);
                etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {

                    }
                });
                if (null != remarkName){

                }
                AlertView mAlertViewExt = new AlertView("", "", "取消", null, new String[]{"确定"}, mContext, AlertView.Style.Alert, new com.fenlavan.libcore.alert.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            // The position is read when the button is pressed, not when the row
                            // was bound, so it matches the row's current place in the list.
                            int layoutPosition = helper.getLayoutPosition();
                            String remark = etName.getText().toString().trim();
                            // An empty remark shows a toast and returns before sendKeyBordHide, so
                            // the keyboard is not hidden on this path.
                            if (StringUtils.isEmpty(remark)) {
                                ToastUtil.show("备注不能为空");
                                return;
                            }
                            // Only position 0, the single entry in the button array, submits the
                            // remark; the request and the row refresh happen in the interface
                            // implementation.
                            mStudentManagerRemark.sendRemarkOper(layoutPosition, remark, studentInfo);
                        }
                        mStudentManagerRemark.sendKeyBordHide();
                    }
                });

                //增加自定义视图
                mAlertViewExt.addExtView(extView);
                mAlertViewExt.show();
            }
        });

    }

    /**
     * The implementer receives a trimmed, non-empty remark together with the row position and the
     * bound StudentInfo.
     */
    interface IStudentManagerRemark {
        void sendRemarkOper(int position, String content, StudentInfo student);

        void sendKeyBordHide();
    }
}
