/*
 * Offers three actions from the popup_identify layout: pick an image from the gallery, take a
 * photo, or close. All three go through onClick, and each closes the popup after starting its
 * action.
 */
package com.alrelin.widget.popup.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.widget.popup.BasePopup;

public class PopupImgWidget extends BasePopup implements View.OnClickListener  {

    private RelativeLayout close;

    private TextView upload;

    private TextView takePhoto;

    public PopupImgWidget(Activity context) {
        super(context);

        close = (RelativeLayout) popupView.findViewById(R.id.close);
        upload = (TextView) popupView.findViewById(R.id.upload);
        takePhoto = (TextView) popupView.findViewById(R.id.photo);

        close.setOnClickListener(this);
        upload.setOnClickListener(this);
        takePhoto.setOnClickListener(this);
    }

    /**
     * Hook that hands the base class the popup_parent_layout view.
     */
    @Override
    public View getStartAnimViewGroup() {
        return popupView.findViewById(R.id.popup_parent_layout);
    }

    @Override
    public View getView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.popup_identify, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upload:
                // The gallery pick is started with the hosting Activity before the popup closes.
                ImageSelectorUtils.getGalleryPicture(getContext(), 1);
                this.dismiss();
                break;

            case R.id.photo:
                ImageSelectorUtils.getCameraPicture(getContext());
                this.dismiss();
                break;

            case  R.id.close:
                this.dismiss();
                break;
        }
    }
}
