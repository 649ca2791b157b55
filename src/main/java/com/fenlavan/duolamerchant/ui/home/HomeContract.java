/*
 * Declares the home screen contract: the presenter has four request methods and the view receives
 * their results. HomePresenter maps the org info to showHomeHeadView, the situation map for a date
 * type to showSpellProgressView, and the analysis list to showLineView. It calls showErrorView
 * when the org-info request fails in transport.
 */
package com.fenlavan.duolamerchant.ui.home;

import com.fenlavan.duolamerchant.ui.home.entry.BusinessAnalysisDTO;
import com.fenlavan.duolamerchant.ui.home.entry.TgSituationDTO;
import com.fenlavan.libcore.bean.PagerVo;
import com.fenlavan.libcore.duolaapp.OrgInfo;
import com.fenlavan.libcore.mvp.BasePresenter;

import java.util.List;
import java.util.Map;

public class HomeContract {

     public interface IHomeView {
         void showHomeHeadView(OrgInfo orgInfo);
         void showSpellProgressView(Map<String, TgSituationDTO> map);
         void showLineView(List<BusinessAnalysisDTO> dtoList);
         void showErrorView();
     }

     public interface IHomePresenter extends BasePresenter{
         void requestTgsituation(String dateType);
         void requestOrginfo();
         void requestBusinessAnalysis(String type, String dimension);
         void requestInvalidGroupList(String status, PagerVo pagerVo);
     }
}
