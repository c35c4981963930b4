/*
 * Stand-in for riontech calendar's dataAboutDate (not served here): one event item of a day, a
 * title (e.g. a time) and its subject.
 */
package com.riontech.calendar.dao;

public class dataAboutDate {

    private String title;
    private String subject;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
