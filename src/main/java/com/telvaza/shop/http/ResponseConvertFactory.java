/*
 * Lets Retrofit parse any response body straight into the return type its service method declares,
 * using one shared Gson instance.
 */
package com.telvaza.shop.http;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter for HttpResult replies.
 */
public class ResponseConvertFactory extends Converter.Factory {

    private final Gson gson;

    private ResponseConvertFactory(Gson gson) {
        this.gson = gson;
    }

    public static ResponseConvertFactory create() {
        return new ResponseConvertFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                // Reads the body as a character stream. Gson throws on malformed JSON, and fields
                // missing from the JSON keep their Java defaults (null, 0 or false).
                return gson.fromJson(value.charStream(), type);
            }
        };
    }
}
