/*
 * Displays one image whose location string is passed to newInstance. The string is stored in the
 * arguments bundle so it survives fragment re-creation. onCreateView inflates the layout, binds
 * ivImage through ButterKnife, and hands the stored string to Glide, which loads it into the view.
 */
package com.galvelio.place.money.fragment;

import com.bumptech.glide.Glide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvelio.place.money.R;

public class ImageFragment extends Fragment {

    /**
     * This is the Bundle key shared by newInstance and onCreateView.
     */
    private static String IMAGE_PATH_KEY = "IMAGE_PATH";
    @BindView(R.id.iv_image)
    ImageView ivImage;

    public static ImageFragment newInstance(String imagePath) {
        ImageFragment imageFragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(IMAGE_PATH_KEY, imagePath);
        imageFragment.setArguments(bundle);
        return imageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_image, container, false);
        // Binding must happen before the Glide call because ivImage is null until then.
        ButterKnife.bind(this, v);
        Glide.with(getContext()).load(getArguments().getString(IMAGE_PATH_KEY)).into(ivImage);
        return v;
    }
}
