/*
 * Wraps a Retrofit instance and runs RxJava observables against it. The constructors chain from a
 * base URL and timeout down to an OkHttpClient with timeouts, connection retry, an optional caller
 * interceptor and an optional logging interceptor. That client then feeds a Retrofit with a Gson
 * converter factory and an RxJava call adapter. create() yields service proxies. The request
 * overloads choose a Subscriber for the caller's observer or onNext action, subscribe on the io
 * scheduler and deliver results on the Android main thread.
 */
package com.pridania.app.dcontrol.httprequest;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pridania.app.dcontrol.httprequest.observer.LoadSubscriber;
import com.pridania.app.dcontrol.httprequest.retrofit.IGsonConverterFactory;
import com.pridania.app.dcontrol.httprequest.util.HttpUtils;

import java.util.concurrent.TimeUnit;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.util.ILogCompat;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.logging.HttpLoggingInterceptor.Logger;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HttpRequest {
    private static final String TAG = HttpRequest.class.getSimpleName();
    /**
     * Default logger: each OkHttp log line goes to ILogCompat.i under the class name tag.
     */
    private static final Logger LOGGER = message -> ILogCompat.i(TAG, message);

    private Retrofit mRetrofit;

    public HttpRequest(@NonNull Retrofit retrofit) {
        mRetrofit = retrofit;
    }

    /**
     * Uses the default logger and adds no extra interceptor.
     */
    public HttpRequest(@NonNull String baseUrl, @IntRange(from = 1, to = Integer.MAX_VALUE) long timeout) {
        this(baseUrl, timeout, LOGGER);
    }

    /**
     * Uses the default logger plus the caller's interceptor.
     */
    public HttpRequest(@NonNull String baseUrl, @IntRange(from = 1, to = Integer.MAX_VALUE) long timeout,
                                                 @Nullable  Interceptor interceptor) {
        this(baseUrl, timeout, LOGGER, interceptor);
    }

    /**
     * Passing a null logger leaves out the logging interceptor entirely.
     */
    public HttpRequest(@NonNull String baseUrl, @IntRange(from = 1, to = Integer.MAX_VALUE) long timeout,
                                                 @Nullable  Logger logger) {
        this(baseUrl, timeout, logger, null);
    }

    public HttpRequest(@NonNull String baseUrl, @IntRange(from = 1, to = Integer.MAX_VALUE) long timeout,
                                                 @Nullable  Logger logger, @Nullable Interceptor interceptor) {
        this(buildOkHttpClient(timeout, logger, interceptor), baseUrl);
    }

    public HttpRequest(@NonNull OkHttpClient client, @NonNull String baseUrl) {
        this(buildRetrofit(client, baseUrl));
    }

    public <T> T create(@NonNull Class<T> tClass) {
        return mRetrofit.create(tClass);
    }

    public <T> Subscriber<T> request(@Nullable IContext context,
                                     @NonNull Observable<T> observable, @Nullable Observer<T> observer) {
        final Subscriber<T> subscriber;
        // Selection order matters. An existing LoadSubscriber is used as is, even with a context.
        // Otherwise a non-null context always gets a new LoadSubscriber wrapping the observer,
        // even if that observer is already a Subscriber. Only with no context is a plain
        // Subscriber used directly. Anything else, including null, goes through
        // HttpUtils.convertToSubscriber.
        if (observer != null && observer instanceof LoadSubscriber) {
            subscriber = (LoadSubscriber<T>) observer;
        } else if (context != null) {
            subscriber = new LoadSubscriber<>(context, observer);
        } else if (observer != null && observer instanceof Subscriber) {
            subscriber = (Subscriber<T>) observer;
        } else {
            subscriber = HttpUtils.convertToSubscriber(observer);
        }
        return subscribe(observable, subscriber);
    }

    public <T> Subscriber<T> request(@NonNull Observable<T> observable, @Nullable Observer<T> observer) {
        return request(null, observable, observer);
    }

    public <T> Subscriber<T> request(@Nullable IContext context,
                                     @NonNull Observable<T> observable, @Nullable Action1<T> onNext) {
        final Subscriber<T> subscriber;
        // With a context the action gets a LoadSubscriber; without one it is converted by
        // HttpUtils.
        if (context != null) {
            subscriber = new LoadSubscriber<>(context, onNext);
        } else {
            subscriber = HttpUtils.convertToSubscriber(onNext);
        }
        return subscribe(observable, subscriber);
    }

    public <T> Subscriber<T> request(@NonNull Observable<T> observable, @Nullable Action1<T> onNext) {
        return request(null, observable, onNext);
    }

    private <T> Subscriber<T> subscribe(@NonNull Observable<T> observable, Subscriber<T> subscriber) {
        // subscribeOn and unsubscribeOn io keep the network work and its cancellation off the main
        // thread. observeOn main delivers onNext, onError and onCompleted on the UI thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        // The same subscriber is returned, so the caller can unsubscribe it to cancel the call.
        return subscriber;
    }

    private static Retrofit buildRetrofit(@NonNull OkHttpClient client, @NonNull String baseUrl) {
        // The Gson converter parses bodies and the RxJava adapter lets service methods return
        // Observables. The base URL must suit Retrofit's builder, which rejects an invalid one.
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(IGsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }

    private static OkHttpClient buildOkHttpClient(@IntRange(from = 1, to = Integer.MAX_VALUE) long timeout, @Nullable Logger logger, @Nullable Interceptor interceptor) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // All three timeouts share one value in milliseconds, e.g. HttpConfig passes 1073741823.
        builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);
        builder.readTimeout(timeout, TimeUnit.MILLISECONDS);
        builder.writeTimeout(timeout, TimeUnit.MILLISECONDS);
        // OkHttp may silently retry a request after a connection-level failure.
        builder.retryOnConnectionFailure(true);
        if (interceptor != null) {
            // Application interceptors run in the order added, so the logging interceptor below
            // sees the request after this one has rewritten it.
            builder.addInterceptor(interceptor);
        }
        if (logger != null) {
            final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(logger);
            // BASIC logs only the request and response lines, with no headers or bodies, so the
            // token header is not logged.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            builder.addInterceptor(loggingInterceptor);
        }
        return builder.build();
    }

}
