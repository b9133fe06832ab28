/*
 * Turns ItemButton edits into an Observable. Each subscription adds its own TextWatcher, emits the
 * current value first and then every onTextChanged text, and removes the watcher on unsubscribe.
 */
package com.pridania.app.dcontrol.rxwidget;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;

import com.pridania.app.dcontrol.widget.ItemButton;

import rx.Observable;
import rx.android.MainThreadSubscription;

/**
 * ItemButton 的 Rx 绑定
 */
public final class RxItemButton {

    private RxItemButton() {

    }

    /**
     * 输入内容的变化，订阅时先发出当前内容，取消订阅时移除监听
     */
    @NonNull
    public static Observable<CharSequence> textChanges(@NonNull ItemButton view) {
        return Observable.create(subscriber -> {
            // verifyMainThread throws when subscribing off the main thread, because the view's
            // listeners are touched right here.
            MainThreadSubscription.verifyMainThread();
            final TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(s);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            view.addTextChangedListener(watcher);
            // MainThreadSubscription runs onUnsubscribe on the main thread, posting it there when
            // unsubscribe happens elsewhere, so the view is only touched from the UI thread.
            subscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    view.removeTextChangedListener(watcher);
                }
            });
            // The current value is sent after the watcher is registered, so an edit made between
            // the two is not lost.
            subscriber.onNext(view.getValue());
        });
    }
}
