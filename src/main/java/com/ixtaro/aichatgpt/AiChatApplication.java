/*
 * Runs the base application setup, then fetches remote settings on each process start. loadConfig
 * asks the AI service for its config and copies the free message count and chat context size into
 * the AppConfig singleton; a failure is only logged.
 */
package com.ixtaro.aichatgpt;

import com.buttontech.base.base.BaseApplication;
import com.buttontech.base.utils.LogUtil;
import com.buttontech.base.utils.RxUtil;
import com.ixtaro.aichatgpt.config.AppConfig;
import com.ixtaro.aichatgpt.network.NetworkManager;

public class AiChatApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        loadConfig();
    }

    /**
     * Asks the server for the free message count and the chat context size. A failed request
     * leaves AppConfig's defaults.
     */
    public void loadConfig() {
        NetworkManager.getInstance().getAiService().getConfig()
                .compose(RxUtil.ioToMain())
                .subscribe(response -> {
                    // A reply whose config is null is ignored, so the two values are stored
                    // together or not at all.
                    if (response.config != null) {
                        AppConfig.getInstance().setFreeTimes(response.config.freeCount);
                        AppConfig.getInstance().setChatContextCount(response.config.contextCount);
                    }
                }, throwable -> LogUtil.e("AiChatApplication", "getConfig error " + throwable.getLocalizedMessage()));
    }
}
