/*
 * Shows a list of bank name strings as card rows in a RecyclerView, picking a logo and background
 * image for each by exact name match. An empty-string entry becomes an add-card button that opens
 * AddBankCardActivity. The list given to the constructor is kept by reference and read live by
 * getItemCount and onBindViewHolder, and every entry must be non-null because each bind calls
 * equals on it. Unlink taps are reported through OnUnlinkClickListener with the row's current
 * adapter position, and the listener must already be set when a row is bound for that row to get a
 * click handler.
 */
package com.galvelio.place.money.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvelio.place.money.R;
import com.galvelio.place.money.activity.AddBankCardActivity;

import java.util.List;

public class BankCardListAdapter extends RecyclerView.Adapter<BankCardListAdapter.ViewHolder> {
    private Context context;

    private List<String> bankNames;
    private OnUnlinkClickListener unlinkListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bank_bg) ImageView ivBankBg;
        @BindView(R.id.iv_bank_logo) ImageView ivBankLogo;
        @BindView(R.id.tv_bank_name) TextView tvBankName;
        @BindView(R.id.tv_bank_type) TextView tvBankType;
        @BindView(R.id.ll_top) LinearLayout llTop;
        @BindView(R.id.tv_card_num) TextView tvCardNum;
        @BindView(R.id.iv_unlink) ImageView ivUnlink;
        @BindView(R.id.btn_add_bank_card) Button btnAddBankCard;
        @BindView(R.id.rl_card_view) RelativeLayout rlCardView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public BankCardListAdapter(Context context, List<String> bankNames) {
        this.context = context;
        this.bankNames = bankNames;
    }
    @Override
    public BankCardListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_list_item, parent, false);
        return new ViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(BankCardListAdapter.ViewHolder holder, int position) {
        // Rows are recycled, so each bind first restores the card state. Without this, a row that
        // once showed the add button would keep hiding its card when reused for a real bank.
        holder.btnAddBankCard.setVisibility(View.GONE);
        holder.rlCardView.setVisibility(View.VISIBLE);
        holder.tvBankName.setText(bankNames.get(position));
        // Names are compared exactly against ten fixed strings. Any other name, including the
        // empty string, falls to the default logo and background.
        if(bankNames.get(position).equals("中国农业银行"))
        {
            holder.ivBankLogo.setImageResource(R.mipmap.nongye_bank_logo);
            holder.ivBankBg.setImageResource(R.mipmap.nongye_bank_bg);
        }
        else if(bankNames.get(position).equals("中国建设银行"))
        {
            holder.ivBankLogo.setImageResource(R.mipmap.jianshe_bank_logo);
            holder.ivBankBg.setImageResource(R.mipmap.jianshe_bank_bg);
        }
        else if(bankNames.get(position).equals("中国银行"))
        {
            holder.ivBankLogo.setImageResource(R.mipmap.zhongguo_bank_logo);
            holder.ivBankBg.setImageResource(R.mipmap.zhongguo_bank_bg);
        }
        else if(bankNames.get(position).equals("兴业银行"))
        {
            holder.ivBankLogo.setImageResource(R.mipmap.xingye_bank_logo);
            holder.ivBankBg.setImageResource(R.mipmap.xingye_bank_bg);
        }
        else if(bankNames.get(position).equals("中信银行"))
        {
            holder.ivBankLogo.setImageResource(R.mipmap.zhongxin_bank_logo);
            holder.ivBankBg.setImageResource(R.mipmap.zhongxin_bank_bg);
        }
        else if(bankNames.get(position).equals("招商银行"))
        {
            holder.ivBankLogo.setImageResource(R.mipmap.zhaoshang_bank_logo);
            holder.ivBankBg.setImageResource(R.mipmap.zhaoshang_bank_bg);
        }
        else if(bankNames.get(position).equals("民生银行"))
        {
            holder.ivBankLogo.setImageResource(R.mipmap.minsheng_bank_logo);
            holder.ivBankBg.setImageResource(R.mipmap.minsheng_bank_bg);
        }
        else if(bankNames.get(position).equals("中国交通银行"))
        {
            holder.ivBankLogo.setImageResource(R.mipmap.jiaotong_bank_logo);
            holder.ivBankBg.setImageResource(R.mipmap.jiaotong_bank_bg);
        }
        else if(bankNames.get(position).equals("中国工商银行"))
        {
            holder.ivBankLogo.setImageResource(R.mipmap.gongshang_bank_logo);
            holder.ivBankBg.setImageResource(R.mipmap.gongshang_bank_bg);
        }
        else if(bankNames.get(position).equals("中国邮政银行"))
        {
            holder.ivBankLogo.setImageResource(R.mipmap.youzheng_bank_logo);
            holder.ivBankBg.setImageResource(R.mipmap.youzheng_bank_bg);
        }
        else
        {
            holder.ivBankLogo.setImageResource(R.mipmap.def_bank_logo);
            holder.ivBankBg.setImageResource(R.mipmap.def_bank_bg);
        }
        // An empty name marks the add-card slot. Its card view is hidden, so the default images
        // chosen above are never seen, and only the add button shows. The click handler is
        // attached only here, and on other rows the button is GONE, so a handler left over from an
        // earlier bind cannot be tapped.
        if(bankNames.get(position).equals(""))
        {
            holder.btnAddBankCard.setVisibility(View.VISIBLE);
            holder.rlCardView.setVisibility(View.GONE);
            holder.btnAddBankCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent in = new Intent(context, AddBankCardActivity.class);
                    context.startActivity(in);
                }
            });
        }
        // A listener set after a row was bound reaches that row only once it is bound again. The
        // position is read on click rather than captured, so it stays correct after items above it
        // move. It is RecyclerView.NO_POSITION (-1) if the holder is no longer tied to an item.
        if (unlinkListener != null) {
            holder.ivUnlink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = holder.getAdapterPosition();
                    unlinkListener.onUnlinkClick(holder.ivUnlink, position);
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        return bankNames.size();
    }
    /**
     * Affects only rows bound after the call. Passing null stops new rows from getting an unlink
     * handler but leaves handlers already attached in place.
     */
    public void setUnlinkListener(OnUnlinkClickListener listener) {
        this.unlinkListener = listener;
    }
    public interface OnUnlinkClickListener {
        void onUnlinkClick(View view, int position);
    }
}
