/*
 * Lists goods categories in a RecyclerView and marks one of them as selected. The selected row is
 * the first element of selectedPositions, a list owned by the caller. A row click runs the
 * listener and then rebinds every row, so a listener that changes that element moves the highlight
 * on the next bind. Row 0 also takes the highlight style on the adapter's first bind of it.
 */
package com.galvelio.place.money.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvelio.place.money.R;
import com.galvelio.place.money.model.GoodsListModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsClassAdapter extends RecyclerView.Adapter<GoodsClassAdapter.ViewHolder> {

    private List<GoodsListModel> goods;
    private List<GoodsListModel> extraGoods;
    private Context context;
    private GoodsClassItemClickListener itemClickListener;
    private Map<Integer,ViewHolder> holders;
    /**
     * Must hold at least one element whenever rows are bound, because onBindViewHolder reads index
     * 0.
     */
    private List<Integer> selectedPositions;

    /**
     * Starts true and becomes false after the first bind of row 0, so the block below runs only
     * once for the lifetime of this adapter.
     */
    private boolean initialBind = true;
    public GoodsClassAdapter(Context context, List<GoodsListModel> goods, List<GoodsListModel> extraGoods, List<Integer> selectedPositions){
        this.context = context;
        holders = new HashMap<>();
        this.goods=goods;
        this.extraGoods = extraGoods;
        this.selectedPositions = selectedPositions;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Row 0 always hides iv_label. Other rows show iv_label.
        if(position==0){
            if(initialBind){
                holder.rl_bg.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
                holder.tv_classname.setTextColor(ContextCompat.getColor(context,R.color.theme_color));
                holder.view.setVisibility(View.VISIBLE);
                initialBind = false;
            }
            holder.iv_label.setVisibility(View.GONE);
        }else{
            holder.iv_label.setVisibility(View.VISIBLE);
        }

        // The listener runs before notifyDataSetChanged, so the rebind that follows sees any
        // change the listener made to selectedPositions.
        if(itemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    itemClickListener.onItemClick(holder.itemView,pos);
                    notifyDataSetChanged();
                }
            });
        }
        holder.tv_classname.setText(goods.get(position).getName());
        // The Integer is unboxed and compared by value. Example: with selectedPositions [2], row 2
        // gets a white background, theme_color text and a visible indicator view. Every other row
        // gets c_F9F9F9, c_606060 and a hidden indicator, which also overrides the first-bind
        // styling of row 0 when it is not selected.
        if(position==selectedPositions.get(0)){
            holder.rl_bg.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
            holder.tv_classname.setTextColor(ContextCompat.getColor(context,R.color.theme_color));
            holder.view.setVisibility(View.VISIBLE);
        }else{
            holder.rl_bg.setBackgroundColor(ContextCompat.getColor(context,R.color.c_F9F9F9));
            holder.tv_classname.setTextColor(ContextCompat.getColor(context,R.color.c_606060));
            holder.view.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_class_item,parent,false);
        return new ViewHolder(view);
    }

    /**
     * Repaints the entries in holders directly, without a rebind. The key equal to position is
     * highlighted and every other entry gets the c_F4F1F4 background and the c_606060 text.
     */
    public void highlightPosition(int position){
        for (Map.Entry<Integer,ViewHolder> entry:holders.entrySet()){
            ViewHolder viewHolder = entry.getValue();
            if(entry.getKey()==position){
                viewHolder.rl_bg.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
                viewHolder.tv_classname.setTextColor(ContextCompat.getColor(context,R.color.theme_color));
                viewHolder.view.setVisibility(View.VISIBLE);
            }else{
                viewHolder.rl_bg.setBackgroundColor(ContextCompat.getColor(context,R.color.c_F4F1F4));
                viewHolder.tv_classname.setTextColor(ContextCompat.getColor(context,R.color.c_606060));
                viewHolder.view.setVisibility(View.GONE);
            }
        }
    }

    public void setItemClickListener(GoodsClassItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // There is no null check, so goods must be non-null when this adapter is attached.
        return goods.size();
    }

    public interface GoodsClassItemClickListener {
        void onItemClick(View view,int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_classname)
        TextView tv_classname;//商品名称
        @BindView(R.id.rl_bg)
        RelativeLayout rl_bg;
        @BindView(R.id.iv_label)
        ImageView iv_label;
        @BindView(R.id.view)
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
