/*
 * Stand-in for the maker's network client (com.lafonapps.network, not served): a real Retrofit with
 * Gson and RxJava 2 for the base URL it is given.
 */
package com.lafonapps.network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static final RetrofitClient INSTANCE = new RetrofitClient();
    private final OkHttpClient client = new OkHttpClient();

    public static RetrofitClient getInstance() {
        return INSTANCE;
    }

    public <T> T create(Class<T> service, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
