/*
 * Shows a paged employee list in which a null entry in mItemList stands for a loading row rendered
 * with item_loading. getItemViewType picks the type from that null check, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder dispatches to populateItemRows or
 * showLoadingView. Each employee card shows names, NIK, contact fields, organization, a photo or
 * generated avatar, a leader star, and an expandable detail section. The detail section's open
 * state is kept on the DataEmployee itself. Taps open either the detail screen or a bottom sheet
 * with call, SMS, save-contact and WhatsApp actions, some of which cast the context to Activity.
 */
package app.beltetec.hras.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.DetailEmployeActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.model.DataEmployee;
import app.beltetec.hras.util.ActionContact;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DecimalFormat;
import java.util.List;

public class EmployeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder: 0 for an
     * employee card, 1 for the loading row.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    /**
     * Public, so code outside the adapter can append pages or add and remove the null loading
     * placeholder; each such change needs a matching notify call.
     */
    public List<DataEmployee> mItemList;
    private Context context;

    /**
     * Request code sent with the CALL_PHONE permission request; the Activity gets it back in its
     * permission result callback.
     */
    private static final int REQUEST_PHONE_CALL = 1;

    public EmployeeAdapter(List<DataEmployee> itemList, Context context) {
        this.mItemList = itemList;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_employee_modul, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loading, parent, false);

            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ItemViewHolder) {

            populateItemRows((ItemViewHolder) holder, position);

        } else if (holder instanceof LoadingViewHolder) {

            showLoadingView((LoadingViewHolder) holder, position);

        }
    }


    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element becomes a loading row; for example, ten employees followed by null show
        // ten cards and a spinner row at index 10.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView txtLevel, txtCompany, profil_role, mTxtJudul, txtOrganisasi, txtEmail, txtPhone;

        public ConstraintLayout mMainLayout;
        public ImageView imgArrow;
        public ImageView profile_image;
        public LinearLayout llArrow,llDetail,llContact;

        public ItemViewHolder(View view) {
            super(view);

            imgArrow        = (ImageView) view.findViewById(R.id.imgArrow);
            llArrow         = (LinearLayout) view.findViewById(R.id.llArrow);
            llDetail        = (LinearLayout) view.findViewById(R.id.llDetail);
            llContact       = (LinearLayout) view.findViewById(R.id.llContact);
            txtOrganisasi   = (TextView) view.findViewById(R.id.txtOrganisasi);
            profil_role     = (TextView) view.findViewById(R.id.profil_role);
            mTxtJudul       = (TextView) view.findViewById(R.id.mTxtJudul);
            txtEmail        = (TextView) view.findViewById(R.id.txtEmail);
            txtPhone        = (TextView) view.findViewById(R.id.txtPhone);
            mMainLayout     = (ConstraintLayout)view.findViewById(R.id.mMainLayout);
            profile_image   = (ImageView) view.findViewById(R.id.profile_image);
            txtCompany      = (TextView) view.findViewById(R.id.txtCompany);
            txtLevel        = (TextView) view.findViewById(R.id.txtLevel);

            // The expand flag lives in the DataEmployee rather than the holder, so the open or
            // closed state follows the data when holders are recycled; notifyItemChanged rebinds
            // the row so populateItemRows can show or hide llDetail and swap the arrow.
            llArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION (-1) occurs while the row is being removed or a layout update is
                    // pending, and indexing the list with it would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    DataEmployee data = mItemList.get(getAdapterPosition());
                    data.setExpand(!data.getExpand());
                    notifyItemChanged(getAdapterPosition());
                }
            });
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }

    /**
     * Binds one employee card and installs its click handlers; the handlers capture this row's
     * data object, so they are replaced on every bind.
     */
    private void populateItemRows(final ItemViewHolder holder, final int position) {

        final DecimalFormat formatter = new DecimalFormat("#,###,###");
        final DataEmployee data = mItemList.get(position);

        holder.txtLevel.setText(data.getEmployeeLevel());
        holder.txtCompany.setText(data.getEmployeeCompanyName());
        // A missing NIK shows a single space, while a missing email or phone shows an empty
        // string.
        holder.profil_role.setText(data.getNik() != null ? data.getNik() : " ");
        holder.mTxtJudul.setText(data.getFirstName() + " " + data.getLastName());
        holder.txtEmail.setText(data.getEmail() != null ? data.getEmail(): "");
        holder.txtPhone.setText(data.getPhone() != null ? data.getPhone() : "");
        // The organization line joins the organization name and the position with a spaced bar and
        // is blank when the name is null; getOrganization() itself must not return null.
        holder.txtOrganisasi.setText(data.getOrganization().getName() != null ? data.getOrganization().getName() + "  |  " + data.getEmployeePosition() : "");

        holder.mMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Employees whose viewProfile flag is false do not open the detail screen; the tap
                // opens the contact sheet instead by firing llContact's click handler.
                if (data.getViewProfile()) {

                    // apply updates the in-memory preferences at once, so the
                    // DetailEmployeActivity started next can read the day-off flag "1" and this
                    // employee's ID.
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    sharedPreferences.edit()
                            .putString(context.getResources().getString(R.string.pref_dayoff_flag), "1")
                            .putString(context.getResources().getString(R.string.pref_employeeid_view), data.getEmployeeID().toString())
                            .apply();

                    Intent intent = new Intent(context, DetailEmployeActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is
                    // not an Activity; the whole employee is passed as JSON under the "detail"
                    // extra.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("detail", new Gson().toJson(data));
                    context.startActivity(intent);

                } else {
                    holder.llContact.performClick();
                }
            }
        });

        holder.llContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is built from dialog_contact on each tap. Every action closes it
                // first; if the phone is null or empty, the action shows the title_telp_kosong
                // warning toast instead of acting.
                final BottomSheetDialog bt = new BottomSheetDialog(context, R.style.SheetDialog);

                View view1 = LayoutInflater.from(context).inflate(R.layout.dialog_contact, null);

                LinearLayout llClose = (LinearLayout) view1.findViewById(R.id.llClose);
                llClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bt.dismiss();
                    }
                });

                LinearLayout llCall = (LinearLayout) view1.findViewById(R.id.llCall);
                llCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bt.dismiss();
                        Intent intent = null;
                        if (data.getPhone() == null || data.getPhone().equals("")) {
                            MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        } else {
                            // Without CALL_PHONE granted, this tap only asks for the permission
                            // and places no call; the request casts the context to Activity, so a
                            // non-Activity context throws ClassCastException here.
                            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions((Activity) context,
                                        new String[]{Manifest.permission.CALL_PHONE},
                                        REQUEST_PHONE_CALL);
                            } else {
                                // ACTION_CALL dials the trimmed number directly instead of opening
                                // the dialer, which is why the runtime permission check comes
                                // first.
                                intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.getPhone().trim()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.getApplicationContext().startActivity(intent);
                            }
                        }
                    }
                });

                LinearLayout llSend = (LinearLayout) view1.findViewById(R.id.llSend);
                llSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bt.dismiss();

                        if (data.getPhone() == null || data.getPhone().equals("")) {
                            MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        } else {
                            // The smsto: scheme with ACTION_SENDTO opens a messaging app addressed
                            // to the trimmed number.
                            Uri uri = Uri.parse("smsto:" + data.getPhone().trim());
                            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.getApplicationContext().startActivity(intent);
                        }
                    }
                });

                LinearLayout llSave = (LinearLayout) view1.findViewById(R.id.llSave);
                llSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bt.dismiss();

                        if (data.getPhone() == null || data.getPhone().equals("")) {
                            MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        } else {
                            String name = data.getFirstName() + " " + data.getLastName();
                            String phone = data.getPhone();

                            // ACTION_INSERT with the raw-contact MIME type opens the contacts
                            // editor prefilled with the full name and the untrimmed phone; it
                            // starts for a result with request code 1 on the context cast to
                            // Activity.
                            Intent intent = new Intent(Intent.ACTION_INSERT);
                            intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                            intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
                                    .putExtra(ContactsContract.Intents.Insert.PHONE, phone);

                            ((Activity) context).startActivityForResult(intent, 1);
                        }
                    }
                });

                LinearLayout llChat = (LinearLayout) view1.findViewById(R.id.llChat);
                llChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bt.dismiss();

                        if (data.getPhone() == null || data.getPhone().equals("")) {
                            MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        } else {
                            // ActionContact.ChatWhatsApp receives the trimmed phone and an empty
                            // string as its last argument.
                            ActionContact.ChatWhatsApp(context, data.getPhone().trim(), "");
                        }
                    }
                });

                TextView txtNama = (TextView) view1.findViewById(R.id.txtNama);
                txtNama.setText(data.getFirstName() + " " + data.getLastName());

                bt.setContentView(view1);
                bt.show();


            }
        });

        // The photo path is relative and is appended to the base_url string before loading. A null
        // path, or one equal to base_url itself, gets the generated avatar instead, and a failed
        // download falls back to the profile drawable.
        if (data.getEmployeePhotoUrl()!= null && !data.getEmployeePhotoUrl().equals(context.getResources().getString(R.string.base_url))) {
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(context)
                    .load(context.getResources().getString(R.string.base_url)+data.getEmployeePhotoUrl())
                    .error(
                            Glide
                                    .with(holder.profile_image)
                                    .load(R.drawable.profile))
                    .into(holder.profile_image);
        }else{
            // Clearing first cancels any Glide load still pending from this holder's previous row,
            // which could otherwise finish later and replace the avatar. The avatar is built from
            // the employee ID and the SplitName result of the full name at 200 by 200.
            Glide.with(context).clear(holder.profile_image);
            holder.profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getEmployeeID()),GeneralUtil.SplitName(data.getFirstName() + " " + data.getLastName(),2), 200, 200));
        }

        // Leaders get a star at the end of the name; the else branch removes it so a recycled
        // holder does not carry the star to a non-leader.
        if (data.getEmployeeIsLeader()) {
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.star_is_leasder),null);
        }else{
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }

        // Reads the flag toggled by llArrow: open rows show llDetail with an up arrow, and closed
        // rows hide it with a down arrow.
        boolean is_expand = mItemList.get(position).getExpand();
        holder.llDetail.setVisibility(is_expand ? View.VISIBLE : View.GONE);
        holder.imgArrow.setBackgroundResource(is_expand ? R.drawable.ic_arrow_blue_up : R.drawable.ic_arrow_blue_down);

    }

    /**
     * Nothing is bound for the loading row, so it shows whatever item_loading provides, and the
     * position argument is not used.
     */
    private void showLoadingView(LoadingViewHolder viewHolder, int position) {
        //ProgressBar would be displayed

    }


}
