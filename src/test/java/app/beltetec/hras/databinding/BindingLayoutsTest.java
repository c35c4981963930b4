package app.beltetec.hras.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.beltetec.hras.TermOfUseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every generated binding class binds its own layout: bind() finds each view by id and casts it to
 * the class the binding names, so a layout that loses a view or changes its class fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // An activity of the app's own gives the theme and the fragment host the map layouts need.
        TermOfUseActivity activity = Robolectric.buildActivity(TermOfUseActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        FragmentManager fragments = activity.getSupportFragmentManager();

        File dir = new File(AppBarHomeBinding.class.getResource("AppBarHomeBinding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> binding = Class.forName("app.beltetec.hras.databinding." + name.replace(".class", ""));
            Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            try {
                Object bound = inflate.invoke(null, inflater, new FrameLayout(activity), false);
                assertNotNull(binding.getMethod("getRoot").invoke(bound));
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
            // Map layouts hold a <fragment> with a shared id; drop it before the next layout.
            for (Fragment f : fragments.getFragments()) {
                fragments.beginTransaction().remove(f).commitNowAllowingStateLoss();
            }
            count++;
        }
        assertEquals("", String.join("\n", failures));
        assertEquals(327, count);
    }
}
