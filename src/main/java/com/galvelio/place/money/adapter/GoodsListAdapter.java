/*
 * Lists the goods of one category in a RecyclerView, where the category is
 * categories.get(selectedIndexes.get(0)) and each row is one of its spu goods. A goods with
 * exactly one sku gets a plus/minus counter, whose starting number is looked up by sku name in
 * cartModels. A goods with several skus gets a select button and a count badge instead. Taps on
 * plus, minus, the count field, select and the row go to listeners along with the holder's current
 * adapter position, so the caller changes its lists and refreshes.
 */
package com.galvelio.place.money.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvelio.place.money.R;
import com.galvelio.place.money.model.GoodsListModel;
import com.galvelio.place.money.util.CheckUtil;
import com.galvelio.place.money.util.GlideUtil;
import com.galvelio.place.money.util.StringUtils;

import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> {

    private Context context;
    private List<GoodsListModel> categories, cartModels;
    private int selectedPosition = -1; // 选中的位置
    private OnItemClickListener onItemClickListener;
    /**
     * Only element 0 is read, and it picks which entry of categories supplies the rows. It must
     * hold an element whenever categories is non-empty, because getItemCount and onBindViewHolder
     * both call get(0).
     */
    private List<Integer> selectedIndexes ;
    /**
     * The plus, minus and dialog handlers call this without a null check, so it must be set before
     * the user can tap.
     */
    private OnCountChangeListener onCountChangeListener;
    private OnSelectClickListener onSelectClickListener;
    /**
     * The lists are stored as given, so changes the caller makes to them show on the next bind.
     */
    public GoodsListAdapter(Context context, List<GoodsListModel> categories, List<GoodsListModel> cartModels, List<Integer> selectedIndexes) {
        this.context = context;
        this.categories = categories;
        this.cartModels = cartModels;
        this.selectedIndexes = selectedIndexes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches item views itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_item, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Both branches reset every visibility they use, because holders are recycled and would
        // otherwise keep the previous row's state.
        if (categories.get(selectedIndexes.get(0)).getSpu_goods().get(position).getSku_goods().size() == 1) {
            holder.llPlusMinus.setVisibility(View.VISIBLE);
            holder.rlSelect.setVisibility(View.GONE);
            holder.llMoney.setVisibility(View.VISIBLE);
            holder.tvTip.setVisibility(View.INVISIBLE);
            // Reset to 0 before the cart search, so a goods not found in the cart shows 0 and not
            // a recycled row's count.
            holder.etNum.setText("0");
            // Every sku of every cart entry is compared by name with this goods' only sku, and the
            // last match wins. Example: if the cart holds sku "A" with count 3, etNum shows "3".
            for (int i = 0; i < cartModels.size(); i++) {
                for (int j = 0; j < cartModels.get(i).getSpu_goods().size(); j++) {
                    for (int k = 0; k < cartModels.get(i).getSpu_goods().get(j).getSku_goods().size(); k++) {
                        if (categories.get(selectedIndexes.get(0)).getSpu_goods().get(position)
                                .getSku_goods().get(0).getName()
                                .equals(cartModels.get(i).getSpu_goods().get(j)
                                        .getSku_goods().get(k).getName())) {
                            holder.etNum.setText(cartModels.get(i).getSpu_goods().get(j)
                                    .getSku_goods().get(k).getCount() + "");
                        }
                    }
                }
            }
            holder.tv_price.setText(categories.get(selectedIndexes.get(0)).getSpu_goods()
                    .get(position).getSku_goods().get(0).getPrice());
            // At zero, only the plus button stays visible.
            if (holder.etNum.getText().toString().equals("0")) {
                holder.btnMinus.setVisibility(View.INVISIBLE);
                holder.etNum.setVisibility(View.INVISIBLE);

            } else {
                holder.btnMinus.setVisibility(View.VISIBLE);
                holder.etNum.setVisibility(View.VISIBLE);

            }
            // The strike-through flag is OR'd into the existing flags, so setting it on every bind
            // has no extra effect.
            holder.tvSale.getPaint().setFlags(holder.tvSale.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            // The struck-through raw price, prefixed with ¥, appears only when promote is above 0.
            if (categories.get(selectedIndexes.get(0)).getSpu_goods()
                    .get(position).getSku_goods().get(0).getPromote()>0) {
                holder.tvSale.setVisibility(View.VISIBLE);
                holder.tvSale.setText("¥"+categories.get(selectedIndexes.get(0)).getSpu_goods()
                        .get(position).getSku_goods().get(0).getRaw_price());
            } else {
                holder.tvSale.setVisibility(View.GONE);

            }


        }else if(categories.get(selectedIndexes.get(0)).getSpu_goods().get(position).getSku_goods().size()>1) {
            holder.llPlusMinus.setVisibility(View.GONE);
            holder.rlSelect.setVisibility(View.VISIBLE);
            holder.llMoney.setVisibility(View.VISIBLE);
            holder.tvTip.setVisibility(View.VISIBLE);
             // A count of 0 hides the badge; otherwise the badge shows the spu-level count.
             if (categories.get(selectedIndexes.get(0)).getSpu_goods().get(position).getCount()==0){
                 holder.tvSelectNum.setVisibility(View.INVISIBLE);
                 String num = categories.get(selectedIndexes.get(0)).getSpu_goods().get(position).getCount() + "";
             }else {
                 String num = categories.get(selectedIndexes.get(0)).getSpu_goods().get(position).getCount() + "";
                 holder.tvSelectNum.setText(categories.get(selectedIndexes.get(0)).getSpu_goods().get(position).getCount()+"");
                 holder.tvSelectNum.setVisibility(View.VISIBLE);
             }
            holder.tvSale.setVisibility(View.GONE);
            holder.tv_price.setText(StringUtils.null2Length0(categories.get(selectedIndexes.get(0)).getSpu_goods()
                    .get(position).getPrice()));
        }
        holder.tv_name.setText(categories.get(selectedIndexes.get(0)).getSpu_goods()
                .get(position).getName());
        GlideUtil.loadImage(context, holder.iv_goods, categories.get(selectedIndexes.get(0)).getSpu_goods().get(position).getImage_path(), R.drawable.img_place_holder);


        // Click listeners are replaced on every bind, so a recycled holder never keeps handlers
        // from its previous row.
        holder.btnPlus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Caps the count at 2000, but the listener is still called. Example: "1999"
                // becomes "2000", and another tap keeps "2000" and reports 2000 again.
                if (Integer.parseInt(holder.etNum.getText().toString()) < 2000) {

                    holder.etNum.setText(String.valueOf(Integer.parseInt(holder.etNum.getText().toString()) + 1));

                }
                // The position is read at click time, not taken from the bind parameter, so it
                // follows moves made since binding.
                int position = holder.getAdapterPosition();
                onCountChangeListener.onCountChange(holder.itemView, position, Integer.parseInt(holder.etNum.getText().toString()));
            }

        });

        holder.btnMinus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Floors the count at 0 the same way plus caps it, and reports the value either
                // way.
                if (Integer.parseInt(holder.etNum.getText().toString()) > 0) {

                    holder.etNum.setText(String.valueOf(Integer.parseInt(holder.etNum.getText().toString()) - 1));

                }
                int position = holder.getAdapterPosition();
                onCountChangeListener.onCountChange(holder.itemView, position, Integer.parseInt(holder.etNum.getText().toString()));
            }

        });

        //点击编辑输入框
        holder.etNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog edit field uses the number input type, so the keyboard offers digits.
                final EditText text = new EditText(context);
                //设置数字键盘
                text.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                new AlertDialog.Builder(context)
                        .setTitle("请输入数量")
                        .setView(text)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Empty input, or input CheckUtil.isInteger rejects, closes the
                                // dialog without a callback. Otherwise values above 2000 become
                                // 2000 and values below 0 become 0. Example: "5000" reports 2000.
                                // etNum itself is not changed here; only the listener gets the
                                // count.
                                if (!"".equals(text.getText().toString())) {
                                    if (CheckUtil.isInteger(text.getText().toString())) {
                                        if (Integer.parseInt(text.getText().toString()) > 2000) text.setText("2000");
                                        if (Integer.parseInt(text.getText().toString()) < 0) text.setText("0");
                                        int position = holder.getAdapterPosition();
                                        onCountChangeListener.onCountChange(holder.itemView, position, Integer.parseInt(text.getText().toString()));
                                    }
                                }
                            }
                        }).create().show();
            }
        });

        holder.btnSelect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the select button view, not the row, with the current adapter position.
                onSelectClickListener.onSelect(v, holder.getAdapterPosition());

            }

        });

        // The row handler is attached only if the listener was already set when the row was bound.
        // Set it before rows bind, or existing rows stay without it.
        if (onItemClickListener != null ) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition(); // 获取 RecyclerView 的位置
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }


    }

    // 设置点击事件监听器
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {

        // Returns 0 for a null or empty categories list. Otherwise it returns the spu count of the
        // selected category.
        if (null!=categories && categories.size() > 0 ) {
            return categories.get(selectedIndexes.get(0)).getSpu_goods().size();
        } else {

            return 0;
        }

    }

    /**
     * The fields are package-private so the generated ViewBinder can assign them during
     * ButterKnife.bind in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods)
        ImageView iv_goods;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.btn_select)
        TextView btnSelect;
        @BindView(R.id.btn_plus)
        ImageButton btnPlus;
        @BindView(R.id.et_num)
        TextView etNum;
        @BindView(R.id.btn_minus)
        ImageButton btnMinus;
        @BindView(R.id.ll_plus_minus)
        LinearLayout llPlusMinus;
        @BindView(R.id.ll_money)
        LinearLayout llMoney;
        @BindView(R.id.rl_select)
        RelativeLayout rlSelect;
        @BindView(R.id.tv_select_num)
        TextView tvSelectNum;
        @BindView(R.id.tv_sale)
        TextView tvSale;
        @BindView(R.id.tv_tip)
        TextView tvTip;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    // 定义点击事件接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * count is the value after clamping to the 0 to 2000 range used by the handlers.
     */
    public interface OnCountChangeListener {
        void onCountChange(View view, int position, int count);
    }

    public void setOnCountChangeListener(OnCountChangeListener listener) {
        onCountChangeListener = listener;
    }

    public interface OnSelectClickListener {
        void onSelect (View view, int position);
    }
    public void setOnSelectClickListener(OnSelectClickListener listener) {
        onSelectClickListener = listener;
    }
}
