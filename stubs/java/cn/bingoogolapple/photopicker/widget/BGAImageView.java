// Stand-in for BGAPhotoPicker's BGAImageView (cn.bingoogolapple.photopicker), which no registry serves; a plain ImageView without custom attributes.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class BGAImageView extends AppCompatImageView {

    public BGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
