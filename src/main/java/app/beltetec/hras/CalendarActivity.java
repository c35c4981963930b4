/*
 * Shows a CustomCalendar filled with fixed sample events: five hard-coded dates each get three
 * identical entries built by getEventDataList. The language is taken from pref_bahasa in
 * attachBaseContext and refreshed again in onCreate and onResume.
 */
package app.beltetec.hras;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.util.MyContextWrapper;

import com.riontech.calendar.CustomCalendar;
import com.riontech.calendar.dao.EventData;
import com.riontech.calendar.dao.dataAboutDate;
import com.riontech.calendar.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.Random;

public class CalendarActivity extends AppCompatActivity {

    private CustomCalendar customCalendar;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_calendar);
        customCalendar = findViewById(R.id.customCalendar);

        String[] dateArray = { "2020-03-02", "2020-03-11", "2020-03-15", "2020-03-16", "2020-03-25" };
        for (String date : dateArray) {
            // The count passed here is 3 and the list also has three entries, so the two values
            // agree.
            customCalendar.addAnEvent(date, 3, getEventDataList(3));
        }

    }

    /**
     * Returns exactly size entries, each in section "Aplikasi" and each holding one dataAboutDate
     * with a fixed title and subject. A size of 0 or less gives an empty list.
     */
    public ArrayList<EventData> getEventDataList(int size) {
        ArrayList<EventData> eventDataArrayList = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            EventData eventData = new EventData();
            ArrayList<dataAboutDate> aboutDates = new ArrayList<>();

            eventData.setSection("Aplikasi");

            dataAboutDate aboutDate = new dataAboutDate();

            new Random().nextInt(CalendarUtils.getEVENTS().length);
            aboutDate.setTitle("08:30");
            aboutDate.setSubject("Telat 30 menit");
            aboutDates.add(aboutDate);
            eventData.setData(aboutDates);
            eventDataArrayList.add(eventData);
        }

        return eventDataArrayList;
    }


    @Override
    public void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // An empty language setting falls back to "en", and the wrapped context becomes the base
        // before super runs.
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        lang = (lang.equals("") || lang.equals(null) ? "en" : lang);
        newBase = MyContextWrapper.changeLang(newBase, lang);
        super.attachBaseContext(newBase);
    }

}
