/*
 * Base for dialogs whose layout comes from a subclass. The constructor inflates the layout id,
 * binds views with ButterKnife and lets the subclass set them up. onCreate then sets the window's
 * gravity, animation and size, by default at the bottom and matching the parent in both
 * dimensions. Subclasses override getDialogGravity and resertLayoutParams to change this.
 */
package com.fenlavan.libcore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.fenlavan.libcore.R;

public abstract class BaseDialog extends Dialog{

    protected Context mContext;

    public BaseDialog(Context context) {
        this(context, R.style.transparentFrameWindowStyle);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        // Runs inside the constructor, so subclass overrides of getContentView and initView
        // execute before the subclass's own field initializers.
        View v = View.inflate(context, getContentView(), null);
        ButterKnife.bind(this, v);
        initView(v);
        // Must come before setContentView below, because Android rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(v);
    }

    protected abstract int getContentView();

    protected abstract void initView(View v);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        window.setGravity(getDialogGravity());
        window.setWindowAnimations(R.style.dialogstyle);
        WindowManager m = getWindow().getWindowManager();
        m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The hook edits p in place, and only the following setAttributes call applies the change.
        resertLayoutParams(p);
        getWindow().setAttributes(p);
    }

    protected void resertLayoutParams(WindowManager.LayoutParams p) {

        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
    }

    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

}
