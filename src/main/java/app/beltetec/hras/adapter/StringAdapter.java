/*
 * Shows an editable, numbered list of StringClass entries and keeps that list in step with what
 * the user types. Each view holder owns a TextWatcher whose stored position is refreshed on every
 * bind, so typing writes straight into the matching entry. Removing a row flags the new last entry
 * for focus and rebinds every row; binding a flagged entry focuses its field, shows the keyboard
 * and clears the flag. The list is held by reference, so the caller sees every edit and removal.
 */
package app.beltetec.hras.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.StringClass;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.List;

public class StringAdapter extends RecyclerView.Adapter<StringAdapter.MyViewHolder>{

    /**
     * Same list object the caller passed in; removals and typed text change it directly.
     */
    private List<StringClass> dataList;
    private Context context;
    private Activity activity;

    public StringAdapter(List<StringClass> originalList, Context context, Activity activity) {
        this.dataList = originalList;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_task_new, parent, false);
        // A new watcher for each holder, so each recycled row tracks its own position rather than
        // sharing one.
        return new StringAdapter.MyViewHolder(view, new StringAdapter.MyCustomEditTextListener());
    }

    @Override
    public void onBindViewHolder(StringAdapter.MyViewHolder holder, int position) {
        StringClass task = dataList.get(position);
        // Row numbers are one-based: the entry at position 0 shows "1.".
        int num = holder.getAdapterPosition() + 1;
        holder.txtNum.setText(num + ".");
        // Must run before setText below, because setText fires afterTextChanged; with a stale
        // position the watcher would copy this task's text into whichever entry the holder showed
        // before.
        holder.myCustomEditTextListener.updatePosition(holder.getAdapterPosition());
        holder.editText1.setText(task.getString());
        holder.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataList.size()>0){
                    // The position is read at click time because earlier removals shift indices;
                    // NO_POSITION means the row is being removed or laid out, so the click does
                    // nothing.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    dataList.remove(pos);

                    // Focus moves to the last entry: with three entries and index 1 removed, index
                    // 1 of the two left is flagged. An emptied list flags nothing.
                    if (dataList.size()>0){
                        dataList.get(dataList.size()-1).setShouldBeFocused(true);
                    }
                    // Rebinds every row, which renumbers them, re-points each watcher and applies
                    // the new focus flag.
                    notifyDataSetChanged();
                }
            }
        });
        holder.imgMoving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the handle only shows a hint toast; any exception while showing it is
                // swallowed.
                try {
                    MDToast.makeText(view.getContext(), context.getResources().getString(R.string.title_klik_dan_tahan_pindah_item), MDToast.LENGTH_LONG, MDToast.TYPE_INFO).show();
                } catch (Exception e) {
                }

            }
        });
        if (task.isShouldBeFocused()) {
            // Posted so it runs after the current layout pass, when the field can take focus; the
            // keyboard is forced visible only if requestFocus succeeds.
            holder.editText1.post(new Runnable() {
                @Override
                public void run() {
                    if (holder.editText1.requestFocus()) {
                        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        InputMethodManager imm = (InputMethodManager)
                                holder.editText1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(holder.editText1, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            });
            // Cleared right away so later binds of this entry do not grab focus again.
            task.setShouldBeFocused(false);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds the index of the entry its field shows; only afterTextChanged acts, replacing that
     * entry's text with the full field content.
     */
    private class MyCustomEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable et) {
            dataList.get(position).setString(et.toString());
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgClose,imgMoving;
        public TextView txtNum;
        public EditText editText1;
        public MyCustomEditTextListener myCustomEditTextListener;
        public ConstraintLayout mMainLayout;
        public LinearLayout llTerlambat;
        public MyViewHolder(View view, StringAdapter.MyCustomEditTextListener myCustomEditTextListener) {
            super(view);
            imgClose = view.findViewById(R.id.ivRemove);
            imgMoving = view.findViewById(R.id.ivMoving);
            txtNum = view.findViewById(R.id.tvNumTask);
            editText1 = view.findViewById(R.id.editTextContentTask);
            this.myCustomEditTextListener = myCustomEditTextListener;
            editText1.addTextChangedListener(myCustomEditTextListener);
        }
    }
}
