/*
 * Holds process-wide settings in one instance created through a static holder. The getters for
 * free messages and context size fall back to 3 when the stored value is zero or negative.
 */
package com.ixtaro.aichatgpt.config;

public class AppConfig {
    public boolean isSubUser;
    public int freeTimes;
    public int chatContextCount;

    public static class SingletonHolder {
        public static AppConfig INSTANCE = new AppConfig();
    }

    public static AppConfig getInstance() {
        return AppConfig.SingletonHolder.INSTANCE;
    }

    public int getFreeTimes() {
        // The default is written back into the field. Example: after setFreeTimes(0),
        // getFreeTimes() returns 3 and the field becomes 3.
        if (freeTimes <= 0) {
            freeTimes = 3;
        }
        return freeTimes;
    }

    public void setFreeTimes(int freeTimes) {
        this.freeTimes = freeTimes;
    }

    public int getChatContextCount() {
        if (chatContextCount <= 0) {
            chatContextCount = 3;
        }
        return chatContextCount;
    }

    public void setChatContextCount(int chatContextCount) {
        this.chatContextCount = chatContextCount;
    }

    public boolean isSubUser() {
        return isSubUser;
    }

    public void setSubUser(boolean subUser) {
        isSubUser = subUser;
    }
}
