package app.beltetec.hras.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;

/**
 * Dots under a horizontal pager (a ViewPager2 or RecyclerView), one per page, centred at the
 * bottom; the page in view has the primary colour, the others dot_gray. Each page leaves room at
 * its bottom for the dots.
 */
public class CirclePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    private final int colorActive;
    private final int colorInactive;
    private final float radius;
    private final float spacing;
    private final int indicatorHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePagerIndicatorDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        colorActive = ContextCompat.getColor(context, R.color.colorPrimary);
        colorInactive = ContextCompat.getColor(context, R.color.dot_gray);
        radius = 4 * density;
        spacing = 8 * density;
        indicatorHeight = (int) (16 * density);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count < 2) {
            return;
        }

        int active = RecyclerView.NO_POSITION;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            active = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (active == RecyclerView.NO_POSITION) {
                active = layoutManager.findFirstVisibleItemPosition();
            }
        }

        float totalWidth = count * 2 * radius + (count - 1) * spacing;
        float startX = (parent.getWidth() - totalWidth) / 2f + radius;
        float y = parent.getHeight() - indicatorHeight / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == active ? colorActive : colorInactive);
            c.drawCircle(startX + i * (2 * radius + spacing), y, radius, paint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = indicatorHeight;
    }
}
