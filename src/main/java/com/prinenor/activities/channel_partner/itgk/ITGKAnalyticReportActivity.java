package com.prinenor.activities.channel_partner.itgk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.charts.BarChart;
import com.prinenor.R;
import com.prinenor.databinding.ItgkAnalyticReportBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a grouped bar chart of three fixed series (Total, Pending, Confirmed) across twelve
 * months. All the values are constants in this method, and nothing is loaded.
 */
public class ITGKAnalyticReportActivity extends AppCompatActivity 
{
    public ItgkAnalyticReportBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = (ItgkAnalyticReportBinding) DataBindingUtil.setContentView(this, R.layout.activity_itgkanalytic_report);
        List totalEntries = new ArrayList();
        List pendingEntries = new ArrayList();
        List confirmedEntries = new ArrayList();
        // Each array needs at least 12 values, one per month. The loop below reads indices 0 to 11
        // and would throw on a shorter array.
        float[] totalValues = new float[]{100.0f, 120.0f, 130.0f, 110.0f, 140.0f, 150.0f, 160.0f, 170.0f, 180.0f, 190.0f, 200.0f, 210.0f};
        float[] pendingValues = new float[]{80.0f, 90.0f, 100.0f, 95.0f, 110.0f, 120.0f, 130.0f, 140.0f, 150.0f, 160.0f, 170.0f, 180.0f};
        float[] confirmedValues = new float[]{50.0f, 60.0f, 70.0f, 65.0f, 80.0f, 90.0f, 100.0f, 110.0f, 120.0f, 130.0f, 140.0f, 150.0f};
        for (int i = 0; i < 12; i++) {
            // The x value is the month index, which the months array given to monthFormatter below
            // maps back to a label.
            totalEntries.add(new com.github.mikephil.charting.data.c((float) i, totalValues[i]));
            pendingEntries.add(new com.github.mikephil.charting.data.c((float) i, pendingValues[i]));
            confirmedEntries.add(new com.github.mikephil.charting.data.c((float) i, confirmedValues[i]));
        }

        com.github.mikephil.charting.data.b totalSet = new com.github.mikephil.charting.data.b(totalEntries, "Total");
        com.github.mikephil.charting.data.b pendingSet = new com.github.mikephil.charting.data.b(pendingEntries, "Pending");
        com.github.mikephil.charting.data.b confirmedSet = new com.github.mikephil.charting.data.b(confirmedEntries, "Confirmed");

        // Series colours come from the first three entries of this shared array, so it must hold
        // at least three.
        int[] colors = com.github.mikephil.charting.utils.a.a;
        totalSet.d(colors[0]);
        pendingSet.d(colors[1]);
        confirmedSet.d(colors[2]);

        com.github.mikephil.charting.data.b[] dataSetArray = {totalSet, pendingSet, confirmedSet};
        com.github.mikephil.charting.data.a chartData = new com.github.mikephil.charting.data.a();
        chartData.a = -3.4028235E38f;
        chartData.b = Float.MAX_VALUE;
        chartData.c = -3.4028235E38f;
        chartData.d = Float.MAX_VALUE;
        chartData.e = -3.4028235E38f;
        chartData.f = Float.MAX_VALUE;
        chartData.g = -3.4028235E38f;
        chartData.h = Float.MAX_VALUE;
        ArrayList dataSets = new ArrayList();
        for (int setIndex = 0; setIndex < 3; setIndex++) {
            dataSets.add(dataSetArray[setIndex]);
        }
        chartData.i = dataSets;
        chartData.a();
        // This 0.3 is read back below as barData.j. Half of it (0.15) offsets each bar, and it
        // also sets the group width.
        chartData.j = 0.3f;

        this.binding.barChart.setData(chartData);
        this.binding.barChart.getDescription().a = false;
        this.binding.barChart.setFitBars(true);

        com.github.mikephil.charting.components.n xAxis = this.binding.barChart.getXAxis();
        String[] months = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        com.github.mikephil.charting.formatter.c monthFormatter = new com.github.mikephil.charting.formatter.c();
        monthFormatter.a = months;
        monthFormatter.b = 12;
        xAxis.f = monthFormatter;
        xAxis.F = com.github.mikephil.charting.components.m.BOTTOM;
        xAxis.p_2 = 1.0f;
        xAxis.q = true;
        xAxis.u = true;
        xAxis.o = 12;
        xAxis.z = true;
        xAxis.C = -0.5f;
        // D is computed here from the old B, then again below once B is 11.5, giving |11.5 -
        // (-0.5)| = 12. The later assignment is the one that holds.
        xAxis.D = Math.abs(xAxis.B - -0.5f);
        xAxis.A = true;
        float axisMaximum = 12.0f - 0.5f;
        xAxis.B = axisMaximum;
        xAxis.D = Math.abs(axisMaximum - xAxis.C);

        BarChart barChart = this.binding.barChart;
        // Neither check can fail here, because three sets were attached just above. They only
        // matter if the data setup changes.
        if (barChart.getBarData() == null) {
            throw new RuntimeException("You need to set data for the chart before grouping bars.");
        }
        com.github.mikephil.charting.data.a barData = barChart.getBarData();
        List list = barData.i;
        if (list.size() <= 1) {
            throw new RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.");
        } else {
            com.github.mikephil.charting.interfaces.datasets.a maxEntryCountSet;
            if (list == null || list.isEmpty()) {
                maxEntryCountSet = null;
            } else {
                // Picks the set with the most entries and keeps the earliest one on ties. Its size
                // (12 here) decides how many groups are laid out.
                maxEntryCountSet = (com.github.mikephil.charting.interfaces.datasets.a) list.get(0);
                int size = list.size();
                for (int setIndex = 0; setIndex < size; setIndex++) {
                    com.github.mikephil.charting.interfaces.datasets.a candidateSet = (com.github.mikephil.charting.interfaces.datasets.a) list.get(setIndex);
                    if (((com.github.mikephil.charting.data.b) candidateSet).o_2.size()
                            > ((com.github.mikephil.charting.data.b) maxEntryCountSet).o_2.size()) {
                        maxEntryCountSet = candidateSet;
                    }
                }
            }
            int entryCount = ((com.github.mikephil.charting.data.b) maxEntryCountSet).o_2.size();
            float halfBarWidth = barData.j / 2.0f;
            // With three sets and 0.3, each group is 3 * (0.3 + 0.02) + 0.15 = 1.11 wide.
            float groupWidth = (((float) list.size()) * (barData.j + 0.02f)) + 0.15f;
            float groupStart = -0.5f;
            // Lay out each group of bars side by side with fixed group and bar spacing
            for (int group = 0; group < entryCount; group++) {
                // For the first group, start is -0.5, the bars land at -0.265, 0.055 and 0.375,
                // and the end is 0.61, which becomes the next group's start.
                float position = groupStart + 0.075f;
                for (Object item : list) {
                    com.github.mikephil.charting.data.b dataSet = (com.github.mikephil.charting.data.b) item;
                    float barX = position + 0.01f + halfBarWidth;
                    // A set shorter than the longest still keeps its slot, because position
                    // advances anyway. This leaves a gap instead of shifting later bars.
                    if (group < dataSet.o_2.size()) {
                        com.github.mikephil.charting.data.g entry = (com.github.mikephil.charting.data.c) ((com.github.mikephil.charting.data.g) dataSet.o_2.get(group));
                        if (entry != null) {
                            entry.c = barX;
                        }
                    }
                    position = barX + halfBarWidth + 0.01f;
                }
                float groupEnd = position + 0.075f;
                float difference = groupWidth - (groupEnd - groupStart);
                // Snaps the group end to exactly groupStart + groupWidth, so float rounding in the
                // bar steps does not build up across twelve groups.
                if (difference > 0.0f || difference < 0.0f) {
                    groupEnd += difference;
                }
                groupStart = groupEnd;
            }
            // Called again because the x values of the entries were just rewritten.
            barData.a();
            barChart.d();
            this.binding.barChart.getAxisRight().a = false;
            com.github.mikephil.charting.charts.c chartView = this.binding.barChart;
            chartView.setExtraLeftOffset(0.0f);
            chartView.setExtraTopOffset(0.0f);
            chartView.setExtraRightOffset(0.0f);
            chartView.setExtraBottomOffset(10.0f);
            this.binding.barChart.invalidate();
        }
    }
}
