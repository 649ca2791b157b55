/*
 * Static helpers that move a LoadingLayout between its loading, content, empty and error states
 * and end a SmartRefresh refresh or load-more, some of them with a network toast. Null views are
 * ignored. Most helpers catch and print any exception, so a failure in a view or toast call does
 * not reach the caller; showLoding and showException have no such guard. Connectivity is checked
 * through TDevice with the application context, which chooses between a fixed offline message and
 * the net_tip string resource.
 */
package com.fenlavan.duolamerchant.improve;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.libcore.TDevice;
import com.fenlavan.libcore.ToastUtil;
import com.fenlavan.libcore.loadview.LoadingLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRLUtls {

    /**
     * The network toast appears only when offline. The refresh and any load-more are ended whenever
     * the layout is non-null.
     */
    public static void showFinish(RefreshLayout smartRefrshLayout) {
        try {
            if (!TDevice.hasInternet(AppContext.context())) {
                ToastUtil.show("网络异常，请检查网络");
            }
            if (smartRefrshLayout != null) {
                smartRefrshLayout.finishRefresh();
                smartRefrshLayout.finishLoadmore();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches to the error view without any toast.
     */
    public static void showOnError(LoadingLayout loading) {
        try {


            if (loading != null) {
                loading.showError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showOnError(LoadingLayout loading, boolean isShowToast) {
        try {

            // With the flag set, an offline device gets the fixed network message and an online
            // one gets the net_tip resource, so exactly one toast shows; with the flag clear,
            // nothing is toasted.
            if (isShowToast){
                if (!TDevice.hasInternet(AppContext.context())) {
                    ToastUtil.show("网络异常，请检查网络");
                } else {
                    ToastUtil.show(AppContext.context(), R.string.net_tip);
                }
            }

            if (loading != null) {
                loading.showError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Always toasts. The error view is shown and the refresh ended for whichever view is
     * non-null.
     */
    public static void showOnError(LoadingLayout loading, RefreshLayout smartRefrshLayout) {
        try {

            if (!TDevice.hasInternet(AppContext.context())) {
                ToastUtil.show("网络异常，请检查网络");
            } else {
                ToastUtil.show(AppContext.context(), R.string.net_tip);
            }

            if (loading != null) {
                loading.showError();
            }
            if (smartRefrshLayout != null) {
                smartRefrshLayout.finishRefresh();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void showContent(LoadingLayout loading) {
        try {

            if (loading != null) {
                loading.showContent();
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * The text is set before showEmpty, so the empty view appears with it already in place.
     */
    public static void showEmpty(LoadingLayout loading, String emptyTip) {
        try {

            if (loading != null) {
                loading.setEmptyText(emptyTip);
                loading.showEmpty();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showEmpty(LoadingLayout loading, int drableid, String emptyTip) {
        try {

            if (loading != null) {
                loading.setEmptyText(emptyTip);
                // drableid is a drawable resource id, used as the image of the empty state.
                loading.setEmptyImage(drableid);
                loading.showEmpty();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void showEmpty(LoadingLayout loading) {
        try {
            if (loading != null) {
                loading.showEmpty();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Unlike the other helpers, this one has no try/catch, so an exception from showLoading
     * reaches the caller.
     */
    public static void showLoding(LoadingLayout loading) {
        if (loading != null) {
            loading.showLoading();
        }
    }

    public static void showException(){
        // Always toasts a fixed data-error message and touches no view.
        ToastUtil.show("数据异常");
    }

}
