/*
 * Binds two parallel lists into label-and-value rows of a RecyclerView, where position i pairs
 * listProperty[i] with listData[i]. A row whose label matches the title_link string treats its
 * value as a URL. The text is hidden, and a tinted icon opens the URL with an ACTION_VIEW intent
 * chosen by file extension. The row count comes from listData alone, so listProperty must hold at
 * least as many entries.
 */
package app.beltetec.hras.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;

import java.util.ArrayList;

public class AdapterDetailUpdate extends RecyclerView.Adapter<AdapterDetailUpdate.ViewHolder> {

    private ArrayList<String> listData;
    private ArrayList<String> listProperty;
    private Context context;

    /**
     * The raw listProperty is assigned unchecked to the String-typed field, and its entries are
     * read as strings at bind time.
     */
    public AdapterDetailUpdate(Context mContext, ArrayList<String> listData, ArrayList listProperty) {
        this.listData = listData;
        this.listProperty = listProperty;
        this.context = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_update_profile, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final AdapterDetailUpdate.ViewHolder holder, int position) {
        holder.tvProperty.setText(listProperty.get(position));
        holder.tvData.setText(listData.get(position));
        holder.tvData.setVisibility(View.VISIBLE);
        // Holders are recycled, so the icon's listener from an earlier link row is dropped before
        // this row decides whether it needs one.
        holder.img_show.setOnClickListener(null);

        // The label and value are read back from the views rather than the lists; they equal the
        // list entries just set.
        final String property = holder.tvProperty.getText().toString();
        final String data = holder.tvData.getText().toString();
        if (property.equals(context.getResources().getString(R.string.title_link))) {
            // A value of exactly base_url followed by "-" marks an absent link: only "-" is shown
            // and no listener is attached.
            if (data.equals(context.getResources().getString(R.string.base_url) + "-")) {
                holder.tvData.setText("-");

            } else {
                holder.img_show.setVisibility(View.VISIBLE);
                holder.img_show.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
                holder.tvData.setVisibility(View.GONE);

                // data is captured at bind time, so the click opens the URL this row was bound
                // with.
                holder.img_show.setOnClickListener((View view) -> {

                    String urlString = data;
                    Intent i = new Intent(Intent.ACTION_VIEW);

                    try {
                        // The checks run in order on substrings anywhere in the URL, so a URL
                        // containing ".pdf" opens as PDF even if it also contains ".doc". A
                        // ".docx" or ".xlsx" URL already matches the ".doc" or ".xls" test.
                        if (urlString.contains(".pdf")) {
                            i.setDataAndType(Uri.parse(urlString), "application/pdf");
                            i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            context.startActivity(i);
                        } else if (urlString.contains(".doc") || urlString.contains(".txt")) {
                            // Documents are opened through the Google Docs viewer
                            urlString = "https://docs.google.com/gview?url=" + urlString.replace("https://", "").replace("http://", "");
                            // Stripping the scheme leaves, for example, host/a.doc, which is
                            // appended after url=; the intent then asks for a text/plain handler.
                            i.setDataAndType(Uri.parse(urlString), "text/plain");
                            i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            context.startActivity(i);
                        } else if (urlString.contains(".xls") || urlString.contains(".xlsx")) {
                            // Spreadsheets go through the same viewer prefix and differ only in
                            // the Excel MIME type requested.
                            urlString = "https://docs.google.com/gview?url=" + urlString.replace("https://", "").replace("http://", "");
                            i.setDataAndType(Uri.parse(urlString), "application/vnd.ms-excel");
                            i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            context.startActivity(i);
                        } else {
                            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                            context.startActivity(myIntent);
                        }
                    } catch (ActivityNotFoundException e) {
                        // If no app handles the typed intent, the URL is retried as a plain
                        // ACTION_VIEW. For documents and spreadsheets, urlString already holds the
                        // viewer address here, so that address is what opens.
                        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                        context.startActivity(myIntent);
                    }

                });
            }
        }
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Holds one row's label, value and link icon; the icon is found under the tv_hyperlink id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvProperty, tvData;
        private ImageView img_show;

        public ViewHolder(View itemView) {
            super(itemView);

            tvProperty = (TextView) itemView.findViewById(R.id.tvProperty);
            img_show = (ImageView) itemView.findViewById(R.id.tv_hyperlink);
            tvData = (TextView) itemView.findViewById(R.id.tvData);


        }

    }
}
