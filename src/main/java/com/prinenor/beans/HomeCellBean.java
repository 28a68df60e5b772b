/*
 * One home-grid cell: an icon drawable ID, a label and a background drawable ID, built by
 * HomeFragment.buildHomeCells and handed to the grid adapter.
 */
package com.prinenor.beans;

public class HomeCellBean {

    /**
     * icon and gradient hold resource IDs such as R.drawable values, not image data.
     */
    private int icon;
    private String name;

    private int gradient;

    public HomeCellBean(int icon, String name, int gradient)
    {
        this.icon = icon;
        this.name = name;
        this.gradient = gradient;
    }

    public int getGradient() {
        return gradient;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setGradient(int gradient) {
        this.gradient = gradient;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }
}
