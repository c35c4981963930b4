package app.beltetec.hras.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.beltetec.hras.R;

import com.valdesekamdem.library.mdtoast.MDToast;

/**
 * Contact actions of the employee sheets, done by intent.
 */
public class ActionContact {

    /**
     * Opens a WhatsApp chat with the number, the message already typed. Numbers become "62" form
     * as in ShareActivity.NoHPWA: "0812..." gives "62812..." and "812..." gives "62812...", while
     * "+62 812..." keeps its code; anything other than digits (spaces, '+', '-') is dropped
     * first. The wa link is opened by
     * WhatsApp when installed, otherwise by the browser; with neither, the not-installed toast.
     */
    public static void ChatWhatsApp(Context context, String phone, String message) {
        String number = phone.replaceAll("[^0-9]", "");
        if (number.startsWith("62")) {
            // already international
        } else if (number.startsWith("0")) {
            number = "62" + number.substring(1);
        } else {
            number = "62" + number;
        }

        Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + number + "&text=" + Uri.encode(message));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Adapters pass their plain context, which is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MDToast.makeText(context, context.getResources().getString(R.string.title_tidak_terimstal_wa), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
        }
    }
}
