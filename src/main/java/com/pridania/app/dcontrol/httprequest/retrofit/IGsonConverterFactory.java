/*
 * Turns Retrofit reply bodies into call results through the server envelope. For each declared
 * return type, responseBodyConverter works out the envelope type and fetches its Gson adapter
 * once. Each ResponseConverter.convert then reads the body, closes it, and either returns the
 * payload or throws HttpException, so callers see either the data or an error.
 */
package com.pridania.app.dcontrol.httprequest.retrofit;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;
import com.pridania.app.dcontrol.compat.TypeCompat;
import com.pridania.app.dcontrol.httprequest.entity.Response;
import com.pridania.app.dcontrol.httprequest.exception.HttpException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads every reply body as the server's envelope (Response) with Gson. A success envelope gives
 * its data (null for Void); any other code is thrown as an HttpException with the server's code
 * and message.
 */
public class IGsonConverterFactory extends Converter.Factory {
    private final Gson mGson;

    private IGsonConverterFactory(@NonNull Gson gson) {
        mGson = gson;
    }

    public static IGsonConverterFactory create() {
        return create(new Gson());
    }

    public static IGsonConverterFactory create(@NonNull Gson gson) {
        return new IGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // A non-null result is taken as the full type to read; null means the declared type is the
        // bare payload, so it is wrapped as Response<type>.
        Type responseType = TypeCompat.getResponseType(type);
        if (responseType == null) {
            // Void has no payload to read, so its envelope is read with an untyped data field.
            responseType = $Gson$Types.newParameterizedTypeWithOwner(null, Response.class,
                    TypeCompat.isVoid(type) ? Object.class : type);
        }
        TypeAdapter<?> adapter = mGson.getAdapter(TypeToken.get(responseType));
        return new ResponseConverter<>(mGson, (TypeAdapter<Response<Object>>) adapter, TypeCompat.isVoid(type));
    }

    private static class ResponseConverter<T> implements Converter<ResponseBody, T> {
        private final Gson mGson;
        private final TypeAdapter<Response<T>> mAdapter;
        private final boolean mVoid;

        ResponseConverter(Gson gson, TypeAdapter adapter, boolean isVoid) {
            mGson = gson;
            mAdapter = adapter;
            mVoid = isVoid;
        }

        @Override
        public T convert(@NonNull ResponseBody value) throws IOException {
            Response<T> response;
            try {
                // The body is closed in finally, so it is released even when parsing throws.
                response = mAdapter.read(mGson.newJsonReader(value.charStream()));
            } finally {
                value.close();
            }
            // A body that parses to JSON null yields null and is reported as an IOException.
            if (response == null) {
                throw new IOException("empty response");
            }
            // Code 201 lands here too: {"code":201,"msg":"..."} becomes HttpException(201, msg),
            // which HttpException.isNotData picks out.
            if (!response.isSuccess()) {
                throw new HttpException(response.getCode(), response.getMsg());
            }
            // For Void the data is dropped even if the server sent some.
            return mVoid ? null : response.getData();
        }
    }
}
