/*
 * Builds and immediately shows bigkoo option and date/time pickers that all share one look: 完成/取消
 * buttons, a grey cancel button, a blue or merchant-colored submit button, a black divider, black
 * selected text and an empty title. Each method takes a builder the caller has prepared, adds
 * styling, an initial selection and, for time pickers, an allowed range, then calls build() and
 * show(). None of them attach a listener, so any handling of the chosen value has to come from the
 * builder the caller passes in. Range bounds start from Calendar.getInstance(), and only year,
 * month and day are then overwritten.
 */
package com.fenlavan.duolamerchant.utls;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.libcore.MyTime;
import com.fenlavan.libcore.utls.PickerViewUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PickerViewUtils {
    /**
     * Single-level picker in which optionsItems fills the only column. Unlike initOptionItem, its
     * submit button uses the merchant color, not blue.
     */
    public static void initOneOptionItem(List optionsItems, OptionsPickerView.Builder builder, Context context) {
        OptionsPickerView pvOptions = builder.setSubmitText("完成")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(context.getResources().getColor(R.color.app_common_grey))
                .setSubmitColor(context.getResources().getColor(R.color.app_merchant_color))
                .setTitleText("")//标题
                .setDividerColor(context.getResources().getColor(R.color.app_common_black))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(15)
                .build();
        pvOptions.setPicker(optionsItems);//一级选择器
        pvOptions.show();
    }

    //时间选择器
    public static void initCalendar(TimePickerView.Builder builder, Context context) {

        // The current moment is both the initial selection and the upper bound, so no date after
        // today can be picked.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 1 is February and the lower bound is 23 Feb 1991.
        // Only the date fields are set, so it keeps the current time of day.
        startDate.set(1991, 1, 23);
        //时间选择器
        TimePickerView pvTime = builder.setDate(selectedDate)//初始选中时间
                .setRangDate(startDate, selectedDate)//可选范围
                .setSubmitText("完成")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(context.getResources().getColor(R.color.app_common_grey))
                .setSubmitColor(context.getResources().getColor(R.color.app_comon_blue))
                .setTitleText("")//标题
                .setDividerColor(context.getResources().getColor(R.color.app_common_black))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .build();
        pvTime.show();

    }

    //时间选择器
    public static void initCalendarCustom(Date chooseDate, TimePickerView.Builder builder, Context context) {
        // 获取当前系统时间
        Calendar selectedDate = Calendar.getInstance();
        // The range runs from the given date to 23 February 2099, as in the future picker below.
        Calendar startDate = MyTime.date2Calendar(chooseDate);
        // The initial selection is the current time; chooseDate only sets the lower bound of the
        // range.
        Calendar endCaledar = Calendar.getInstance();
        // Month index 1 is February, so the upper bound is 23 Feb 2099, keeping the current time
        // of day.
        endCaledar.set(2099, 1, 23);
        //时间选择器
        TimePickerView pvTime = builder.setDate(selectedDate)//初始选中时间
                .setRangDate(startDate, endCaledar)
                .setSubmitText("完成")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(context.getResources().getColor(R.color.app_common_grey))
                .setSubmitColor(context.getResources().getColor(R.color.app_comon_blue))
                .setTitleText("")//标题
                .setDividerColor(context.getResources().getColor(R.color.app_common_black))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .build();
        pvTime.show();

    }

    //支持年月日到未来的选择
    public static void initCalendarCustom(TimePickerView.Builder builder, Context context) {

        // The current moment is both the initial selection and the lower bound of the allowed
        // range, so only today and later dates can be chosen.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1991, 1, 23);
        Calendar endDate = Calendar.getInstance();
        // Month index 1 is February, so the upper bound is 23 Feb 2099.
        endDate.set(2099, 1, 23);
        //时间选择器
        TimePickerView pvTime = builder.setDate(selectedDate)//初始选中时间
                .setRangDate(selectedDate, endDate)//可选范围
                .setSubmitText("完成")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(context.getResources().getColor(R.color.app_common_grey))
                .setSubmitColor(context.getResources().getColor(R.color.app_merchant_color))
                .setTitleText("")//标题
                .setDividerColor(context.getResources().getColor(R.color.app_common_black))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .build();
        pvTime.show();

    }

    //时分选择
    public static void initHHMMCalendar(TimePickerView.Builder builder, Context context) {

        // With Type.HOURS_MINS only hour and minute wheels are shown. The range still runs from 23
        // Feb 1991 to now, and the initial value is the current time.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1991, 1, 23);
        //时间选择器
        TimePickerView pvTime = builder.setDate(selectedDate)//初始选中时间
                .setRangDate(startDate, selectedDate)//可选范围
                .setSubmitText("完成")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(context.getResources().getColor(R.color.app_common_grey))
                .setSubmitColor(context.getResources().getColor(R.color.app_merchant_color))
                .setTitleText("")//标题
                .setDividerColor(context.getResources().getColor(R.color.app_common_black))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setType(TimePickerView.Type.HOURS_MINS)
                .build();
        pvTime.show();

    }

    //年月日时分全部选择
    public static void initAllCalendar(Date currenDate, TimePickerView.Builder builder, Context context) {
        // 获取当前系统时间
        Calendar nowDate = Calendar.getInstance();
        Calendar selected;
        // A null currenDate falls back to the current time; otherwise the given date is converted
        // and preselected.
        if (currenDate != null) {
            selected = MyTime.date2Calendar(currenDate);
        } else {
            selected = nowDate;
        }
        Calendar startDate = Calendar.getInstance();
        startDate.set(1991, 1, 23);
        Calendar endDate = Calendar.getInstance();
        // The upper bound is 23 Feb 2991 (month 1 is February), far beyond the 2099 bound of the
        // year-month-day pickers.
        endDate.set(2991, 1, 23);
        //时间选择器
        TimePickerView pvTime = builder.setDate(selected)//初始选中时间
                .setRangDate(startDate, endDate)
                .setSubmitText("完成")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(context.getResources().getColor(R.color.app_common_grey))
                .setSubmitColor(context.getResources().getColor(R.color.app_merchant_color))
                .setTitleText("")//标题
                .setDividerColor(context.getResources().getColor(R.color.app_common_black))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setType(TimePickerView.Type.ALL)
                .build();
        pvTime.show();

    }

    //按指定类型选择时间
    public static void initCalendarForType(Context context, TimePickerView.Builder builder, Date currenDate, TimePickerView.Type calendarType) {
        // 获取当前系统时间
        Calendar nowDate = Calendar.getInstance();
        // Uses the same selection fallback and the same 1991–2991 range as initAllCalendar; only
        // the wheel layout comes from calendarType, so passing Type.ALL reproduces initAllCalendar
        // exactly.
        Calendar selected;
        if (currenDate != null) {
            selected = MyTime.date2Calendar(currenDate);
        } else {
            selected = nowDate;
        }
        Calendar startDate = Calendar.getInstance();
        startDate.set(1991, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2991, 1, 23);
        //时间选择器
        TimePickerView pvTime = builder.setDate(selected)//初始选中时间
                .setRangDate(startDate, endDate)
                .setSubmitText("完成")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(context.getResources().getColor(R.color.app_common_grey))
                .setSubmitColor(context.getResources().getColor(R.color.app_merchant_color))
                .setTitleText("")//标题
                .setDividerColor(context.getResources().getColor(R.color.app_common_black))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setType(calendarType)
                .build();
        pvTime.show();

    }

    /**
     * Three-level picker whose lists are read straight from the fields of pickerViewUtil at call
     * time, so they must be filled before this is called.
     */
    public static void initOptionItem(PickerViewUtil pickerViewUtil, OptionsPickerView.Builder builder, Context context) {
        OptionsPickerView pvOptions = builder.setSubmitText("完成")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(context.getResources().getColor(R.color.app_common_grey))
                .setSubmitColor(context.getResources().getColor(R.color.app_comon_blue))
                .setTitleText("")//标题
                .setDividerColor(context.getResources().getColor(R.color.app_common_black))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(15)
                .build();
        // The second and third lists hold the entries of the next column for each entry of the
        // previous one, which is the nested form setPicker expects.
        pvOptions.setPicker(pickerViewUtil.options1Items, pickerViewUtil.options2Items, pickerViewUtil.options3Items);//三级选择器
        pvOptions.show();
    }
}
