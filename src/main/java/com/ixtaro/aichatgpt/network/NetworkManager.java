/*
 * Builds the app's single AiService once and caches it; an interceptor adds a fixed set of headers
 * to every request.
 */
package com.ixtaro.aichatgpt.network;

import com.buttontech.base.utils.LogUtil;
import com.buttontech.base.utils.SpUtil;
import com.buttontech.netkit.RetrofitHelper;
import com.buttontech.netkit.interceptor.HeaderInterceptor;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class NetworkManager {

    public Map<String, String> headers;
    public AiService mAiService;

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        return NetworkManager.SingletonHolder.INSTANCE;
    }

    /**
     * INSTANCE is created when this holder class is first loaded, which happens on the first
     * getInstance call.
     */
    public static class SingletonHolder {
        public static NetworkManager INSTANCE = new NetworkManager();
    }

    public AiService getAiService() {
        // The headers, including the device key, are read only on the first build; later calls
        // return the cached service without reading them again.
        if (mAiService != null) {
            return mAiService;
        }
        headers = new HashMap<>();
        headers.put("bundleId", "com.ixtaro.aichatgpt");
        headers.put("ver", String.valueOf(7));
        headers.put("env", "");
        headers.put("userId", "");
        // When no device key is stored, the deviceId header is sent empty.
        String deviceKey = SpUtil.getString("com.ixtaro.aichatgpt", "device_key", "");
        headers.put("deviceId", deviceKey);

        LogUtil.d("deviceId", deviceKey);

        OkHttpClient client = RetrofitHelper.getOkClentBuilder()
                .addInterceptor(new HeaderInterceptor(headers))
                .build();
        // The base URL comes from the aichat.baseUrl system property, and falls back to the given
        // default when that property is unset.
        Retrofit retrofit = RetrofitHelper.getRetrofitBuilder(client, System.getProperty("aichat.baseUrl", "http://chat.api.example/ai/"))
                .build();
        mAiService = retrofit.create(AiService.class);
        return mAiService;
    }


}
