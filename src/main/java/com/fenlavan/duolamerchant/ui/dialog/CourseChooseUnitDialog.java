/*
 * Full-width, bottom-anchored dialog that lists one of three fixed sets of Scale options, chosen
 * by dataType. The constructor inflates and binds the layout, so setDataType can be called before
 * the dialog is shown. onCreate runs on the first show, sizes the window and gives the list a
 * vertical layout. The adapter takes both the listener and the chosen id when it is built, so
 * setIChooseType must come before setDataType for choices to be reported.
 */
package com.fenlavan.duolamerchant.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.inter.IChooseType;
import com.fenlavan.duolamerchant.ui.coursemanager.adapter.CourseTypeAdapter;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.Scale;
import com.fenlavan.libcore.RecycleviewUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseChooseUnitDialog extends Dialog {

    Context mContext;

    public CourseChooseUnitDialog(@NonNull Context context) {
        this(context, R.style.transparentFrameWindowStyle);
    }

    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * The theme constructor does the setup, and the context-only constructor passes the
     * transparent frame style to it.
     */
    public CourseChooseUnitDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Set here, so both constructors give initDialogView and setDataType a context.
        mContext = context;

        // The layout is inflated with no parent, and the window sizing in onCreate sets its width
        // and height instead.
        View view = getLayoutInflater().inflate(R.layout.dialog_order_scale, null);
        // Binding before setContentView fills mRecyclerView right after construction, so
        // setDataType works even before onCreate.
        ButterKnife.bind(this, view);
        super.setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // The dialog spans the screen width and is only as tall as its content.
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height =  WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);   // 设置生效

        getWindow().setGravity(Gravity.BOTTOM);

        initDialogView();
    }

    private void initDialogView() {
        RecycleviewUtils.initRecycle(mContext, mRecyclerView, LinearLayoutManager.VERTICAL);
    }

    IChooseType mIChooseType;

    public void setIChooseType(IChooseType iChooseType) {
        mIChooseType = iChooseType;
    }

    public void setDataType(int dataType, int chooseScaleId) {
        // The adapter keeps the listener set at this moment, so calling setIChooseType later does
        // not reach this list.
        CourseTypeAdapter scaleAdapter = new CourseTypeAdapter(mIChooseType, chooseScaleId);
        List<Scale> scales = new ArrayList<>();

        // Example: dataType 2 gives the four time options. Values other than 1, 2 or 3 give an
        // empty list, and the RecyclerView then shows no rows.
        switch (dataType) {
            case 1:
                scales.add(new Scale(Scale.SCALE_GROUP_CLASS, mContext.getString(R.string.scale_grop_class)));
                scales.add(new Scale(Scale.SCALE_ONE_TO_ONE, mContext.getString(R.string.scale_one_to_one)));
                scales.add(new Scale(Scale.SCALE_ZERO_FREE_CLASS, mContext.getString(R.string.scale_zero_free_class)));
                scales.add(new Scale(Scale.SCALE_SPECIAL_PRICE, mContext.getString(R.string.scale_special_price)));
                break;

            case 2:
                scales.add(new Scale(Scale.SCALE_TIME_NOLIMIT, mContext.getString(R.string.scale_time_nolimit)));
                scales.add(new Scale(Scale.SCALE_TIME_BEGIN_BEFORE, mContext.getString(R.string.scale_time_begin_before)));
                scales.add(new Scale(Scale.SCALE_TIME_FINISH_BEFORE, mContext.getString(R.string.scale_time_finish_before)));
                scales.add(new Scale(Scale.SCALE_TIME_GIVE, mContext.getString(R.string.scale_time_give)));
                break;

            case 3:
                // These three entries use literal ids 2, 3 and 1, in that display order, and not
                // Scale constants.
                scales.add(new Scale(2, mContext.getString(R.string.refund_class_beginbefor)));
                scales.add(new Scale(3, mContext.getString(R.string.refund_check_before)));
                scales.add(new Scale(1, mContext.getString(R.string.refund_check_deny)));
                break;
        }
        // Each call builds a new adapter, so showing another set replaces the previous list and
        // its chosen id.
        scaleAdapter.replaceData(scales);
        mRecyclerView.setAdapter(scaleAdapter);
    }
}
