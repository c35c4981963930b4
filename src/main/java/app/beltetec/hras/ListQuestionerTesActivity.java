/*
 * Walks the user through a yes/no questionnaire, one question per page, and hands the collected
 * answers to InputPolisActivity. onResume resets the static page counter and the Next label, then
 * fetchDetailSummary requests the question list using the birth date, product, sub-product and
 * gender stored in default shared preferences. A successful non-empty response fills results and
 * renders the first page through mShowQuestioner, which inflates one question view, restores any
 * stored answer and advances mPageShow. The Next and Prev handlers clear the container and render
 * the neighbouring page. Answers accumulate in resultAnswer, which is sent under the "detail"
 * extra when Next carries the finish label or when the server returns no questions.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.GetQuestioner;
import app.beltetec.hras.model.QuestionerAnswerItem;
import app.beltetec.hras.model.QuestionerListItem;
import app.beltetec.hras.model.ResponseGetQuestioner;
import app.beltetec.hras.model.SubProductListItem;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ListQuestionerTesActivity extends AppCompatActivity {

    private static final String TAG = ListQuestionerTesActivity.class.getSimpleName();

    private LinearLayout mContainerLayout;
    private Button mButtonNext, mButtonPrev;

    private SubProductListItem subProductListItem;

    /**
     * Questions from the last successful fetch, in page order, so page n is results.get(n - 1).
     * The list is cleared and refilled on each successful non-empty response.
     */
    private List<QuestionerListItem> results = new ArrayList<>();

    /**
     * Static, so the value is shared by every instance of this activity, and onResume sets it back
     * to 1. After a page is rendered going forward it holds the next page's number, except on the
     * last page, where it stays equal to results.size(). For three questions, showing page 1
     * leaves it at 2 and showing page 3 leaves it at 3.
     */
    static int mPageShow = 1;

    /**
     * One entry per answered page, sent as the "detail" parcelable list to InputPolisActivity.
     * Next stays disabled on a page until an answer is picked, so entries are appended in page
     * order and the answer for page n sits at index n - 1. Both the preselection and the replace
     * step rely on that.
     */
    private ArrayList<QuestionerAnswerItem> resultAnswer = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_questions);
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        TypefaceUtil.overrideFont(this.getBaseContext(), "SERIF", "fonts/Avenir.otf");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_daftar_quesioner));
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        if (getSupportActionBar() != null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        subProductListItem = getIntent().getParcelableExtra("detail");

        mContainerLayout = findViewById(R.id.mContainerLayout);
        mButtonNext = findViewById(R.id.mButtonNext);
        mButtonPrev = findViewById(R.id.mButtonPrev);
        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.v(TAG, "mButtonNext mPageShow "+mPageShow);
                Log.v(TAG, "mButtonNext results.size() "+results.size());
                // Only one question view is shown at a time, so the old one is removed before any
                // new page is added.
                mContainerLayout.removeAllViews();

                // The button label doubles as the last-page flag, because mShowQuestioner switches
                // it to the finish string when it renders the final page. Both sides are
                // upper-cased, so the match ignores case. On a match the collected answers are
                // handed to InputPolisActivity.
                if(mButtonNext.getText().toString().toUpperCase().equals(getResources().getString(R.string.title_selesai).toUpperCase())) {
                    Intent intent = new Intent(getBaseContext(), InputPolisActivity.class);

                    Bundle args = new Bundle();
                    args.putParcelableArrayList("detail", resultAnswer);
                    intent.putExtras(args);

                    startActivity(intent);
                }

                // mPageShow already points at the page to show, because mShowQuestioner advanced
                // it on the previous render. With three questions and page 1 showing, mPageShow is
                // 2, Prev becomes visible, results.get(1) is rendered and mPageShow becomes 3. On
                // the last page mPageShow is not advanced, so after the finish label matches, that
                // same page is rendered again.
                if(results.size() >= mPageShow )
                {
                    mButtonPrev.setVisibility((mPageShow > 1) ? View.VISIBLE : View.GONE);
                    mShowQuestioner(results.get(mPageShow - 1), true);
                }

                Log.v(TAG, "mButtonNext mPageShow After "+mPageShow);

            }
        });
        mButtonPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v(TAG, "mButtonPrev mPageShow "+mPageShow);
                Log.v(TAG, "mButtonPrev results.size() "+results.size());

                // Read before the label is reset, since the step size below depends on it.
                boolean mOnLastPage = mButtonNext.getText().toString().toUpperCase().equals(getResources().getString(R.string.title_selesai).toUpperCase());
                if(mOnLastPage)
                {
                    // Leaving the last page restores the normal Next label.
                    mButtonNext.setText(getResources().getString(R.string.title_selanjutnya));
                }

                mContainerLayout.removeAllViews();
                // Going back steps mPageShow down to the previous page (one step from the last page,
                // two from any other), renders index mPageShow - 1, then advances mPageShow again.
                mPageShow -= mOnLastPage ? 1 : 2;

                // Example with three questions: from page 2 (mPageShow 3, not last) it drops to 1,
                // renders results.get(0) with Prev hidden and ends at 2. From page 3 (mPageShow 3,
                // last) it drops to 2, renders results.get(1) and ends at 3.
                if(results.size() >= mPageShow )
                {
                    mButtonPrev.setVisibility((mPageShow > 1) ? View.VISIBLE : View.GONE);
                    mShowQuestioner(results.get(mPageShow - 1), false);

                    if(results.size() ==  mPageShow )
                    {
                        mButtonPrev.setVisibility(View.GONE);
                    }
                    // mShowQuestioner was called with moveNext false, so the counter is advanced
                    // here to keep it one past the shown page, as the Next handler expects.
                    mPageShow++;

                }

                Log.v(TAG, "mButtonPrev mPageShow After "+mPageShow);

            }
        });

    }

    /**
     * The toolbar's up arrow closes the screen with a custom transition; other items go to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back closes the activity without the custom transition used by the up arrow.
     */
    @Override
    public void onBackPressed() {
        super.finish();
        super.onBackPressed();
    }

    /**
     * Builds the request from default shared preferences and enqueues it. The response arrives
     * asynchronously, so the first page is rendered only in the callback. Missing product and
     * sub-product preferences are sent as 0. Any exception thrown while building or enqueuing the
     * call is caught here with no message.
     */
    private void fetchDetailSummary() {

        try {
            Log.v(TAG, getResources().getString(R.string.base_url_simasjiwa));
            // Gender is sent as "M" only when the stored value is "M" or, ignoring case, "male".
            // Anything else, including an unset preference, becomes "F".
            String mGenderSimas = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString(getResources().getString(R.string.pref_gender), "").equals("M")
                    || PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString(getResources().getString(R.string.pref_gender), "").toLowerCase().equals("male")  ? "M" : "F";

            GetQuestioner getQuestioner = new GetQuestioner();
            // The stored birth date string is converted by DefaultFormatter before sending; an
            // unset preference passes an empty string in.
            getQuestioner.setBirthDate(DefaultFormatter.changeFormatDateSimas(PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString(getResources().getString(R.string.pref_dob), "")));
            getQuestioner.setProductId(PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getInt(getResources().getString(R.string.pref_product), 0));
            getQuestioner.setSubProductId(PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getInt(getResources().getString(R.string.pref_sub_product), 0));
            getQuestioner.setGender(mGenderSimas);

            Log.v(TAG, new Gson().toJson(getQuestioner));

            // All three timeouts use AppConstants.TIMEOUT_REQUEST, read as seconds.
            OkHttpClient mClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS).build();

            // A new client and Retrofit instance is built for each fetch, against the base URL
            // from resources, with Gson converting request and response bodies.
            Retrofit mRetrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url_simasjiwa))
                    .client(mClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface mApiSimasJiwa = mRetrofit.create(RegisterAPIInterface.class);
            Call<ResponseGetQuestioner> mCalls = mApiSimasJiwa.mGetQuestioner(AppConstants.TOKEN_SIMASJIWA, getQuestioner);
            mCalls.enqueue(new Callback<ResponseGetQuestioner>() {
                @Override
                public void onResponse(Call<ResponseGetQuestioner> call, Response<ResponseGetQuestioner> response) {

                    // A missing body is handled like a non-success message.
                    String responseMessage = response.body() != null ? response.body().getResponseMessage() : null;
                    if (responseMessage != null && responseMessage.equalsIgnoreCase("SUCCESS")) {

                        if(response.body().getQuestionerList().size() > 0 ) {

                            // Renders the page at mPageShow, which onResume set to 1 before
                            // starting the fetch, after replacing any earlier question list.
                            mButtonPrev.setVisibility(View.GONE);
                            results.clear();
                            results.addAll(response.body().getQuestionerList());

                            mShowQuestioner(results.get(mPageShow - 1), true);
                        }
                        else
                        {
                            // With no questions to ask, the questionnaire is skipped and the
                            // current answers go straight to InputPolisActivity.
                            Intent intent = new Intent(getBaseContext(), InputPolisActivity.class);

                            Bundle args = new Bundle();
                            args.putParcelableArrayList("detail", resultAnswer);
                            intent.putExtras(args);

                            startActivity(intent);
                        }
                    } else {

                        // Any response message other than SUCCESS (case-insensitive) is shown to
                        // the user as an error toast; without one, the HTTP status message is shown.
                        MDToast.makeText(getBaseContext(), responseMessage != null ? responseMessage : response.message(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                    }

                }

                @Override
                public void onFailure(Call<ResponseGetQuestioner> call, Throwable t) {
                    // Network or conversion failures are logged with the exception and shown as a
                    // generic loading error.
                    Log.e(TAG, "mGetQuestioner failed", t);
                    MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Each resume restarts at page 1 with a fresh fetch. resultAnswer is not cleared, so revisited
     * pages are preselected from earlier answers.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mButtonNext.setText(getResources().getString(R.string.title_selanjutnya));
        mPageShow = 1;

        mContainerLayout.removeAllViews();
        fetchDetailSummary();
        MyContextWrapper.refreshBahasa(this);
    }

    /**
     * Applies the language saved in preferences to the base context before the activity's
     * resources are used, falling back to "en" when none is saved.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String languageToLoad = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (languageToLoad.equals("") || languageToLoad.equals(null))
            languageToLoad = "en"; // default language
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, languageToLoad));
    }

    /**
     * true greys out and disables Next; false re-enables it with the normal rounded background.
     * Used to block progress until an answer is chosen and whenever the chosen answer's action is
     * "STOP".
     */
    void mUpdateButtonDisable(boolean mStatus)
    {
        if(mStatus) {
            mButtonNext.setBackgroundResource(R.drawable.button_round_gray);
            mButtonNext.setEnabled(false);
            mButtonNext.setClickable(false);
        }
        else
        {
            mButtonNext.setBackgroundResource(R.drawable.button_round);
            mButtonNext.setEnabled(true);
            mButtonNext.setClickable(true);
        }
    }

    /**
     * Renders one question into the container and updates the Next button's state and label. With
     * moveNext true (forward navigation and the first render) it advances mPageShow past the shown
     * page unless that page is the last. The Prev handler passes false and advances the counter
     * itself.
     */
    void mShowQuestioner(final QuestionerListItem data, boolean moveNext)
    {
        Log.v(TAG, "mShowQuestioner "+mPageShow);
        Log.v(TAG, "getQuestionerYesAction "+data.getQuestionerYesAction());
        Log.v(TAG, "getQuestionerNoAction "+data.getQuestionerNoAction());
        Log.v(TAG, new Gson().toJson(resultAnswer));
        View mViewData;
        mViewData = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_questioner, null);

        final TextView mTxtId = mViewData.findViewById(R.id.mTxtId);
        TextView mTxtNumber = mViewData.findViewById(R.id.mTxtNumber);
        TextView mTxtQuestion = mViewData.findViewById(R.id.mTxtQuestion);
        ConstraintLayout mMainLayout = mViewData.findViewById(R.id.mMainLayout);

        RadioGroup mGroupYesNo = mViewData.findViewById(R.id.mGroupYesNo);
        RadioButton mRadioYes = mViewData.findViewById(R.id.mRadioYes);
        RadioButton mRadioNo = mViewData.findViewById(R.id.mRadioNo);

        // Preselection reads resultAnswer at index mPageShow - 1. When no entry exists there, Next is
        // disabled until the user picks an answer.
        if(mPageShow > resultAnswer.size())
        {
            mUpdateButtonDisable(true);
        }
        else
        {
            // A stored answer other than "Yes" preselects No. The STOP check mirrors the one the
            // listener runs on a fresh choice, so a restored STOP answer keeps Next blocked.
            if(resultAnswer.get(mPageShow - 1).getQuestionerAnswer().equals("Yes"))
            {
                mRadioYes.setChecked(true);
                mUpdateButtonDisable(data.getQuestionerYesAction().equals("STOP"));
            }
            else
            {
                mRadioNo.setChecked(true);
                mUpdateButtonDisable(data.getQuestionerNoAction().equals("STOP"));
            }
        }

        // The page number is stored in the view because mPageShow moves on right after rendering.
        // The listener reads it back from here to know which page it belongs to.
        mTxtId.setText(Integer.toString(mPageShow));
        mTxtQuestion.setText(data.getQuestionerQuestion());
        mTxtNumber.setText(DefaultFormatter.formatDefaultCurrency(data.getQuestionerNumber()));

        // The listener is attached after the prefill above, so restoring a checked radio does not
        // record the answer again; the prefill sets the Next button state itself.
        mGroupYesNo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                QuestionerAnswerItem mAnswer = new QuestionerAnswerItem();
                Gson gson = new Gson();
                // For page 2, mIdAnswer is 2: an existing entry numbered 2 is replaced at index 1,
                // otherwise a new entry is appended.
                int mIdAnswer = Integer.parseInt(mTxtId.getText().toString());
                switch (checkedId) {
                    case R.id.mRadioYes:
                        // do operations specific to this selection

                        if(data.getQuestionerYesAction().equals("STOP"))
                        {
                            // A Yes whose action is "STOP" blocks Next, so the questionnaire
                            // cannot continue with this answer. Switching to the other answer can
                            // unblock it.
                            mUpdateButtonDisable(true);
                        }
                        else
                        {
                            mUpdateButtonDisable(false);
                        }

                        mAnswer.setQuestionerNumber(mIdAnswer);
                        mAnswer.setQuestionerAnswer("Yes");

                        // The lookup matches on questioner number, while the replacement writes at
                        // index mIdAnswer - 1; the two agree because answers are appended in page
                        // order.
                        if(!resultAnswer.isEmpty())
                        {
                            boolean mIdCekExist = false;
                            for (int i = 0; i < resultAnswer.size(); i++) {
                                if(mIdAnswer == resultAnswer.get(i).getQuestionerNumber())
                                {
                                    mIdCekExist = true;
                                    break;
                                }
                            }

                            if(mIdCekExist) {
                                resultAnswer.set(mIdAnswer - 1, mAnswer);
                            }
                            else
                            {
                                resultAnswer.add(mAnswer);
                            }
                        }
                        else
                        {
                            resultAnswer.add(mAnswer);
                        }
                        Log.v(TAG, "");
                        Log.v(TAG, resultAnswer.size() + " resultAnswer");
                        Log.v(TAG, mIdAnswer + " mIdAnswer");

                        Log.v(TAG, gson.toJson(resultAnswer));

                        break;
                    // Same handling as Yes, using the No action and recording "No".
                    case R.id.mRadioNo:
                        // do operations specific to this selection

                        if(data.getQuestionerNoAction().equals("STOP"))
                        {
                            mUpdateButtonDisable(true);
                        }
                        else
                        {
                            mUpdateButtonDisable(false);
                        }

                        mAnswer.setQuestionerNumber(mIdAnswer);
                        mAnswer.setQuestionerAnswer("No");

                        if(!resultAnswer.isEmpty())
                        {
                            boolean mIdCekExist = false;
                            for (int i = 0; i < resultAnswer.size(); i++) {
                                if(mIdAnswer == resultAnswer.get(i).getQuestionerNumber())
                                {
                                    mIdCekExist = true;
                                    break;
                                }
                            }

                            if(mIdCekExist) {
                                resultAnswer.set(mIdAnswer - 1, mAnswer);
                            }
                            else
                            {
                                resultAnswer.add(mAnswer);
                            }
                        }
                        else
                        {
                            resultAnswer.add(mAnswer);
                        }
                        Log.v(TAG, "");
                        Log.v(TAG, resultAnswer.size() + " resultAnswer");
                        Log.v(TAG, mIdAnswer + " mIdAnswer");
                        Log.v(TAG, gson.toJson(resultAnswer));

                        break;
                }
            }
        });

        // Reaching the final page switches Next to the finish label, which the Next handler then
        // treats as the request to submit.
        if(mPageShow ==  (results.size()) )
        {
            mButtonNext.setText(getResources().getString(R.string.title_selesai));
        }

        // On the last page mPageShow is left equal to results.size(). That is why Prev steps back
        // by one there and by two elsewhere.
        if(moveNext && results.size() > mPageShow) {
            mPageShow++;
        }

        // Next, Prev and onResume empty the container before a render, so the added view is
        // normally the only child.
        mContainerLayout.addView(mViewData, 0);

    }

    /**
     * Pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
