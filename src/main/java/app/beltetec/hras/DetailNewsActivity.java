/*
 * Shows one news article: the copy passed as JSON is drawn at once, then the article is fetched
 * again by its id and redrawn from the server's reply when that succeeds. show fills the title,
 * date, HTML body and optional photo through view binding; fetch builds a Retrofit client with the
 * stored token and calls show a second time on success. A failed fetch leaves the first copy on
 * screen and shows an error toast; a missing extra closes the screen.
 */
package app.beltetec.hras;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.databinding.ActivityDetailNewsBinding;
import app.beltetec.hras.model.DataNews;
import app.beltetec.hras.model.ResponseDetailNews;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.Validation;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One article. The "detail" extra is the article as JSON: the news list and home pass the whole
 * row, a push notification only its articleID, so the article is read again from the server.
 */
public class DetailNewsActivity extends AppCompatActivity {

    /**
     * View binding for activity_detail_loan's news layout; set in onCreate before show or fetch
     * use it.
     */
    private ActivityDetailNewsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        binding = ActivityDetailNewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
            SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_news));
            SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            getSupportActionBar().setTitle(SS);
        }

        DataNews news = new Gson().fromJson(getIntent().getStringExtra("detail"), DataNews.class);
        // Gson returns null for a missing extra, and without an article there is no id to fetch.
        if (news == null) {
            finish();
            return;
        }
        // The passed copy is drawn first so the screen has content while the fetch runs; when a
        // push passes only the id, the fields stay blank until the reply.
        show(news);
        fetch(news.getArticleID());
    }

    private void show(DataNews news) {
        binding.txtHeader.setText(Validation.replaceNull(news.getTitle()));
        binding.txtDate.setText(news.getDate() != null ? DefaultFormatter.changeFormatDate(news.getDate()) : "");
        // The body is parsed as HTML, so its markup is shown as formatted text instead of raw
        // tags.
        binding.txtDeskripsi.setText(Html.fromHtml(Validation.replaceNull(news.getNews())));
        // A null or empty photo path hides the whole image frame.
        if (news.getPhoto() != null && !news.getPhoto().isEmpty()) {
            binding.mLayoutImages.setVisibility(View.VISIBLE);
            // The photo path is relative and is appended to base_url.
            Glide.with(this).load(getResources().getString(R.string.base_url) + news.getPhoto()).into(binding.mImageView);
        } else {
            binding.mLayoutImages.setVisibility(View.GONE);
        }
    }

    private void fetch(long articleID) {
        try {
            // An empty token is sent as it is when no session is stored.
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofit.create(RegisterAPIInterface.class).getDetailNews(token, String.valueOf(articleID))
                    .enqueue(new Callback<ResponseDetailNews>() {
                        @Override
                        public void onResponse(Call<ResponseDetailNews> call, Response<ResponseDetailNews> response) {
                            // A screen left (or turned) while the request was on its way is
                            // destroyed; a turned one asks again.
                            if (isDestroyed()) return;
                            // A successful HTTP status alone isn't enough: the body, its errCode
                            // of 0 and its data are all required before redrawing.
                            if (response.isSuccessful() && response.body() != null && response.body().getErrCode() == 0
                                    && response.body().getData() != null) {
                                show(response.body().getData());
                            } else {
                                MDToast.makeText(DetailNewsActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseDetailNews> call, Throwable t) {
                            if (isDestroyed()) return;
                            MDToast.makeText(DetailNewsActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    });
        } catch (Exception e) {
            // Failures while building the client or the request end here with the same toast as a
            // failed reply.
            MDToast.makeText(this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        String bahasa = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        // With no stored language the context is built for "en".
        if (bahasa.equals(""))
            bahasa = "en";
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, bahasa));
    }
}
