/*
 * Fetches home screen data through HomeApi and passes each parsed result to the view given to the
 * constructor. Each of the three HomeApi calls logs the raw body and parses it with AppContext's
 * Gson into a BaseResult of the expected type. It then calls the matching view method only when
 * that result reports success. Exceptions inside those callbacks are printed and dropped, leaving
 * the view unchanged. Only the org-info request reacts to failure: it shows the error view on a
 * transport error and a toast for a failed result.
 */
package com.fenlavan.duolamerchant.ui.home;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.api.HomeApi;
import com.fenlavan.duolamerchant.ui.home.entry.BusinessAnalysisDTO;
import com.fenlavan.duolamerchant.ui.home.entry.TgSituationDTO;
import com.fenlavan.libcore.ToastUtil;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.PagerVo;
import com.fenlavan.libcore.duolaapp.OrgInfo;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

public class HomePresenter implements HomeContract.IHomePresenter {

    /**
     * Set by the constructor and read inside each HomeApi callback, which runs when its response
     * arrives, after the request method has returned.
     */
    public HomeContract.IHomeView mIHomeView;
    public HomePresenter(HomeContract.IHomeView IHomeView) {
        this.mIHomeView = IHomeView;
    }


    @Override
    public void requestTgsituation(String dateType) {
        HomeApi.requestTgsituation(dateType, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                LogUtil.e("requestTgsituation"+s);
                try {
                    // The anonymous TypeToken keeps the nested generic type, so Gson builds
                    // TgSituationDTO values instead of raw maps.
                    BaseResult<Map<String, TgSituationDTO>> result = AppContext.createGson().fromJson(s, new TypeToken<BaseResult<Map<String, TgSituationDTO>>>() {
                    }.getType());
                    // A non-success result is ignored: the view is not told.
                    if (result.isSuccess()) {
                        Map<String, TgSituationDTO> data = result.getData();
                        mIHomeView.showSpellProgressView(data);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void requestOrginfo() {
        HomeApi.requestOrginfo(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                // The superclass handling runs first, then the view switches to its error state; a
                // body that parses but reports failure goes to onSuccess instead.
                super.onError(response);
                mIHomeView.showErrorView();
            }

            @Override
            public void onSuccess(Response<String> response) {

                try {
                    String s = response.body();
                    LogUtil.e("requestOrginfo", s);
                    BaseResult<OrgInfo> result = AppContext.createGson().fromJson(s, new TypeToken<BaseResult<OrgInfo>>() {
                    }.getType());
                    if (result.isSuccess()) {
                        OrgInfo data = result.getData();
                        mIHomeView.showHomeHeadView(data);
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void requestInvalidGroupList(String status, PagerVo pagerVo) {

    }

    @Override
    public void requestBusinessAnalysis(String type, String dimension) {

        // Arguments are positional: the type first, then the dimension.
        HomeApi.requestBusinessAnalysis(type, dimension, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    String s = response.body();
                    LogUtil.e("requestBusinessAnalysis", s);
                    // The TypeToken captures List<BusinessAnalysisDTO>, so the list elements come
                    // back as DTOs rather than Gson maps.
                    BaseResult<List<BusinessAnalysisDTO>> result = AppContext.createGson().fromJson(s, new TypeToken<BaseResult<List<BusinessAnalysisDTO>>>() {
                    }.getType());
                    if (result.isSuccess()) {
                        List<BusinessAnalysisDTO> data = result.getData();
                        mIHomeView.showLineView(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
