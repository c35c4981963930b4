/*
 * Lets the user edit a list of travel budget lines, each with a numbered label, a category field
 * opened by tap, an amount field and a remove icon. The adapter changes nothing in the list except
 * clearing an entry's focus flag. It reports taps and typed amounts by row position through three
 * listener interfaces, which the host sets with the setters, and all three must be set before the
 * user touches a row. onBindViewHolder hands each entry to BudgetViewHolder.bindData, which resets
 * the row's fields, wires up the listeners and attaches a fresh text watcher that keeps the amount
 * formatted and reports each change.
 */
package app.beltetec.hras.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataBudgetPerjalananDinas;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MoneyValueFilter;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;

public class BudgetAdapter extends RecyclerView.Adapter<BudgetAdapter.BudgetViewHolder> {

    /**
     * Only one row kind exists, so getItemViewType returns this value for every position.
     */
    public static int TYPE_BUDGET = 929;
    private final List<DataBudgetPerjalananDinas> dataBudgetList;
    private OnItemRemoveClickListener onItemRemoveClickListener;
    private OnItemSelectCategoryClickListener onItemSelectCategoryClickListener;
    private WatcherTotalAmountListener watcherTotalAmountListener;

    private Activity activity;


    public BudgetAdapter(List<DataBudgetPerjalananDinas> dataBudgetList, Activity activity) {
        this.dataBudgetList = dataBudgetList;
        this.activity = activity;
    }

    /**
     * This listener receives the bound position of a row whose remove icon is tapped.
     */
    public void setOnItemRemoveClicked(OnItemRemoveClickListener onItemRemoveClickListener) {
        this.onItemRemoveClickListener = onItemRemoveClickListener;
    }

    public void setOnItemSelectCategoryClicked(OnItemSelectCategoryClickListener onItemSelectCategoryClickListener) {
        this.onItemSelectCategoryClickListener = onItemSelectCategoryClickListener;
    }

    /**
     * This listener receives the row position and the amount text on every edit of that row's
     * amount field.
     */
    public void setOnTotalBudgetWatcher(WatcherTotalAmountListener watcherTotalAmountListener) {
        this.watcherTotalAmountListener = watcherTotalAmountListener;
    }

    @NonNull
    @Override
    public BudgetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_budget_official_travel, parent, false);
        return new BudgetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BudgetViewHolder holder, int position) {
        DataBudgetPerjalananDinas dataBudget = dataBudgetList.get(position);
        holder.bindData(dataBudget, position);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_BUDGET;
    }

    @Override
    public int getItemCount() {
        return dataBudgetList != null ? dataBudgetList.size() : 0;
    }

    /**
     * Holds one row's views plus the watcher currently attached to its amount field, so that a
     * later bind can detach it.
     */
    public class BudgetViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivRemove;
        private final TextView tvNumTypeOfficialTravel;
        private final EditText edtTypeOfficialTravel;
        private final EditText edtBudgetNominalOfficilTravel;
        private double nominal = 0.0;
        private DecimalFormatSymbols formatSymbols;
        private DecimalFormat df;
        private TextWatcher nominalWatcher;

        public BudgetViewHolder(@NonNull View itemView) {
            super(itemView);
            ivRemove = itemView.findViewById(R.id.ivRemove);
            tvNumTypeOfficialTravel = itemView.findViewById(R.id.tvNumTypeOfficialTravel);
            edtTypeOfficialTravel = itemView.findViewById(R.id.edtTypeOfficialTravel);
            edtBudgetNominalOfficilTravel = itemView.findViewById(R.id.edtBudgetNominalOfficilTravel);
        }

        private void bindData(DataBudgetPerjalananDinas dataBudget, int position) {

            // Detaching first matters here, because the setText calls below would otherwise fire
            // the watcher bound for this holder's previous position and report this entry's amount
            // under that old position.
            if (nominalWatcher != null) {
                edtBudgetNominalOfficilTravel.removeTextChangedListener(nominalWatcher);
            }

            // Rows are numbered from one, so position 0 shows "1.".
            tvNumTypeOfficialTravel.setText(String.valueOf(position + 1) + ".");

            // A null or empty name clears the field, so a recycled row does not show another
            // entry's category.
            if (dataBudget.getTypeBudgetName() != null  && !dataBudget.getTypeBudgetName().equals("") ){
                edtTypeOfficialTravel.setText(dataBudget.getTypeBudgetName());
            } else {
                edtTypeOfficialTravel.setText("");
            }

            // A missing or zero amount leaves the field empty.
            if (dataBudget.getNominalBudget() != null && dataBudget.getNominalBudget() != 0.0 ) {

                double d = (double) dataBudget.getNominalBudget();

                // Every '.' is removed from the text that formatMoney returns before it is shown.
                String currencyFormat = DefaultFormatter.formatMoney(d, ',', '.').replace(".","");
                edtBudgetNominalOfficilTravel.setText(currencyFormat);
            } else {
                edtBudgetNominalOfficilTravel.setText("");
            }

            // This sends the row's bound position to the remove listener, and sends nothing while
            // the list is empty.
            ivRemove.setOnClickListener(v -> {
                if (dataBudgetList.size() > 0) {
                    onItemRemoveClickListener.remove(position);
                }
            });

            // The focus request is posted so it runs after the row is laid out. The flag is
            // cleared right away, so later binds of this entry do not take focus again.
            if (dataBudget.isShouldBeFocused()) {
                edtBudgetNominalOfficilTravel.post(new Runnable() {
                    @Override
                    public void run() {
                        boolean focused = edtBudgetNominalOfficilTravel.requestFocus();
                        if (focused) {
                            // The keyboard is asked for only when focus was granted, both through
                            // the window's soft input mode and directly through
                            // InputMethodManager.
                            activity.getWindow().setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

                            InputMethodManager imm = (InputMethodManager) edtBudgetNominalOfficilTravel.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(edtBudgetNominalOfficilTravel, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }
                });
                dataBudget.setShouldBeFocused(false);
            }


            // A tap on the category field passes this row's position to the category listener.
            edtTypeOfficialTravel.setOnClickListener(v -> {
                onItemSelectCategoryClickListener.selectCategory(position);
            });

            // The watcher is created anew on each bind so its callbacks use this bind's position.
            // It is attached only at the end, after the fields are filled, so filling them reports
            // nothing.
            nominalWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String inputUser = charSequence.toString().trim();
                    // An amount may not begin with zero. A warning toast is shown and the first
                    // character is dropped, which fires this watcher again for the shorter text.
                    if (inputUser.startsWith("0")) {
                        MDToast.makeText(activity, activity.getResources().getString(R.string.title_tidak_bisa_dimulai_nol), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        if (inputUser.length() > 0) {
                            edtBudgetNominalOfficilTravel.setText(inputUser.substring(1));
                        } else {
                            edtBudgetNominalOfficilTravel.setText("");
                        }
                    }
                    // An empty field is reported as "0.0", so a cleared row counts as zero for the
                    // host; otherwise the trimmed text is passed on as it stands.
                    if (!inputUser.equals("")) {
                        watcherTotalAmountListener.watcherTotalAmount(position, inputUser);
                    } else {
                        watcherTotalAmountListener.watcherTotalAmount(position, "0.0");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The cursor and the text are saved before reformatting, so the cursor can be
                    // moved by however many characters the reformatting adds or removes.
                    int cursorPosition = edtBudgetNominalOfficilTravel.getSelectionEnd();
                    String originalString = edtBudgetNominalOfficilTravel.getText().toString();

                    // MoneyValueFilter(0) is put back on every change; that class decides what
                    // input is allowed.
                    edtBudgetNominalOfficilTravel.setFilters(new InputFilter[]{new MoneyValueFilter(0)});
                    try {
                        // detach while reformatting so setText does not re-enter this watcher
                        edtBudgetNominalOfficilTravel.removeTextChangedListener(this);

                        String value = edtBudgetNominalOfficilTravel.getText().toString();

                        if (value != null && !value.equals("")) {

                            // A leading "." becomes "0.", while a leading zero that is not
                            // followed by "." clears the field.
                            if (value.startsWith(".")) {
                                edtBudgetNominalOfficilTravel.setText("0.");
                            }
                            if (value.startsWith("0") && !value.startsWith("0.")) {
                                edtBudgetNominalOfficilTravel.setText("");

                            }

                            // Commas are removed first, so getDecimalFormattedString gets the text
                            // without its old separators before it rebuilds the grouped form.
                            String str = edtBudgetNominalOfficilTravel.getText().toString().replaceAll(",", "");

                            if (!value.equals("")) {

                                edtBudgetNominalOfficilTravel.setText(DefaultFormatter.getDecimalFormattedString(str));
                            }

                            // If the saved text had 4 characters with the cursor at 4 and the
                            // formatted text has 5, the cursor goes to 4 + 1 = 5 and stays after
                            // the same digit.
                            int lengthDiff = edtBudgetNominalOfficilTravel.getText().toString().length() - originalString.length();
                            edtBudgetNominalOfficilTravel.setSelection(cursorPosition + lengthDiff);
                        }

                        // The watcher is reattached on both the normal path and the exception
                        // path, so the field keeps reacting to later edits.
                        edtBudgetNominalOfficilTravel.addTextChangedListener(this);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        edtBudgetNominalOfficilTravel.addTextChangedListener(this);
                    }
                }
            };
            edtBudgetNominalOfficilTravel.addTextChangedListener(nominalWatcher);

        }
    }

    /**
     * The host implements this to drop the entry at the given position; the adapter does not
     * change its list itself.
     */
    public interface OnItemRemoveClickListener {
        void remove(int position);
    }

    /**
     * The host implements this to open a category choice for the given position.
     */
    public interface OnItemSelectCategoryClickListener {
        void selectCategory(int position);
    }

    /**
     * Receives the row position and its amount as text, or "0.0" when the field is empty.
     */
    public interface WatcherTotalAmountListener {
        void watcherTotalAmount(int position, String amount);
    }
}
