/*
 * Shows a saved share image with a close area and a share button. Tapping share dismisses the
 * dialog, then sends the entry's picture to WeChat through ShareHelper. setShareImg must be called
 * before the button is tapped, because the click reads the stored entry.
 */
package com.fenlavan.duolamerchant.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.improve.ShareHelper;
import com.fenlavan.libcore.duolaapp.ShareEntry;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareImgDialog extends Dialog {

    @Bind(R.id.ll_delete)
    LinearLayout mLlDelete;
    @Bind(R.id.bt_share)
    Button mBtShare;
    ShareEntry mShareEntry;

    Context mContext;

    public ShareImgDialog(@NonNull Context context) {
        this(context, R.style.transparentFrameWindowStyle);
        // Set only here, after the delegated constructor; it is the context the share click passes
        // on.
        mContext = context;
    }

    public ShareImgDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_shareimg_save, null);
        // Binding must come before initView, which attaches listeners to both bound views.
        ButterKnife.bind(this, inflate);
        super.setContentView(inflate);
        initView();
    }

    private void initView() {
        mLlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareImgDialog.this.dismiss();
            }
        });
        mBtShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareImgDialog.this.dismiss();
                ShareHelper.sharePicToPlatForm(mContext, SHARE_MEDIA.WEIXIN, mShareEntry);
            }
        });
    }

    public void setShareImg(ShareEntry shareEntry) {
        // The entry itself is stored, not a copy, so fields set on it before the click, such as
        // the bitmap, are what gets shared.
        mShareEntry = shareEntry;
    }
}
