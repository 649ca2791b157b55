/*
 * Shows a non-cancellable, full-width dialog for an upload with a 0–100 progress bar, a
 * percentage, a total size in megabytes and a running count. The one-argument constructor requests
 * no title, blocks cancelling, inflates the layout and binds the views, in that order. The three
 * progress setters then take a byte total and a byte count, compute the ratio and write all four
 * views. They differ only in the title text they set.
 */
package com.fenlavan.duolamerchant.improve;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlavan.duolamerchant.R;

import java.text.DecimalFormat;

public class ShowProgressDialog extends Dialog implements View.OnClickListener {

    /**
     * These view fields are filled by initWidget and stay null until it runs.
     */
    private ProgressBar mProgressBar;
    private TextView current_percent_tv;
    private TextView file_count_size_tv;
    private TextView current_file_count_size_tv;

    /**
     * Formats with at most two decimals and no trailing zeros; for example 33.333 becomes "33.33"
     * and 50.0 becomes "50".
     */
    DecimalFormat df = new DecimalFormat("#.##");
    private TextView show_title_tv;

    public ShowProgressDialog(Context context) {
        super(context, R.style.myDialog);

        // The no-title feature must be requested before initView calls setContentView, because
        // Android rejects feature requests once content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        initView();

    }

    /**
     * This constructor and the next one never call initView, so their view fields stay null and
     * the progress setters must not be used on such dialogs.
     */
    public ShowProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public ShowProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    private void initView() {
        initLayoutParams();
        initWidget();
        initLinstener();
    }

    private void initLayoutParams() {
        setContentView(R.layout.dialog_show_progress);
        // The attributes are read after setContentView and written back, so the window stretches
        // to screen width, wraps its height and sits centred.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }


    /**
     * 实例化控件
     */
    private void initWidget() {
        mProgressBar = (ProgressBar) findViewById(R.id.progress);
        // A max of 100 matches the integer percentage that the setters pass in.
        mProgressBar.setMax(100);
        current_percent_tv = (TextView) findViewById(R.id.current_percent_tv);
        file_count_size_tv = (TextView) findViewById(R.id.file_count_size_tv);
        current_file_count_size_tv = (TextView) findViewById(R.id.current_file_count_size_tv);
        show_title_tv = (TextView) findViewById(R.id.show_title_tv);
    }


    /**
     * 设置点击监听器
     */
    private void initLinstener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }


    /**
     * Expects total and progress in bytes. For example, total 2097152 and progress 1048576 give a
     * ratio of 0.5, a bar value of 50, "50%", a total of "2M" and a running count of "1024.0". The
     * running count is divided by 1024 only once and printed without the formatter. A total of
     * zero makes the float ratio NaN or infinite rather than throwing.
     */
    public void setProgress(float total, float progress) {


        show_title_tv.setText("正在上传图片");

        float curentPro = progress / total;
        String current_percent = (df.format(curentPro * 100) + "%");

        float count = total / 1024 / 1024;
        String countSize = (df.format(count) + "M");

        float currentCount = progress / 1024;
        String currentCountSize = currentCount + "";

        // The int cast truncates, so at 99.9% the bar shows 99 while the text shows "99.9%".
        mProgressBar.setProgress((int) ((progress / total) * 100));
        current_percent_tv.setText(current_percent);
        file_count_size_tv.setText(countSize);
        current_file_count_size_tv.setText(currentCountSize);
    }

    /**
     * Changes only the title; the bar and the size texts keep their last values.
     */
    public void setProgressText(String txt){
        show_title_tv.setText(txt);
    }


    /**
     * Does the same computation as setProgress and sets the same fixed title.
     */
    public void setImageProcress(float total, float progress) {


        String title = "正在上传图片";

        show_title_tv.setText(title);

        float curentPro = progress / total;
        String current_percent = (df.format(curentPro * 100) + "%");

        float count = total / 1024 / 1024;
        String countSize = (df.format(count) + "M");

        float currentCount = progress / 1024;
        String currentCountSize = currentCount + "";

        mProgressBar.setProgress((int) ((progress / total) * 100));
        current_percent_tv.setText(current_percent);
        file_count_size_tv.setText(countSize);
        current_file_count_size_tv.setText(currentCountSize);
    }


    /**
     * Does the same computation, but the title comes from showMsg instead of the fixed text.
     */
    public void setImagesProcress(float total, float progress,String showMsg) {
        show_title_tv.setText(showMsg);

        float curentPro = progress / total;
        String current_percent = (df.format(curentPro * 100) + "%");

        float count = total / 1024 / 1024;
        String countSize = (df.format(count) + "M");

        float currentCount = progress / 1024;
        String currentCountSize = currentCount + "";

        mProgressBar.setProgress((int) ((progress / total) * 100));
        current_percent_tv.setText(current_percent);
        file_count_size_tv.setText(countSize);
        current_file_count_size_tv.setText(currentCountSize);
    }


}
