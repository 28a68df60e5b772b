/*
 * Holds one area entry as four strings (length, width, type and total), set through the
 * constructor and changeable later by setters.
 */
package com.prinenor.beans.sp;

public class SpAreaBeans {

    private String length;
    private String width;
    private String total;
    private String type;

    /**
     * Arguments run length, width, type, total, which differs from the field order; total is
     * stored as given and never computed from length and width.
     */
    public SpAreaBeans(String length, String width, String type, String total) {
        this.length = length;
        this.width = width;
        this.total = total;
        this.type = type;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
