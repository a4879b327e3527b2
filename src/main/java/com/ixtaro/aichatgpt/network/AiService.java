/*
 * Retrofit endpoints returned as RxJava Observables: a POST of the message list as the body to
 * chat, and a GET of config. Paths resolve against the base URL set in NetworkManager.
 */
package com.ixtaro.aichatgpt.network;

import com.ixtaro.aichatgpt.model.ChatResponse;
import com.ixtaro.aichatgpt.model.ConfigResponse;
import com.ixtaro.aichatgpt.model.Message;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AiService {
    @POST("chat")
    Observable<ChatResponse> chatCompletion(@Body List<Message> prompt);

    @GET("config")
    Observable<ConfigResponse> getConfig();
}
