/*
 * Shows budget categories as a single-choice list of radio buttons and reports the chosen category
 * to the listener set through setOnItemClickListener. The checked row is kept as an index in
 * selectedItemPosition rather than in the data, and every bind sets each button from that index.
 */
package app.beltetec.hras.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataConstantaPerjalanDinas;

import java.util.List;

public class CategoryBudgetAdapter extends RecyclerView.Adapter<CategoryBudgetAdapter.CategoryBudgetViewHolder> {

    private final List<DataConstantaPerjalanDinas> dataCategory;
    private OnItemClickListener onItemClickListener;
    /**
     * The value -1 means no row is checked; it matches no position, so every button starts
     * unchecked.
     */
    private int selectedItemPosition = -1;

    public CategoryBudgetAdapter(List<DataConstantaPerjalanDinas> dataCategory) {
        this.dataCategory = dataCategory;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CategoryBudgetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryBudgetViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_budget, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryBudgetViewHolder holder, int position) {
        DataConstantaPerjalanDinas data = dataCategory.get(position);

        holder.bindData(data, position, holder);
    }

    @Override
    public int getItemCount() {
        return dataCategory != null ? dataCategory.size() : 0;
    }

    public class CategoryBudgetViewHolder extends RecyclerView.ViewHolder {

        private final RadioButton rbItemCategoryBudget;

        public CategoryBudgetViewHolder(@NonNull View itemView) {
            super(itemView);
            rbItemCategoryBudget = itemView.findViewById(R.id.rbItemCategoryBudget);
        }

        private void bindData(final DataConstantaPerjalanDinas data, int position, CategoryBudgetViewHolder holder) {
            rbItemCategoryBudget.setText(data.getName());
            // The listener is removed before setChecked, so that restoring a recycled row's state
            // is not taken as a user's choice.
            rbItemCategoryBudget.setOnCheckedChangeListener(null);
            rbItemCategoryBudget.setChecked(position == selectedItemPosition);
            rbItemCategoryBudget.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        // getBindingAdapterPosition gives the row's current position, and the full
                        // refresh unchecks the row chosen before. The listener must already be
                        // set, because it is called right after.
                        selectedItemPosition = holder.getBindingAdapterPosition();
                        notifyDataSetChanged();
                        onItemClickListener.onItemClicked(data);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(DataConstantaPerjalanDinas data);
    }
}
