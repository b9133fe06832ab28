/*
 * Builds one shared HTTP stack for the app and routes every API call through it. A header
 * interceptor stamps each request with the stored account token and fixed type headers. The shared
 * HttpRequest is built on the configured base URL, and the HttpService proxy is created from it
 * once. HTTP_SERVICE is initialised from HTTP_REQUEST, so HTTP_REQUEST must stay declared first.
 * The request overloads fill in defaults and end in one method that ties the call to a
 * ContextExtend's lifecycle and subscription set.
 */
package com.pridania.app.dcontrol.httprequest;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pridania.app.dcontrol.BuildConfig;
import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.httprequest.observer.Callback;
import com.pridania.app.dcontrol.httprequest.observer.ISubscriber;
import com.pridania.app.dcontrol.httprequest.service.HttpService;
import com.pridania.app.dcontrol.impl.ContextExtend;

import net.izhuo.app.library.IContext;

import okhttp3.Interceptor;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

class HttpConfig {
    /**
     * Half of Integer.MAX_VALUE is 1073741823; HttpRequest applies it in milliseconds, which is
     * about 12.4 days for each of connect, read and write.
     */
    private static final long DEFAULT_TIMEOUT = Integer.MAX_VALUE >> 1; // 默认的超时时间

    // 网络请求的 Header 拦截器
    private static final Interceptor HEADER_INTERCEPTOR = chain -> {
        // The token is read again for every request, so a login or logout takes effect on the next
        // call. A null token becomes an empty string because OkHttp rejects a null header value.
        String token = AccountHelper.getToken();
        return chain.proceed(chain.request()
                .newBuilder()
                .addHeader("token", token == null ? "" : token)
                .addHeader("tokenType", "Android") // 用户 Token 的来源
                .addHeader("contentType", "application/json;charset=utf-8")
                .addHeader("Accept", "application/json")
                .build());
    };

    // 网络控制器
    private static final HttpRequest HTTP_REQUEST = new HttpRequest(BuildConfig.BASE_URL, DEFAULT_TIMEOUT, HEADER_INTERCEPTOR);

    // 网络请求的接口
    private static final HttpService HTTP_SERVICE = getRequest().create(HttpService.class);

    /**
     * Defaults isLoading to true.
     */
    static <T> Subscriber<T> request(@Nullable IContext context, @NonNull Observable<T> observable, @Nullable Action1<T> action) {
        return request(context, observable, action, true);
    }

    /**
     * Callback.inclusion turns the bare action into the Observer that the final overload needs.
     */
    static <T> Subscriber<T> request(@Nullable IContext context, @NonNull Observable<T> observable, @Nullable Action1<T> action, boolean isLoading) {
        return request(context, observable, Callback.inclusion(action), isLoading);
    }

    static <T> Subscriber<T> request(@Nullable IContext context, @NonNull Observable<T> observable, @Nullable Observer<T> observer) {
        return request(context, observable, observer, true);
    }

    // 发起请求，若 context 为 ContextExtend 则绑定其生命周期并加入其订阅集合
    static <T> Subscriber<T> request(@Nullable IContext context, @NonNull Observable<T> observable, @Nullable Observer<T> observer, boolean isLoading) {
        final Observable<T> ob;
        if (context != null && context instanceof ContextExtend) {
            // The lifecycle binding is composed in before subscribing, so it wraps the whole
            // stream.
            ob = observable.compose(((ContextExtend) context).bindToLifecycle());
        } else {
            ob = observable;
        }
        // ISubscriber carries the caller's observer and the isLoading flag into HttpRequest, which
        // picks the final Subscriber.
        final Subscriber<T> subscriber = getRequest()
                .request(context, ob, new ISubscriber<>(observer, isLoading));
        if (context != null && context instanceof ContextExtend) {
            final CompositeSubscription compositeSubscription = ((ContextExtend) context).getCompositeSubscription();
            // With no composite subscription the subscriber is still returned, just not
            // registered.
            if (compositeSubscription != null) {
                compositeSubscription.add(subscriber);
            }
        }
        return subscriber;
    }

    // 获取网络接口
    static HttpService getService() {
        return HTTP_SERVICE;
    }

    private static HttpRequest getRequest() {
        return HTTP_REQUEST;
    }

    /**
     * Clamps to a minimum of 1: 0 gives 1, -3 gives 1, 5 stays 5.
     */
    static int formatPageNum(int pageNum) {
        return pageNum < 1 ? 1 : pageNum;
    }

}
