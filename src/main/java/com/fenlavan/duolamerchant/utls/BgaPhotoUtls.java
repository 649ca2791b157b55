package com.fenlavan.duolamerchant.utls;

import android.content.Context;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

public class BgaPhotoUtls {

    /**
     * Opens the full-screen preview of the layout's photos at the one that was tapped.
     */
    public static void preview(Context context, BGANinePhotoLayout ninePhotoLayout) {
        context.startActivity(new BGAPhotoPreviewActivity.IntentBuilder(context)
                .previewPhotos(ninePhotoLayout.getData())
                .currentPosition(ninePhotoLayout.getCurrentClickItemPosition())
                .build());
    }
}
