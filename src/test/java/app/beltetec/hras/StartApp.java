package app.beltetec.hras;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command's runner (start.sh; not a test: surefire runs it only when asked with
 * -Dtest=StartApp). It does the phone's and the user's part and nothing more: starts the
 * manifest's launcher activity, follows each activity the app starts, prints each screen's visible
 * text and writes a PNG of it under screens/ in the build folder. The user's part: the permissions
 * granted, the intro paged through to its done button, the terms accepted, and, when
 * -Dhras.user and -Dhras.password name an account, those typed into the login screen and login
 * pressed. Without an account it stops at the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private final File screens = new File(System.getProperty("hras.screens", "target/screens"));
    private int screen = 0;

    @Test
    public void start() throws Exception {
        String user = System.getProperty("hras.user", "");
        String password = System.getProperty("hras.password", "");
        screens.mkdirs();
        Session.grantPermissions();

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = start(launch);
        while (activity != null) {
            settle();
            show(activity);
            if (activity instanceof IntroSliderActivity) {
                // Through the slides as the user does: next, next, then done.
                View next;
                while ((next = find(activity.getWindow().getDecorView(), "Next")) != null) {
                    next.performClick();
                    settle();
                }
                View done = find(activity.getWindow().getDecorView(), "Done");
                if (done != null) {
                    done.performClick();
                }
            } else if (activity instanceof LoginActivity) {
                acceptTerms();
                if (user.isEmpty()) {
                    System.out.println("(no account given: stopping at the login screen)");
                    return;
                }
                ((EditText) activity.findViewById(R.id.mEdtEmail)).setText(user);
                ((EditText) activity.findViewById(R.id.mEdtPassword)).setText(password);
                activity.findViewById(R.id.mButtonLogin).performClick();
            } else if (activity instanceof AuthenticationActivity && !password.isEmpty()) {
                ((EditText) activity.findViewById(R.id.mEdtPassword)).setText(password);
                activity.findViewById(R.id.mButtonLogin).performClick();
            }
            Intent next = nextStarted(activity);
            if (next == null) {
                settle();
                String toast = ShadowToast.getTextOfLatestToast();
                if (toast != null) {
                    System.out.println("(toast) " + toast);
                }
                System.out.println("(no further screen)");
                return;
            }
            activity = start(next);
        }
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper for a while, so the server's answers reach the screen. */
    private void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The next activity the app starts, within 15 seconds, or null. */
    private Intent nextStarted(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                return intent;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Ticks the terms of use and accepts them, if the sheet is up. */
    private void acceptTerms() throws InterruptedException {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View box = dialog.findViewById(R.id.cbTermOfUse);
            if (dialog.isShowing() && box != null) {
                ((CheckBox) box).setChecked(true);
                dialog.findViewById(R.id.btnAcceptTermOfUse).performClick();
                settle();
            }
        }
    }

    private void show(Activity activity) throws Exception {
        screen++;
        String name = String.format("%02d-%s", screen, activity.getClass().getSimpleName());
        System.out.println();
        System.out.println("=== " + name);
        View root = activity.getWindow().getDecorView();
        printText(root);
        png(root, name);
        int shown = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                shown++;
                System.out.println("--- dialog");
                printText(dialog.getWindow().getDecorView());
                png(dialog.getWindow().getDecorView(), name + "-dialog" + shown);
            }
        }
    }

    /** Shown texts, in the order of the view tree; the screen's width bounds it (a pager's other pages). */
    private void printText(View view) {
        if (!view.isShown()) {
            return;
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        int width = view.getResources().getDisplayMetrics().widthPixels;
        if (view.getWidth() > 0 && (at[0] >= width || at[0] + view.getWidth() <= 0)) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText) {
                text = ((EditText) view).getHint();
            }
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }

    private void png(View root, String name) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File file = new File(screens, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(" + file.getPath() + ")");
    }

    /** The view whose content description is the given word (the intro's buttons), if shown. */
    private View find(View view, String description) {
        if (!view.isShown()) {
            return null;
        }
        if (description.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
