/*
 * Retrofit interface that downloads from a URL given per call and emits the streamed ResponseBody
 * through RxJava.
 */
package com.cyrifen.logodesign.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {
    @Streaming //大文件下载
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);//文件动态URL

}
