// Stand-in for BGAPhotoPicker's image loader facade (cn.bingoogolapple.photopicker), which no registry serves; loads through Glide.
package cn.bingoogolapple.photopicker.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class BGAImage {

    /**
     * Shows a URL or a local file path at size x size pixels; the placeholder stays while loading
     * and when the path is empty or fails.
     */
    public static void display(ImageView imageView, int loadingResId, String path, int size) {
        Glide.with(imageView.getContext())
                .load(path)
                .apply(new RequestOptions().placeholder(loadingResId).error(loadingResId).override(size, size))
                .into(imageView);
    }
}
