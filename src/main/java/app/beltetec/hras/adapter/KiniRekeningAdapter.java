/*
 * Lists bank accounts as rows showing the holder name, bank name and account number, and draws
 * null entries in the list as loading rows. getItemViewType marks a null entry as loading and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder passes each real entry to its
 * holder's bindData, while loading rows get no binding.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataBankEwaKini;

import java.util.List;

public class KiniRekeningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DataBankEwaKini> dataRekeningEwaKini;
    private Context context;

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public KiniRekeningAdapter(List<DataBankEwaKini> dataRekeningEwaKini, Context context) {
        this.dataRekeningEwaKini = dataRekeningEwaKini;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_ITEM gets the loading layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_account_bank_kini, parent, false);
            return new KiniRekeningViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new KiniRekeningAdapter.LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only non-null entries reach bindData, because a null entry was given the loading view
        // type and so has a LoadingViewHolder.
        if (holder instanceof KiniRekeningViewHolder) {
            ((KiniRekeningViewHolder) holder).bindData(dataRekeningEwaKini.get(position));
        } else if (holder instanceof KiniRekeningAdapter.LoadingViewHolder) {
            showLoadingView((KiniRekeningAdapter.LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return dataRekeningEwaKini != null ? dataRekeningEwaKini.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // For the list [acc1, acc2, null] the types are item, item, loading.
        return dataRekeningEwaKini.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * An inner class rather than a static one, so bindData can read the adapter's context for
     * string resources.
     */
    public class KiniRekeningViewHolder extends RecyclerView.ViewHolder {

        TextView txtHolderAccountName, txtBankName, txtNoRek;

        public KiniRekeningViewHolder(View itemView) {
            super(itemView);
            txtHolderAccountName = itemView.findViewById(R.id.txtHolderAccountName);
            txtBankName = itemView.findViewById(R.id.txtBankName);
            txtNoRek = itemView.findViewById(R.id.txtNoRek);
        }

        private void bindData(DataBankEwaKini data){
            txtHolderAccountName.setText(data.getBankAccName());
            txtBankName.setText(data.getBankName());
            // The text is the account-number label from resources, then ": ", then the raw account
            // number.
            txtNoRek.setText(context.getResources().getString(R.string.title_nomer_rekening)+": "+data.getBankAccNum());
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }

    /**
     * Loading rows need no binding; the inflated loading layout is shown as is.
     */
    private void showLoadingView(KiniRekeningAdapter.LoadingViewHolder holder, int position) {

    }

}
