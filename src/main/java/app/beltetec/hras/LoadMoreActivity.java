/*
 * Runs endless scrolling over placeholder text rows: ten rows are filled at start, and when the
 * last row becomes fully visible a null loading row is appended, then replaced after two seconds
 * by more rows. isLoading blocks new triggers from the moment a load starts until its delayed task
 * ends.
 */
package app.beltetec.hras;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.adapter.LoadMoreAdapter;
import app.beltetec.hras.util.MyContextWrapper;

import java.util.ArrayList;

public class LoadMoreActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    ArrayList<String> rowsArrayList = new ArrayList<>();
    LoadMoreAdapter recyclerViewAdapter;
    /**
     * True from a load's trigger until its delayed task finishes, so scrolling while a load is
     * pending starts no second one.
     */
    boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(LoadMoreActivity.this);
        setContentView(R.layout.activity_loadmore);
        recyclerView = findViewById(R.id.recycler_view);
        populateData();
        initAdapter();
        initScrollListener();
    }

    private void populateData() {
        for (int i = 0; i < 10; i++) {
            rowsArrayList.add("Item " + i);
        }
    }

    private void initAdapter() {
        recyclerViewAdapter = new LoadMoreAdapter(rowsArrayList);
        recyclerView.setAdapter(recyclerViewAdapter);
    }

    private void initScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (!isLoading) {
                    // Fires only when the last fully visible position is the final index, for
                    // example 9 with the first ten rows.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == rowsArrayList.size() - 1) {
                        //bottom of list!
                        loadMore();
                        isLoading = true;
                    }
                }
            }
        });
    }

    private void loadMore() {
        // A null entry marks the loading row at the end; it is removed before the new rows are
        // added.
        rowsArrayList.add(null);
        recyclerViewAdapter.notifyItemInserted(rowsArrayList.size() - 1);

        // Created on the main thread from the scroll callback, so the runnable also runs there
        // after 2000 ms and can change the list and adapter.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rowsArrayList.remove(rowsArrayList.size() - 1);
                int scrollPosition = rowsArrayList.size();
                recyclerViewAdapter.notifyItemRemoved(scrollPosition);
                int currentSize = scrollPosition;
                // The loop runs while currentSize is at most nextLimit, so it adds eleven rows:
                // with 10 items it appends Item 10 to Item 20, leaving 21 rows.
                int nextLimit = currentSize + 10;

                while (currentSize - 1 < nextLimit) {
                    rowsArrayList.add("Item " + currentSize);
                    currentSize++;
                }
                recyclerViewAdapter.notifyDataSetChanged();
                isLoading = false;
            }
        }, 2000);
    }
}
