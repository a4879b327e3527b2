/*
 * Two integer settings read by Gson; either one stays 0 when it is absent from the JSON.
 */
package com.ixtaro.aichatgpt.model;

import com.google.gson.annotations.SerializedName;

public class Config {
    @SerializedName("freeCount")
    public int freeCount;

    @SerializedName("contextCount")
    public int contextCount;
}
