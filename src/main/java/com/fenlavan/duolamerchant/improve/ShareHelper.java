/*
 * Turns a ShareEntry into Umeng share content and launches a ShareAction for one chosen platform.
 * shareToPlatForm sends a web link with a title, a description and a thumbnail, while
 * sharePicToPlatForm sends a single image. When the entry has no image, both use the same
 * placeholder drawable. Both report the outcome through one shared static listener, which only
 * shows toasts.
 */
package com.fenlavan.duolamerchant.improve;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.ApiUtls;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.ToastUtil;
import com.fenlavan.libcore.duolaapp.ShareEntry;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareHelper {

    /**
     * One listener instance serves every share call and keeps no state; onStart does nothing, so
     * only result, error and cancel give the user feedback.
     */
    private static UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.show("分享成功");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            // String concatenation turns a null message into the text "null" after the prefix.
            ToastUtil.show("分享失败" + t.getMessage());

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            ToastUtil.show("分享已取消");
        }
    };


    public static void shareToPlatForm(Context context, SHARE_MEDIA share_media, ShareEntry mShareEntry) {
        String shareId = mShareEntry.shareId;
        // The link is the share prefix followed directly by the id with no separator, and a null
        // id appends the text "null".
        String shareUrl = ApiUtls.getAppShareHead() + shareId;
        String courseImg = mShareEntry.courseImg;
        UMImage image = null;
        // An empty image address selects the bundled placeholder; otherwise the address string is
        // passed to UMImage as it is.
        if (StringUtils.isEmpty(courseImg)) {
            image = new UMImage(context, R.drawable.placehold_course1);
        } else {
            image = new UMImage(context, courseImg);
        }

        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(mShareEntry.title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(mShareEntry.subTitle);//描述
        // The context is cast to Activity, so passing any other kind of context throws
        // ClassCastException before anything is shared.
        new ShareAction((Activity) context).
                setPlatform(share_media)
                .withMedia(web)
                .setCallback(shareListener).share();
    }


    public static void sharePicToPlatForm(Context context, SHARE_MEDIA share_media, ShareEntry mShareEntry) {
        Bitmap btShareIMg = mShareEntry.BtShareIMg;
        UMImage image = null;
        if (btShareIMg == null) {
            image = new UMImage(context, R.drawable.placehold_course1);
        } else {
            image = new UMImage(context, btShareIMg);
        }
        // Selects the scaling compression style on the image before it is handed to the share
        // action.
        image.compressStyle= UMImage.CompressStyle.SCALE;
        new ShareAction((Activity) context).
                setPlatform(share_media)
                .withMedia(image)
                .setCallback(shareListener).share();
    }

}
