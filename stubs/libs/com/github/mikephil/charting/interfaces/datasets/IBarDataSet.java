// Stand-in for MPAndroidChart's IBarDataSet (MPAndroidChart is served by no registry the project
// reaches): the data set type BarData holds.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
