package com.pridania.app.dcontrol.impl;

import android.content.Intent;

/**
 * Receives the activity results of the screen it is registered on (ContextExtend.addActivityListener).
 */
public interface ActivityListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
