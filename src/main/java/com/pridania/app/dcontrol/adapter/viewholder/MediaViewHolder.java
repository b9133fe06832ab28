/*
 * Row holding an avatar image and a name, both exposed as public fields so callers can fill them
 * directly.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;

public class MediaViewHolder extends BaseViewHolder {

    public MediaViewHolder(ViewGroup parent) {
        super(R.layout.item_media, parent);
    }

    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;

    @BindView(R.id.tv_name)
    public TextView tvName;

}
