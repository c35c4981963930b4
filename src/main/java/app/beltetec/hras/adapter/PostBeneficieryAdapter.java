/*
 * Lists beneficiaries and lets each row be edited in a bottom sheet. Binding a row wires its edit
 * area to showInputBeneficiery, which fills the sheet from that row's item, offers pickers for
 * relation, gender and birth date, checks the inputs and, on save, passes a new item and the row
 * position to InputPolisActivity.updateDataBeneficery. The relation choices come from a remote
 * call in mGetRelation, which fills two parallel arrays kept on the adapter; the relation picker
 * can only list them after a call has filled them. The relation code picked in the sheet is held
 * in the adapter field mIdRelationPost until save parses it.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.InputPolisActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.SublimePickerFragment;
import app.beltetec.hras.model.BeneficieryItem;
import app.beltetec.hras.model.InsuranceBeneficieryPostItem;
import app.beltetec.hras.model.ResponseGetRelation;
import app.beltetec.hras.util.Validation;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PostBeneficieryAdapter extends RecyclerView.Adapter<PostBeneficieryAdapter.MyViewHolder> {

    private static final String TAG = PostBeneficieryAdapter.class.getSimpleName();
    //data source
    private List<BeneficieryItem> dataList;
    private Context context;

    /**
     * mIdRelation and mRelationName are parallel: index i in both names the same relation. They
     * stay null until mGetRelation gets a successful, non-empty reply.
     */
    private String[] mIdProvince, mIdRelation;
    private String[] mProvinceName, mCityName, mRelationName;
    private String mIdProvincePost = "";
    /**
     * Relation code of the beneficiary being edited, kept as text. showInputBeneficiery seeds it
     * from the item, the relation picker overwrites it, and save reads it with Integer.parseInt,
     * so it has to stay a numeric string.
     */
    private String mIdRelationPost = "0";
    //Constructor of this class
    public PostBeneficieryAdapter(List<BeneficieryItem> dataList, Context context){
              this.dataList          = dataList;
              this.context           = context;
    }

    //this method is actually to map the xml and the java file
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem                 = layoutInflater.inflate(R.layout.item_list_beneficiery_edit, parent, false);
        return new MyViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The item is captured here so that a tap on this row opens the sheet for the item bound
        // at this position.
        final BeneficieryItem data = dataList.get(position);
        holder.mTxtName.setText(data.getFullName());
        holder.mTxtBirthDate.setText(data.getBirthDate());
        holder.mTxtGender.setText(data.getGender());
        holder.mTxtNik.setText(data.getIdentityNumber());
        // Joining with "" turns the int percentage into text; passing an int straight to setText
        // would make Android treat it as a string resource id.
        holder.mTxtPercent.setText(""+data.getPersen());
        holder.mTxtRelation.setText(""+data.getRelationName());
        holder.llEditBeneficiery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.v(TAG, "holder.mImageEdit");
                showInputBeneficiery(position, data);
            }
        });
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Fetches the relation list asynchronously and fills mIdRelation and mRelationName. Nothing is
     * returned; callers see the result only on a later read of those arrays, and every failure
     * path only shows an error toast.
     */
    public void mGetRelation(){
        try {

            // A new client and Retrofit instance are built on each call. The connect, read and
            // write timeouts are each 5 * 60 = 300 seconds.
            OkHttpClient builder = new OkHttpClient.Builder()
                    .connectTimeout(5 * 60, TimeUnit.SECONDS) // 5 Minute time out
                    .readTimeout(5 * 60, TimeUnit.SECONDS)  // 5 Minute time out
                    .writeTimeout(5 * 60, TimeUnit.SECONDS) // 5 Minute time out
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(context.getResources().getString(R.string.base_url_simasjiwa))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(builder)
                    .build();
            RegisterAPIInterface apiServices = retrofit.create(RegisterAPIInterface.class);
            // The request sends the token constant and the fixed type "B"; its base URL comes from
            // a string resource.
            Call<ResponseGetRelation> getRelationType = apiServices.mGetRelationType(AppConstants.TOKEN_SIMASJIWA, "B");

            getRelationType.enqueue(new Callback<ResponseGetRelation>() {
                @Override
                public void onResponse(@NonNull Call<ResponseGetRelation> call, @NonNull Response<ResponseGetRelation> response) {
                    try{
                        if(response.isSuccessful()) {
                            // The reply counts as good only when its response message equals
                            // "SUCCESS", ignoring case; any other message is shown to the user as
                            // the error text.
                            String respCode = response.body().getResponseMessage();
                            if (respCode.equalsIgnoreCase("SUCCESS")) {
                                // An empty list leaves the arrays as they were, so they keep
                                // earlier values, or stay null if no earlier call filled them.
                                if (response.body().getRelationList().size() > 0) {
                                    // Both arrays are sized from the same list, so their indexes
                                    // line up with each other and with the list.
                                    mIdRelation = new String[response.body().getRelationList().size()];
                                    mRelationName = new String[response.body().getRelationList().size()];
                                    for (int i = 0; i < response.body().getRelationList().size(); i++) {
                                        mIdRelation[i] = response.body().getRelationList().get(i).getRelationCode();
                                        mRelationName[i] = response.body().getRelationList().get(i).getRelationName();
                                    }
                                }
                            } else {
                                MDToast.makeText(context, respCode, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }

                        } else {
                            MDToast.makeText(context,context.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,MDToast.TYPE_ERROR).show();
                        }
                    }catch(Exception e){
                        MDToast.makeText(context,context.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseGetRelation> call, @NonNull Throwable t) {
                    // Network failures and timeouts arrive here and get the generic loading error.
                    MDToast.makeText(context,context.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,MDToast.TYPE_ERROR).show();
                }
            });

        }catch (Exception e){
            MDToast.makeText(context,context.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Looks up the row's views once per inflated layout; llEditBeneficiery is the tap target that
     * opens the edit sheet.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTxtName;
        private TextView mTxtBirthDate;
        private TextView mTxtGender;
        private TextView mTxtNik;
        private TextView mTxtPercent;
        private TextView mTxtRelation;
        LinearLayout llEditBeneficiery;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTxtName        = itemView.findViewById(R.id.mTxtName);
            mTxtBirthDate   = itemView.findViewById(R.id.mTxtBirthDate);
            mTxtGender      = itemView.findViewById(R.id.mTxtGender);
            mTxtNik         = itemView.findViewById(R.id.mTxtNik);
            mTxtPercent     = itemView.findViewById(R.id.mTxtPercent);
            mTxtRelation    = itemView.findViewById(R.id.mTxtRelation);
            llEditBeneficiery = itemView.findViewById(R.id.llEditBeneficiary);
        }
    }


    /**
     * Builds and shows the edit sheet for one row. The fields start with the item's values, and
     * the listeners set below read and write the adapter fields mIdRelation, mRelationName and
     * mIdRelationPost. The position is passed through unchanged to the sum check and to the save
     * handoff.
     */
    public void showInputBeneficiery(int position, BeneficieryItem model){
        // Inflated with no parent, because the view is attached by the dialog's setContentView
        // rather than by a ViewGroup.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_input_beneficiery, null);
        EditText mEdtBenRelation        = view.findViewById(R.id.mEdtBenRelation);
        EditText mEdtBenIdCardNumber    = view.findViewById(R.id.mEdtBenIdCardNumber);
        EditText mEdtBenJenkel          = view.findViewById(R.id.mEdtBenJenkel);
        EditText mEdtBenTglLahir        = view.findViewById(R.id.mEdtBenTglLahir);
        EditText mEdtBenName            = view.findViewById(R.id.mEdtBenName);

        EditText mEdtPercentage         = view.findViewById(R.id.mEdtPercentage);
        Button mButtonCancel            = view.findViewById(R.id.mButtonCancel);
        Button mButtonSave              = view.findViewById(R.id.mButtonSave);
        // Seeding the code from the item means a save without a new relation choice keeps the
        // existing relation.
        mIdRelationPost                 = Integer.toString(model.getRelation());
        mEdtBenRelation.setText(model.getRelationName());
        mEdtBenIdCardNumber.setText(model.getIdentityNumber());
        mEdtBenJenkel.setText(model.getGender());
        mEdtBenTglLahir.setText(model.getBirthDate());
        mEdtBenName.setText(model.getFullName());
        mEdtPercentage.setText(Integer.toString(model.getPersen()));
        BottomSheetDialog
                dialog = new BottomSheetDialog(context ,R.style.SheetDialog);
        dialog.setContentView(view);
        dialog.show();

        mEdtBenRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Until mGetRelation has filled the arrays, mIdRelation is null, so reading
                    // length throws and the catch below starts the fetch. The user then has to tap
                    // again to see the list.
                    if (mIdRelation.length == 0) {
                        mGetRelation();
                    } else {
                        // The keyboard is hidden so it does not cover the choice dialog opened
                        // from this field.
                        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mEdtBenRelation.getWindowToken(), 0);
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        // The tapped index i picks both the shown name and the code from the
                        // parallel arrays, so the text and mIdRelationPost stay in step.
                        builder.setItems(mRelationName, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                mEdtBenRelation.setText(mRelationName[i]);
                                mIdRelationPost = mIdRelation[i];
                                imm.hideSoftInputFromWindow(mEdtBenRelation.getWindowToken(), 0);
                            }
                        });
                        builder.show();
                    }
                }catch (Exception e){
                    mGetRelation();
                }

            }
        });

        mEdtBenTglLahir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDateRangePicker(mEdtBenTglLahir);
            }
        });

        mEdtBenJenkel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gender choices come from a string array resource, and the chosen text itself is
                // what gets saved.
                String[] GenderArray = context.getResources().getStringArray(R.array.array_gender);
                final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtBenJenkel.getWindowToken(), 0);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setItems(GenderArray, (dialog1, which) -> {
                    mEdtBenJenkel.setText("");
                    mEdtBenJenkel.setText(GenderArray[which]);
                    imm.hideSoftInputFromWindow(mEdtBenJenkel.getWindowToken(), 0);
                });
                builder.show();
            }
        });

        mButtonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset errors.
                mEdtBenRelation.setError(null);
                mEdtBenIdCardNumber.setError(null);
                mEdtBenJenkel.setError(null);
                mEdtBenTglLahir.setError(null);
                mEdtBenName.setError(null);



                // Each failed check below sets cancel and overwrites focusView, so focus lands on
                // the last failing field in check order. For example, if only the name and the
                // percentage are empty, focus goes to the percentage field.
                boolean cancel = false;
                View focusView = null;
                if (TextUtils.isEmpty(Validation.mGetText(mEdtBenRelation))) {
                    mEdtBenRelation.setError(context.getString(R.string.title_isian_harus_diisi));
                    cancel = true;
                    focusView = mEdtBenRelation;
                }

                if (TextUtils.isEmpty(Validation.mGetText(mEdtBenIdCardNumber))) {
                    mEdtBenIdCardNumber.setError(context.getString(R.string.title_isian_harus_diisi));
                    cancel = true;
                    focusView = mEdtBenIdCardNumber;
                }

                if (TextUtils.isEmpty(Validation.mGetText(mEdtBenJenkel))) {
                    mEdtBenJenkel.setError(context.getString(R.string.title_isian_harus_diisi));
                    cancel = true;
                    focusView = mEdtBenJenkel;
                }

                if (TextUtils.isEmpty(Validation.mGetText(mEdtBenTglLahir))) {
                    mEdtBenTglLahir.setError(context.getString(R.string.title_isian_harus_diisi));
                    cancel = true;
                    focusView = mEdtBenTglLahir;
                }


                if (TextUtils.isEmpty(Validation.mGetText(mEdtBenName))) {
                    mEdtBenName.setError(context.getString(R.string.title_isian_harus_diisi));
                    cancel = true;
                    focusView = mEdtBenName;
                }

                // Rejects an empty percentage or one of zero or less, using the "must be filled"
                // message.
                if (TextUtils.isEmpty(Validation.mGetText(mEdtPercentage)) || (Integer.parseInt(Validation.mGetText(mEdtPercentage)) <=0) ) {
                    mEdtPercentage.setError(context.getString(R.string.title_isian_harus_diisi));
                    cancel = true;
                    focusView = mEdtPercentage;
                }

                // A single value above 100 is rejected on its own, before the total over all
                // beneficiaries is checked.
                if (!TextUtils.isEmpty(Validation.mGetText(mEdtPercentage)) && Integer.parseInt(Validation.mGetText(mEdtPercentage)) > 100 ){
                    mEdtPercentage.setError(context.getString(R.string.txt_max_percentage_100));
                    cancel = true;
                    focusView = mEdtPercentage;
                }

                // Sum of the other beneficiaries' percentages, skipping the one being edited
                int mSum = Validation.mSumListSkip(InputPolisActivity.mGetAllData(), position);
                if (!TextUtils.isEmpty(Validation.mGetText(mEdtPercentage)) && (Integer.parseInt(Validation.mGetText(mEdtPercentage))+mSum) > 100){
                    // diff is how far the total passes 100, as the message says. For example, mSum
                    // 70 and 40 entered give "over the limit by 10".
                    int diff    = Integer.parseInt(Validation.mGetText(mEdtPercentage)) + mSum - 100;
                    String mTxt = "";
                    if (diff <= 0) {
                        mTxt = context.getString(R.string.txt_max_percentage_100);
                    } else {
                        mTxt = context.getString(R.string.txt_max_percentage) + " " + diff;
                    }
                    mEdtPercentage.setError(mTxt);
                    cancel = true;
                    focusView = mEdtPercentage;
                }

                // The identity number must be at least 16 characters. An empty number fails both
                // this check and the empty check, and this message replaces the earlier one on the
                // field.
                if (Validation.mGetText(mEdtBenIdCardNumber).length() < 16){
                    mEdtBenIdCardNumber.setError(context.getString(R.string.txt_length_nik));
                    cancel = true;
                    focusView = mEdtBenIdCardNumber;
                }

                // Nothing is saved and the sheet stays open while any check fails.
                if (cancel) {
                    focusView.requestFocus();
                } else {
                    // A new item is built from the field texts rather than changing the bound
                    // item, and the relation code comes from mIdRelationPost, not from the
                    // relation text.
                    BeneficieryItem mData = new BeneficieryItem();
                    mData.setFullName(Validation.mGetText(mEdtBenName));
                    mData.setGender(Validation.mGetText(mEdtBenJenkel));
                    mData.setIdentityNumber(Validation.mGetText(mEdtBenIdCardNumber));
                    mData.setPersen(Integer.parseInt(Validation.mGetText(mEdtPercentage)));
                    mData.setRelation(Integer.parseInt(mIdRelationPost));
                    mData.setBirthDate(Validation.mGetText(mEdtBenTglLahir));
                    mData.setRelationName(Validation.mGetText(mEdtBenRelation));

                    InsuranceBeneficieryPostItem mInsuranceBeneficieryPostItem = new InsuranceBeneficieryPostItem();
                    mInsuranceBeneficieryPostItem.setFullname(Validation.mGetText(mEdtBenName));
                    mInsuranceBeneficieryPostItem.setGender(Validation.mGetText(mEdtBenJenkel));
                    mInsuranceBeneficieryPostItem.setIdentityNumber(Validation.mGetText(mEdtBenIdCardNumber));
                    mInsuranceBeneficieryPostItem.setPersen(Integer.parseInt(Validation.mGetText(mEdtPercentage)));
                    mInsuranceBeneficieryPostItem.setRelation(Integer.parseInt(mIdRelationPost));
                    mInsuranceBeneficieryPostItem.setBirthDate(Validation.mGetText(mEdtBenTglLahir));
                    mInsuranceBeneficieryPostItem.setRelationName(Validation.mGetText(mEdtBenRelation));

                    // The item and its row position go to InputPolisActivity.updateDataBeneficery,
                    // and the sheet closes only after that call returns.
                    InputPolisActivity.updateDataBeneficery(position, mData);
                    dialog.dismiss();
                }
            }
        });

        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Opens the date picker and writes the chosen date into the given field as yyyy-MM-dd. A range
     * may be picked, but only its start date is written; cancelling leaves the field unchanged.
     */
    private void openDateRangePicker(EditText mEditext) {


        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                DateFormat dateFormat   = new SimpleDateFormat("yyyy-MM-dd");
                mEditext.setText( dateFormat.format(selectedDate.getStartDate().getTime()) );
            }
        });

        // Options
        SublimeOptions options = new SublimeOptions();
        // Only the date picker flag is set, so no time or recurrence options are switched on here.
        int flags = 0;
        options.setCanPickDateRange(true);

        flags |= SublimeOptions.ACTIVATE_DATE_PICKER;

        options.setDisplayOptions(flags);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        // The context is cast to AppCompatActivity, so the adapter must be built with an activity
        // context for the picker to open.
        pickerFrag.show(((AppCompatActivity)context).getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
