/*
 * Shows an order's attachments grouped by type. It reads the groups from the bundle under
 * "imagesMap" and adds one PicturesView per group with images. Each view gets equal margins, the
 * type name as its title and the group's image paths. All the work happens in initViews.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.OrderEnclosure;
import com.pridania.app.dcontrol.enums.EnclosureType;
import com.pridania.app.dcontrol.httprequest.entity.Enclosure;
import com.pridania.app.dcontrol.widget.PicturesView;

import java.util.List;

public class OrderEnclosureActivity extends BaseActivity {

    @BindView(R.id.layout_enclosure)
    LinearLayout mLayoutEnclosure;

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_order_enclosure;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        final List<OrderEnclosure> list = BundleCompat.getParcelables(this, "imagesMap");
        addEnclosures(mLayoutEnclosure, list);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    private void addEnclosures(ViewGroup parentView, List<OrderEnclosure> list) {
        // One margin value is applied to all four sides of each group view.
        final int margin = getResources().getDimensionPixelSize(R.dimen.sizeMarginNormal);
        // Clearing first keeps a repeated call from duplicating the groups.
        parentView.removeAllViews();
        for (OrderEnclosure enclosure : list) {
            // Groups with a null or empty image list produce no view at all.
            if (enclosure.images != null && !enclosure.images.isEmpty()) {
                // Inflating against the parent without attaching gives layout params of the
                // parent's type, and the view is then added explicitly with margins.
                PicturesView enclosureView = (PicturesView) LayoutInflater.from(this).inflate(R.layout.item_enclosure, parentView, false);
                // The margins are set on a copy, and the copy is what addView uses.
                final ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(enclosureView.getLayoutParams());
                layoutParams.leftMargin   = margin;
                layoutParams.topMargin    = margin;
                layoutParams.rightMargin  = margin;
                layoutParams.bottomMargin = margin;
                parentView.addView(enclosureView, layoutParams);

                EnclosureType enclosureType = enclosure.enclosureType;
                List<? extends Enclosure> enclosures = enclosure.images;

                // The type name is parsed as HTML, so any markup in it renders as styled text.
                enclosureView.setTitle(Html.fromHtml(enclosureType.name));
                // Each Enclosure is reduced to its image path, in the same order as the group's
                // list.
                enclosureView.setPicturePaths(Stream.of(enclosures).map(Enclosure::getImage).collect(Collectors.toList()));
            }
        }
    }

}
