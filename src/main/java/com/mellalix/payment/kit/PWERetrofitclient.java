package com.mellalix.payment.kit;

import X.e_2;

import j$.util.DesugarCollections;
import j$.util.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import m4.m;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import p6.BuiltInFactories;
import p6.Platform;
import p6.Retrofit;
import p6.b_2;

import q6.a;

public class PWERetrofitclient {
    /**
     * Overwritten on every call; each call builds a fresh OkHttpClient and Retrofit, and nothing
     * reads this field.
     */
    private static Retrofit pwe_retrofit = null;

    public static Retrofit getClient(String BASE_URL) {
        // Read and write timeouts of 100 s allow slow payment endpoints to answer; the connect
        // timeout stays at the library default.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(100, TimeUnit.SECONDS)
                .build();

        List converterFactories = new ArrayList<>();
        List adapterFactories = new ArrayList<>();

        Objects.requireNonNull(BASE_URL, "baseUrl == null");
        HttpUrl baseHttpUrl = HttpUrl.get(BASE_URL);
        Objects.requireNonNull(baseHttpUrl, "baseUrl == null");
        List<String> pathSegments = baseHttpUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseHttpUrl);
        }

        // Adding converter factories
        converterFactories.add(new ToStringConverterFactory());
        m serializer = new m();
        converterFactories.add(new a(serializer));

        Objects.requireNonNull(okHttpClient, "client == null");
        e_2 callbackExecutor = Platform.callbackExecutor;
        BuiltInFactories builtInFactories = Platform.builtInFactories;

        ArrayList adapterFactoriesWithExecutor = new ArrayList<>(adapterFactories);
        List platformAdapterFactories = builtInFactories.createDefaultCallAdapterFactories(callbackExecutor);
        adapterFactoriesWithExecutor.addAll(platformAdapterFactories);
        List converterFactoriesWithPlatform = builtInFactories.createDefaultConverterFactories();

        List finalConverterFactories = new ArrayList<>(
                converterFactories.size() + 1 + converterFactoriesWithPlatform.size());
        // Converter order is the lookup order: the built-in factory comes first, then the custom
        // ones, then the platform defaults.
        finalConverterFactories.add(new b_2(0));
        finalConverterFactories.addAll(converterFactories);
        finalConverterFactories.addAll(converterFactoriesWithPlatform);

        return pwe_retrofit = new Retrofit(
                okHttpClient,
                baseHttpUrl,
                DesugarCollections.unmodifiableList(finalConverterFactories),
                DesugarCollections.unmodifiableList(adapterFactoriesWithExecutor),
                callbackExecutor
        );
    }
}
