/*
 * Backs the picker with the list passed in, kept by reference, so changes to that list show after
 * notifyDataSetChanged.
 */
package com.galvelio.place.money.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvelio.place.money.R;
import com.galvelio.place.money.model.Work;

import java.util.List;

/**
 * The occupation names of the job picker, one row each, in list order.
 */
public class MyAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Work.ListBean> list;

    public MyAdapter(Context context, List<Work.ListBean> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its name text is reset, which is why every call sets
        // it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_work, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_work_name);
        tvName.setText(list.get(position).getName());
        return convertView;
    }
}
