/*
 * Gson model for one reply: its index, its Message and the JSON finish_reason field.
 */
package com.ixtaro.aichatgpt.model;

import com.google.gson.annotations.SerializedName;

public class Choice {
    @SerializedName("index")
    public int index;

    @SerializedName("message")
    public Message message;

    @SerializedName("finish_reason")
    public String finishReason;

}
