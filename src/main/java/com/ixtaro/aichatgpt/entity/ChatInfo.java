package com.ixtaro.aichatgpt.entity;

/**
 * One stored chat row. type 0 is the user's message, 1 the AI reply and 2 the out-of-quota
 * notice.
 */
public class ChatInfo {
    public long sessionId;
    public String text;
    public long time;
    public int type;
}
