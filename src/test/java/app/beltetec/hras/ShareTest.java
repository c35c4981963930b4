package app.beltetec.hras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.util.AESUtils;
import app.beltetec.hras.util.UrlShare;

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sharing: my QR business card, scanning a card into the contacts, sharing an
 * employee's profile and opening the shared links. Drawn as on a phone (native
 * graphics), so the logo really sits in the middle of the code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

    @Rule
    public ServerRule server = new ServerRule();

    private final Context app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    private static String visibleText(View view) {
        StringBuilder text = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(visibleText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** A QR code of the text as a phone's screen shows it. */
    private static Bitmap qr(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    /** The text of an image that is a QR code and nothing else (read off the screen or the file). */
    private static String read(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.PURE_BARCODE, true);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), hints).getText();
    }

    /** Home's QR icon, as the user taps it. */
    private BarcodeActivity barcodeFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Session.login("staff1@example.com", "staff123")).setup().get();
        home.findViewById(R.id.ic_barcode).performClick();
        return Robolectric.buildActivity(BarcodeActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
    }

    @Test
    public void myCardIsShownAsAQrCodeAndShared() throws Exception {
        BarcodeActivity barcode = barcodeFromHome();
        ((TabLayout) barcode.findViewById(R.id.materialup_tabs)).getTabAt(1).select();
        Session.await(() -> ((ViewPager) barcode.findViewById(R.id.materialup_viewpager)).getCurrentItem() == 1);
        View card = barcode.findViewById(R.id.mMainLayout);
        String text = visibleText(card);
        assertTrue(text, text.contains("Siti Rahmawati"));
        assertTrue(text, text.contains("Human Resources | HR Staff"));
        assertTrue(text, text.contains("PT Maju Bersama"));

        // The code, logo and all, reads back as my vCard.
        String vcard = read(((BitmapDrawable) ((ImageView) card.findViewById(R.id.img)).getDrawable()).getBitmap());
        assertTrue(vcard, vcard.startsWith("BEGIN:VCARD\n"));
        assertTrue(vcard, vcard.contains("\nFN:Siti Rahmawati\n"));
        assertTrue(vcard, vcard.contains("\nEMAIL:staff1@example.com\n"));
        assertTrue(vcard, vcard.contains("\nTEL;TYPE=CELL:" + server.server().store().find("employees", 3).get("phone").getAsString() + "\n"));

        // Shared as a picture to the app the user picks: offered on this tab only.
        assertTrue(shadowOf(barcode).getOptionsMenu().findItem(R.id.action_sharing).isVisible());
        shadowOf(barcode).clickMenuItem(R.id.action_sharing);
        Intent chooser = shadowOf(barcode).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("app.beltetec.hras.app.beltetec.hras", image.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(image)) {
            assertEquals(vcard, read(BitmapFactory.decodeStream(in)));
        }
    }

    @Test
    public void aScannedCardIsSavedToTheContacts() throws Exception {
        BarcodeActivity barcode = barcodeFromHome();
        // Home opens the scan tab.
        assertEquals(0, ((ViewPager) barcode.findViewById(R.id.materialup_viewpager)).getCurrentItem());
        CodeScannerView camera = barcode.findViewById(R.id.scanner_view);

        // A code that is no business card.
        assertTrue(camera.showFrame(qr("https://example.com/menu")));
        Session.await(() -> barcode.getString(R.string.title_qrcode_salah).equals(ShadowToast.getTextOfLatestToast()));

        // Scanning again takes a tap; then a colleague's card.
        camera.performClick();
        String card = "BEGIN:VCARD\nVERSION:3.0\nFN:Andi Wijaya\nN:Wijaya;Andi;;;\nORG:PT Maju Bersama\nTITLE:Finance Staff\n"
                + "TEL;TYPE=CELL:081200000004\nURL;TYPE=WORK:https://example.com\nEMAIL:staff2@example.com\nADR:\nEND:VCARD";
        assertTrue(camera.showFrame(qr(card)));
        Session.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txtNama) != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        String shown = visibleText(sheet.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Andi Wijaya"));
        assertTrue(shown, shown.contains("081200000004"));
        assertTrue(shown, shown.contains("staff2@example.com"));
        assertTrue(shown, shown.contains("https://example.com"));

        sheet.findViewById(R.id.mButtonNext).performClick();
        Intent insert = shadowOf(barcode).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(ContactsContract.RawContacts.CONTENT_TYPE, insert.getType());
        assertEquals("Andi Wijaya", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("081200000004", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("staff2@example.com", insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
        assertEquals("Finance Staff", insert.getStringExtra(ContactsContract.Intents.Insert.JOB_TITLE));
        assertEquals("PT Maju Bersama", insert.getStringExtra(ContactsContract.Intents.Insert.COMPANY));
    }

    /** A card with no formatted name is shown and saved under its family name; the app's address shows. */
    @Test
    public void aScannedCardWithoutAFormattedNameIsSavedUnderItsFamilyName() throws Exception {
        BarcodeActivity barcode = barcodeFromHome();
        CodeScannerView camera = barcode.findViewById(R.id.scanner_view);
        assertTrue(camera.showFrame(qr("BEGIN:VCARD\nVERSION:3.0\nN:Wijaya;Andi;;;\nORG:PT Maju Bersama\nTITLE:Finance Staff\n"
                + "TEL;TYPE=CELL:081200000004\nEMAIL:staff2@example.com\nADR:Jl. Melati No. 12\nEND:VCARD")));
        Session.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txtNama) != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Jl. Melati No. 12", ((TextView) sheet.findViewById(R.id.txtAddress)).getText().toString());
        sheet.findViewById(R.id.mButtonNext).performClick();
        Intent insert = shadowOf(barcode).getNextStartedActivity();
        assertEquals("Wijaya", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
    }

    /** The employee list's row tap: the id in the prefs, the row under "detail". */
    private DetailEmployeActivity detailFromList(long employeeID, String first, String last) {
        prefs().edit().putString(app.getString(R.string.pref_dayoff_flag), "1")
                .putString(app.getString(R.string.pref_employeeid_view), String.valueOf(employeeID)).apply();
        Intent intent = new Intent(app, DetailEmployeActivity.class);
        intent.putExtra("detail", "{\"employeeID\":" + employeeID + ",\"firstName\":\"" + first + "\",\"lastName\":\"" + last + "\"}");
        return Robolectric.buildActivity(DetailEmployeActivity.class, intent).setup().get();
    }

    @Test
    public void anEmployeesProfileIsSharedWithItsLink() throws Exception {
        Session.login("manager@example.com", "manager123");
        DetailEmployeActivity detail = detailFromList(3, "Siti", "Rahmawati");
        shadowOf(detail).clickMenuItem(R.id.action_sharing);
        Intent chooser = Session.nextStarted(detail);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Siti Rahmawati"));
        assertTrue(text, text.contains("EMP0003"));
        assertTrue(text, text.contains("HR Staff"));
        // Without a photo the text goes alone, and the user is told.
        assertEquals("text/plain", send.getType());
        assertEquals(app.getString(R.string.title_tidak_ada_gambar_tersedia), ShadowToast.getTextOfLatestToast());

        // The link opens this employee: its id, encrypted.
        String prefix = UrlShare.urlShareEmployee(app);
        int at = text.indexOf(prefix);
        assertTrue(text, at >= 0);
        String id = text.substring(at + prefix.length()).trim();
        assertEquals("3", AESUtils.decrypt(id));
        assertTrue(text.contains(UrlShare.urlShareEmployeeIphone(app) + id));

        // A profile its owner keeps closed is not shared with someone outside his team.
        JsonObject closed = new JsonObject();
        closed.addProperty("viewProfile", false);
        server.server().store().update("employees", 5, closed);
        Session.login("staff1@example.com", "staff123");
        DetailEmployeActivity other = detailFromList(5, "Dewi", "Lestari");
        while (shadowOf(other).getNextStartedActivity() != null) {
            // the screens started so far (the login's home)
        }
        shadowOf(other).clickMenuItem(R.id.action_sharing);
        Session.await(() -> app.getString(R.string.title_tidak_ada_hak_akses).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void everySharedLinkOpensItsDetailScreen() throws Exception {
        String id = AESUtils.encrypt("7");
        Map<String, String> links = new LinkedHashMap<>();
        links.put(UrlShare.urlShareEmployee(app) + id, "DetailEmployeActivity");
        links.put(UrlShare.urlShareDayoff(app) + id, "DetailCutiActivity");
        links.put(UrlShare.urlShareOvertime(app) + id, "DetailLemburActivity");
        links.put(UrlShare.urlShareRequestAttendance(app) + id, "DetailRequestAttendanceActivity");
        links.put(UrlShare.urlShareReimbursement(app) + "isrealisasi=false&id=" + id, "DetailClaimActivity");
        links.put(UrlShare.urlShareChangeProfile(app) + id, "DetailUpdateProfileActivity");
        links.put(UrlShare.urlShareChangeShift(app) + id, "DetailChangeWorkScheduleActivity");
        links.put(UrlShare.urlShareOfficialTravel(app) + id, "DetailPerjalananDinasActivity");
        links.put(UrlShare.urlShareMySkill(app) + id, "CoachingFinishActivity");
        links.put(UrlShare.urlShareLoan(app) + id, "DetailLoanActivity");
        for (Map.Entry<String, String> link : links.entrySet()) {
            // As a browser or a chat app hands the tapped link over.
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link.getKey())).addCategory(Intent.CATEGORY_BROWSABLE);
            ResolveInfo screen = app.getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
            assertNotNull(link.getKey(), screen);
            assertEquals(link.getKey(), "app.beltetec.hras." + link.getValue(), screen.activityInfo.name);
        }
        // Another host is no link of the app's.
        Intent foreign = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/employeedetail?id=" + id)).addCategory(Intent.CATEGORY_BROWSABLE);
        assertTrue(app.getPackageManager().queryIntentActivities(foreign, PackageManager.MATCH_DEFAULT_ONLY).isEmpty());
    }

    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClassName("app.beltetec.hras", DetailEmployeActivity.class.getName());
    }

    @Test
    public void anEmployeeLinkOpensTheProfileOnceLoggedIn() throws Exception {
        String url = UrlShare.urlShareEmployee(app) + AESUtils.encrypt("4");

        // No session: the login first.
        Session.grantPermissions();
        DetailEmployeActivity signedOut = Robolectric.buildActivity(DetailEmployeActivity.class, link(url)).setup().get();
        Intent login = shadowOf(signedOut).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(signedOut.isFinishing());

        Session.login("manager@example.com", "manager123");
        DetailEmployeActivity detail = Robolectric.buildActivity(DetailEmployeActivity.class, link(url)).setup().visible().get();
        assertEquals("4", prefs().getString(app.getString(R.string.pref_employeeid_view), ""));
        Session.await(() -> visibleText(detail.getWindow().getDecorView()).contains("Andi Wijaya"));

        // A link whose id was altered is refused.
        String forged = url.substring(0, url.length() - 6) + "AAAAA=";
        Activity refused = Robolectric.buildActivity(DetailEmployeActivity.class, link(forged)).setup().get();
        // Told as the screen opens; the signed-out screen's loads, refused for want of a session,
        // may still be answering with their own toasts after it.
        assertTrue(ShadowToast.showedToast(app.getString(R.string.title_link_tidak_valid)));
        assertTrue(refused.isFinishing());
    }

    /** A link with one bit of its IV flipped opens no record, not even another employee. */
    @Test
    public void aLinkWithAnAlteredIvIsRefused() throws Exception {
        byte[] sealed = Base64.decode(AESUtils.encrypt("4"), Base64.DEFAULT);
        sealed[0] ^= 1;
        Session.login("manager@example.com", "manager123");
        Activity refused = Robolectric.buildActivity(DetailEmployeActivity.class,
                link(UrlShare.urlShareEmployee(app) + Base64.encodeToString(sealed, Base64.NO_WRAP))).setup().get();
        assertTrue(prefs().getString(app.getString(R.string.pref_employeeid_view), ""),
                ShadowToast.showedToast(app.getString(R.string.title_link_tidak_valid)));
        assertTrue(refused.isFinishing());
    }

    /** A trip's link: each budget line is listed once, though the trip is asked for twice. */
    @Test
    public void aTravelLinkListsEachBudgetLineOnce() throws Exception {
        Session.login("staff1@example.com", "staff123");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(UrlShare.urlShareOfficialTravel(app) + AESUtils.encrypt("1")))
                .setClassName("app.beltetec.hras", DetailPerjalananDinasActivity.class.getName());
        DetailPerjalananDinasActivity detail = Robolectric.buildActivity(DetailPerjalananDinasActivity.class, view).setup().get();
        Session.await(() -> detail.findViewById(R.id.clContainerDetailPerjalanDinas).getVisibility() == View.VISIBLE);
        long settled = System.currentTimeMillis() + 1000;
        Session.await(() -> System.currentTimeMillis() > settled);
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) detail.findViewById(R.id.rvItemAnggaran)).getAdapter().getItemCount());
    }

    /** A change request's link with no session opens the login only; the finishing screen loads nothing. */
    @Test
    public void aChangeProfileLinkWithoutASessionOpensTheLoginOnly() throws Exception {
        Session.grantPermissions();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(UrlShare.urlShareChangeProfile(app) + AESUtils.encrypt("1")))
                .setClassName("app.beltetec.hras", DetailUpdateProfileActivity.class.getName());
        DetailUpdateProfileActivity signedOut = Robolectric.buildActivity(DetailUpdateProfileActivity.class, view).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());
        assertTrue(signedOut.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
