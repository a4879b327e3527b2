/*
 * Chat reply whose JSON "records" array maps to a list of Choice.
 */
package com.ixtaro.aichatgpt.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatResponse extends BaseResponse {
    @SerializedName("records")
    public List<Choice> records;
}
