/*
 * Shows the app's modal messages: a static full-height terms-of-use bottom sheet, plus
 * per-instance confirm, update, success, warning, two-button warning and error dialogs. Each
 * instance lazily creates one Dialog per kind and reuses it on later calls, re-binding title,
 * message, visibility and click listeners every time. The context of the first call that builds a
 * Dialog stays with it. Click listeners read the callback from shared fields at click time, so a
 * newer call on the same instance replaces the callback of a dialog that is still open. The
 * confirm and update dialogs share one Dialog field and swap layouts by checking which button the
 * current content holds.
 */
package app.beltetec.hras.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.beltetec.hras.R;
import app.beltetec.hras.TermOfUseActivity;
import app.beltetec.hras.app.AppConstants;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageDialog {

    /**
     * Shared by dialogConfirm and dialogUpdate; it holds whichever of the two layouts was loaded
     * last.
     */
    private Dialog dialogConfirm;
    /**
     * Each of these is built on first use with that call's context and kept for the life of the
     * instance.
     */
    private Dialog dialogWarning;
    private Dialog dialogError;
    private Dialog dialogWarningTwoConfirmation;
    private Dialog dialogSuccess;

    /**
     * Single callback slot for all one-button dialogs. Each show method overwrites it, and the
     * listeners read it only when a button is clicked.
     */
    private DialogCallback dialogCallback;
    /**
     * Separate slot for the two-button warning, so showing a one-button dialog does not replace
     * it.
     */
    private DialogCallbackTwoConfirm dialogCallbackTwoConfirm;

    public MessageDialog() {

    }

    /**
     * Static, so it keeps no state and builds a new sheet on every call. The sheet closes only
     * when the user accepts with the box ticked, which stores pref_agree_term_of_use as true; it
     * cannot be cancelled or dragged away.
     */
    public static void showTermOfUse(Context context) {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.SheetDialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_term_of_use, null);

        LinearLayout llLinkTermOfUse = dialogView.findViewById(R.id.llLinkTermOfUse);
        CheckBox cbTermOfUse = dialogView.findViewById(R.id.cbTermOfUse);
        Button btnAcceptTermOfUse = dialogView.findViewById(R.id.btnAcceptTermOfUse);

        llLinkTermOfUse.setOnClickListener(v -> {
            // Opens the full terms screen while the sheet stays open behind it.
            context.startActivity(new Intent(context, TermOfUseActivity.class));
        });

        btnAcceptTermOfUse.setOnClickListener(v -> {
            if (cbTermOfUse.isChecked()) {

                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getResources().getString(R.string.pref_agree_term_of_use), true).apply();
                bottomSheetDialog.dismiss();

            } else {
                // Pressing accept without the tick shows a short warning toast and leaves the
                // sheet open, so acceptance is never stored unticked.
                MDToast.makeText(context, context.getResources().getString(R.string.title_dialog_term_of_use), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            }
        });

        bottomSheetDialog.getBehavior().setDraggable(false);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        // A peek height equal to the screen height in pixels makes the sheet open fully expanded,
        // and with dragging disabled it stays that way.
        bottomSheetDialog.getBehavior().setPeekHeight(height, true);

        bottomSheetDialog.getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        // Back press and outside taps cannot close the sheet, leaving btnAcceptTermOfUse as the
        // only way out.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.show();

    }

    public interface DialogCallback {
        public void confirm();
    }

    public interface DialogCallbackTwoConfirm {
        public void confirm();
        public void cancel();
    }

    /**
     * Error dialog with a no-op callback, so OK only closes it. Like every one-button method, it
     * overwrites dialogCallback.
     */
    public void mShowMessageError(Activity activity, String title, String message) {
        DialogCallback dialogCallback = new DialogCallback() {
            @Override
            public void confirm() {

            }
        };
        errorDialog(title, message, activity, dialogCallback);
    }

    /**
     * Yes/No confirmation in which only the approve button runs the callback. The callback must be
     * non-null, since it is called without a check. Cancelable is never changed for this layout,
     * so a back press closes the dialog without any callback.
     */
    public void dialogConfirm(String title, String message, Context context, DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
        // Rebuilt when no dialog exists yet or when it holds the update layout, which has no
        // btnApprove; otherwise the existing dialog is reused.
        if (dialogConfirm == null || dialogConfirm.findViewById(R.id.btnApprove) == null) {
            dialogConfirm = new Dialog(context, R.style.Dialog);
            dialogConfirm.setContentView(R.layout.dialog_global_confirmation);
            dialogConfirm.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded);
        }

        MaterialButton btnApprove = dialogConfirm.findViewById(R.id.btnApprove);
        MaterialButton btnTidak = dialogConfirm.findViewById(R.id.btnTidak);
        TextView txtTitle = dialogConfirm.findViewById(R.id.txtTitle);
        TextView txtMessage = dialogConfirm.findViewById(R.id.txtMessage);
        LottieAnimationView animationView = dialogConfirm.findViewById(R.id.animation_view);

        animationView.setSpeed(AppConstants.SPEED_LOTTIE_DIALOG_CONFIRM);
        animationView.setRepeatCount(AppConstants.LOTTIE_LOOP_DIALOG_CONFIRM ? LottieDrawable.INFINITE : 1);

        // The dialog is reused, so both branches are needed: a null title hides the view, and a
        // later non-null title must make it visible again. The message below follows the same
        // rule.
        if(title == null) {
            txtTitle.setVisibility(View.GONE);
        } else {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(title);
        }

        if(message == null) {
            txtMessage.setVisibility(View.GONE);
        } else {
            txtMessage.setVisibility(View.VISIBLE);
            txtMessage.setText(message);
        }

        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field, not the parameter, so the callback from the latest call on this
                // instance runs, and it runs before the dialog closes.
                MessageDialog.this.dialogCallback.confirm();
                dialogConfirm.dismiss();
            }
        });

        btnTidak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the dialog without notifying the caller.
                dialogConfirm.dismiss();
            }
        });

        dialogConfirm.show();
    }

    /**
     * Update prompt whose behaviour depends on updateType. The exact string "force" hides the
     * remind-later button; any other value shows both buttons and records the user's answer.
     * updateType is compared with equals, so it must not be null. The dialog cannot be cancelled,
     * so only a button closes it.
     */
    public void dialogUpdate(Context context, String updateType, String versionName, DialogCallback dialogCallback) {

        this.dialogCallback = dialogCallback;
        // Mirrors the check in dialogConfirm: a Dialog still holding the confirmation layout lacks
        // btnUpdate and is replaced.
        if (dialogConfirm == null || dialogConfirm.findViewById(R.id.btnUpdate) == null) {
            dialogConfirm = new Dialog(context, R.style.Dialog);
            dialogConfirm.setContentView(R.layout.dialog_update);
            dialogConfirm.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded);
        }

        MaterialButton btnUpdate = dialogConfirm.findViewById(R.id.btnUpdate);
        MaterialButton btnRemindMeLater = dialogConfirm.findViewById(R.id.btnRemindMeLater);
        TextView txtTitle = dialogConfirm.findViewById(R.id.txtTitle);
        TextView txtMessage = dialogConfirm.findViewById(R.id.txtMessage);
        LottieAnimationView animationView = dialogConfirm.findViewById(R.id.animation_view);

        animationView.setSpeed(AppConstants.SPEED_LOTTIE_DIALOG_CONFIRM);
        animationView.setRepeatCount(AppConstants.LOTTIE_LOOP_DIALOG_CONFIRM ? LottieDrawable.INFINITE : 1);

        String version = "1.0.0";

        // Falls back to the literal default when versionName is null. The message then reads
        // text_update_1, a space, the version, a space, then text_update_2.
        if(versionName != null) version = versionName;

        txtTitle.setText("Update");
        txtMessage.setText(context.getResources().getString(R.string.text_update_1) + " " + version + " " + context.getResources().getString(R.string.text_update_2));

        if(updateType.equals("force")) {
            btnRemindMeLater.setVisibility(View.GONE);
            btnUpdate.setText("Update");
        } else {
            // Restores the button that an earlier forced prompt on this reused dialog may have
            // hidden.
            btnRemindMeLater.setVisibility(View.VISIBLE);
        }

        btnUpdate.setOnClickListener(v -> {

            // Outside forced mode, both buttons store "1" under pref_update_application and the
            // current time under pref_count_date_application. The time is formatted as
            // day/month/four-digit year with a 24-hour clock.
            if (!updateType.equals("force")) {

                String dateString = "";

                // If formatting throws, the empty string is stored as the date instead.
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                    Date resultDate = new Date();
                    dateString = sdf.format(resultDate);

                } catch (Exception e) {

                }

                PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getResources().getString(R.string.pref_update_application), "1").apply();
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getResources().getString(R.string.pref_count_date_application), dateString).apply();
            }

            // Only the Update button reaches the callback, in both modes, and it runs before
            // dismissal.
            this.dialogCallback.confirm();
            dialogConfirm.dismiss();

        });

        btnRemindMeLater.setOnClickListener(v -> {

            if(!updateType.equals("force")) {

                String dateString = "";

                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                    Date resultDate = new Date();
                    dateString = sdf.format(resultDate);

                } catch (Exception e) {

                }

                PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getResources().getString(R.string.pref_update_application), "1").apply();
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getResources().getString(R.string.pref_count_date_application), dateString).apply();
            }

            // Remind-later records the answer but never calls the callback.
            dialogConfirm.dismiss();

        });

        // With both flags off and, in forced mode, only Update visible, a forced prompt stays on
        // screen until Update is pressed.
        dialogConfirm.setCancelable(false);
        dialogConfirm.setCanceledOnTouchOutside(false);
        dialogConfirm.show();
    }

    /**
     * Success message with a single OK button that runs the callback and then closes. The dialog
     * is not cancelable, so every close goes through OK and the callback, which must be non-null.
     */
    public void successDialog(String title, String message, Context context, DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
        // Unlike the confirm field, this Dialog is reused whenever it exists, because no other
        // method loads a different layout into it.
        if (dialogSuccess == null) {
            dialogSuccess = new Dialog(context, R.style.Dialog);
            dialogSuccess.setContentView(R.layout.dialog_global_success);
            dialogSuccess.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded);
        }

        MaterialButton btnOk = dialogSuccess.findViewById(R.id.btnOk);
        TextView txtTitle = dialogSuccess.findViewById(R.id.txtTitle);
        TextView txtMessage = dialogSuccess.findViewById(R.id.txtMessage);
        LottieAnimationView animationView = dialogSuccess.findViewById(R.id.animation_view);

        animationView.setSpeed(AppConstants.SPEED_LOTTIE_DIALOG_SUCCESS);
        animationView.setRepeatCount(AppConstants.LOTTIE_LOOP_DIALOG_SUCCESS ? LottieDrawable.INFINITE : 1);

        if(title == null) {
            txtTitle.setVisibility(View.GONE);
        } else {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(title);
        }

        if(message == null) {
            txtMessage.setVisibility(View.GONE);
        } else {
            txtMessage.setVisibility(View.VISIBLE);
            txtMessage.setText(message);
        }

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog.this.dialogCallback.confirm();
                dialogSuccess.dismiss();
            }
        });

        dialogSuccess.setCancelable(false);
        dialogSuccess.setCanceledOnTouchOutside(false);
        dialogSuccess.show();
    }

    /**
     * Same flow as successDialog, using the warning layout and the warning animation settings.
     */
    public void warningDialog(String title, String message, Context context, DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
        if (dialogWarning == null) {
            dialogWarning = new Dialog(context, R.style.Dialog);
            dialogWarning.setContentView(R.layout.dialog_global_warning);
            dialogWarning.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded);
        }

        MaterialButton btnOk = dialogWarning.findViewById(R.id.btnOk);
        TextView txtTitle = dialogWarning.findViewById(R.id.txtTitle);
        TextView txtMessage = dialogWarning.findViewById(R.id.txtMessage);
        LottieAnimationView animationView = dialogWarning.findViewById(R.id.animation_view);

        animationView.setSpeed(AppConstants.SPEED_LOTTIE_DIALOG_WARNING);
        animationView.setRepeatCount(AppConstants.LOTTIE_LOOP_DIALOG_WARNING ? LottieDrawable.INFINITE : 1);

        if(title == null) {
            txtTitle.setVisibility(View.GONE);
        } else {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(title);
        }

        if(message == null) {
            txtMessage.setVisibility(View.GONE);
        } else {
            txtMessage.setVisibility(View.VISIBLE);
            txtMessage.setText(message);
        }

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog.this.dialogCallback.confirm();
                dialogWarning.dismiss();
            }
        });

        dialogWarning.setCancelable(false);
        dialogWarning.setCanceledOnTouchOutside(false);
        dialogWarning.show();
    }

    /**
     * Two-button warning with its own callback field. textBtn1 and textBtn2 relabel the approve
     * and decline buttons only when non-null and non-empty; otherwise a button keeps its current
     * label, which on a reused dialog may come from an earlier call. Cancelable is never turned
     * off, so a back press closes the dialog without calling either method.
     */
    public void warningDialogTwoConfirmation(String title, String message, String textBtn1, String textBtn2, Context context, DialogCallbackTwoConfirm dialogCallbackTwoConfirm) {
        this.dialogCallbackTwoConfirm = dialogCallbackTwoConfirm;
        if (dialogWarningTwoConfirmation == null) {
            dialogWarningTwoConfirmation = new Dialog(context, R.style.Dialog);
            dialogWarningTwoConfirmation.setContentView(R.layout.dialog_global_warning_two_confirmation);
            dialogWarningTwoConfirmation.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded);
        }

        MaterialButton btnApprove = dialogWarningTwoConfirmation.findViewById(R.id.btnApprove);
        MaterialButton btnTidak = dialogWarningTwoConfirmation.findViewById(R.id.btnTidak);
        TextView txtTitle = dialogWarningTwoConfirmation.findViewById(R.id.txtTitle);
        TextView txtMessage = dialogWarningTwoConfirmation.findViewById(R.id.txtMessage);
        LottieAnimationView animationView = dialogWarningTwoConfirmation.findViewById(R.id.animation_view);

        animationView.setSpeed(AppConstants.SPEED_LOTTIE_DIALOG_WARNING);
        animationView.setRepeatCount(AppConstants.LOTTIE_LOOP_DIALOG_WARNING ? LottieDrawable.INFINITE : 1);

        if(textBtn1 != null && !textBtn1.isEmpty()) {
            btnApprove.setText(textBtn1);
        }

        if(textBtn2 != null && !textBtn2.isEmpty()) {
            btnTidak.setText(textBtn2);
        }

        if(title == null) {
            txtTitle.setVisibility(View.GONE);
        } else {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(title);
        }

        if(message == null) {
            txtMessage.setVisibility(View.GONE);
        } else {
            txtMessage.setVisibility(View.VISIBLE);
            txtMessage.setText(message);
        }

        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog.this.dialogCallbackTwoConfirm.confirm();
                dialogWarningTwoConfirmation.dismiss();
            }
        });

        btnTidak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decline calls cancel before closing, whereas the decline button in dialogConfirm
                // calls nothing.
                MessageDialog.this.dialogCallbackTwoConfirm.cancel();
                dialogWarningTwoConfirmation.dismiss();
            }
        });

        dialogWarningTwoConfirmation.show();

    }

    /**
     * Same flow as successDialog, using the error layout and the error animation settings.
     * mShowMessageError also routes through here.
     */
    public void errorDialog(String title, String message, Context context, DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
        if (dialogError == null) {
            dialogError = new Dialog(context, R.style.Dialog);
            dialogError.setContentView(R.layout.dialog_global_error);
            dialogError.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded);
        }

        MaterialButton btnOk = dialogError.findViewById(R.id.btnOk);
        TextView txtTitle = dialogError.findViewById(R.id.txtTitle);
        TextView txtMessage = dialogError.findViewById(R.id.txtMessage);
        LottieAnimationView animationView = dialogError.findViewById(R.id.animation_view);

        animationView.setSpeed(AppConstants.SPEED_LOTTIE_DIALOG_ERROR);
        animationView.setRepeatCount(AppConstants.LOTTIE_LOOP_DIALOG_ERROR ? LottieDrawable.INFINITE : 1);

        if(title == null) {
            txtTitle.setVisibility(View.GONE);
        } else {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(title);
        }

        if(message == null) {
            txtMessage.setVisibility(View.GONE);
        } else {
            txtMessage.setVisibility(View.VISIBLE);
            txtMessage.setText(message);
        }

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog.this.dialogCallback.confirm();
                dialogError.dismiss();
            }
        });

        // Blocking back press and outside taps makes OK, and so the callback, the only way to
        // close the dialog.
        dialogError.setCancelable(false);
        dialogError.setCanceledOnTouchOutside(false);
        dialogError.show();
    }
}
