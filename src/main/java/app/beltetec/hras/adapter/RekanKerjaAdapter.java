/*
 * Shows coworker entries in a RecyclerView and gives each row a contact menu. onBindViewHolder
 * hands the EmployeeRekanKerja at the position to RekanKerjaViewHolder.bind. bind fills the name,
 * organization and position, level, company, leader badge, presence icon and photo, and wires the
 * more-icon to a bottom sheet with call, SMS, save-contact and chat actions. The adapter's context
 * inflates the sheet, starts intents and loads images; the call and save actions cast it to
 * Activity, so it must be an Activity. Each action reads the entry captured when that row was
 * bound.
 */
package app.beltetec.hras.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.EmployeeRekanKerja;
import app.beltetec.hras.util.ActionContact;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.Validation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valdesekamdem.library.mdtoast.MDToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RekanKerjaAdapter extends RecyclerView.Adapter<RekanKerjaAdapter.RekanKerjaViewHolder>  {

    /**
     * Request code sent with the CALL_PHONE permission request; Android delivers the answer to the
     * hosting Activity's onRequestPermissionsResult, since this adapter has no callback of its
     * own.
     */
    private static final int REQUEST_PHONE_CALL = 1;
    private List<EmployeeRekanKerja> listRekanKerja;
    private Context context;

    public RekanKerjaAdapter(List<EmployeeRekanKerja> listRekanKerja, Context context) {
        this.listRekanKerja = listRekanKerja;
        this.context = context;

    }

    @Override
    public RekanKerjaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 1. create and inflate a row layout
        LayoutInflater inflater =  LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_rekan_kerja, parent , false);
        // 2. create ViewHolder
        return new RekanKerjaViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RekanKerjaViewHolder holder, int position) {

        // 1. get data from the provided position
        EmployeeRekanKerja rekanKerja = listRekanKerja.get(position);
        // 2. populate the row widgets
        holder.bind(rekanKerja);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return listRekanKerja != null ? listRekanKerja.size() : 0;
    }

    /**
     * Holds one row's views; as an inner class it uses the adapter's context for dialogs, intents
     * and Glide.
     */
    public class RekanKerjaViewHolder extends RecyclerView.ViewHolder {

        TextView
                txtCompanyRekanKerja,
                txtJabatan,
                txtLevel,
                txtNamaRekanKerja;

        ImageView
                isLeader,
                imgContactMore,
                imgItemOnlineOffline;
        CircleImageView imgItemProfileRekanKerja;


        public RekanKerjaViewHolder(View itemView) {
            super(itemView);
            txtCompanyRekanKerja    = itemView.findViewById(R.id.txtCompanyRekanKerja);
            txtJabatan              = itemView.findViewById(R.id.txtJabatan);
            txtLevel                = itemView.findViewById(R.id.txtLevel);
            txtNamaRekanKerja       = itemView.findViewById(R.id.txtNamaRekanKerja);
            imgItemProfileRekanKerja= itemView.findViewById(R.id.imgItemProfileRekanKerja);
            isLeader                = itemView.findViewById(R.id.imgIsLeader);
            imgContactMore          = itemView.findViewById(R.id.imgContactMore);
            imgItemOnlineOffline    = itemView.findViewById(R.id.imgItemOnlineOffline);

        }

        public void bind(final EmployeeRekanKerja rekanKerja) {
            String title = "";
            String subtitle = "";

            // The title is the first and last name, each passed through Validation.replaceNull,
            // joined by a single space.
            title =
                    Validation.replaceNull(rekanKerja.getFirstName()) + " " +
                    Validation.replaceNull(rekanKerja.getLastName()) ;

            subtitle =
                    Validation.replaceNull(rekanKerja.getOrganization().getName());

            // The subtitle starts as the organization name, and " | " plus the position is
            // appended only when that name is non-empty. For example, "Finance" and "Staff" give
            // "Finance | Staff", while an empty name leaves the subtitle as that empty string with
            // no dangling separator.
            if(!Validation.replaceNull(rekanKerja.getOrganization().getName()).isEmpty())
                subtitle =
                        Validation.replaceNull(rekanKerja.getOrganization().getName()) + " | " +
                        Validation.replaceNull(rekanKerja.getEmployeePosition());

            txtNamaRekanKerja.setText(title);
            txtJabatan.setText(subtitle);
            txtLevel.setText(rekanKerja.getEmployeeLevel());
            txtCompanyRekanKerja.setText(rekanKerja.getEmployeeCompanyName());
            // Both branches are required because holders are recycled: a badge shown for an
            // earlier row would otherwise stay visible. INVISIBLE keeps the badge's space, so the
            // row layout does not shift.
            if(rekanKerja.isIsLeader()){
                isLeader.setVisibility(View.VISIBLE);
            }else{
                isLeader.setVisibility(View.INVISIBLE);
            }
            // Each bind replaces the previous listener with one that captures this rekanKerja.
            // Every tap builds a fresh BottomSheetDialog from dialog_contact.
            imgContactMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final BottomSheetDialog bt = new BottomSheetDialog(context, R.style.SheetDialog);
                    // Inflated without a parent; the view is attached to the dialog by
                    // setContentView further down.
                    View sheetView = LayoutInflater.from(context).inflate(R.layout.dialog_contact, null);

                    LinearLayout llClose        = sheetView.findViewById(R.id.llClose);
                    LinearLayout llCall         = sheetView.findViewById(R.id.llCall);
                    LinearLayout llSend         = sheetView.findViewById(R.id.llSend);
                    LinearLayout llSave         = sheetView.findViewById(R.id.llSave);
                    LinearLayout llChat         = sheetView.findViewById(R.id.llChat);
                    TextView txtNama            = sheetView.findViewById(R.id.txtNama);

                    llClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bt.dismiss();
                        }
                    });

                    // Every action dismisses the sheet first. With a phone and CALL_PHONE granted,
                    // ACTION_CALL dials the trimmed number directly. Without the permission, only
                    // the request is made, so the user must tap call again after granting it. A
                    // null or empty phone shows the title_telp_kosong warning instead.
                    llCall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bt.dismiss();
                            if(rekanKerja.getPhone() != null && !rekanKerja.getPhone().equals("")){
                                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions((Activity) context, new String[] { Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_CALL,  Uri.parse("tel:" +rekanKerja.getPhone().trim()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // The application context is not an Activity, so
                                    // FLAG_ACTIVITY_NEW_TASK, set just above, is needed or Android
                                    // refuses to start the activity.
                                    context.getApplicationContext().startActivity(intent);
                                }
                            }else{
                                MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong),MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                            }
                        }
                    });

                    // The smsto: URI opens a messaging screen addressed to the trimmed number. The
                    // user sends the message there, so no SMS permission is involved.
                    llSend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bt.dismiss();
                            if(rekanKerja.getPhone() != null && !rekanKerja.getPhone().equals("")){
                                Uri uri  = Uri.parse("smsto:" + rekanKerja.getPhone().trim());
                                Intent  i = new Intent(Intent.ACTION_SENDTO, uri);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.getApplicationContext().startActivity(i);
                            }else{
                                MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong),MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                            }
                        }
                    });

                    // Opens the contacts insert screen prefilled with the full name and the phone
                    // as stored. It is started on the Activity with startActivityForResult and
                    // request code 1, so no NEW_TASK flag is needed.
                    llSave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bt.dismiss();
                            if(rekanKerja.getPhone() != null && !rekanKerja.getPhone().equals("")) {
                                String contactName = Validation.replaceNull(rekanKerja.getFirstName()) + " " + Validation.replaceNull(rekanKerja.getLastName());
                                String phone = rekanKerja.getPhone();
                                Intent intent = new Intent(Intent.ACTION_INSERT);
                                intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                                intent.putExtra(ContactsContract.Intents.Insert.NAME, contactName)
                                        .putExtra(ContactsContract.Intents.Insert.PHONE, phone);
                                ((Activity) context).startActivityForResult(intent, 1);
                            }else{
                                MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong),MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                            }
                        }
                    });

                    // Passes the trimmed number and an empty message text to
                    // ActionContact.ChatWhatsApp.
                    llChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bt.dismiss();
                            if (rekanKerja.getPhone() != null && !rekanKerja.getPhone().equals("")) {
                                ActionContact.ChatWhatsApp(context, rekanKerja.getPhone().trim(), "");

                            } else {
                                MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                            }
                        }
                    });

                    txtNama.setText(Validation.replaceNull(rekanKerja.getFirstName()) + " " + Validation.replaceNull(rekanKerja.getLastName()));

                    // The content view must be set before show so the sheet appears with the
                    // inflated layout.
                    bt.setContentView(sheetView);
                    bt.show();
                }
            });
            // Set in both branches for the same recycling reason as the leader badge.
            if(rekanKerja.isPresent()){
                imgItemOnlineOffline.setBackgroundResource(R.drawable.ic_online);
            }else{
                imgItemOnlineOffline.setBackgroundResource(R.drawable.ic_offline);
            }
            // The photo path is relative and is loaded as base_url plus the path. A null path, or
            // one equal to base_url itself, skips Glide and draws a generated avatar. If the Glide
            // load fails, the error request shows the profile drawable.
            if(rekanKerja.getEmployeePhotoUrl() != null  && !rekanKerja.getEmployeePhotoUrl().equals(context.getResources().getString(R.string.base_url))){
                RequestOptions requestOptions = new RequestOptions();
                Glide.with(context)
                        .load(context.getResources().getString(R.string.base_url) +
                                rekanKerja.getEmployeePhotoUrl())
                        .error(
                                Glide
                                        .with(imgItemProfileRekanKerja)
                                        .load(R.drawable.profile))
                        .into(imgItemProfileRekanKerja);
            }else{
                // The avatar comes from BitmapImage.AvatarImage, given the employee ID as a
                // string, SplitName of the full name with 2, and 200, 200 as size arguments.
                imgItemProfileRekanKerja.setImageDrawable(BitmapImage.AvatarImage(
                        String.valueOf(rekanKerja.getEmployeeID()),
                        GeneralUtil.SplitName(Validation.replaceNull(rekanKerja.getFirstName()) + " " + Validation.replaceNull(rekanKerja.getLastName()),2),
                        200,
                        200
                ));
            }
        }

        /**
         * Prefixes the number with +62, dropping a leading 0: "08123" becomes "+628123", and
         * "8123" also becomes "+628123". It then sends an smsto: intent with body "Hello", limited
         * by setPackage to one app. An empty or null phone makes substring throw, and a missing
         * target app makes startActivity throw. In both cases the catch shows the
         * title_tidak_terimstal_wa warning.
         */
        public void chatWhatsApp(String phone) {
            try{
                String newNumber;
                if(phone.substring(0,1).equals("0"))
                    newNumber = "+62"+phone.substring(1);
                else newNumber = "+62" + phone;
                Uri uri = Uri.parse("smsto:"+newNumber);
                Intent i = new Intent(Intent.ACTION_SENDTO, uri);
                i.putExtra("sms_body", "Hello" );
                i.setPackage("com.whatsapp" );
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } catch (Exception e) {
                MDToast.makeText(context, context.getResources().getString(R.string.title_tidak_terimstal_wa), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            }
        }
    }
}
