package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.pridania.app.dcontrol.R;

/**
 * Screen shown as a modal sheet: the modal theme, a close item in place of back, and a slide-down exit, as
 * BaseOrderDetailActivity does in its modal mode.
 */
public abstract class ModalityActivity extends BaseActivity {

    @Override
    public boolean onSetContentViewBefore(Bundle savedInstanceState) {
        // The theme must be applied before the content view is inflated.
        setTheme(R.style.AppTheme_Modality);
        return super.onSetContentViewBefore(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_close) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_stay, R.anim.anim_slide_out_to_bottom);
    }
}
