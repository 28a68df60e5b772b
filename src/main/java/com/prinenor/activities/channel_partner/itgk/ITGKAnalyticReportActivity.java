/*
 * Shows a fixed twelve-month bar chart comparing Total, Pending and Confirmed counts. All of it
 * happens in onCreate: it builds one entry list per series from hardcoded arrays and gives each
 * set a colour. It then lays the bars out in month groups by moving each entry's x value itself,
 * rather than calling a grouping helper. Last, it tells the chart the data has changed and redraws
 * it. Nothing is fetched and the activity keeps no state besides the binding.
 */
package com.prinenor.activities.channel_partner.itgk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.prinenor.R;
import com.prinenor.databinding.ItgkAnalyticReportBinding;

import java.util.ArrayList;
import java.util.List;

public class ITGKAnalyticReportActivity extends AppCompatActivity 
{
    /**
     * Data-binding handle to the inflated layout; onCreate sets it, and the chart is always
     * reached through it.
     */
    public ItgkAnalyticReportBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_itgkanalytic_report);
        List<BarEntry> totalEntries = new ArrayList<>();
        List<BarEntry> pendingEntries = new ArrayList<>();
        List<BarEntry> confirmedEntries = new ArrayList<>();
        // Index i in each array is month i (0 = Jan). The loop below reads exactly 12 values, so
        // each array must hold at least 12.
        float[] totalValues = new float[]{100.0f, 120.0f, 130.0f, 110.0f, 140.0f, 150.0f, 160.0f, 170.0f, 180.0f, 190.0f, 200.0f, 210.0f};
        float[] pendingValues = new float[]{80.0f, 90.0f, 100.0f, 95.0f, 110.0f, 120.0f, 130.0f, 140.0f, 150.0f, 160.0f, 170.0f, 180.0f};
        float[] confirmedValues = new float[]{50.0f, 60.0f, 70.0f, 65.0f, 80.0f, 90.0f, 100.0f, 110.0f, 120.0f, 130.0f, 140.0f, 150.0f};
        for (int i = 0; i < 12; i++) {
            // The x values 0..11 are only placeholders here, because the grouping loop below
            // overwrites each entry's x.
            totalEntries.add(new BarEntry((float) i, totalValues[i]));
            pendingEntries.add(new BarEntry((float) i, pendingValues[i]));
            confirmedEntries.add(new BarEntry((float) i, confirmedValues[i]));
        }

        BarDataSet totalSet = new BarDataSet(totalEntries, "Total");
        BarDataSet pendingSet = new BarDataSet(pendingEntries, "Pending");
        BarDataSet confirmedSet = new BarDataSet(confirmedEntries, "Confirmed");

        // The three series take the first three Material template colours, in order.
        int[] colors = ColorTemplate.MATERIAL_COLORS;
        totalSet.setColor(colors[0]);
        pendingSet.setColor(colors[1]);
        confirmedSet.setColor(colors[2]);

        BarData chartData = new BarData(totalSet, pendingSet, confirmedSet);
        // This 0.3 is read back below as the bar width. Half of it (0.15) offsets each bar, and it
        // also sets the group width.
        chartData.setBarWidth(0.3f);

        this.binding.barChart.setData(chartData);
        this.binding.barChart.getDescription().setEnabled(false);
        this.binding.barChart.setFitBars(true);

        XAxis xAxis = this.binding.barChart.getXAxis();
        String[] months = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        // Labels are looked up by index in the months array, so x = 3 shows "Apr".
        xAxis.setValueFormatter(new IndexAxisValueFormatter(months));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1.0f);
        xAxis.setCenterAxisLabels(true);
        xAxis.setLabelCount(12);
        // With groups exactly 1.0 wide starting at -0.5, the range -0.5 to 11.5 holds all twelve
        // groups with no padding, and each group is centred on its month index.
        xAxis.setAxisMinimum(-0.5f);
        float axisMaximum = 12.0f - 0.5f;
        xAxis.setAxisMaximum(axisMaximum);

        BarChart barChart = this.binding.barChart;
        // Grouping requires data to be set and at least two data sets. With three sets attached
        // above, the code goes on to the layout.
        if (barChart.getBarData() == null) {
            throw new RuntimeException("You need to set data for the chart before grouping bars.");
        }
        BarData barData = barChart.getBarData();
        List<IBarDataSet> list = barData.getDataSets();
        if (list.size() <= 1) {
            throw new RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.");
        } else {
            IBarDataSet maxEntryCountSet;
            if (list == null || list.isEmpty()) {
                maxEntryCountSet = null;
            } else {
                maxEntryCountSet = list.get(0);
                int size = list.size();
                // The loop keeps the set with the most entries, and on a tie the earlier set wins.
                // All three sets have 12 entries here, so entryCount is 12.
                for (int setIndex = 0; setIndex < size; setIndex++) {
                    IBarDataSet candidateSet = list.get(setIndex);
                    if (((BarDataSet) candidateSet).getEntryCount()
                            > ((BarDataSet) maxEntryCountSet).getEntryCount()) {
                        maxEntryCountSet = candidateSet;
                    }
                }
            }
            int entryCount = ((BarDataSet) maxEntryCountSet).getEntryCount();
            float halfBarWidth = barData.getBarWidth() / 2.0f;
            // With three sets and 0.3, each group is 3 * (0.3 + 0.02) + 0.04 = 1.0 wide.
            float groupWidth = (((float) list.size()) * (barData.getBarWidth() + 0.02f)) + 0.04f;
            float groupStart = -0.5f;
            // Lay out each group of bars side by side with fixed group and bar spacing
            for (int group = 0; group < entryCount; group++) {
                // For the first group, start is -0.5, the bars land at -0.32, 0.0 and 0.32,
                // and the end is 0.5, which becomes the next group's start.
                float position = groupStart + 0.02f;
                for (IBarDataSet item : list) {
                    BarDataSet dataSet = (BarDataSet) item;
                    float barX = position + 0.01f + halfBarWidth;
                    // A set shorter than the current group gets no bar moved, but position still
                    // advances, so later sets keep their slots.
                    if (group < dataSet.getEntryCount()) {
                        BarEntry entry = dataSet.getEntryForIndex(group);
                        if (entry != null) {
                            entry.setX(barX);
                        }
                    }
                    position = barX + halfBarWidth + 0.01f;
                }
                float groupEnd = position + 0.02f;
                // Snapping groupEnd to groupStart + groupWidth stops small float errors from
                // piling up over twelve groups, so group g stays centred on g.
                float difference = groupWidth - (groupEnd - groupStart);
                if (difference > 0.0f || difference < 0.0f) {
                    groupEnd += difference;
                }
                groupStart = groupEnd;
            }
            // Entries were changed in place, so both the data and the chart must recompute their
            // ranges before drawing.
            barData.notifyDataChanged();
            barChart.notifyDataSetChanged();
            this.binding.barChart.getAxisRight().setEnabled(false);
            BarChart chartView = this.binding.barChart;
            chartView.setExtraLeftOffset(0.0f);
            chartView.setExtraTopOffset(0.0f);
            chartView.setExtraRightOffset(0.0f);
            // Only the bottom gets extra offset (10), and the other three sides are set to zero.
            chartView.setExtraBottomOffset(10.0f);
            this.binding.barChart.invalidate();
        }
    }
}
