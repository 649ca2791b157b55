package com.fenlavan.duolamerchant;

import android.app.Application;
import android.content.Context;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.fenlavan.duolamerchant.entry.MUser;
import com.fenlavan.duolamerchant.utls.um.UMSocailUtls;
import com.fenlavan.duolamerchant.utls.um.UmenUtls;
import com.fenlavan.libcore.cache.CacheManager;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

public class AppContext extends Application {

    private static AppContext sInstance;

    /**
     * Backend base URL; starts from the system property and is changed by the environment picker.
     */
    public static String BASE_URL = System.getProperty("duola.base_url", "http://merchant.example");

    public static MUser USER;

    /**
     * Umeng push device token, filled once registration succeeds.
     */
    public static String ClinetID;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        OkGo.getInstance().init(this);
        SmartToast.init(this);
        UmenUtls.initUmenEvi();
        UMSocailUtls.initUmSocail();
    }

    public static Context context() {
        return sInstance;
    }

    public static Gson createGson() {
        return new Gson();
    }

    /**
     * The logged-in user, restored from the "user" cache when USER is not set yet; null when
     * nobody is logged in.
     */
    public static MUser getMuser() {
        if (USER == null) {
            USER = (MUser) CacheManager.readObject(context(), "user");
        }
        return USER;
    }

    public static boolean isMangagerRole() {
        return !"saleUser".equals(getMuser().getUserType());
    }
}
