/*
 * Converts plain String bodies for Retrofit: String request bodies are sent as text/plain, and
 * String response types are read as the raw body text. For any other type both methods return
 * null, which tells Retrofit to ask the next factory, here Gson.
 */
package com.mellalix.payment.kit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ToStringConverterFactory extends Converter.Factory {
    /**
     * text/plain carries no charset, so RequestBody.create encodes the string as UTF-8.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("text/plain");

    @Override
    public Converter requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit
    ) {
        if (String.class.equals(type)) {
            return new Converter<String, RequestBody>() {
                @Override
                public RequestBody convert(String value) {
                    return RequestBody.create(MEDIA_TYPE, value);
                }
            };
        }
        return null;
    }

    @Override
    public Converter responseBodyConverter(
            Type type,
            Annotation[] annotations,
            Retrofit retrofit
    ) {
        if (String.class.equals(type)) {
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    // string() reads the entire body into memory and closes it.
                    return value.string();
                }
            };
        }
        return null;
    }
}
