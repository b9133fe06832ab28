/*
 * Lets the user edit order attachments grouped by enclosure type and returns them with RESULT_OK.
 * initViews reads the "imagesMap" list, inflates one editable PicturesView per type and records
 * each type's images in mOrderEnclosures. Picking a file uploads it and adds the image to the map
 * only when the upload returns. Removing a picture drops it by its position in the view. Confirm
 * demands at least two ID card images before the map is turned back into a list and returned.
 */
package com.pridania.app.dcontrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.entity.OrderEnclosure;
import com.pridania.app.dcontrol.enums.EnclosureType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.Enclosure;
import com.pridania.app.dcontrol.widget.PicturesView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditEnclosureActivity extends BaseActivity {
    @BindView(R.id.layout_enclosure)
    LinearLayout mLayoutEnclosure;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Shared by every view's upload and remove callbacks and read on confirm. Being a HashMap, it
     * makes the returned list follow hash order, not input order.
     */
    private final Map<EnclosureType, List<OrderDetail.Image>> mOrderEnclosures = new HashMap<>();

    @Override
    public void initViews(Bundle savedInstanceState) {
        List<OrderEnclosure> orderEnclosures = BundleCompat.getParcelables(this, "imagesMap");
        addEnclosures(mLayoutEnclosure, orderEnclosures);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mBtnConfirm.setText(R.string.btn_submit);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_edit_enclosure;
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Only ID card images are checked; every other type may be empty or null.
        List<OrderDetail.Image> images = mOrderEnclosures.get(EnclosureType.NAME_ID_CARD_ENCLOSURE);
        if (images == null || images.isEmpty()) {
            showText(R.string.prompt_please_choose_id_card_enclosure);
        } else if (images.size() < 2) {
            showText(R.string.prompt_please_choose_two_id_card_enclosure);
        } else {
            List<OrderEnclosure> list = Stream.of(mOrderEnclosures)
                    .map(OrderEnclosure::new)
                    .collect(Collectors.toList());
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("imagesMap", new ArrayList<>(list));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void addEnclosures(ViewGroup view, List<OrderEnclosure> orderEnclosures) {
        int sizeMarginNormal = getResources().getDimensionPixelSize(R.dimen.sizeMarginNormal);
        // Views are cleared first so a repeat call does not stack them. Map entries for the same
        // type are replaced by put.
        view.removeAllViews();
        for (OrderEnclosure orderEnclosure : orderEnclosures) {
            PicturesView pictureView = (PicturesView) LayoutInflater.from(this)
                    .inflate(R.layout.item_enclosure, view, false);
            pictureView.setEditable(true);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(pictureView.getLayoutParams());
            layoutParams.setMargins(sizeMarginNormal, sizeMarginNormal, sizeMarginNormal, sizeMarginNormal);
            view.addView(pictureView, layoutParams);
            EnclosureType enclosureType = orderEnclosure.enclosureType;
            List<OrderDetail.Image> orderEnclosureImages = orderEnclosure.images;
            // The input list itself is stored, so later uploads and removals change that same list
            // object.
            mOrderEnclosures.put(enclosureType, orderEnclosureImages);
            // One entry per picture shown in the view, in view order, whether uploaded or not.
            final List<OrderDetail.Image> slots = new ArrayList<>();
            if (orderEnclosureImages != null) {
                slots.addAll(orderEnclosureImages);
            }
            // The default limit is 10; ID card gets 2 and household register gets 3.
            pictureView.setLimit(10);
            switch (enclosureType) {
                case NAME_ID_CARD_ENCLOSURE:
                    pictureView.setLimit(2);
                    break;
                case NAME_HOUSEHOLD_REGISTER_ENCLOSURE:
                    pictureView.setLimit(3);
                    break;
            }
            pictureView.setTitle(Html.fromHtml(enclosureType.name));
            if (orderEnclosureImages != null) {
                pictureView.setPicturePaths(Stream.of(orderEnclosureImages)
                        .map(Enclosure::getImage)
                        .collect(Collectors.toList()));
            }

            // The slot is added at once so positions match the view, but the map only gains the
            // image once the upload returns its path.
            pictureView.setOnFileCallback(file -> {
                if (file == null) {
                    return;
                }
                final OrderDetail.Image image = new OrderDetail.Image();
                image.setSort(enclosureType.sort);
                slots.add(image);
                HttpMethods.postFile(EditEnclosureActivity.this, file, s -> {
                    // If the picture was removed before its upload finished, its slot is gone and
                    // the returned path is dropped.
                    if (!slots.contains(image)) {
                        return;
                    }
                    List<OrderDetail.Image> mImages = mOrderEnclosures.get(enclosureType);
                    // A type whose input list was null gets a new list on its first finished
                    // upload.
                    if (mImages == null) {
                        mImages = new ArrayList<>();
                    }
                    image.setImage(s);
                    mImages.add(image);
                    mOrderEnclosures.put(enclosureType, mImages);
                });
            });
            pictureView.setOnFileRemoveCallback((s, i) -> {
                List<OrderDetail.Image> enclosures = mOrderEnclosures.get(enclosureType);
                // Position i is looked up in slots, which follow the picture order in the view,
                // and that image is removed from the list if its upload was recorded.
                OrderDetail.Image removed = i >= 0 && i < slots.size() ? slots.remove(i) : null;
                // An image still uploading is only in slots, so removing it takes it from slots
                // alone and makes its upload result be ignored.
                if (enclosures != null && removed != null) {
                    enclosures.remove(removed);
                }
                // A null list stays stored as null; for the ID card type, confirm treats that the
                // same as empty.
                mOrderEnclosures.put(enclosureType, enclosures);
            });
        }
    }
}
