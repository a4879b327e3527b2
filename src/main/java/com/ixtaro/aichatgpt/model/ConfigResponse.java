/*
 * Config response whose JSON "records" object maps to a single Config.
 */
package com.ixtaro.aichatgpt.model;

import com.google.gson.annotations.SerializedName;

public class ConfigResponse extends BaseResponse{
    @SerializedName("records")
    public Config config;
}
