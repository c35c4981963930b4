/*
 * Stand-in for SpinnerDialog (in.galaxyofandroid, not served here): a dialog listing the given
 * items under a title, with a search box that filters them (case-insensitive, by substring) and
 * a close button; a tap reports the item and its index in the original list, then closes.
 */
package in.galaxyofandroid.spinerdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Locale;

public class SpinnerDialog {

    private final Activity activity;
    private final ArrayList<String> items;
    private final String title;
    private final String closeTitle;
    private OnSpinerItemClick listener;
    private boolean cancellable;
    private boolean showKeyboard;

    public SpinnerDialog(Activity activity, ArrayList<String> items, String title, String closeTitle) {
        this.activity = activity;
        this.items = items;
        this.title = title;
        this.closeTitle = closeTitle;
    }

    public void bindOnSpinerListener(OnSpinerItemClick listener) {
        this.listener = listener;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public void setShowKeyboard(boolean showKeyboard) {
        this.showKeyboard = showKeyboard;
    }

    public void showSpinerDialog() {
        int pad = Math.round(16 * activity.getResources().getDisplayMetrics().density);

        // shownIndex[i] is the index in items of the i-th row shown.
        final ArrayList<Integer> shownIndex = new ArrayList<>();
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        filter("", adapter, shownIndex);

        EditText search = new EditText(activity);
        search.setSingleLine(true);
        search.setHint(android.R.string.search_go);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString(), adapter, shownIndex);
            }
        });

        ListView list = new ListView(activity);
        list.setAdapter(adapter);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, 0, pad, 0);
        content.addView(search);
        content.addView(list);

        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(content)
                .setNegativeButton(closeTitle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                    }
                })
                .create();
        dialog.setCancelable(cancellable);
        dialog.setCanceledOnTouchOutside(cancellable);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = shownIndex.get(position);
                if (listener != null) {
                    listener.onClick(items.get(index), index);
                }
                dialog.dismiss();
            }
        });

        dialog.getWindow().setSoftInputMode(showKeyboard
                ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialog.show();
    }

    private void filter(String query, ArrayAdapter<String> adapter, ArrayList<Integer> shownIndex) {
        String q = query.trim().toLowerCase(Locale.getDefault());
        shownIndex.clear();
        adapter.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).toLowerCase(Locale.getDefault()).contains(q)) {
                shownIndex.add(i);
                adapter.add(items.get(i));
            }
        }
    }
}
