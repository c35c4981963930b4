package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.MenuHome;

import com.nex3z.notificationbadge.NotificationBadge;

import java.util.List;

/**
 * The home menu grid: one icon, name and badge per MenuHome. The badge shows the entry's Count,
 * the requests waiting for the user; a tap goes to the listener with the entry.
 */
public class MenuHomeAdapter extends RecyclerView.Adapter<MenuHomeAdapter.MyViewHolder> {

    public interface OnMenuClickListener {
        void onMenuClick(MenuHome menu);
    }

    private List<MenuHome> menus;
    private Context context;
    private OnMenuClickListener listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgIcon;
        public TextView txtName;
        public NotificationBadge badge;

        public MyViewHolder(View view) {
            super(view);
            imgIcon = view.findViewById(R.id.imgIcon);
            txtName = view.findViewById(R.id.txtName);
            badge = view.findViewById(R.id.badge);
        }
    }

    public MenuHomeAdapter(List<MenuHome> menus, Context context, OnMenuClickListener listener) {
        this.menus = menus;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_menu_app, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MenuHome menu = menus.get(position);
        holder.imgIcon.setImageResource(menu.getIconDrawable());
        holder.txtName.setText(menu.getName());
        holder.badge.setNumber(menu.getCount());
        // Set on every bind, since a recycled holder now shows another entry.
        holder.itemView.setOnClickListener(v -> listener.onMenuClick(menu));
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }
}
