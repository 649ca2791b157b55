/*
 * Static navigation helpers: each method builds an explicit Intent for one screen, adds any
 * arguments as extras and starts that screen. Extras go under literal string keys or under key
 * constants defined on the target activity, and every key must match what the receiving screen
 * looks up, spelling included. The result-returning methods cast the context to Activity and call
 * startActivityForResult, so the result returns to the caller's onActivityResult with the given
 * request code. The others call Context.startActivity without FLAG_ACTIVITY_NEW_TASK, which
 * Android requires when starting from a non-Activity context, so callers pass an Activity.
 */
package com.fenlavan.duolamerchant.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenlavan.duolamerchant.improve.WebViewActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.CourseActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.CourseBaseInfo;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.SaleUserDto;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.MCourseDetailActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.search.CourseSearchActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.stepone.ChooseCourseTypeActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.stepone.CourseProjectChooseActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.stepone.CourseScalePriceActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.stepone.CourseStepOneActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.stepthree.CourseStepThreeActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.stepthree.CourseStyleActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.steptwo.ClasstimeAddActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.steptwo.CourseStepTwoActivity;
import com.fenlavan.duolamerchant.ui.finanicial.FinanicialManagerActivity;
import com.fenlavan.duolamerchant.ui.finanicial.WithDrawResultActivity;
import com.fenlavan.duolamerchant.ui.finanicial.authen.AUthenIdentityActivity;
import com.fenlavan.duolamerchant.ui.finanicial.authen.AuthenIdentityResultActivity;
import com.fenlavan.duolamerchant.ui.finanicial.bean.AuthenIdenty;
import com.fenlavan.duolamerchant.ui.finanicial.bean.UserFinanicial;
import com.fenlavan.duolamerchant.ui.login.ForgetPwdActivity;
import com.fenlavan.duolamerchant.ui.login.NewLoginActivity;
import com.fenlavan.duolamerchant.ui.org.OrgInfoUpdateActivity;
import com.fenlavan.duolamerchant.ui.promoter.PromoterAddActivity;
import com.fenlavan.duolamerchant.ui.promoter.PromoterDetailActivity;
import com.fenlavan.duolamerchant.ui.scan.ScanActivity;
import com.fenlavan.duolamerchant.ui.scan.ScanLoginActiivty;
import com.fenlavan.duolamerchant.ui.setting.AdviceFeedBackActivity;
import com.fenlavan.duolamerchant.ui.setting.PhoneCodeActivity;
import com.fenlavan.libcore.duolaapp.CourseInfo;
import com.fenlavan.libcore.duolaapp.CourseTeachTime;
import com.fenlavan.libcore.duolaapp.OrgInfo;

import java.io.Serializable;

public class UIHleper {

    public static void gotoMerChantManiActivityView(Context context){
            Intent intent = new Intent(context, MerChantMainActivity.class);
            context.startActivity(intent);
    }

    /**
     * Opens the login screen with no extras and no flags, so the screens below it stay on the back
     * stack.
     */
    public static void gotoLoginActivityView(Context context){
        Intent intent = new Intent(context, NewLoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Steps one, two and three all put the mode under "courseinfo_mode" and the course under
     * "courserequestinfo", so the same pair of keys carries the course through every step, and
     * CourseBaseInfo must be Serializable or Parcelable for this putExtra call to compile.
     */
    public static void gotoCourseAddViewStepOne(Context context,int mode, CourseBaseInfo courseBaseInfo){
        Intent intent=new Intent(context, CourseStepOneActivity.class);
        intent.putExtra("courseinfo_mode",mode);
        intent.putExtra("courserequestinfo", courseBaseInfo);
        context.startActivity(intent);
    }


    public static void gotoCourseAddViewStepTwo(Context context,int mode, CourseBaseInfo courseBaseInfo){
        Intent intent=new Intent(context, CourseStepTwoActivity.class);
        intent.putExtra("courseinfo_mode",mode);
        intent.putExtra("courserequestinfo",courseBaseInfo);
        context.startActivity(intent);
    }


    /**
     * Uses the same two extras as steps one and two, with the step-three activity as the target.
     */
    public static void gotoCourseAddViewStepThree(Context context,int mode, CourseBaseInfo courseBaseInfo)
    {
        Intent intent=new Intent(context, CourseStepThreeActivity.class);
        intent.putExtra("courseinfo_mode",mode);
        intent.putExtra("courserequestinfo",courseBaseInfo);
        context.startActivity(intent);
    }

    public static void gotoCourseListView(Context context)
    {
        Intent intent=new Intent(context, CourseActivity.class);
        context.startActivity(intent);
    }

    /**
     * The int goes under the container's own PAGE_UI_TYPE constant, so the key stays the one that
     * class defines.
     */
    public static void gotoMerChantContainerForTypeView(Context context,
                                                         int value){
        Intent intent=new Intent(context, MerchantContainerActivity.class);
        intent.putExtra(MerchantContainerActivity.PAGE_UI_TYPE, value);
        context.startActivity(intent);
    }

    /**
     * Works like the plain container helper and also puts a String under "extr_id", where a null
     * id is stored as a null extra.
     */
    public static void gotoMerChantContainerForTypeViewWithExtr(Context context,
                                                        int value,String id){
        Intent intent=new Intent(context, MerchantContainerActivity.class);
        intent.putExtra(MerchantContainerActivity.PAGE_UI_TYPE, value);
        intent.putExtra("extr_id",id);
        context.startActivity(intent);
    }

    /**
     * An object that is not Serializable throws ClassCastException at the cast before any screen
     * opens, while null passes the cast.
     */
    public static void gotoMerChantContainerForTypeViewWithObj(Context context,
                                                         int value,Object object){
        Intent intent=new Intent(context, MerchantContainerActivity.class);
        intent.putExtra(MerchantContainerActivity.PAGE_UI_TYPE, value);
        // The object must be Serializable; the container hands it to the page under "extr_obj".
        intent.putExtra("extr_obj", (Serializable) object);
        context.startActivity(intent);
    }


    /**
     * The cast to Activity throws ClassCastException when given an application or service context.
     */
    public static void gotoMerChantContainerForTypeViewForResult(Context context,
                                                        int value,int requestCode){
        Intent intent=new Intent(context, MerchantContainerActivity.class);
        intent.putExtra(MerchantContainerActivity.PAGE_UI_TYPE, value);
        ((Activity)context).startActivityForResult(intent,requestCode);
    }

    /**
     * The course goes under "scale_extra", not under the "courserequestinfo" key that the step
     * helpers use.
     */
    public static void gotoCourseScalePriceView(Context context,CourseBaseInfo courseBaseInfo,int requestCode)
    {
        Intent intent=new Intent(context, CourseScalePriceActivity.class);
        intent.putExtra("scale_extra",courseBaseInfo);
        ((Activity)context).startActivityForResult(intent,requestCode);
    }

    /**
     * The key comes from ClasstimeAddActivity.EXTR_COURSETIME, so sender and receiver share one
     * constant, and a null time is put as a null extra.
     */
    public static void gotoClassTimeView(Context context, CourseTeachTime courseTeachTime,int requestCode)
    {
        Intent         intent=new Intent(context,ClasstimeAddActivity.class);
        intent.putExtra(ClasstimeAddActivity.EXTR_COURSETIME,courseTeachTime);
        ((Activity)context).startActivityForResult(intent,requestCode);
    }

    /**
     * The page code string goes under "webview_extea".
     */
    public static void gotoWebViewUi(Context context,String pageCode)
    {
        Intent intent=new Intent(context,WebViewActivity.class);
        intent.putExtra("webview_extea",pageCode);
        context.startActivity(intent);
    }

    /**
     * The type id string goes under "extr_coursetypeid".
     */
    public static void gotoChooseCourseTypeView(Context context,String courseTypeId)
    {
        Intent intent =new Intent(context,ChooseCourseTypeActivity.class);
        intent.putExtra("extr_coursetypeid",courseTypeId);
        context.startActivity(intent);
    }

    /**
     * Opens the project chooser with no extras, unlike gotoChooseCourseTypeView, which passes a
     * type id.
     */
    public static void gotoCourseType(Context context){
        Intent intent =new Intent(context,CourseProjectChooseActivity.class);
        context.startActivity(intent);
    }

    /**
     * The whole CourseInfo object goes under "tra_courseid", not just an id string.
     */
    public static void gotoCourseDetailView(Context context, CourseInfo courseinfo)
    {
        Intent intent =new Intent(context,MCourseDetailActivity.class);
        intent.putExtra("tra_courseid",courseinfo);
        context.startActivity(intent);
    }



    /**
     * The request code is also sent as "extr_page_type", so the opened screen sees the same number
     * the caller later matches in onActivityResult, for example 3 in both places, and the content
     * goes under "extr_content".
     */
    public static void gotoCourseStyleViewForResult( Context context,String content,int requestCode)
    {
        Intent intent =new Intent(context,CourseStyleActivity.class);
        intent.putExtra("extr_page_type",requestCode);
        intent.putExtra("extr_content",content);
        ((Activity)context).startActivityForResult(intent,requestCode);
    }

    public static void gotoCourseSearchView(Context context)
    {
        Intent intent =new Intent(context,CourseSearchActivity.class);
        context.startActivity(intent);
    }


    public static void gotoScanView(Context context)
    {
        Intent intent =new Intent(context,ScanActivity.class);
        context.startActivity(intent);
    }

    /**
     * The sales user id string goes under "saleuser_id".
     */
    public static void gotoPromoterDetailView(Context context,String saleUserId)
    {
        Intent intent =new Intent(context,PromoterDetailActivity.class);
        intent.putExtra("saleuser_id",saleUserId);
        context.startActivity(intent);
    }

    /**
     * The OrgInfo object goes under "org_info", so OrgInfo must be Serializable or Parcelable for
     * this call to compile.
     */
    public static void gotoOrgActivty(Context context, OrgInfo orgInfo)
    {
        Intent intent=new Intent(context,OrgInfoUpdateActivity.class);
        intent.putExtra("org_info",orgInfo);
        context.startActivity(intent);
    }

    public static void gotoFinanicialManagerView(Context context)
    {
        Intent intent =new Intent(context,FinanicialManagerActivity.class);
        context.startActivity(intent);
    }

    /**
     * The key is the PromoterAddActivity.EXTR_SaleUserDto constant, so it stays in step with that
     * activity.
     */
    public static void gotoPromoterAddView(Context context,SaleUserDto saleUserDto)
    {
        Intent intent =new Intent(context,PromoterAddActivity.class);
        intent.putExtra(PromoterAddActivity.EXTR_SaleUserDto,saleUserDto);
        context.startActivity(intent);
    }

    /**
     * The key is "user_finnaleicial" exactly as spelled, and the result screen must look up that
     * same spelling.
     */
    public static void gotoWithDrawResultView(Context context,UserFinanicial userFinanicial)
    {
        Intent intent =new Intent(context,WithDrawResultActivity.class);
        intent.putExtra("user_finnaleicial",userFinanicial);
        context.startActivity(intent);
    }


    public static void gotoAdviceFeedBackView(Context context)
    {
        Intent intent =new Intent(context,AdviceFeedBackActivity.class);
        context.startActivity(intent);
    }


    /**
     * The key is "authen_resutl" exactly as spelled, and the receiving screen must use that same
     * spelling.
     */
    public static void gotoAuthenIdentityResultView(Context context,AuthenIdenty authenIdenty)
    {
        Intent intent =new Intent(context,AuthenIdentityResultActivity.class);
        intent.putExtra("authen_resutl",authenIdenty);
        context.startActivity(intent);
    }

    /**
     * The raw scan result string goes under "extra_login" without any checking.
     */
    public static void gotoScanLogin(Context context,String result)
    {
        Intent intent =new Intent(context, ScanLoginActiivty.class);
        intent.putExtra("extra_login",result);
        context.startActivity(intent);
    }

    /**
     * Opens identity authentication with no extras, while gotoAuthenIdentityResultView is the
     * helper that passes an AuthenIdenty.
     */
    public static void gotoAuthenIdentityView(Context context)
    {
        Intent intent=new Intent(context,AUthenIdentityActivity.class);
        context.startActivity(intent);
    }


    public static void gotoForgetPwdView(Context context)
    {
        Intent intent=new Intent(context,ForgetPwdActivity.class);
        context.startActivity(intent);
    }


    /**
     * The mobile number goes under the PhoneCodeActivity.MOBILE constant.
     */
    public static void gotoPhoneCodeView(Context context,String mobile)
    {
        Intent intent=new Intent(context, PhoneCodeActivity.class);
        intent.putExtra(PhoneCodeActivity.MOBILE,mobile);
        context.startActivity(intent);
    }





}
