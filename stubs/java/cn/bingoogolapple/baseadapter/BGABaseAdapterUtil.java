// Stand-in for BGABaseAdapter's BGABaseAdapterUtil (cn.bingoogolapple.baseadapter), which no registry serves.
package cn.bingoogolapple.baseadapter;

import android.app.Application;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

public class BGABaseAdapterUtil {
    private static Application sApp;

    /**
     * The running application, found the way the library does it: through ActivityThread, so no
     * caller has to hand one over.
     */
    public static Application getApp() {
        if (sApp == null) {
            try {
                sApp = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no application yet", e);
            }
        }
        return sApp;
    }

    public static int getColor(int colorResId) {
        return ContextCompat.getColor(getApp(), colorResId);
    }

    public static int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getApp().getResources().getDisplayMetrics());
    }
}
