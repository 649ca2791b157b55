/*
 * Thin wrappers that load a URL or path into an ImageView. The two setImage overloads use Glide
 * with centre-crop and high priority, while the circle variants use BGAImage with a size of 180 dp
 * converted to pixels. Each method catches and prints any exception, so a failed call leaves the
 * view unchanged and the caller is never told.
 */
package com.fenlavan.duolamerchant.utls;

import android.content.Context;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;
import cn.bingoogolapple.photopicker.imageloader.BGAImage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.fenlavan.duolamerchant.R;

public class GlideUtils {
    /**
     * 设置图片.
     *
     * @param context
     * @param imgPath
     * @param imageView
     */
    public static void setImage(Context context, String imgPath, ImageView imageView) {
        try {
            // The placeholder and the error image use different drawables.
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.placehold_course2).error(R.drawable.tab_talent_training).priority(Priority.HIGH);
            Glide.with(context).load(imgPath).apply(options).into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void setImage(Context context, String imgPath, int placeholderResid, ImageView imageView) {
        try {
            // The one given resource serves as both placeholder and error image.
            RequestOptions options = new RequestOptions().centerCrop().placeholder(placeholderResid).error(placeholderResid).priority(Priority.HIGH);
            Glide.with(context).load(imgPath).apply(options).into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void setCircleImage(int defaultDrawableRes,String url,ImageView imageView){
        try {
            // The caller picks the default drawable. setUserCircleImage and setCourseCircleImage
            // fix it to the user or course placeholder.
            BGAImage.display(imageView,defaultDrawableRes,url,BGABaseAdapterUtil.dp2px(180));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void setUserCircleImage(String url,ImageView imageView){
        try {
            BGAImage.display(imageView, R.drawable.placehold_user,url,BGABaseAdapterUtil.dp2px(180));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void setCourseCircleImage(String url,ImageView imageView){
        try {
            BGAImage.display(imageView, R.drawable.placehold_course1,url,BGABaseAdapterUtil.dp2px(180));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
