/*
 * Renders employee cards in a list where null entries become progress-bar rows, which lets the
 * list show a loading row among the records. Each card fills text, a photo or generated avatar,
 * and a leader star from DataEmployee. A tap on the card goes to the AdapterCallback that the
 * constructor takes from the Context. The contact area opens a bottom sheet whose call, SMS,
 * save-contact and WhatsApp buttons each first check that the employee's phone is non-null and
 * non-empty, and otherwise show a warning toast.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataEmployee;
import app.beltetec.hras.util.ActionContact;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DecimalFormat;
import java.util.List;

public class ShareEmployeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Two row kinds: a real employee card and a loading row for null list entries.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public List<DataEmployee> mItemList;
    private Context context;
    private AdapterCallback adapterCallback;
    /**
     * Request code passed both to the CALL_PHONE permission request and to the contact-insert
     * startActivityForResult, so the host sees the same code for both.
     */
    private static final int REQUEST_PHONE_CALL = 1;

    public ShareEmployeeAdapter(List<DataEmployee> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;

        // A Context that does not implement AdapterCallback is ignored silently, leaving
        // adapterCallback null.
        try {
            this.adapterCallback = ((AdapterCallback) context);
        } catch (ClassCastException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employe, parent, false);
            return new ItemViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatch is by holder class, which was chosen in onCreateViewHolder from
        // getItemViewType.
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element marks a loading placeholder; for example, [emp, emp, null] gives two
        // cards and one progress row at the end.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Caches the card's views once per holder so binding does not repeat findViewById lookups.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout mMainLayout;

        public TextView txtLevel, txtCompany, profil_role, mTxtJudul, txtEmail, txtPhone, txtOrganisasi;
        public ImageView profile_image;
        public LinearLayout llContact;

        public ItemViewHolder(View itemView) {
            super(itemView);
            txtLevel = itemView.findViewById(R.id.txtLevel);
            txtCompany = itemView.findViewById(R.id.txtCompany);
            llContact = itemView.findViewById(R.id.llContact);
            txtOrganisasi = itemView.findViewById(R.id.txtOrganisasi);
            profil_role = itemView.findViewById(R.id.profil_role);
            mTxtJudul = itemView.findViewById(R.id.mTxtJudul);
            txtEmail = itemView.findViewById(R.id.txtEmail);
            txtPhone = itemView.findViewById(R.id.txtPhone);
            mMainLayout = itemView.findViewById(R.id.mMainLayout);
            profile_image = itemView.findViewById(R.id.profile_image);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    /**
     * Fills one employee card and attaches its click and contact handlers; runs on every bind, so
     * each field is set in every case to overwrite values left by a recycled holder.
     */
    private void populateItemRows(ItemViewHolder holder, int position) {
        DecimalFormat decim = new DecimalFormat("#,###,###");
        final DataEmployee data = mItemList.get(position);

        holder.txtLevel.setText(data.getEmployeeLevel());
        holder.txtCompany.setText(data.getEmployeeCompanyName());
        // A single space stands in for a missing NIK rather than null.
        holder.profil_role.setText(data.getNik() != null ? data.getNik() : " ");

        // Name is first and last joined by a space, so a null last name shows as the text null.
        holder.mTxtJudul.setText(data.getFirstName() + " " + data.getLastName());
        holder.txtEmail.setText(data.getEmail() != null ? data.getEmail() : "");
        holder.txtPhone.setText(data.getPhone() != null ? data.getPhone() : "");
        // getOrganization() is dereferenced without a check; when its name is present the line
        // reads as the name and position with a spaced bar between them, for example "Finance  |
        // Analyst", otherwise it is blank.
        holder.txtOrganisasi.setText(data.getOrganization().getName() != null ? data.getOrganization().getName() + "  |  " + data.getEmployeePosition() : "");

        // The listener captures this bind's data, so a tap always reports the employee currently
        // shown.
        holder.mMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only ClassCastException is caught here.
                    adapterCallback.onMethodCallback(data);
                } catch (ClassCastException e) {
                }
            }
        });

        holder.llContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new bottom sheet is inflated on every tap and bound to this card's employee.
                final BottomSheetDialog bt = new BottomSheetDialog(context, R.style.SheetDialog);
                View sheetView = LayoutInflater.from(context).inflate(R.layout.dialog_contact, null);

                ((LinearLayout) sheetView.findViewById(R.id.llClose)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bt.dismiss();
                    }
                });

                ((LinearLayout) sheetView.findViewById(R.id.llCall)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bt.dismiss();
                        // Every action first requires a non-empty phone; otherwise the
                        // title_telp_kosong warning toast is shown instead.
                        if (data.getPhone() != null && !data.getPhone().equals("")) {
                            // Without CALL_PHONE the code only requests the permission and does
                            // not place the call, so the user has to tap Call again after granting
                            // it.
                            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                // The cast requires the adapter's Context to be an Activity.
                                ActivityCompat.requestPermissions((Activity) context,
                                        new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
                            } else {
                                // ACTION_CALL dials directly using the trimmed number in a tel:
                                // URI.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.getPhone().trim()));
                                // FLAG_ACTIVITY_NEW_TASK is required because the activity is
                                // started from the application context, which is not an Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Context ctx = context.getApplicationContext();
                                ctx.startActivity(intent);
                            }
                        } else {
                            MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }
                    }
                });

                ((LinearLayout) sheetView.findViewById(R.id.llSend)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bt.dismiss();
                        if (data.getPhone() != null && !data.getPhone().equals("")) {
                            // smsto: with ACTION_SENDTO opens a messaging app addressed to the
                            // trimmed number.
                            Uri uri = Uri.parse("smsto:" + data.getPhone().trim());
                            Intent smsSendIntent = new Intent(Intent.ACTION_SENDTO, uri);
                            smsSendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Context ctx = context.getApplicationContext();
                            ctx.startActivity(smsSendIntent);
                        } else {
                            MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }
                    }
                });

                ((LinearLayout) sheetView.findViewById(R.id.llSave)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bt.dismiss();
                        if (data.getPhone() != null && !data.getPhone().equals("")) {
                            String name = data.getFirstName() + " " + data.getLastName();
                            String phone = data.getPhone();
                            // ACTION_INSERT with the RawContacts content type opens the contact
                            // editor prefilled with the name and the untrimmed phone; it is
                            // started from the Activity so the result returns there.
                            Intent intent = new Intent(Intent.ACTION_INSERT);
                            intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);

                            intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
                                    .putExtra(ContactsContract.Intents.Insert.PHONE, phone);
                            ((Activity) context).startActivityForResult(intent, REQUEST_PHONE_CALL);
                        } else {
                            MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }
                    }
                });

                ((LinearLayout) sheetView.findViewById(R.id.llChat)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bt.dismiss();
                        if (data.getPhone() != null && !data.getPhone().equals("")) {
                            // Passes the trimmed number and an empty string to
                            // ActionContact.ChatWhatsApp.
                            ActionContact.ChatWhatsApp(context, data.getPhone().trim(), "");
                        } else {
                            MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }
                    }
                });

                ((TextView) sheetView.findViewById(R.id.txtNama)).setText(data.getFirstName() + " " + data.getLastName());

                bt.setContentView(sheetView);
                bt.show();
            }
        });

        // Without a photo URL, any pending Glide load on this view is cleared so a late image from
        // a recycled row cannot replace the avatar generated from email and SplitName at 200 by
        // 200.
        if (data.getEmployeePhotoUrl() == null) {
            Glide.with(context).clear(holder.profile_image);
            holder.profile_image.setImageDrawable(BitmapImage.AvatarImage(data.getEmail(), GeneralUtil.SplitName(data.getFirstName() + " " + data.getLastName(), 2), 200, 200));
        } else {
            RequestOptions requestOptions = new RequestOptions();
            // The photo URL is base_url plus the stored relative path; on failure Glide shows
            // R.drawable.profile instead.
            Glide.with(context).load(context.getResources().getString(R.string.base_url) + data.getEmployeePhotoUrl())
                    .error(Glide.with(holder.profile_image)
                            .load(R.drawable.profile)).into(holder.profile_image);
        }
        // Leaders get the star at the end of the name; others get their drawables cleared, which
        // removes a star left over from a recycled holder.
        if (data.getEmployeeIsLeader()) {
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.star_is_leasder), null);
        } else {
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Nothing is bound for a loading row; its ProgressBar shows as defined in item_loading.
     */
    private void showLoadingView(LoadingViewHolder viewHolder, int position) {
        //ProgressBar would be displayed

    }

    /**
     * Implemented by the hosting Context to receive the employee whose card was tapped.
     */
    public interface AdapterCallback {
        void onMethodCallback(DataEmployee items);
    }
}
