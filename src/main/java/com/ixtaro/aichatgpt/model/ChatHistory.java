/*
 * Plain holder for a chat's title, content, time and session id.
 */
package com.ixtaro.aichatgpt.model;

public class ChatHistory {
    public String title;
    public String content;
    public long time;
    public long sessionId;
}
