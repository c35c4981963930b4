package app.beltetec.hras;

import static app.beltetec.hras.ReimbursementTest.layout;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * Colleagues' birthdays: from the dashboard's "see all", the colleagues of the company
 * whose birthday comes within thirty days, soonest first.
 */
@RunWith(RobolectricTestRunner.class)
public class BirthdayTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theDashboardOpensTheComingBirthdays() {
        on(LocalDateTime.of(2026, 12, 20, 9, 0));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Session.login("staff1@example.com", "staff123")).setup().get();
        home.findViewById(R.id.txtTabDashboard).performClick();
        Session.await(() -> home.findViewById(R.id.txtSeeAllBirthday).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.txtSeeAllBirthday).performClick();
        BirthdayActivity birthdays = Robolectric.buildActivity(BirthdayActivity.class, Session.nextStarted(home)).setup().get();
        RecyclerView list = birthdays.findViewById(R.id.my_recycler_view);
        // Siti on 28 December, Rina on 5 January; the others' are months away or in another company.
        Session.await(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals(List.of("Siti Rahmawati", "Rina Hartono"), names(list));

        // Ten days on, Siti's has passed and the next is a year away.
        on(LocalDateTime.of(2026, 12, 30, 9, 0));
        birthdays.onRefresh();
        Session.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layout(list);
        assertEquals(List.of("Rina Hartono"), names(list));
    }

    private void on(LocalDateTime time) {
        server.server().store().setClock(Clock.fixed(time.atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()));
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.mTxtJudul)).getText().toString());
        }
        return names;
    }
}
