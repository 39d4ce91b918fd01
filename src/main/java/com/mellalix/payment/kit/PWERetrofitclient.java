/*
 * Builds a new Retrofit instance for the given base URL, with 100-second read and write timeouts
 * and two converters: ToStringConverterFactory, then Gson. Because of that order, String bodies
 * are handled as raw text and other types go through Gson. The base URL is checked before
 * building, and the result is also kept in pwe_retrofit.
 */
package com.mellalix.payment.kit;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PWERetrofitclient {
    private static Retrofit pwe_retrofit = null;

    public static Retrofit getClient(String BASE_URL) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(100, TimeUnit.SECONDS)
                .build();

        List<Converter.Factory> converterFactories = new ArrayList<>();

        Objects.requireNonNull(BASE_URL, "baseUrl == null");
        HttpUrl baseHttpUrl = HttpUrl.get(BASE_URL);
        Objects.requireNonNull(baseHttpUrl, "baseUrl == null");
        List<String> pathSegments = baseHttpUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseHttpUrl);
        }

        // Adding converter factories
        converterFactories.add(new ToStringConverterFactory());
        Gson serializer = new Gson();
        converterFactories.add(GsonConverterFactory.create(serializer));

        Objects.requireNonNull(okHttpClient, "client == null");
        // Converter order is the lookup order: the builder puts its built-in factory first, then
        // the custom ones, then the platform defaults; callbacks run on the platform's executor.
        Retrofit.Builder builder = new Retrofit.Builder().client(okHttpClient).baseUrl(baseHttpUrl);
        for (Converter.Factory factory : converterFactories) {
            builder.addConverterFactory(factory);
        }
        // The new instance replaces any earlier one in pwe_retrofit and is returned to the caller.
        return pwe_retrofit = builder.build();
    }
}
