package app.beltetec.hras;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.util.MyContextWrapper;

import com.bumptech.glide.Glide;

/**
 * Shows one photo full screen: pinch to zoom (up to 5x), drag to move the zoomed photo, double tap
 * to zoom in or back out. The "image" extra is the photo's path on the HR server, relative to
 * base_url as the detail screens store it, or already a full URL (the profile screen passes one).
 * The screen is built in code; it has no layout of its own.
 */
public class ZoomPhotoActivity extends AppCompatActivity {

    private static final float MAX_SCALE = 5f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    private ImageView imageView;
    private float scale = 1f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        String image = getIntent().getStringExtra("image");
        if (image == null || image.isEmpty()) {
            imageView.setImageResource(R.drawable.no_picture);
        } else {
            Glide.with(this)
                    .load(photoUrl(image))
                    .thumbnail(Glide.with(this).load(R.drawable.loooading_icon))
                    .error(Glide.with(imageView).load(R.drawable.no_picture))
                    .into(imageView);
        }

        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
        final GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setScale(scale > 1f ? 1f : DOUBLE_TAP_SCALE);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                moveBy(-distanceX, -distanceY);
                return true;
            }
        });
        root.setOnTouchListener((v, event) -> {
            scaleDetector.onTouchEvent(event);
            if (!scaleDetector.isInProgress()) {
                gestureDetector.onTouchEvent(event);
            }
            return true;
        });
    }

    /**
     * A path is appended to base_url, as every screen loads it; a full URL is used as it is.
     */
    protected String photoUrl(String image) {
        if (image.startsWith("http://") || image.startsWith("https://")) {
            return image;
        }
        return getResources().getString(R.string.base_url) + image;
    }

    private void setScale(float newScale) {
        scale = Math.max(1f, Math.min(MAX_SCALE, newScale));
        imageView.setScaleX(scale);
        imageView.setScaleY(scale);
        moveBy(0, 0);
    }

    /**
     * Moves the zoomed photo, never so far that its edge leaves the screen's edge.
     */
    private void moveBy(float dx, float dy) {
        float maxX = imageView.getWidth() * (scale - 1f) / 2f;
        float maxY = imageView.getHeight() * (scale - 1f) / 2f;
        imageView.setTranslationX(Math.max(-maxX, Math.min(maxX, imageView.getTranslationX() + dx)));
        imageView.setTranslationY(Math.max(-maxY, Math.min(maxY, imageView.getTranslationY() + dy)));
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
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(newBase);
        String language = sp.getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        // An empty saved language falls back to "en", as on the other screens.
        if (language.equals("")) language = "en";
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, language));
    }
}
