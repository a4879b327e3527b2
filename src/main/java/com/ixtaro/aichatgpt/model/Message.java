/*
 * Role and content pair, sent in chat request lists and read from replies.
 */
package com.ixtaro.aichatgpt.model;

import com.google.gson.annotations.SerializedName;

public class Message {
    @SerializedName("role")
    public String role;
    @SerializedName("content")
    public String content;
}
