/*
 * Serves as the base for fragments that draw one series of year-month amounts on a
 * LineChartInViewPager. A subclass calls initLinChartViews with the entries, the left-axis maximum
 * and a dimension label. That method parses each amount into a chart point at x = index + 1, and
 * updateLinehart then wraps the points in a LineChartEntity. updateLinehart also installs the
 * axis, value and marker formatters, and fixes the horizontal zoom once the view is about to draw.
 * The formatters and the marker map x back to a list entry with x - 1, so x positions must stay
 * aligned with list indexes. A label of 成团率 switches the y-axis and the marker to percentage text.
 */
package com.fenlavan.duolamerchant.ui.home;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewTreeObserver;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.chart.LineChartEntity;
import com.fenlavan.duolamerchant.chart.LineChartHelper;
import com.fenlavan.duolamerchant.chart.LineChartInViewPager;
import com.fenlavan.duolamerchant.chart.NewMarkerView;
import com.fenlavan.duolamerchant.chart.entry.YoyListEntity;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.base.BaseFragment;
import com.github.mikephil.chart_3_0_1v.charts.LineChart;
import com.github.mikephil.chart_3_0_1v.components.AxisBase;
import com.github.mikephil.chart_3_0_1v.components.Legend;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.github.mikephil.chart_3_0_1v.formatter.IAxisValueFormatter;
import com.github.mikephil.chart_3_0_1v.formatter.IValueFormatter;
import com.github.mikephil.chart_3_0_1v.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class LinCharHelperFragment extends BaseFragment{
    public List<YoyListEntity> yoyList;
    /**
     * Reassigned to each element during the parse loop, so afterwards it holds the last entry.
     */
    public YoyListEntity yoyListEntity;
    /**
     * Keeps up to two decimals with no forced point: 3.0 formats as "3" and 12.5 as "12.5", which
     * the x-axis formatter relies on to spot whole values.
     */
    public DecimalFormat mFormat = new DecimalFormat("####.##");
    /**
     * Keeps the last non-empty dimension label; the marker callback reads this field, while the
     * axis and value formatters use the parameter passed to updateLinehart.
     */
    String demitionDes = "";
    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
    }

  /**
   * Needs the fragment attached to an activity, because getActivity() supplies the fill drawables
   * and the marker context; the left axis spans 0 to maxData.
   */
  public void initLinChartViews(final LineChartInViewPager lineChartInViewPager, List<YoyListEntity> yoyList, float maxData, final String demitionDes) {
      this.yoyList = yoyList;
      // An empty label leaves the field unchanged, so the marker keeps the unit from an earlier
      // call.
      if (!StringUtils.isEmpty(demitionDes)) {
          this.demitionDes = demitionDes;
      }
      lineChartInViewPager.getAxisLeft().setAxisMaximum(maxData);
      lineChartInViewPager.getAxisLeft().setAxisMinimum(0);
      List<Entry> values1 = new ArrayList<>();
      for (int i = 0; i < yoyList.size(); i++) {
          yoyListEntity = yoyList.get(i);
          String amount = yoyListEntity.getAmount();
          // Entries without an amount are skipped, but x still comes from the list index, so later
          // points stay aligned with their months and a gap appears.
          if (amount == null){
              continue;
          }
          float amountF;
          // An unparseable amount is plotted as 0 rather than dropped: "12.5" gives 12.5 and "abc"
          // gives 0.
          try {
              amountF = Float.parseFloat(amount);
          }catch (Exception e){
              e.printStackTrace();
              amountF  = 0.0f;
          }
          // x starts at 1, so the third entry (i = 2) plots at x = 3, which the formatters map
          // back with x - 1.
          Entry entry = new Entry(i + 1, amountF);
          values1.add(entry);
      }
      Drawable[] drawables = new Drawable[]{ContextCompat.getDrawable(getActivity(), R.drawable.chart_callserice_call_casecount)
              , ContextCompat.getDrawable(getActivity(), R.drawable.chart_callserice_call_casecount)};
      // Color.parseColor reads #AARRGGBB, so the second colour is fully opaque.
      int[] colors1 = new int[]{Color.TRANSPARENT, Color.parseColor("#FFFF5722")};
      String thisYear;
      String lastYear;
      thisYear = "";
      lastYear = "";
      // The label array has an empty first slot and, when the list is non-empty, the first entry's
      // year in the second; with an empty list both slots are empty.
      if (yoyList.size() > 0) {
          lastYear = yoyList.get(0).getYear();
      }
      String[] lsg = new String[]{thisYear, lastYear};
      updateLinehart(yoyList, lineChartInViewPager, colors1, drawables, demitionDes, values1, lsg);

      // Both axes reserve a minimum width of 25 for their labels.
      lineChartInViewPager.getAxisLeft().setMinWidth(25.0f);
      lineChartInViewPager.getAxisRight().setMinWidth(25.0f);
      //设置grid的样式
      lineChartInViewPager.getXAxis().enableGridDashedLine(10f, 0f, 0f);
      //设置x轴grid线宽
      lineChartInViewPager.getXAxis().setGridLineWidth(0.5f);
      // Runs after the data, axes and grid are all set, so the chart picks up every change at
      // once.
      lineChartInViewPager.notifyDataSetChanged();
  }

    private void updateLinehart(List<YoyListEntity> yoyList, LineChart lineChart, int[] colors
            , Drawable[] drawables, String dimitionDes, List<Entry> values1, String[] lsg) {
        // Only one series goes into the array; the cast needs values1 to be an ArrayList, as
        // initLinChartViews supplies.
        List<Entry>[] values = new ArrayList[]{
                (ArrayList<Entry>) values1
        };
        LineChartEntity lineChartEntity = new LineChartEntity(lineChart, values, lsg, colors
                , Color.parseColor("#999999"), 12f);
        // Minimum scale 1 on both axes keeps the chart from zooming out past its full view; the
        // pre-draw listener below may raise the x scale.
        lineChart.setScaleMinima(1f, 1f);
        LineChartHelper.toggleFilled(lineChartEntity, drawables, colors);
        lineChartEntity.setLineMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        //设置图例样式
        lineChartEntity.initLegend(Legend.LegendForm.CIRCLE, 12, Color.parseColor("#999999"));
        //设置图例方向
        lineChartEntity.updateLegendOrientation(Legend.LegendVerticalAlignment.TOP, Legend.LegendHorizontalAlignment.RIGHT
                , Legend.LegendOrientation.HORIZONTAL);

        // Labels the x-axis with months. 3.0 formats as "3", giving i = 2 and the third entry's
        // month, while 2.5 keeps its point and gets an empty label.
        lineChartEntity.setAxisFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String s = mFormat.format(value);
                if (!s.contains(".")) {

                    //value 1.0  2.0
                    int i = (int) (value - 1);
                    int size = yoyList.size();
                    // Values past the last entry or below 1 get no label, so only x from 1 to size
                    // is labelled.
                    if (i + 1 > size) {
                        return "";
                    }
                    if (i < 0) {
                        return "";
                    }
                    YoyListEntity yoyListEntity = yoyList.get(i);
                    return yoyListEntity.getMonth();
                }
                return "";
            }
        }, new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String s;
                // Adds a % suffix to the raw float for 成团率, so 50 becomes "50.0%"; other labels
                // use the DecimalFormat form.
                if (dimitionDes.equals("成团率")) {
                    s = value + "%";
                } else {
                    s = mFormat.format(value);
                }
                return s;
            }
        });

        lineChartEntity.setDataValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                String s;
                // Value text gets a % suffix only when the label is exactly "%"; value drawing is
                // turned off at the end of this method.
                if (dimitionDes.equals("%")) {
                    s = value + "%";
                } else {
                    s = mFormat.format(value);
                }
                return s;
            }
        });

        // The zoom is sized only for more than one entry; otherwise it stays at the minima set
        // above.
        if (yoyList.size() > 1) {
            lineChart.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed at once so the sizing runs only on the first pre-draw; returning
                    // false cancels that drawing pass.
                    lineChart.getViewTreeObserver().removeOnPreDrawListener(this);
                    int viewPortWidth = lineChart.getWidth();
                    if (yoyList.size() > 0) {
                        String month = yoyList.get(0).getMonth();
                        // Multiplies entries, density, the first month label's length and 9 to get
                        // a target width, and its ratio to the view width becomes the x zoom,
                        // floored at 1. For example, 12 entries, density 3 and a 2-character month
                        // give 648, which is 0.6 of a 1080-wide view, so the zoom stays 1. With 24
                        // entries and 7-character months the width is 4536, a zoom of 4.2.
                        int width = (int) (yoyList.size() * lineChart.getResources().getDisplayMetrics().density * month.length() * 9);
                        float v = (float) width / viewPortWidth;
                        if (v < 1) {
                            v = 1;
                        }
                        // Using the same value for both bounds pins the x zoom at v.
                        lineChartEntity.setMinMaxScaleX(v, v);
                    } else {
                        lineChartEntity.setMinMaxScaleX(1, 1);
                    }

                    lineChart.notifyDataSetChanged();
                    return false;
                }
            });
        }
        NewMarkerView mv = new NewMarkerView(getActivity(), R.layout.custom_marker_view_layout);
        mv.setCallBack(new NewMarkerView.CallBack() {
            @Override
            public void onCallBack(float entryX, String dataStr) {

                // entryX is truncated to an int and mapped back with x - 1, so x = 1 shows the
                // first entry.
                int x = (int) entryX;
                if(x>=0&&x<=yoyList.size()) {
                    if (x <= yoyList.size()) {
                        YoyListEntity yoyListEntity = yoyList.get(x - 1);
                        String month = yoyListEntity.getMonth();
                        // dataStr is the plotted value, so an unparseable amount reads as its 0.
                        float amoutF = Float.parseFloat(dataStr);
                        String s = mFormat.format(amoutF);

                        String amountStr = "";
                        String uniStr = "";
                        if (demitionDes.equals("成团率")) {
                            // For 成团率 the backend sends a percentage, shown as the axis does: 50 becomes "50.0%".
                            amountStr = amoutF + "";
                            uniStr = "%";
                        } else {
                            // Other labels show the DecimalFormat text with no suffix, so 1234.5
                            // shows as "1234.5"; the label itself goes in the unit view.
                            amountStr = s;
                        }

                        String amount = amountStr + uniStr;
                        // The date reads as the year, a dash, then the entry's month string.
                        String yearMonth = yoyListEntity.getYear() + "-" + month;
                        mv.getTvContent().setText(amount);
                        mv.getTvDate().setText(yearMonth);
                        mv.getTvUnit().setText(dimitionDes);
                    }
                }
            }
        });
        lineChartEntity.setMarkView(mv);
        // Turns off per-point value text, so values are read through the marker; getData() must
        // not be null here, so this call has to stay after the LineChartEntity is built.
        lineChart.getData().setDrawValues(false);
    }

}
