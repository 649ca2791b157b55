/*
 * Bottom-anchored dialog explaining a course's refund rules. setCourseActivty fills two texts with
 * a highlighted phrase and shows only the rows whose activity ids the course carries; tapping
 * tv_finish or ll_notice closes it.
 */
package com.fenlavan.duolamerchant.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.libcore.MyTime;
import com.fenlavan.libcore.dialog.BaseDialog;
import com.fenlavan.libcore.duolaapp.Activity;

import java.util.Date;
import java.util.List;

public class NoticeDialog extends BaseDialog{
    @Bind(R.id.ll_type_1)
    LinearLayout mLlType1;
    @Bind(R.id.ll_type_2)
    LinearLayout mLlType2;
    @Bind(R.id.ll_type_3)
    LinearLayout mLlType3;
    @Bind(R.id.ll_type_4)
    LinearLayout mLlType4;
    @Bind(R.id.tv_temp_suishides)
    TextView mTvTempSuiShiDes;
    @Bind(R.id.tv_temp_limtdes)
    TextView mTvTempLimitDes;

    public NoticeDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_coursedetail_bottom;
    }

    @Override
    protected void initView(View contentView) {
        contentView.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.ll_notice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Needs the bound view fields to be set, since it writes straight to them.
     */
    public void setCourseActivty(List<Activity> courseActivty, String teachingBeginTime) {
        String spannaStr="本课程为课前随时退，在上课码还没被核销前，随时退款。";
        SpannableString spannableString = new SpannableString(spannaStr);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFFF5722"));
        // Offsets 4 to 9 (end exclusive) colour the five characters 课前随时退 in the first text and
        // 课前限时退 in the second.
        spannableString.setSpan(colorSpan,4,9,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvTempSuiShiDes.setText(spannableString);

        // The begin time is parsed and re-formatted with the same yyyy年MM月dd日 pattern before being
        // appended as the refund deadline.
        Date date = MyTime.strToDate(teachingBeginTime, "yyyy年MM月dd日");
        String beginDate = MyTime.dateToStr(date, "yyyy年MM月dd日");
        String limitStr="本课程为课前限时退，退款日期截止至"+beginDate;
        SpannableString limitSpannableStr = new SpannableString(limitStr);
        ForegroundColorSpan limitColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFF5722"));
        limitSpannableStr.setSpan(limitColorSpan,4,9,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvTempLimitDes.setText(limitSpannableStr);




        // All rows are hidden first, so a repeated call leaves only the current course's rows
        // visible; a null or empty list leaves them all hidden.
        mLlType1.setVisibility(View.GONE);
        mLlType2.setVisibility(View.GONE);
        mLlType3.setVisibility(View.GONE);
        mLlType4.setVisibility(View.GONE);
        if(courseActivty!=null&&!courseActivty.isEmpty()){
            for (Activity activity : courseActivty) {
                String id = activity.getId();
                // Ids map across rows: 1 to row 1, 3 to row 2, 2 to row 3 and 4 to row 4. Other
                // ids are ignored, and duplicates just set VISIBLE again.
                if("1".equals(id)){
                    mLlType1.setVisibility(View.VISIBLE);
                }
                if("3".equals(id)){
                    mLlType2.setVisibility(View.VISIBLE);
                }
                if("2".equals(id)){
                    mLlType3.setVisibility(View.VISIBLE);
                }
                if("4".equals(id)){
                    mLlType4.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
