/*
 * Lists string entries in a RecyclerView, one my_news_item row per string. Each ViewHolder gets
 * its five views through ButterKnife. onBindViewHolder only attaches a row click, which reports
 * the row view and its current adapter position to the NewsItemClickListener. The list decides how
 * many rows appear, and binding writes nothing into the row views.
 */
package com.galvelio.place.money.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvelio.place.money.R;

import java.util.List;

public class MyNewsAdapter extends RecyclerView.Adapter<MyNewsAdapter.ViewHolder> {

    private LayoutInflater inflater;

    /**
     * The caller's list is kept by reference, and null counts as zero rows.
     */
    private List<String> items;

    private NewsItemClickListener listener;

    private Context context;

    public MyNewsAdapter(Context context,List<String> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {



        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        @BindView(R.id.tv_date)
        TextView tvDate;

        @BindView(R.id.ll_right)
        LinearLayout llRight;

        @BindView(R.id.tv_label)
        TextView tvLabel;

        @BindView(R.id.tv_detail)
        TextView tvDetail;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(MyNewsAdapter.ViewHolder holder, int position) {
        // The handler is attached only when a listener exists at bind time, so a listener set
        // later reaches a row only once that row is rebound.
        if(null != listener){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time so it follows inserts and moves. It is
                    // RecyclerView.NO_POSITION (-1) once the row has left the data.
                    int pos = holder.getAdapterPosition();
                    listener.onItemClick(holder.itemView,pos);
                }
            });
        }
    }

    @Override
    public MyNewsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and parent only supplies
        // layout params.
        View view = inflater.inflate(R.layout.my_news_item, parent, false);
        return new ViewHolder(view);
    }


    public interface NewsItemClickListener{
        void onItemClick(View view, int position);
    }

    public void setListener(NewsItemClickListener listener){
        this.listener = listener;
    }

}
