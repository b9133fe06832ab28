/*
 * Lists attachment URLs as rows that show only the file name and, when clicked, download the file
 * and open it. Each bind takes the name from the text after the last separator and routes clicks
 * on the text view to the row itself. It also installs a row click handler that checks
 * write-storage permission, then calls DownloadCompat.download, whose callback passes the file to
 * FileUtils.openFile.
 */
package com.pridania.app.dcontrol.adapter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.compat.DownloadCompat;
import com.pridania.app.dcontrol.httprequest.observer.Callback;
import com.pridania.app.dcontrol.util.FileUtils;

import java.io.File;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.util.IViewDrawable;

public class EnclosureAdapter extends ArrayAdapter<String, EnclosureAdapter.EnclosureViewHolder> {

    @NonNull
    @Override
    public EnclosureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EnclosureViewHolder(parent);
    }

    class EnclosureViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_item)
        TextView mTvItem;

        EnclosureViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_sub_enclosure, parent);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);
            String url = EnclosureAdapter.this.getItem(position);
            // For "a/b/report.pdf", lastIndexOf returns 3 and the name is "report.pdf". A URL
            // without a separator gives -1 + 1 = 0, so the whole string is used.
            String fileName = url.substring(url.lastIndexOf(File.separator) + 1, url.length());
            mTvItem.setText(fileName);

            // Forwarding keeps a single click handler on itemView, so tapping the text or the rest
            // of the row does the same thing.
            mTvItem.setOnClickListener(v -> itemView.performClick());
            mTvItem.setOnLongClickListener(v -> itemView.performLongClick());
            mTvItem.setCompoundDrawables(IViewDrawable.getDrawable(getContext(), R.drawable
                    .ic_about_us), null, null, null);

            itemView.setOnClickListener(v -> {
                // Without the write permission the click does nothing, and no permission request
                // is made from here.
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission
                        .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                DownloadCompat.download(url, new Callback<File>() {
                    @Override
                    public void onNext(File file) {
                        FileUtils.openFile((IContext) EnclosureViewHolder.this.getContext(), file);
                    }
                }, null);
            });
        }
    }
}
