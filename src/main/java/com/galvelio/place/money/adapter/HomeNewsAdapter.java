/*
 * Shows Information.DataBean news items in a RecyclerView. Every row inflates one layout that
 * holds three alternative blocks, and onBindViewHolder shows only the block picked by the item's
 * type, hiding the other two. Titles, like counts and sources go into that block's text views.
 * Images are loaded through GlideUtil from AppConfig.IMAGE_BASE_URL joined with entries of
 * getImages(). Row clicks go to an optional OnItemClickListener, which must be set before rows are
 * bound for them to get a click handler. The constructor stores the caller's list as given.
 */
package com.galvelio.place.money.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvelio.place.money.R;
import com.galvelio.place.money.AppConfig;
import com.galvelio.place.money.model.Information;
import com.galvelio.place.money.util.GlideUtil;

import java.util.List;

public class HomeNewsAdapter extends RecyclerView.Adapter<HomeNewsAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    private List<Information.DataBean> items;

    public HomeNewsAdapter(Context context, List<Information.DataBean> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The mapping is crossed: type 2 shows block type1 (one image), type 1 shows block type2
        // (three images), and type 3 shows block type3. Any other type matches no branch, so the
        // recycled holder keeps the visibility and content of the item it showed last.
        if (items.get(position).getType()==2){
            holder.type1.setVisibility(View.VISIBLE);
            holder.type2.setVisibility(View.GONE);
            holder.type3.setVisibility(View.GONE);

            holder.tvTitleType1.setText(items.get(position).getTitle());
            // Appending "" turns the likes value into a String for setText.
            holder.tvLikeType1.setText(items.get(position).getLikes()+"");
            holder.tvSourceType1.setText(items.get(position).getSource());
            // Type 2 needs at least one image entry, since get(0) on an empty list throws. A path
            // such as "a.jpg" is loaded from the base URL followed by "a.jpg".
            GlideUtil.loadImageCircle(context, holder.ivInfoType1, AppConfig.IMAGE_BASE_URL + items.get(position).getImages().get(0), R.drawable.img_place_holder, 5.0F);
        }else if (items.get(position).getType()==1){
            holder.type1.setVisibility(View.GONE);
            holder.type2.setVisibility(View.VISIBLE);
            holder.type3.setVisibility(View.GONE);

            holder.tvTitleType2.setText(items.get(position).getTitle());
            holder.tvLikeType2.setText(items.get(position).getLikes()+"");
            holder.tvSourceType2.setText(items.get(position).getSource());

            // Only exactly three images are loaded. With 0, 1, 2 or 4 entries all three slots fall
            // back to the placeholder, so an item with two images shows none of them.
            if (items.get(position).getImages().size()==3){
                GlideUtil.loadImageCircle(context, holder.ivInfo1Type2, AppConfig.IMAGE_BASE_URL + items.get(position).getImages().get(0), R.drawable.img_place_holder, 5.0F);
                GlideUtil.loadImageCircle(context, holder.ivInfo2Type2, AppConfig.IMAGE_BASE_URL + items.get(position).getImages().get(1), R.drawable.img_place_holder, 5.0F);
                GlideUtil.loadImageCircle(context, holder.ivInfo3Type2, AppConfig.IMAGE_BASE_URL + items.get(position).getImages().get(2), R.drawable.img_place_holder, 5.0F);
            }else {
                // All three slots are reset because holders are reused. Without this, images from
                // an earlier three-image item would stay on screen.
                holder.ivInfo1Type2.setImageResource(R.drawable.img_place_holder);
                holder.ivInfo2Type2.setImageResource(R.drawable.img_place_holder);
                holder.ivInfo3Type2.setImageResource(R.drawable.img_place_holder);
            }

        }else if (items.get(position).getType()==3){
            holder.type1.setVisibility(View.GONE);
            holder.type2.setVisibility(View.GONE);
            holder.type3.setVisibility(View.VISIBLE);

            // Type 3 likewise needs at least one image entry.
            GlideUtil.loadImageCircle(context, holder.ivInfoType3, AppConfig.IMAGE_BASE_URL + items.get(position).getImages().get(0), R.drawable.img_place_holder, 5.0F);

            holder.tvTitleType3.setText(items.get(position).getTitle());
            holder.tvLikeType3.setText(items.get(position).getLikes()+"");
            holder.tvSourceType3.setText(items.get(position).getSource());
        }


        // The row gets a handler only if a listener is set when it is bound. Rows bound earlier
        // get none until they are bound again.
        if (listener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it follows moves since binding. It can be RecyclerView.NO_POSITION if the
                    // item is being removed.
                    int pos = holder.getAdapterPosition();
                    listener.onItemClick(holder.itemView, pos);
                }
            });
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType inflates the same layout, and the block is chosen at bind time.
        // attachToRoot is false because RecyclerView adds the view itself and only needs parent
        // for layout params.
        View view = inflater.inflate(R.layout.home_news_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Null until setOnItemClickListener is called. The click handlers read this field when a click
     * happens.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(View v, int position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_info_type1)
        ImageView ivInfoType1;
        @BindView(R.id.tv_title_type1)
        TextView tvTitleType1;
        @BindView(R.id.tv_source_type1)
        TextView tvSourceType1;
        @BindView(R.id.tv_like_type1)
        TextView tvLikeType1;
        @BindView(R.id.type1)
        RelativeLayout type1;
        @BindView(R.id.tv_title_type2)
        TextView tvTitleType2;
        @BindView(R.id.iv_info1_type2)
        ImageView ivInfo1Type2;
        @BindView(R.id.iv_info2_type2)
        ImageView ivInfo2Type2;
        @BindView(R.id.iv_info3_type2)
        ImageView ivInfo3Type2;
        @BindView(R.id.tv_source_type2)
        TextView tvSourceType2;
        @BindView(R.id.tv_like_type2)
        TextView tvLikeType2;
        @BindView(R.id.type2)
        LinearLayout type2;
        @BindView(R.id.tv_title_type3)
        TextView tvTitleType3;
        @BindView(R.id.iv_info_type3)
        ImageView ivInfoType3;
        @BindView(R.id.tv_source_type3)
        TextView tvSourceType3;
        @BindView(R.id.tv_like_type3)
        TextView tvLikeType3;
        @BindView(R.id.type3)
        LinearLayout type3;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

}
