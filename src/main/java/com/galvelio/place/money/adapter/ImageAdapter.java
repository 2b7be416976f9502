/*
 * Supplies a banner widget with a list of image URL strings. Each page is built as a full-size,
 * center-cropped ImageView, and the URL for its position is loaded into it through GlideUtil with
 * a placeholder. replaceDatas swaps the contents of the superclass's list in place and then
 * redraws every page.
 */
package com.galvelio.place.money.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.galvelio.place.money.R;
import com.galvelio.place.money.util.GlideUtil;

import java.util.List;

public class ImageAdapter extends BannerAdapter<String, ImageAdapter.ImageHolder> {

    private Context context;

    public ImageAdapter(Context context, List<String> mDatas) {
        super(mDatas);
        this.context=context;
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        // The URL is read from mDatas at position rather than from the data argument, so position
        // must be a valid index into mDatas.
        GlideUtil.loadImageCircle(context,holder.imageView,mDatas.get(position),R.drawable.img_place_holder,10.0F);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The page is built in code rather than inflated. MATCH_PARENT makes each page fill the
        // banner, and CENTER_CROP fills it without stretching by cropping the overflow.
        ImageView imageView = new ImageView(parent.getContext());
        ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            // The cast holds because onCreateHolder only ever passes an ImageView.
            this.imageView = (ImageView) view;
        }
    }

    /**
     * The existing list is cleared and refilled rather than replaced, so the superclass keeps the
     * same list object. Passing the very list that this.mDatas refers to would empty it before
     * copying, leaving no pages. notifyDataSetChanged then rebinds every page.
     */
    public void replaceDatas(List<String> mDatas) {
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }
}
