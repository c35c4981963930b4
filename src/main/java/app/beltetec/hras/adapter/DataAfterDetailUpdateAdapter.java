/*
 * Lists label and value pairs from two parallel string lists, one row per index. A row whose label
 * equals the link title is treated as a link. For such a row a placeholder value shows a dash, and
 * any other value is replaced by a tinted icon. Tapping the icon sends a view intent whose MIME
 * type and address depend on the file extension found in the URL.
 */
package app.beltetec.hras.adapter;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;

import java.util.ArrayList;

public class DataAfterDetailUpdateAdapter extends RecyclerView.Adapter<DataAfterDetailUpdateAdapter.ViewHolder> {

    /**
     * listData and listProperty are read at the same index, so listProperty needs at least as many
     * entries as listData, whose size is the row count.
     */
    private ArrayList<String> listData;
    private ArrayList<String> listProperty;
    private Context context;

    public DataAfterDetailUpdateAdapter(Context context, ArrayList<String> listData, ArrayList listProperty) {
        this.listData = listData;
        this.listProperty = listProperty;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_update_profile, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.tvProperty.setText(listProperty.get(position));
        holder.tvData.setText(listData.get(position));
        holder.tvData.setVisibility(View.VISIBLE);
        // Clearing the listener first stops a recycled holder from opening the URL of the row it
        // showed before.
        holder.img_show.setOnClickListener(null);

        // The label and value are read back from the views, so they equal the list entries that
        // were just set.
        String property = holder.tvProperty.getText().toString();
        final String data = holder.tvData.getText().toString();

        if (property.equals((context.getResources().getString(R.string.title_link)))) {

            // A value equal to the base URL followed by a dash means there is no link, so only the
            // dash is shown.
            if (data.equals((context.getResources().getString(R.string.base_url) + "-"))) {
                holder.tvData.setText("-");
            } else {
                holder.img_show.setVisibility(View.VISIBLE);
                holder.img_show.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
                holder.tvData.setVisibility(View.GONE);

                // The click handler captures the final value, so each row opens its own link.
                holder.img_show.setOnClickListener(view -> {
                    String url = data;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    try {
                        // The checks run in this order and use substring tests. A URL containing
                        // .pdf opens as PDF even if it also holds .doc, .docx matches .doc, and
                        // .xlsx already matches .xls.
                        if (url.contains(".pdf")) {
                            intent.setDataAndType(Uri.parse(url), "application/pdf");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            context.startActivity(intent);
                        } else if (url.contains(".doc") || url.contains(".txt")) {
                            url = "https://docs.google.com/gview?url=" + url.replace("https://", "").replace("http://", "");
                            intent.setDataAndType(Uri.parse(url),
                                    "text/plain");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            context.startActivity(intent);
                        } else if (url.contains(".xls") || url.contains(".xlsx")) {
                            url = "https://docs.google.com/gview?url=" + url.replace("https://", "").replace("http://", "");
                            intent.setDataAndType(Uri.parse(url),
                                    "application/vnd.ms-excel");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            context.startActivity(intent);
                        } else {
                            Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            context.startActivity(intent1);
                        }
                    } catch (ActivityNotFoundException e) {
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(intent1);
                    }

                });


            }
        }

    }

    @Override
    public int getItemCount() {
        // The row count comes from listData alone.
        return listData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvData;
        private TextView tvProperty;
        private ImageView img_show;

        public ViewHolder(@NonNull View v) {
            super(v);
            tvProperty = v.findViewById(R.id.tvProperty);
            img_show = v.findViewById(R.id.tv_hyperlink);
            tvData = v.findViewById(R.id.tvData);
        }
    }

}
