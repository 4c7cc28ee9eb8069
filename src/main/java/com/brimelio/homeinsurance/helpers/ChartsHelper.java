/*
 * Fills a pie chart with one unlabelled slice per value, drawn as a ring with no legend, values or
 * touch handling. The values are summed, and the centre text shows that sum divided by twelve in
 * large type, above a smaller monthly label, all in white.
 */
package com.brimelio.homeinsurance.helpers;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.R;

public class ChartsHelper {

    /**
     * Does nothing when chart is null; listData must not be null. Slices have empty labels and no
     * drawn values, and touch is turned off, so the chart is for display only.
     */
    public static void initInsurancePieChart(Context context, PieChart chart, int[] listData) {
        List<PieEntry> entries = new ArrayList<PieEntry>();

        if (chart != null) {
            for (int val : listData) {
                entries.add(new PieEntry(val, ""));
            }

            PieDataSet set = new PieDataSet(entries, "");
            set.setDrawValues(false);

            // Six colours are supplied; the chart library cycles through them by slice index, so a
            // seventh value reuses the first colour.
            set.setColors(prepareChartColors(context));

            PieData data = new PieData(set);
            data.setValueTextSize(11f);
            chart.setData(data);

            chart.getLegend().setEnabled(false);

            chart.setDescription(null);
            chart.setCenterText(generateCenterSpannableText(context, getTotalPrice(listData)));
            chart.setDrawHoleEnabled(true);
            chart.setHoleColor(Color.TRANSPARENT);
            // The hole radius is a percentage of the pie radius, so the coloured ring is the outer
            // 32%.
            chart.setHoleRadius(68f);

            chart.setTouchEnabled(false);

            chart.invalidate();

        }

    }

    private static List<Integer> prepareChartColors(Context context) {
        List<Integer> colors = new ArrayList<Integer>();

        colors.add(ContextCompat.getColor(context, R.color.chartColorHome));
        colors.add(ContextCompat.getColor(context, R.color.chartColorMotor));
        colors.add(ContextCompat.getColor(context, R.color.chartColorHealth));
        colors.add(ContextCompat.getColor(context, R.color.chartColorLife));
        colors.add(ContextCompat.getColor(context, R.color.chartColorTravel));
        colors.add(ContextCompat.getColor(context, R.color.chartColorOther));

        return colors;
    }

    /**
     * A plain int sum: an empty array gives 0, and a total above Integer.MAX_VALUE wraps around.
     */
    static int getTotalPrice(int[] listData) {
        int totalPrice = 0;
        for (int listItem : listData) {
            totalPrice += listItem;
        }

        return totalPrice;
    }

    static SpannableString generateCenterSpannableText(Context context, int value) {
        String timeStr = context.getString(R.string.insurance_list_chart_time_monthly);

        // Integer division drops the fraction, so a total of 1250 is shown as 104.
        String centralChartString = String.format(context.getString(R.string.insurance_list_chart_data_with_currency), value / 12) + "\n" + timeStr;
        SpannableString s = new SpannableString(centralChartString);
        // The first span covers the amount and the newline at 1.8x size, and the second covers
        // only the trailing time label at 0.8x. The colour span covers the whole text.
        s.setSpan(new RelativeSizeSpan(1.8f), 0, centralChartString.length() - timeStr.length(), 0);
        s.setSpan(new RelativeSizeSpan(.8f), centralChartString.length() - timeStr.length(), s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.WHITE), 0, s.length(), 0);
        return s;
    }
}
