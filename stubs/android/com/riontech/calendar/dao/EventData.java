/*
 * Stand-in for riontech calendar's EventData (not served here): one group of a day's events, a
 * section name with its items.
 */
package com.riontech.calendar.dao;

import java.util.ArrayList;

public class EventData {

    private String section;
    private ArrayList<dataAboutDate> data = new ArrayList<>();

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public ArrayList<dataAboutDate> getData() {
        return data;
    }

    public void setData(ArrayList<dataAboutDate> data) {
        this.data = data;
    }
}
