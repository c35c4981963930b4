/*
 * Fills a short home-screen RecyclerView of articles with a single row type and no loading row, so
 * every element must be non-null. Each bind sets the title and the formatted date, and attaches a
 * click listener that hands the bound article to the OnNewsClickListener given at construction.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.ListArticlesItemHome;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.Validation;

import java.util.List;

/**
 * The latest news on the home screen: title and date of each article; a tap goes to the
 * listener with the article.
 */
public class NewsDashboardAdapter extends RecyclerView.Adapter<NewsDashboardAdapter.MyViewHolder> {

    /**
     * This is the callback the host implements to handle a tapped article.
     */
    public interface OnNewsClickListener {
        void onNewsClick(ListArticlesItemHome article);
    }

    private List<ListArticlesItemHome> dataList;
    private Context context;
    /**
     * The listener must not be null, because the click lambda calls it without a check.
     */
    private OnNewsClickListener listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mTxtJudul, txtTanggal;

        public MyViewHolder(View view) {
            super(view);
            mTxtJudul = view.findViewById(R.id.mTxtJudul);
            txtTanggal = view.findViewById(R.id.txtTanggal);
        }
    }

    public NewsDashboardAdapter(List<ListArticlesItemHome> dataList, Context context, OnNewsClickListener listener) {
        this.dataList = dataList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_dashboard, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ListArticlesItemHome article = dataList.get(position);
        holder.mTxtJudul.setText(Validation.replaceNull(article.getTitle()));
        // A missing date gives empty text instead of going to the formatter.
        holder.txtTanggal.setText(article.getDate() != null ? DefaultFormatter.changeFormatDate(article.getDate()) : "");
        // The listener is replaced on every bind and captures this row's article, so a recycled
        // view reports the article it now shows.
        holder.itemView.setOnClickListener(v -> listener.onNewsClick(article));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return dataList.size();
    }
}
