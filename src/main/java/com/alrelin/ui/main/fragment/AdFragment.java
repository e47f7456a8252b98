package com.alrelin.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alrelin.widget.NetImageView;

import java.util.ArrayList;

/**
 * Shows the first of the ad image urls it is given (AdFragmentBundler.build().urls(...).create()).
 */
public class AdFragment extends Fragment {
    ArrayList<String> urls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdFragmentBundler.parse(getArguments()).into(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NetImageView imageView = new NetImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (urls != null && !urls.isEmpty()) {
            imageView.loaderImage(urls.get(0));
        }
        return imageView;
    }
}
