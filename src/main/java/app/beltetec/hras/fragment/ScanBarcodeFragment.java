/*
 * Reads QR codes with the camera and, when the text holds a vCard, parses it and shows the
 * contact's fields in a bottom sheet whose button hands the contact to the system contacts app
 * through an insert intent. The decode callback moves to the UI thread and calls showDetail, which
 * builds the sheet and keeps it in bottomSheetDialog so the photo path and onPause can close it.
 * The shared loading dialog is shown when the button is pressed and dismissed when the photo fails
 * or loads, or just before the plain insert intent starts. If the card's first photo has a URL,
 * Glide fetches it and the intent carries data rows including the photo as JPEG bytes; otherwise
 * name, phone, email, title and company go as plain extras. onResume starts the camera preview and
 * onPause releases it, so camera use follows the fragment's visibility.
 */
package app.beltetec.hras.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.beltetec.hras.R;
import app.beltetec.hras.util.CompressImage;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.zxing.Result;
import com.valdesekamdem.library.mdtoast.MDToast;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.property.Photo;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class ScanBarcodeFragment extends Fragment {

    /**
     * Created in onCreateView against the scanner view; onResume and onPause use it without a null
     * check, so they rely on the view having been created first.
     */
    private CodeScanner mCodeScanner;
    /**
     * Progress dialog that cannot be cancelled by the user, so every save path must dismiss it
     * itself.
     */
    SweetAlertDialog loading;
    /**
     * Most recent contact sheet; it stays null until a vCard is shown, which is why onPause wraps
     * its dismissal in a try.
     */
    private BottomSheetDialog bottomSheetDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final Activity activity = getActivity();
        View root = inflater.inflate(R.layout.layout_scanner_fragment, container, false);

        // Built once per view and reused by every save.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        CodeScannerView codeScannerView = root.findViewById(R.id.scanner_view);
        mCodeScanner = new CodeScanner(activity, codeScannerView);
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // Decoding results are handled on the UI thread because the handler touches
                // dialogs, views and toasts.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String data = result.getText();
                        // Both markers must appear, so text such as "BEGIN:VCARD ... END:VCARD"
                        // passes while a plain link gets the warning toast. Only the first card
                        // from the parse is used.
                        boolean code1 = data.contains("BEGIN:VCARD");
                        boolean code2 = data.contains("END:VCARD");

                        if (code1 & code2){
                            VCard vCard = Ezvcard.parse(result.getText()).first();
                            showDetail(vCard);

                        }else{
                            MDToast.makeText(activity, getResources().getString(R.string.title_qrcode_salah), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();


                        }
                    }
                });
            }
        });
        // Besides onResume, tapping the scanner view is the only place here that starts the
        // preview again.
        codeScannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCodeScanner.startPreview();
            }
        });
        return root;
    }

    /**
     * Fills the sheet from the first email, phone, title, organization value, address and URL of
     * the card. Address and website rows are hidden when the card has none, but email, phone,
     * title and organization are required.
     */
    public void showDetail(final VCard data){
        try {

            View viewDialog = getLayoutInflater().inflate(R.layout.dialog_simpan_kontak, null);

            Button mButtonNext = viewDialog.findViewById(R.id.mButtonNext);
            TextView txtNama = viewDialog.findViewById(R.id.txtNama);
            TextView txtEmail = viewDialog.findViewById(R.id.txtEmail);
            TextView txtPhone = viewDialog.findViewById(R.id.txtPhone);
            TextView txtTitle = viewDialog.findViewById(R.id.txtTitle);
            TextView txtCompany = viewDialog.findViewById(R.id.txtCompany);
            TextView txtAddress = viewDialog.findViewById(R.id.txtAddress);
            TextView txtWebsite = viewDialog.findViewById(R.id.txtWebsite);

            LinearLayout llWebsite = viewDialog.findViewById(R.id.llWebsite);
            LinearLayout llAddress = viewDialog.findViewById(R.id.llAddress);


            // Name falls back from the formatted name to the family name of the structured name,
            // and stays empty when neither is present.
            String nama = "";
            if (data.getFormattedName() != null && data.getFormattedName().getValue() != null) {
                nama = data.getFormattedName().getValue();
            } else {
                if (data.getStructuredName().getFamily() != null) {
                    nama = data.getStructuredName().getFamily();
                }
            }
            txtNama.setText(nama);
            // Each get(0) throws when the card lacks that field, and a card without an
            // organization makes getOrganization null; either ends in the catch below, so no sheet
            // is shown.
            txtEmail.setText(data.getEmails().get(0).getValue());
            txtPhone.setText(data.getTelephoneNumbers().get(0).getText());
            txtTitle.setText(data.getTitles().get(0).getValue());
            txtCompany.setText(data.getOrganization().getValues().get(0));
            if (data.getAddresses().size() == 0){
                llAddress.setVisibility(View.GONE);
            }else{
                // Only the first address is shown. The app's own card puts the whole address in
                // its first part (the PO box), other cards in the street part.
                txtAddress.setText(data.getAddresses().get(0).getPoBox() != null ? data.getAddresses().get(0).getPoBox() : data.getAddresses().get(0).getStreetAddress());
            }

            if (data.getUrls().size() == 0){
                llWebsite.setVisibility(View.GONE);
            }else{
                txtWebsite.setText(data.getUrls().get(0).getValue());
            }

            // The sheet is shown before the button listener is set; the listener runs only on a
            // later tap, so the order does not matter.
            bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.SheetDialog);
            bottomSheetDialog.setContentView(viewDialog);
            bottomSheetDialog.show();

            // The button reads the fields again from the VCard, not from the text views, and runs
            // outside the try of showDetail.
            mButtonNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loading.show();
                    final Context context = getContext();
                    // Same name fallback as the sheet uses.
                    String getNama = "";
                    if (data.getFormattedName() != null && data.getFormattedName().getValue() != null) {
                        getNama = data.getFormattedName().getValue();
                    } else {
                        if (data.getStructuredName().getFamily() != null) {
                            getNama = data.getStructuredName().getFamily();
                        }
                    }

                    final String nama = getNama;
                    final String phone = data.getTelephoneNumbers().get(0).getText(); // nomor telepon
                    final String email = data.getEmails().get(0).getValue(); // alamat email
                    final String jobTitle = data.getTitles().get(0).getValue(); // job tittle
                    final String company = data.getOrganization().getValues().get(0); // company title

                    // Three outcomes: no photo, or a photo without a URL, both start the plain
                    // insert intent; a photo with a URL is fetched first.
                    if (data.getPhotos().size() > 0) {
                        if (data.getPhotos() != null && data.getPhotos().get(0).getUrl() != null) {
                            Photo mPhoto = data.getPhotos().get(0);
                            String url = mPhoto.getUrl();

                            // Glide loads asynchronously; the listener sees the result before the
                            // target. Both listener methods return false, so on success the bitmap
                            // still reaches the target below. On failure only the toast and
                            // dismissal happen and no contact intent starts.
                            Glide.with(getActivity())
                                .asBitmap()
                                .load(url)
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        try {
                                            // getResources throws once the fragment is detached,
                                            // so the toast is skipped then and the try swallows
                                            // any other error.
                                            if (isAdded()){
                                                MDToast.makeText(getActivity(), getResources().getString(R.string.title_gagal_memuat_gambar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                            }
                                        }catch (Exception exception){}
                                        loading.dismiss();
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        Log.e("Bitmap", "onResourceReady");
                                        loading.dismiss();
                                        return false;
                                    }
                                })
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                        try {

                                            // The bitmap is shrunk by CompressImage and then
                                            // encoded again as JPEG by toByteArray.
                                            Bitmap bm = CompressImage.compressBitmap(bitmap, getActivity());
                                            // Each ContentValues is one Data row keyed by
                                            // MIMETYPE; the list is passed under the "data" extra,
                                            // which is the key the contacts insert screen reads
                                            // for extra rows. This local list hides the VCard
                                            // parameter of the same name.
                                            ArrayList<ContentValues> data = new ArrayList<ContentValues>();

                                            ContentValues photo = new ContentValues();
                                            photo.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
                                            photo.put(ContactsContract.CommonDataKinds.Photo.PHOTO, toByteArray(bm));
                                            data.add(photo);

                                            ContentValues cv = new ContentValues();
                                            cv.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                                            cv.put(ContactsContract.CommonDataKinds.Phone.NUMBER, String.valueOf(phone));
                                            data.add(cv);

                                            ContentValues email_data = new ContentValues();
                                            email_data.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
                                            email_data.put(ContactsContract.CommonDataKinds.Email.DATA, String.valueOf(email)); //email id
                                            data.add(email_data);

                                            ContentValues orgRow = new ContentValues();
                                            orgRow.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
                                            orgRow.put(ContactsContract.CommonDataKinds.Organization.TITLE, String.valueOf(jobTitle)); //job title
                                            orgRow.put(ContactsContract.CommonDataKinds.Organization.COMPANY, String.valueOf(company)); //company
                                            data.add(orgRow);

                                            // Both dialogs close before the contacts app opens, so
                                            // neither stays over the fragment.
                                            bottomSheetDialog.dismiss();
                                            loading.dismiss();

                                            // Insert targets Contacts.CONTENT_URI with the name as
                                            // an extra, and phone, email and organization only as
                                            // rows.
                                            Intent i = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                                            i.putParcelableArrayListExtra("data", data);
                                            i.putExtra(ContactsContract.Intents.Insert.NAME, String.valueOf(nama));
                                            startActivity(i);

                                        }catch (Exception e){
                                            // Any failure while compressing, building rows or
                                            // starting the activity shows this warning; if it
                                            // happens before the dismissals above, the loading
                                            // dialog stays open.
                                            MDToast.makeText(getActivity(), getResources().getString(R.string.title_wa_tidak_terinstal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                        }
                                    }
                                });

                        }else {
                            // Same intent as the no-photo branch; photo data embedded in the card
                            // without a URL is not used.
                            Intent intent = new Intent(Intent.ACTION_INSERT);
                            intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                            intent.putExtra(ContactsContract.Intents.Insert.NAME, nama)
                                    .putExtra(ContactsContract.Intents.Insert.PHONE, phone)
                                    .putExtra(ContactsContract.Intents.Insert.EMAIL, email)
                                    .putExtra(ContactsContract.Intents.Insert.JOB_TITLE, jobTitle)
                                    .putExtra(ContactsContract.Intents.Insert.COMPANY, company);
                            // Launched from the host activity with request code 1, so any result
                            // goes to the activity's onActivityResult, not this fragment's.
                            loading.dismiss();
                            ((Activity) context).startActivityForResult(intent, 1);
                        }
                    }else {
                        Intent intent = new Intent(Intent.ACTION_INSERT);
                        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                        intent.putExtra(ContactsContract.Intents.Insert.NAME, nama)
                                .putExtra(ContactsContract.Intents.Insert.PHONE, phone)
                                .putExtra(ContactsContract.Intents.Insert.EMAIL, email)
                                .putExtra(ContactsContract.Intents.Insert.JOB_TITLE, jobTitle)
                                .putExtra(ContactsContract.Intents.Insert.COMPANY, company);
                        loading.dismiss();
                        ((Activity) context).startActivityForResult(intent, 1);


                    }

                }
            });

        }catch (Exception e){
            // Covers inflating and filling the sheet, such as a missing required field; errors in
            // the button listener happen later and are not caught here.
            MDToast.makeText(getActivity(), getResources().getString(R.string.title_qrcode_salah), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
        }

    }

    /**
     * Encodes the whole bitmap in memory as JPEG at quality 80 for the contact photo row.
     */
    public byte[] toByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Factory with no arguments; the fragment needs no bundle.
     */
    public static Fragment newInstance() {
        return new ScanBarcodeFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the camera each time the fragment becomes visible, pairing with the release in
        // onPause.
        mCodeScanner.startPreview();
    }

    @Override
    public void onPause() {
        // The camera is released before super.onPause, and the open sheet is closed so it does not
        // outlive the paused view; the catch covers the case where no sheet was ever created.
        mCodeScanner.releaseResources();
        try {
            bottomSheetDialog.dismiss();
        }catch (Exception e){

        }
        super.onPause();
    }
}
