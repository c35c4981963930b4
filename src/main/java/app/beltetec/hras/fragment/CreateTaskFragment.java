/*
 * Runs a full-screen dialog in which the user writes a task and sends it to the server. The task
 * has a header, an assigned employee picked through a search overlay, a required note, a
 * reorderable list of text items, and one of three schedule types chosen with a radio group. The
 * server's clock is fetched first, and the date pickers use it as their initial date and bounds;
 * tapping a date field before it arrives only asks for it again. On send, mAttemptCreateTask
 * validates the shared state (date strings, day flags, tempTipe, mIdEmployee, dataList) and calls
 * mCreateTask for type 0 or mCreateTaskSchedule for types 1 and 2. Both post through Retrofit and
 * end by restarting TaskActivity.
 */
package app.beltetec.hras.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.R;
import app.beltetec.hras.TaskActivity;
import app.beltetec.hras.adapter.StringAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataFetchEmployeeItem;
import app.beltetec.hras.model.PostTask;
import app.beltetec.hras.model.PostTaskSchedule;
import app.beltetec.hras.model.ResponseFetchEmployee;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.model.ResponseServerTime;
import app.beltetec.hras.model.StringClass;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Only imgClose is registered with this class's onClick; every other view gets its own anonymous
 * listener inside onCreateView.
 */
public class CreateTaskFragment extends DialogFragment implements View.OnClickListener {

    /* class variable */
    private static final String TAG = CreateDayoffFragment.class.getSimpleName();

    /* date formats */
    private DateFormat sdf;
    /**
     * sdf (yyyy-MM-dd) produces the strings that are stored and posted, while mViewSdf (dd MMMM
     * yyyy) produces only the text shown in the date fields.
     */
    private DateFormat mViewSdf;
    private DateFormat mViewSdfType;

    /**
     * Single start-date field, used only for type 0; its picker writes mStartDate.
     */
    EditText mEdtMulai;
    EditText mEdtSelesai;
    /**
     * Start and end fields for types 1 and 2; their pickers write mStartDateType and mEndDateType,
     * and validation reads the display text of these fields to decide whether a date was chosen.
     */
    EditText txtDateMulai;
    EditText txtDateSelesai;

    /**
     * Wraps mEdtMulai; the radio listener shows it only for type 0.
     */
    TextInputLayout mLayoutMulai;
    TextInputLayout mLayoutSelesai;

    /**
     * Wrap txtDateMulai and txtDateSelesai; they are shown only for types 1 and 2.
     */
    TextInputLayout MulaiDate;
    TextInputLayout SelesaiDate;

    /**
     * Hidden for type 0 and shown for types 1 and 2 by the radio listener.
     */
    private TextView txtNotice, txtLastTitle;

    private Uri returnUri = null;

    /**
     * Type-0 start date in yyyy-MM-dd, or empty when none is picked; both post methods then send
     * the fixed placeholder "0001-01-01 00:00:00.0000000" instead.
     */
    private String mStartDate = "";
    /**
     * Type 1 and 2 start date in yyyy-MM-dd; ClearTanggal empties it on every type change.
     */
    private String mStartDateType = "";
    private String mEndDateType = "";
    /**
     * Progress dialog that cannot be cancelled; mAttemptCreateTask shows it before posting, and
     * the post callbacks dismiss it.
     */
    private SweetAlertDialog loading;

    /**
     * Server time string parsed by the pickers with the pattern yyyy-MM-dd'T'HH:mm:ss. It stays
     * empty until mGetServerTim succeeds, and every date field checks for that empty value before
     * opening a picker.
     */
    private String jamServer = "";

    /**
     * Header text; validation requires it, and both post models receive it.
     */
    EditText mHeader;
    EditText mKeperluan;
    TextInputLayout mReason;
    /**
     * Shows the label of the chosen employee; tapping it opens the search overlay. Validation
     * requires it, and it is filled together with mIdEmployee when a search result is tapped.
     */
    EditText mEdtNote;
    /**
     * Required text passed as the first argument to both post models.
     */
    EditText mEdtCatatan;

    /**
     * Set to the same yyyy-MM-dd value as mEndDateType by the end picker. Validation compares this
     * copy against the start, while mEndDateType is the one sent. ClearTanggal leaves it as it is,
     * but validation reads it only when txtDateSelesai has text, and that text is set together
     * with it.
     */
    private String mEndDateShadow = "";

    private ImageView mImageView, mImageChoose;

    /* declare button  */
    private Button mButtonSend, mButtonCancel, btnMinggu, btnSenin, btnSelasa, btnRabu, btnKamis, btnJumat, btnSabtu;

    /* declare layout component */

    private LinearLayout llLast, llBtn;

    /* declare radio group    */
    private RadioGroup rbtipe;



    /* recycler view */
    private StringAdapter cAdapter;
    /**
     * Shows dataList through cAdapter; drag-and-drop reordering is attached to it in onCreateView.
     */
    RecyclerView recyclerView;
    /**
     * The task items, shared with StringAdapter and posted whole in both requests. It starts with
     * one blank entry, grows through llAdd, and is reordered in place by dragging, so the list
     * order is the order that is sent.
     */
    private List<StringClass> dataList = new ArrayList<>();

    /* layout component */
    private LinearLayout llAdd;
    /**
     * Closes the dialog through this class's onClick.
     */
    private ImageView imgClose;
    /**
     * Scrolled down when an item is added, and back up when an employee is chosen.
     */
    private ScrollView scrollView;

    /* radio variabel */
    private String[] mNamaConstanta, valueConstanta;
    private Integer[] mIdConstanta;


    /**
     * Day selection flags, where true means selected. Each clickXxx method toggles one flag and
     * restyles its button, ClearDay sets them all to false, and mCreateTaskSchedule posts all
     * seven.
     */
    private Boolean bMinggu = false;
    private Boolean bSenin = false;
    private Boolean bSelasa = false;
    private Boolean bRabu = false;
    private Boolean bKamis = false;
    private Boolean bJumat = false;
    private Boolean bSabtu = false;

    /**
     * Schedule type: 0, 1 or 2, taken from the index of the checked radio. It decides which fields
     * show, which checks run and which post method is called.
     */
    private int tempTipe = 0;

    private Date dStart, dEnd;

    /**
     * Latest employee search results; each successful response replaces the list object, and
     * mEdtNote's click and each search clear it first.
     */
    private List<DataFetchEmployeeItem> dataFetchEmployeeItems = new ArrayList<>();
    /**
     * ID of the chosen employee, stored as a string and parsed with Integer.valueOf at post time.
     * An empty or non-numeric value makes that call throw NumberFormatException.
     */
    private String mIdEmployee = "";

    private Integer mHowManyDays, constanta;

    /**
     * Builds the dialog that hosts the fragment: no title, white background, sized to match the
     * parent on both axes. The empty RelativeLayout is only initial content; DialogFragment later
     * sets the view from onCreateView as the dialog's content.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

        // creating the fullscreen dialog
        final Dialog dialog = new Dialog(getActivity());
        // Window features have to be requested before any content is added, so this call comes
        // before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Applied after setContentView so that the window fills the screen rather than wrapping
        // its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    /**
     * Binds every view and wires the listeners, seeds the item list with one blank entry, attaches
     * drag reordering, and creates the date formats and the loading dialog. It ends by starting
     * the asynchronous server-time fetch. The initial visibility set here matches type 0, which is
     * tempTipe's default.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.dialog_create_task, container, false);

        // textview Notice
        txtNotice = (TextView) rootView.findViewById(R.id.txtNotice);
        // Hidden at first because tempTipe starts at 0, and the notice belongs only to types 1 and
        // 2.
        txtNotice.setVisibility(View.GONE);

        // recycler view
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        llAdd = (LinearLayout) rootView.findViewById(R.id.llAdd);
        MulaiDate = (TextInputLayout) rootView.findViewById(R.id.MulaiDate);
        // The range fields and the day buttons start hidden and the single start field starts
        // shown, which is the same layout the radio listener sets for index 0.
        MulaiDate.setVisibility(View.GONE);
        SelesaiDate = (TextInputLayout) rootView.findViewById(R.id.SelesaiDate);
        SelesaiDate.setVisibility(View.GONE);
        /* llbtn */
        llBtn = (LinearLayout) rootView.findViewById(R.id.llBtn);
        llBtn.setVisibility(View.GONE);
        mLayoutMulai = (TextInputLayout) rootView.findViewById(R.id.mLayoutMulai);
        mLayoutMulai.setVisibility(View.VISIBLE);

        // edittext
        mButtonSend = (Button) rootView.findViewById(R.id.mButtonSend);
        mEdtNote = (EditText) rootView.findViewById(R.id.mEdtNote);
        mHeader = (EditText) rootView.findViewById(R.id.mHeader);
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);

        mButtonCancel = (Button) rootView.findViewById(R.id.mButtonCancel);


        imgClose = (ImageView) rootView.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(this);

        mEdtCatatan = (EditText) rootView.findViewById(R.id.mEdtCatatan);
        mEdtMulai = (EditText) rootView.findViewById(R.id.mEdtMulai);
        // Until jamServer has arrived, a tap only requests it again and opens nothing, so the user
        // has to tap once more after the response comes back.
        mEdtMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Test for the empty jamServer string: true until mGetServerTim stores a server
                // time.
                if (jamServer.equals("")){
                    mGetServerTim();
                }
                else {
                    openDateRangePickerStart();
                }
            }
        });

        txtDateMulai = (EditText) rootView.findViewById(R.id.txtDateMulai);
        // Same guard as mEdtMulai, but it opens the type 1/2 start picker.
        txtDateMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jamServer.equals("")){
                    mGetServerTim();
                }
                else {
                    openDateRangePickerStartType();
                }
            }
        });

        txtDateSelesai = (EditText) rootView.findViewById(R.id.txtDateSelesai);
        // Same guard, but it opens the end picker, whose earliest selectable day is shifted by a
        // day offset.
        txtDateSelesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jamServer.equals("")){
                    mGetServerTim();
                }
                else {
                    openDateRangePickerEndType();
                }
            }
        });

        /* button minggu */
        btnMinggu = (Button) rootView.findViewById(R.id.btnMinggu);
        // Each of the seven day buttons toggles its own flag and style through its clickXxx
        // method.
        btnMinggu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMinggu();
            }
        });

        /* button btnSenin */
        btnSenin = (Button) rootView.findViewById(R.id.btnSenin);
        btnSenin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSenin();
            }
        });

        /* button btnSelasa */
        btnSelasa = (Button) rootView.findViewById(R.id.btnSelasa);
        btnSelasa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSelasa();
            }
        });

        /* button btnRabu */
        btnRabu = (Button) rootView.findViewById(R.id.btnRabu);
        btnRabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRabu();
            }
        });

        /* button btnKamis */
        btnKamis = (Button) rootView.findViewById(R.id.btnKamis);
        btnKamis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickKamis();
            }
        });

        /* button btnJumat */
        btnJumat = (Button) rootView.findViewById(R.id.btnJumat);
        btnJumat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickJumat();
            }
        });

        /* button btnSabtu */
        btnSabtu = (Button) rootView.findViewById(R.id.btnSabtu);
        btnSabtu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSabtu();
            }
        });


        // radiogroup
        rbtipe = (RadioGroup) rootView.findViewById(R.id.rbtipe);

        // Maps the checked radio's position to tempTipe and layout. Index 0 shows only the single
        // start field, index 1 shows the start/end fields and the notice, and any other index also
        // shows the day buttons. Every branch clears the dates and days, so values picked under
        // one type never carry over to another.
        rbtipe.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The position comes from indexOfChild, so it follows the order of the group's
                // children in the layout and not the radio IDs. An index other than 0 or 1,
                // including -1 when no child matches, falls into the type-2 branch.
                View radioTipe = rbtipe.findViewById(checkedId);
                int indextipe = rbtipe.indexOfChild(radioTipe);

                if (indextipe == 0) {
                    tempTipe = 0;
                    mLayoutMulai.setVisibility(View.VISIBLE);
                    txtNotice.setVisibility(View.GONE);
                    MulaiDate.setVisibility(View.GONE);
                    SelesaiDate.setVisibility(View.GONE);
                    llBtn.setVisibility(View.GONE);
                    ClearDay();
                    ClearTanggal();
                }
                else if (indextipe == 1) {
                    tempTipe = 1;
                    mLayoutMulai.setVisibility(View.GONE);
                    txtNotice.setVisibility(View.VISIBLE);
                    MulaiDate.setVisibility(View.VISIBLE);
                    SelesaiDate.setVisibility(View.VISIBLE);
                    llBtn.setVisibility(View.GONE);
                    ClearDay();
                    ClearTanggal();
                }
                else {
                    tempTipe = 2;
                    mLayoutMulai.setVisibility(View.GONE);
                    txtNotice.setVisibility(View.VISIBLE);
                    MulaiDate.setVisibility(View.VISIBLE);
                    SelesaiDate.setVisibility(View.VISIBLE);
                    llBtn.setVisibility(View.VISIBLE);
                    ClearDay();
                    ClearTanggal();
                }
            }
        });


        /* initialize adapter */
        cAdapter = new StringAdapter(dataList, getActivity(), getActivity());
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        recyclerView.setAdapter(cAdapter);

        // Seeds one blank item so the list never starts out empty. Validation rejects any item
        // with empty text, so this entry has to be filled in before sending.
        StringClass listings = new StringClass("");
        dataList.add(listings);
        cAdapter.notifyDataSetChanged();

        // button add items
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringClass listings = new StringClass("");
                dataList.add(listings);
                cAdapter.notifyDataSetChanged();
                scrollView.fullScroll(View.FOCUS_DOWN);
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.SHOW_IMPLICIT);
                InputMethodManager inputManagerAdd = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManagerAdd.showSoftInput(rootView, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // Clears the previous results before opening the search overlay, so the empty-list check
        // there starts from an empty list.
        mEdtNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataFetchEmployeeItems.clear();
                showListEmployee();
            }
        });

        // Send runs the full validation; the network calls start only from inside
        // mAttemptCreateTask.
        mButtonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAttemptCreateTask();
            }
        });

        // Drag-only reordering. onMove swaps the two entries in dataList and moves the row, so the
        // backing list always matches what is on screen.
        ItemTouchHelper.Callback _ithCallback = new ItemTouchHelper.Callback() {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // The swap in the data comes before the notify call, so the adapter binds the
                // moved rows from the list in its new order.
                Collections.swap(dataList, source.getAdapterPosition(), target.getAdapterPosition());
                cAdapter.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder source) {
                // Dragging is allowed in all four directions, which also covers grid-style moves.
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END;
                // Flags are given only for the drag state, so swiping is never enabled and
                // onSwiped below is never called.
                return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, dragFlags);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // A full refresh after the drop rebinds every row to its new position in dataList.
                cAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }
        };

        ItemTouchHelper ith = new ItemTouchHelper(_ithCallback);
        ith.attachToRecyclerView(recyclerView);


        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        /* setup date formate */
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The formats are created after the listeners are wired, but no picker can open before a
        // click, so they always exist by the time a picker callback uses them.
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");
        mViewSdfType = new SimpleDateFormat("dd MMM yy");

        // Created once and shared by both post methods. It cannot be cancelled, so only the
        // network callbacks dismiss it.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        // First server-time request. It is asynchronous, so jamServer can still be empty when the
        // user first taps a date field.
        mGetServerTim();
        scrollView.smoothScrollTo(0,0);

        return rootView;

    }

    /**
     * Clears the three stored date strings and the text of all three date fields. The radio
     * listener calls it on every type change.
     */
    private void ClearTanggal() {
        txtDateMulai.setText("");
        txtDateSelesai.setText("");
        mEdtMulai.setText("");
        mStartDateType = "";
        mEndDateType = "";
        mStartDate = "";

    }

    /**
     * Sets every day flag to true and then toggles each one. Each toggle takes the else branch, so
     * every flag ends false with the unselected style; for example, bMinggu goes true, clickMinggu
     * sees true, sets gray text and the unselected drawable, and stores false.
     */
    private void ClearDay(){
        bMinggu = true;
        bSenin = true;
        bSelasa = true;
        bRabu = true;
        bKamis = true;
        bJumat = true;
        bSabtu = true;
        clickMinggu();
        clickSenin();
        clickSelasa();
        clickRabu();
        clickKamis();
        clickJumat();
        clickSabtu();
    }

    /**
     * Toggles Sunday's state. When the flag is false it applies white text and the selected
     * drawable and sets the flag to true; otherwise it applies gray text and the unselected
     * drawable and sets it to false.
     */
    private void clickMinggu() {
        int colorText = 0;
        if (bMinggu == false) {
            //btnradio disaat true
            colorText =  R.color.colorWhite;
            btnMinggu.setTextColor(getResources().getColor(colorText));
            btnMinggu.setBackground(getResources().getDrawable(R.drawable.square_selected_day));
            bMinggu = true;
        } else {
            //btnradio disaat false
            colorText = R.color.text_gray;
            btnMinggu.setTextColor(getResources().getColor(colorText));
            btnMinggu.setBackground(getResources().getDrawable(R.drawable.square_unselected_day));
            bMinggu = false;
        }
    }

    /**
     * Same toggle as clickMinggu, applied to bSenin and btnSenin.
     */
    private void clickSenin() {
        int colorText = 0;
        if (bSenin == false) {
            //btnradio disaat true
            colorText =  R.color.colorWhite;
            btnSenin.setTextColor(getResources().getColor(colorText));
            btnSenin.setBackground(getResources().getDrawable(R.drawable.square_selected_day));
            bSenin = true;
        } else {
            //btnradio disaat false
            colorText = R.color.text_gray;
            btnSenin.setTextColor(getResources().getColor(colorText));
            btnSenin.setBackground(getResources().getDrawable(R.drawable.square_unselected_day));
            bSenin = false;
        }
    }

    /**
     * Same toggle as clickMinggu, applied to bSelasa and btnSelasa.
     */
    private void clickSelasa() {
        int colorText = 0;
        if (bSelasa == false) {
            //btnradio disaat true
            colorText =  R.color.colorWhite;
            btnSelasa.setTextColor(getResources().getColor(colorText));
            btnSelasa.setBackground(getResources().getDrawable(R.drawable.square_selected_day));
            bSelasa = true;
        } else {
            //btnradio disaat false
            colorText = R.color.text_gray;
            btnSelasa.setTextColor(getResources().getColor(colorText));
            btnSelasa.setBackground(getResources().getDrawable(R.drawable.square_unselected_day));
            bSelasa = false;
        }
    }

    /**
     * Same toggle as clickMinggu, applied to bRabu and btnRabu.
     */
    private void clickRabu() {
        int colorText = 0;
        if (bRabu == false) {
            //btnradio disaat true
            colorText =  R.color.colorWhite;
            btnRabu.setTextColor(getResources().getColor(colorText));
            btnRabu.setBackground(getResources().getDrawable(R.drawable.square_selected_day));
            bRabu = true;
        } else {
            //btnradio disaat false
            colorText = R.color.text_gray;
            btnRabu.setTextColor(getResources().getColor(colorText));
            btnRabu.setBackground(getResources().getDrawable(R.drawable.square_unselected_day));
            bRabu = false;
        }
    }

    /**
     * Same toggle as clickMinggu, applied to bKamis and btnKamis.
     */
    private void clickKamis() {
        int colorText = 0;
        if (bKamis == false) {
            //btnradio disaat true
            colorText =  R.color.colorWhite;
            btnKamis.setTextColor(getResources().getColor(colorText));
            btnKamis.setBackground(getResources().getDrawable(R.drawable.square_selected_day));
            bKamis = true;
        } else {
            //btnradio disaat false
            colorText = R.color.text_gray;
            btnKamis.setTextColor(getResources().getColor(colorText));
            btnKamis.setBackground(getResources().getDrawable(R.drawable.square_unselected_day));
            bKamis = false;
        }
    }

    /**
     * Same toggle as clickMinggu, applied to bJumat and btnJumat.
     */
    private void clickJumat() {
        int colorText = 0;
        if (bJumat == false) {
            //btnradio disaat true
            colorText =  R.color.colorWhite;
            btnJumat.setTextColor(getResources().getColor(colorText));
            btnJumat.setBackground(getResources().getDrawable(R.drawable.square_selected_day));
            bJumat = true;
        } else {
            //btnradio disaat false
            colorText = R.color.text_gray;
            btnJumat.setTextColor(getResources().getColor(colorText));
            btnJumat.setBackground(getResources().getDrawable(R.drawable.square_unselected_day));
            bJumat = false;
        }
    }

    /**
     * Same toggle as clickMinggu, applied to bSabtu and btnSabtu.
     */
    private void clickSabtu() {
        int colorText = 0;
        if (bSabtu == false) {
            //btnradio disaat true
            colorText =  R.color.colorWhite;
            btnSabtu.setTextColor(getResources().getColor(colorText));
            btnSabtu.setBackground(getResources().getDrawable(R.drawable.square_selected_day));
            bSabtu = true;
        } else {
            //btnradio disaat false
            colorText = R.color.text_gray;
            btnSabtu.setTextColor(getResources().getColor(colorText));
            btnSabtu.setBackground(getResources().getDrawable(R.drawable.square_unselected_day));
            bSabtu = false;
        }
    }

    /**
     * Opens a single-date picker for the type-0 start date. It opens on the server's date, and the
     * selectable range runs from server time plus AppConstants.addMindaysZero days to server time
     * plus AppConstants.addMaxdays1Year days. If jamServer cannot be parsed, the catch leaves all
     * three calendars at the device time when they were created.
     */
    private void openDateRangePickerStart() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                // The same picked day is stored in yyyy-MM-dd for the post and shown in dd MMMM
                // yyyy.
                mStartDate = sdf.format(selectedDate.getStartDate().getTime());
                mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));

            }

            @Override
            public void onCancelled() {

            }
        });

        // Options
        SublimeOptions options;
        Calendar instance = Calendar.getInstance();
        Calendar instancePlus1 = Calendar.getInstance();
        Calendar instancePlus2 = Calendar.getInstance();

        try {
            // DateFormat.parse(String) reads from the start of the string, so the text must begin
            // with yyyy-MM-dd'T'HH:mm:ss; any characters after the seconds are ignored.
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(jamServer);

            instance = Calendar.getInstance();
            instance.setTime(date);

            instancePlus1.setTime(date);
            instancePlus2.setTime(date);
            // Both bounds are day offsets from the parsed server time, taken from AppConstants.
            instancePlus1.add(Calendar.DAY_OF_YEAR, AppConstants.addMindaysZero);
            instancePlus2.add(Calendar.DAY_OF_YEAR, AppConstants.addMaxdays1Year);

        } catch (Exception e){
        }

        long today = System.currentTimeMillis();

        options = new SublimeOptions();
        // Range picking is off, so a selection has only one day, and the callback reads it through
        // getStartDate.
        options.setCanPickDateRange(false);
        options.setDateRange(instancePlus1.getTimeInMillis(), instancePlus2.getTimeInMillis());
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
        // The picker opens on the server's date instead of the device's.
        options.setDateParams(instance);

        Bundle bundle = new Bundle();
        // The options reach the picker fragment through its arguments bundle under this key.
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Same picker setup as openDateRangePickerStart, but the chosen day goes to mStartDateType and
     * txtDateMulai, the start field for types 1 and 2.
     */
    private void openDateRangePickerStartType() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {

                // Stored in yyyy-MM-dd; mAttemptCreateTask passes this value as the start of its
                // date-order check.
                mStartDateType = sdf.format(selectedDate.getStartDate().getTime());
                txtDateMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));

            }

            @Override
            public void onCancelled() {

            }
        });

        // Options
        SublimeOptions options;
        Calendar instance = Calendar.getInstance();
        Calendar instancePlus1 = Calendar.getInstance();
        Calendar instancePlus2 = Calendar.getInstance();

        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(jamServer);

            instance = Calendar.getInstance();
            instance.setTime(date);

            instancePlus1.setTime(date);
            instancePlus2.setTime(date);
            instancePlus1.add(Calendar.DAY_OF_YEAR, AppConstants.addMindaysZero);
            instancePlus2.add(Calendar.DAY_OF_YEAR, AppConstants.addMaxdays1Year);

        } catch (Exception e){
        }

        long today = System.currentTimeMillis();

        options = new SublimeOptions();
        options.setCanPickDateRange(false);
        options.setDateRange(instancePlus1.getTimeInMillis(), instancePlus2.getTimeInMillis());
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
        options.setDateParams(instance);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * End-date picker for types 1 and 2. Unlike the start pickers, both the initial date and the
     * earliest selectable day are moved by AppConstants.addMindays1Day from the server time, while
     * the latest day uses the same one-year offset.
     */
    private void openDateRangePickerEndType() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {

                // One picked day fills three places: mEndDateType for the post, the display text,
                // and mEndDateShadow for the order check.
                mEndDateType = sdf.format(selectedDate.getStartDate().getTime());
                txtDateSelesai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));
                mEndDateShadow = sdf.format(selectedDate.getStartDate().getTime());

            }

            @Override
            public void onCancelled() {

            }
        });

        // Options
        SublimeOptions options;
        Calendar instance = Calendar.getInstance();
        Calendar instancePlus1 = Calendar.getInstance();
        Calendar instancePlus2 = Calendar.getInstance();

        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(jamServer);
            instance = Calendar.getInstance();
            instance.setTime(date);

            // Moves the day the picker opens on to match the shifted lower bound set below.
            instance.add(Calendar.DAY_OF_YEAR, AppConstants.addMindays1Day);

            instancePlus1.setTime(date);
            instancePlus2.setTime(date);
            instancePlus1.add(Calendar.DAY_OF_YEAR, AppConstants.addMindays1Day);
            instancePlus2.add(Calendar.DAY_OF_YEAR, AppConstants.addMaxdays1Year);

        } catch (Exception e){
        }
        long today = System.currentTimeMillis();

        options = new SublimeOptions();
        options.setCanPickDateRange(false);
        options.setDateRange(instancePlus1.getTimeInMillis(), instancePlus2.getTimeInMillis());
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
        options.setDateParams(instance);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Shows a search overlay for choosing the assigned employee. Each search posts the lowercased,
     * trimmed query under the key "q" with the stored token and inflates one row per result.
     * Tapping a row stores the ID in mIdEmployee, copies the label into mEdtNote and closes the
     * overlay.
     */
    private void showListEmployee() {
        final Dialog overlayInfo = new Dialog(getActivity());
        overlayInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        overlayInfo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LayoutInflater inflaterLoc = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Back or an outside tap closes the overlay without changing the current choice.
        overlayInfo.setCancelable(true);
        final View viewInfo = inflaterLoc.inflate(R.layout.dialog_choose_emp, null);
        final EditText edtSearch = (EditText) viewInfo.findViewById(R.id.edtSearch);
        Button btnSearch = (Button) viewInfo.findViewById(R.id.btnSearch);
        final TextView txtEmptyList = (TextView) viewInfo.findViewById(R.id.txtEmptyList);
        final ProgressBar loadingTemp = (ProgressBar) viewInfo.findViewById(R.id.loadingTemp);
        loadingTemp.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        final LinearLayout containerDialogAddress = (LinearLayout) viewInfo.findViewById(R.id.containerCleaner);

        // Each search resets the empty notice, shows the spinner and removes the old rows before
        // the request goes out, so results from different queries never mix.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    txtEmptyList.setVisibility(View.GONE);
                    loadingTemp.setVisibility(View.VISIBLE);
                    dataFetchEmployeeItems.clear();
                    containerDialogAddress.removeAllViews();

                    Map<String, String> postData = new HashMap<>();
                    // Normalized before sending; for example, "  ABC " is sent as "abc".
                    postData.put("q", edtSearch.getText().toString().toLowerCase().trim());

                    SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    String token = sharedPrefs.getString(
                            getResources().getString(R.string.pref_token),
                            "");

                    // This Retrofit has no custom OkHttpClient, so it uses OkHttp's default
                    // timeouts rather than AppConstants.TIMEOUT_REQUEST like the other requests.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(getResources().getString(R.string.base_url))
                            .addConverterFactory(GsonConverterFactory.create()).build();

                    RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);

                    Call<ResponseFetchEmployee> call = apiInterface.mGetListEmpTask(token, postData);
                    call.enqueue(new Callback<ResponseFetchEmployee>() {
                        @Override
                        public void onResponse(Call<ResponseFetchEmployee> call, Response<ResponseFetchEmployee> response) {
                            if (response.isSuccessful()) {
                                Integer errorCode = response.body().getErrCode();
                                loadingTemp.setVisibility(View.GONE);
                                // An errCode of 0 means success. Any other code, or a non-2xx
                                // response, only hides the spinner and shows the empty notice when
                                // no results are held.
                                if (errorCode == 0) {
                                    Log.e(TAG, response.toString());
                                    // Replaces the list reference with the response's list instead
                                    // of copying its contents into the existing list.
                                    dataFetchEmployeeItems = response.body().getDataFetchEmployee();

                                    // Builds one row per employee. The visible label is
                                    // getFullNameNik, a newline and the organization name, and the
                                    // hidden TextView carries the numeric EmployeeID as text so
                                    // the click handler can read it back.
                                    for (int i = 0; i < dataFetchEmployeeItems.size(); i++) {
                                        LayoutInflater mInflater = (LayoutInflater) getActivity().getBaseContext()
                                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        View v = mInflater.inflate(R.layout.item_emp, null);
                                        final TextView mTxtName = (TextView) v.findViewById(R.id.mTxtName);
                                        final TextView mTxtHidden = (TextView) v.findViewById(R.id.mTxtHidden);

                                        mTxtName.setText(dataFetchEmployeeItems.get(i).getFullNameNik() + "\n " + dataFetchEmployeeItems.get(i).getOrganizationName());
                                        mTxtHidden.setText(Integer.toString(dataFetchEmployeeItems.get(i).getEmployeeID()));

                                        mTxtName.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Saving the ID and the label together keeps the
                                                // required mEdtNote text consistent with the ID that
                                                // gets posted.
                                                mIdEmployee = mTxtHidden.getText().toString();
                                                mEdtNote.setText(mTxtName.getText().toString());
                                                overlayInfo.dismiss();
                                                // Brings the form back to the top once the overlay
                                                // closes.
                                                scrollView.fullScroll(View.FOCUS_UP);

                                            }
                                        });

                                        containerDialogAddress.addView(v);
                                    }
                                    loadingTemp.setVisibility(View.GONE);
                                    // The empty notice appears only when the returned list has no
                                    // entries.
                                    txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                                } else {
                                    loadingTemp.setVisibility(View.GONE);
                                    txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                                }
                            } else {
                                loadingTemp.setVisibility(View.GONE);
                                txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseFetchEmployee> call, Throwable t) {
                            loadingTemp.setVisibility(View.GONE);
                            txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    });
                } catch (Exception e) {
                    // This catch covers only building and enqueueing the request; the callbacks
                    // run later, outside this try.
                    loadingTemp.setVisibility(View.GONE);
                    txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        });

        overlayInfo.setContentView(viewInfo);


        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int currentScreenWidth = display.getWidth();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(overlayInfo.getWindow().getAttributes());
        params.width = currentScreenWidth - 30;
        overlayInfo.show();
        // The keyboard stays hidden when the overlay opens until the user taps the search box.
        overlayInfo.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onClick(View v) {

        // Only imgClose is registered with this listener, so its ID is the one case handled.
        switch (v.getId()) {
            case R.id.imgClose:
                dismiss();
                break;
        }
    }

    /**
     * Posts a plain (type 0) task: the note, the start date or placeholder, the logged-in
     * EmployeeID from preferences, the chosen employee, the header and dataList, sent with the
     * stored token. On success a dialog is shown whose confirm button restarts TaskActivity; any
     * error path shows a toast and redirects at once. It expects loading to be showing already.
     */
    public void mCreateTask() {

        /* getting saved preference */
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Integer.valueOf below throws NumberFormatException if this preference or mIdEmployee is
        // empty or not a number.
        String EmployeeID = sharedPrefs.getString(
                getResources().getString(R.string.pref_employeeid),
                "");

        PostTask postTask;
        // No start date was picked, so the fixed placeholder timestamp is sent in its place.
        if (mStartDate.equals("")){
            postTask = new PostTask(
                    mEdtCatatan.getText().toString(),
                    "0001-01-01 00:00:00.0000000",
                    Integer.valueOf(EmployeeID),
                    Integer.valueOf(mIdEmployee),
                    mHeader.getText().toString(),
                    dataList
            );
        }
        else {
            postTask = new PostTask(
                    mEdtCatatan.getText().toString(),
                    mStartDate,
                    Integer.valueOf(EmployeeID),
                    Integer.valueOf(mIdEmployee),
                    mHeader.getText().toString(),
                    dataList
            );
        }

        postTask.toString();
        SharedPreferences sharedPresVal = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String accessToken = sharedPresVal.getString(
                getResources().getString(R.string.pref_token),
                "");

        // The same AppConstants.TIMEOUT_REQUEST value, in seconds, is used for the connect, read
        // and write timeouts.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create()).build();

        RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);

        // The access token goes as the first argument of the call and the task model as the
        // second.
        Call<ResponseGeneral> call = apiInterface.PostTask(accessToken, postTask);
        call.enqueue(new Callback<ResponseGeneral>() {
            @Override
            public void onResponse(Call<ResponseGeneral> call, final Response<ResponseGeneral> response) {
                try {
                    // Dismissed first so the progress dialog is gone in every branch below.
                    loading.dismiss();
                    if (response.isSuccessful()) {
                        // An errCode of 0 is the server's success code; anything else is handled
                        // as a failure.
                        if (response.body().getErrCode() == 0) {
                            SweetAlertDialog mySweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                            mySweetAlertDialog.setTitleText(getResources().getString(R.string.title_sukses));
                            mySweetAlertDialog.setContentText("");
                            mySweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // Only the confirm tap leaves the screen, so the user sees the
                                    // success message first.
                                    Intent intent = new Intent(getActivity(), TaskActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            });

                            mySweetAlertDialog.show();
                            // Dialog content is created during show(), so the confirm button can
                            // only be found and restyled after that call.
                            Button btn = (Button) mySweetAlertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            btn.setTextColor(getResources().getColor(R.color.colorWhite));

                        } else {
                            loading.dismiss();
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();

                            // On a server-reported error the user is still sent back to
                            // TaskActivity, and the form contents are dropped.
                            redirected();
                        }
                    } else {
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                        redirected();
                    }
                } catch (Exception e){
                    try {
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                        redirected();
                    } catch (Exception e1){}
                }
            }

            @Override
            public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                try {
                    loading.dismiss();
                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                    mdToast.show();
                    redirected();
                } catch (Exception e){}
            }
        });
    }

    /**
     * Posts a task for types 1 and 2. It sends the same fields as mCreateTask plus the seven day
     * flags (passed Monday first and Sunday last: bSenin…bSabtu, bMinggu), tempTipe and the
     * start/end strings. The response handling is the same as in mCreateTask.
     */
    public void mCreateTaskSchedule() {

        /* getting saved preference */
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String EmployeeID = sharedPrefs.getString(
                getResources().getString(R.string.pref_employeeid),
                "");

        PostTaskSchedule taskSchedule = null;
        if (!SelesaiDate.equals("")){
            // mStartDate is emptied on every type change and its field is hidden for types 1 and
            // 2, so this branch normally sends the placeholder.
            if (mStartDate.equals("")){
                // The day flags and tempTipe are passed as they are; for type 1 the flags keep the
                // all-false state left by ClearDay.
                taskSchedule = new PostTaskSchedule(
                        mEdtCatatan.getText().toString(),
                        "0001-01-01 00:00:00.0000000",
                        Integer.valueOf(EmployeeID),
                        Integer.valueOf(mIdEmployee),
                        mHeader.getText().toString(),
                        bSenin,
                        bSelasa,
                        bRabu,
                        bKamis,
                        bJumat,
                        bSabtu,
                        bMinggu,
                        tempTipe,
                        mStartDateType,
                        mEndDateType,
                        dataList
                );
            }
            else {
                taskSchedule = new PostTaskSchedule(
                        mEdtCatatan.getText().toString(),
                        mStartDate,
                        Integer.valueOf(EmployeeID),
                        Integer.valueOf(mIdEmployee),
                        mHeader.getText().toString(),
                        bSenin,
                        bSelasa,
                        bRabu,
                        bKamis,
                        bJumat,
                        bSabtu,
                        bMinggu,
                        tempTipe,
                        mStartDateType,
                        mEndDateType,
                        dataList
                );
            }
        }
        else {
            if (mStartDate.equals("")){
                taskSchedule = new PostTaskSchedule(
                        mEdtCatatan.getText().toString(),
                        "0001-01-01 00:00:00.0000000",
                        Integer.valueOf(EmployeeID),
                        Integer.valueOf(mIdEmployee),
                        mHeader.getText().toString(),
                        bSenin,
                        bSelasa,
                        bRabu,
                        bKamis,
                        bJumat,
                        bSabtu,
                        bMinggu,
                        tempTipe,
                        mStartDateType,
                        "",
                        dataList
                );
            }
            else {
                taskSchedule = new PostTaskSchedule(
                        mEdtCatatan.getText().toString(),
                        mStartDate,
                        Integer.valueOf(EmployeeID),
                        Integer.valueOf(mIdEmployee),
                        mHeader.getText().toString(),
                        bSenin,
                        bSelasa,
                        bRabu,
                        bKamis,
                        bJumat,
                        bSabtu,
                        bMinggu,
                        tempTipe,
                        mStartDateType,
                        "",
                        dataList
                );
            }

        }

        taskSchedule.toString();
        SharedPreferences sharedPresVal = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String accessToken = sharedPresVal.getString(
                getResources().getString(R.string.pref_token),
                "");

        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create()).build();

        RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);

        // Uses the schedule endpoint with the same token header pattern as PostTask.
        Call<ResponseGeneral> call = apiInterface.PostTaskSchedule(accessToken, taskSchedule);
        call.enqueue(new Callback<ResponseGeneral>() {
            @Override
            public void onResponse(Call<ResponseGeneral> call, final Response<ResponseGeneral> response) {
                try {
                    // Dismissed before any branch so that the progress dialog is gone on every
                    // outcome.
                    loading.dismiss();
                    if (response.isSuccessful()) {
                        // An errCode of 0 shows the success dialog; only its confirm tap restarts
                        // TaskActivity.
                        if (response.body().getErrCode() == 0) {
                            SweetAlertDialog mySweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                            mySweetAlertDialog.setTitleText(getResources().getString(R.string.title_sukses));
                            mySweetAlertDialog.setContentText("");
                            mySweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    Intent intent = new Intent(getActivity(), TaskActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            });

                            mySweetAlertDialog.show();
                            // Restyled after show() because the dialog's views do not exist before
                            // it.
                            Button btn = (Button) mySweetAlertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            btn.setTextColor(getResources().getColor(R.color.colorWhite));

                        } else {
                            // Non-zero errCode: a toast is shown and the user is sent back to
                            // TaskActivity.
                            loading.dismiss();
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();

                            redirected();
                        }
                    } else {
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                        redirected();
                    }
                } catch (Exception e){
                    try {
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                        redirected();
                    } catch (Exception e1){}
                }
            }

            @Override
            public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                try {
                    loading.dismiss();
                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                    mdToast.show();

                    redirected();
                } catch (Exception e){}
            }
        });

    }

    /**
     * Validates the form and sends it. The three required text fields mark their errors and
     * remember a focus target. The item, date-order and weekday checks each stop at once with a
     * toast. Only when everything passes does it show loading and call mCreateTask for type 0 or
     * mCreateTaskSchedule otherwise.
     */
    private void mAttemptCreateTask() {
        // Reset errors.
        mHeader.setError(null);

        // Errors from an earlier attempt are cleared so that only the current failures stay
        // marked.
        mEdtNote.setError(null);
        mEdtCatatan.setError(null);
        txtDateMulai.setError(null);
        txtDateSelesai.setError(null);

        //Store values at the time of the attempt.

        String mDescHead = mHeader.getText().toString();
        // The texts are read once here, so the checks below all see one consistent snapshot.
        String mDescNote = mEdtNote.getText().toString();
        String mDescCatatan = mEdtCatatan.getText().toString();
        String mTxtTanggalMulai = txtDateMulai.getText().toString();
        String mTxtTanggalSelesai = txtDateSelesai.getText().toString();

        boolean cancel = false;

        // cancel collects failures from the field checks, and focusView ends on the last failing
        // field. With all three texts empty, the checks run in the order note, header, employee,
        // so focus lands on mEdtNote.
        View focusView = null;

        /* isian catatan wajib diisi */
        if (TextUtils.isEmpty(mDescCatatan)) {
            mEdtCatatan.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtCatatan;
            cancel = true;
        }

        /* isian header wajib diisi*/
        if (TextUtils.isEmpty(mDescHead)) {
            mHeader.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mHeader;
            cancel = true;
        }

        /* isian note wajib diisi*/
        if (TextUtils.isEmpty(mDescNote)) {
            mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtNote;
            cancel = true;
        }

        /* cek jika item minimal 1 harus ada */
        if (dataList.size() > 0) {
            /* check user must be fill data field on each value*/
            for (int i = 0; i < dataList.size(); i++) {
                // The first item with empty text stops the attempt with a toast, before the date
                // checks and before focus moves; field errors already set stay visible.
                StringClass itemData = dataList.get(i);
                if (itemData.getString().equals("") || itemData.getString() == null) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_item_tidak_boleh_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                    mdToast.show();
                    return;
                }
            }

            // Type 0 has no date checks at all, and its start date is optional (see
            // mCreateTask). Types 1 and 2 require a start date. An end date is optional, but
            // when present it must pass mIsValidDateyyMMdd against the start.
            if (tempTipe != 0){
                // Type 1 requires a start date, and it checks the date order only when an end date
                // was chosen.
                if (tempTipe == 1){
                    // The display text tells whether a date was picked, since it is filled
                    // together with mStartDateType.
                    if (TextUtils.isEmpty(mTxtTanggalMulai)) {
                        txtDateMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                        focusView = txtDateMulai;
                        cancel = true;
                    }

                    if (TextUtils.isEmpty(mTxtTanggalSelesai)){

                    }
                    else {
                        /*validation start must be less than from end date*/
                        if (Validation.mIsValidDateyyMMdd(mStartDateType, mEndDateShadow)) {
                        } else {
                            // When the order check on the yyyy-MM-dd start and end strings returns
                            // false, a warning is shown and nothing is sent.
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                            mdToast.show();
                            return;
                        }
                    }
                }
                else {
                    // Type 2 runs the same start and end checks as type 1, and also requires at
                    // least one selected weekday.
                    if (TextUtils.isEmpty(mTxtTanggalMulai)) {
                        txtDateMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                        focusView = txtDateMulai;
                        cancel = true;
                    }

                    if (TextUtils.isEmpty(mTxtTanggalSelesai)){

                    }

                    else {

                        /*validation start must be less than from end date*/
                        if (Validation.mIsValidDateyyMMdd(mStartDateType, mEndDateShadow)) {
                        } else {
                            // Same warning and early return as for type 1 when the order check
                            // fails.
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                            mdToast.show();
                            return;
                        }
                    }

                    //salah satu harus aktif
                    if (bMinggu || bSenin || bSelasa || bRabu || bKamis || bJumat || bSabtu) {

                    } else {
                        // Switching to type 2 runs ClearDay, which leaves every flag false, so the
                        // user has to tap at least one day button before this check passes.
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_tgl_minimal_satu_hari_aktif), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                        mdToast.show();
                        return;
                    }
                }
            }

            // Missing required fields block sending only at this point, after the item and date
            // checks; focus goes to the last failing field.
            if (cancel) {
                focusView.requestFocus();
            } else {
                // Shown before the asynchronous post starts; the post's callbacks dismiss it.
                loading.show();
                // Type 0 goes to the plain task endpoint, and types 1 and 2 go to the schedule
                // endpoint.
                if (tempTipe == 0){
                    mCreateTask();
                }
                else {
                    mCreateTaskSchedule();
                }
                loading.show();
            }
            return;
        }
        // Toast
        else {
            // Reached only when dataList has no entries at all.
            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_minimal_harus_ada_item), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
            mdToast.show();
            return;
        }
    }

    /**
     * Returns to TaskActivity with CLEAR_TOP and NEW_TASK, so an existing instance is brought
     * forward with the activities above it cleared. Every failure path of both posts calls it.
     */
    void redirected() {
        Intent intent = new Intent(getActivity(), TaskActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Fetches the server clock with the stored token and stores the data string in jamServer when
     * errCode is 0. Every failure is silently ignored, which leaves jamServer empty; the next tap
     * on a date field then asks again instead of opening a picker.
     */
    private void mGetServerTim() {
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

            String accessToken = sharedPreferences.getString(
                    getResources().getString(R.string.pref_token),
                    "");

            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build();

            RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseServerTime> call = apiInterface.getServerTime(accessToken);
            call.enqueue(new Callback<ResponseServerTime>() {
                @Override
                public void onResponse(Call<ResponseServerTime> call, Response<ResponseServerTime> response) {
                    try {
                        // The Long errCode is unboxed for the comparison with 0, so a null body or
                        // a null errCode throws there, and the empty catch swallows it.
                        Long errorCode = response.body().getErrCode();
                        if (errorCode == 0) {
                            jamServer = response.body().getData();
                        }
                    } catch (Exception e){}
                }

                @Override
                public void onFailure(Call<ResponseServerTime> call, Throwable t) {


                }
            });
        } catch (Exception e){}
    }

}
