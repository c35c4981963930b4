/*
 * Binds DataEmployee entries into a RecyclerView as employee cards or loading rows.
 * getItemViewType picks the row kind for each position, and onCreateViewHolder and
 * onBindViewHolder then build and fill the matching holder. Each card's listeners capture that
 * row's DataEmployee: tapping the card opens the attendance detail, the contact area opens a
 * bottom sheet to call, text, save or chat, and the arrow flips the row's expand flag, which
 * populateItemRows reads back to show or hide the details. The expand state lives in the list
 * items rather than the holders, so it survives recycling. mItemList is public, so whoever owns
 * the list can change it directly.
 */
package app.beltetec.hras.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import app.beltetec.hras.DetailListAttendanceActivity;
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

import java.util.List;

/**
 * Adapter for the employees' attendance list (ListAttendanceFragment); a row opens that employee's
 * attendance (DetailListAttendanceActivity). A null entry in mItemList is shown as a loading row, and
 * every other entry is shown as a full employee card.
 */
public class EmployeeAttendanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Request code used both for the CALL_PHONE permission request and for the insert-contact
     * activity; the results of both arrive in the hosting Activity's callbacks.
     */
    private static final int REQUEST_PHONE_CALL = 1;

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; any type
     * other than VIEW_TYPE_ITEM gets a loading holder.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public List<DataEmployee> mItemList;
    /**
     * Used to inflate the dialog, start activities, write preferences and drive Glide; the call
     * and save actions cast it to Activity, so it must be an Activity for those to work.
     */
    private Context context;

    public EmployeeAttendanceAdapter(List<DataEmployee> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_TYPE_ITEM) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employee_modul, parent, false);
            viewHolder = new ItemViewHolder(v1);
        } else {
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            viewHolder = new LoadingViewHolder(v2);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // RecyclerView only asks for positions below this count, so a null list is never indexed
        // by getItemViewType or binding.
        return mItemList == null ? 0 : mItemList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // For example, a list [employee, employee, null] gives the view types 0, 0, 1, so the last
        // row is a loading row.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgArrow;
        public LinearLayout llContact;
        public LinearLayout llArrow;
        public LinearLayout llDetail;
        public TextView txtLevel;
        public TextView txtCompany;
        public ConstraintLayout mMainLayout;
        public TextView profil_role;
        public TextView txtPhone;
        public TextView txtEmail;
        public TextView mTxtJudul;
        public TextView txtOrganisasi;
        public ImageView profile_image;

        public ItemViewHolder(View view) {
            super(view);

            txtLevel = view.findViewById(R.id.txtLevel);
            txtCompany = view.findViewById(R.id.txtCompany);
            imgArrow = view.findViewById(R.id.imgArrow);
            llArrow = view.findViewById(R.id.llArrow);
            llDetail = view.findViewById(R.id.llDetail);
            llContact = view.findViewById(R.id.llContact);
            txtOrganisasi = view.findViewById(R.id.txtOrganisasi);
            profil_role = view.findViewById(R.id.profil_role);
            mTxtJudul = view.findViewById(R.id.mTxtJudul);
            txtEmail = view.findViewById(R.id.txtEmail);
            txtPhone = view.findViewById(R.id.txtPhone);
            mMainLayout = view.findViewById(R.id.mMainLayout);
            profile_image = view.findViewById(R.id.profile_image);

            // This listener is set once per holder and looks up the row through getAdapterPosition
            // at click time, so it follows the holder when it is rebound to other rows.
            llArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final DataEmployee data = mItemList.get(getAdapterPosition());
                    // The flag is flipped on the model, and rebinding that position lets
                    // populateItemRows apply the new state.
                    data.setExpand(!data.getExpand());
                    notifyItemChanged(getAdapterPosition());
                }
            });
        }
    }

    private void populateItemRows(ItemViewHolder holder, int position) {
        final DataEmployee data = mItemList.get(position);
        holder.txtLevel.setText(data.getEmployeeLevel());
        holder.txtCompany.setText(data.getEmployeeCompanyName());
        holder.profil_role.setText(data.getNik() != null ? data.getNik() : " ");
        holder.mTxtJudul.setText(data.getFirstName() + " " + data.getLastName());
        holder.txtEmail.setText(data.getEmail() != null ? data.getEmail() : "");
        holder.txtPhone.setText(data.getPhone() != null ? data.getPhone() : "");
        // The organization line reads "name  |  position", for example "Finance  |  Staff", and is
        // empty when the organization has no name.
        holder.txtOrganisasi.setText(data.getOrganization().getName() != null ? data.getOrganization().getName() + "  |  " + data.getEmployeePosition() : "");


        // These listeners are set again on every bind and capture this row's data, so a recycled
        // holder always acts on the row it currently shows.
        holder.mMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both preferences are written with apply before the detail screen starts: the
                // day-off flag is set to "1", and the viewed employee's ID is stored as a string.
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit().putString(context.getResources().getString(R.string.pref_dayoff_flag), "1")
                        .putString(context.getResources().getString(R.string.pref_employeeid_view), String.valueOf(data.getEmployeeID()))
                        .apply();
                Intent intent = new Intent(context, DetailListAttendanceActivity.class);
                // NEW_TASK lets startActivity succeed even when context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Every DataEmployee field that Gson serializes travels in the "detail" extra as
                // one JSON string.
                intent.putExtra("detail", new Gson().toJson(data));
                context.startActivity(intent);
            }
        });


        holder.llContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new bottom sheet is built on each tap, and the name and all handlers are set
                // before show.
                final BottomSheetDialog bt = new BottomSheetDialog(context, R.style.SheetDialog);
                View view1 = LayoutInflater.from(context).inflate(R.layout.dialog_contact, null);

                // handle item clicks

                LinearLayout llClose = view1.findViewById(R.id.llClose);
                LinearLayout llCall = view1.findViewById(R.id.llCall);
                LinearLayout llSend = view1.findViewById(R.id.llSend);
                LinearLayout llSave = view1.findViewById(R.id.llSave);
                LinearLayout llChat = view1.findViewById(R.id.llChat);


                llClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bt.dismiss();
                    }
                });

                llCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each action dismisses the sheet first and then checks the phone; a null
                        // or empty phone shows the title_telp_kosong warning toast instead.
                        bt.dismiss();

                        if (data.getPhone() != null && !data.getPhone().equals("")) {
                            // When CALL_PHONE is not granted, this tap only asks for the
                            // permission and places no call, so the user must tap again after
                            // granting it.
                            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
                            } else {
                                // The number is trimmed before it goes into the tel: URI;
                                // ACTION_CALL places the call directly rather than opening the
                                // dialer.
                                Uri call = Uri.parse("tel:" + data.getPhone().trim());
                                Intent callIntent = new Intent(Intent.ACTION_CALL, call);
                                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // The call starts from the application context, which is why
                                // NEW_TASK is set on the intent.
                                context.getApplicationContext().startActivity(callIntent);
                            }
                        } else
                            MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    }
                });

                llSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bt.dismiss();

                        if (data.getPhone() != null && !data.getPhone().equals("")) {

                            // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to
                            // the trimmed number; nothing is sent by this code itself.
                            Uri sms_uri = Uri.parse("smsto:" + data.getPhone().trim());
                            Intent sms_intent = new Intent(Intent.ACTION_SENDTO, sms_uri);
                            sms_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.getApplicationContext().startActivity(sms_intent);
                        } else
                            MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    }
                });

                llSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bt.dismiss();
                        if (data.getPhone() != null && !data.getPhone().equals("")) {
                            // Unlike the other actions, this one puts the untrimmed phone into the
                            // contact.
                            String name = data.getFirstName() + " " + data.getLastName();
                            String phoneNumber = data.getPhone();

                            // Opens the system insert-contact screen prefilled with the name and
                            // number, started for a result on the Activity with REQUEST_PHONE_CALL
                            // as the request code.
                            Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                            intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);

                            intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
                                    .putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);


                            ((Activity) context).startActivityForResult(intent, REQUEST_PHONE_CALL);
                        } else
                            MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    }

                });

                llChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bt.dismiss();

                        if (data.getPhone() != null && !data.getPhone().equals("")) {
                            // Hands the trimmed number and an empty message to
                            // ActionContact.ChatWhatsApp.
                            ActionContact.ChatWhatsApp(context, data.getPhone().trim(), "");

                        } else
                            MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    }
                });

                TextView txtNama = view1.findViewById(R.id.txtNama);
                txtNama.setText(data.getFirstName() + " " + data.getLastName());

                bt.setContentView(view1);
                bt.show();

            }
        });


        // Without a photo URL, any Glide request on this recycled view is cleared first, so an
        // earlier row's pending load cannot replace the avatar. The avatar is built at 200 by 200
        // from the employee ID and from the full name passed through GeneralUtil.SplitName with 2.
        if (data.getEmployeePhotoUrl() == null) {
            Glide.with(context).clear(holder.profile_image);
            holder.profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getEmployeeID()), GeneralUtil.SplitName(data.getFirstName() + " " + data.getLastName(), 2), 200, 200));
        } else {
            // The photo path is appended to base_url, and a failed load shows the profile drawable
            // instead.
            RequestOptions glideOption = new RequestOptions();
            Glide.with(context)
                    .load(context.getResources().getString(R.string.base_url) + data.getEmployeePhotoUrl())
                    .error(Glide.with(holder.profile_image).load(R.drawable.profile))
                    .into(holder.profile_image);
        }

        // Both branches set the drawables, so a recycled holder never keeps a previous row's
        // leader star.
        if (data.getEmployeeIsLeader()) {
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.star_is_leasder), null);
        } else {
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // Expanded rows show llDetail with the up arrow; collapsed rows set llDetail to GONE,
        // freeing its space, and show the down arrow.
        boolean isExpanded = mItemList.get(position).getExpand();
        holder.llDetail.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        holder.imgArrow.setBackgroundResource(isExpanded ? R.drawable.ic_arrow_blue_up : R.drawable.ic_arrow_blue_down);

    }

    /**
     * Nothing is bound here, because the loading layout needs no data for the row.
     */
    private void showLoadingView(LoadingViewHolder holder, int position) {
        //ProgressBar would be displayed
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

}
