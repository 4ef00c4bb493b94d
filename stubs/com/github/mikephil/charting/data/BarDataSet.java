// Stand-in for com.github.mikephil.charting.data.BarDataSet (MPAndroidChart 3.x API), written from the app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * A data set of bars.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private String[] stackLabels = new String[]{};

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setStackLabels(String[] labels) {
        stackLabels = labels == null ? new String[]{} : labels;
    }

    @Override
    public String[] getStackLabels() {
        return stackLabels;
    }
}
