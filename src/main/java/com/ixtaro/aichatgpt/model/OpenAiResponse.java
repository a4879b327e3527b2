/*
 * Gson model of a text-completion style reply. It has the same metadata and string token counts as
 * the chat form, but each choice carries plain text and logprobs as strings instead of a Message.
 * Its nested classes are separate from the same-named classes elsewhere.
 */
package com.ixtaro.aichatgpt.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpenAiResponse {
    public String id;
    public String object;
    public long created;
    public String model;
    public Usage usage;
    public List<Choice> choices;
    public static class Usage{
        @SerializedName("prompt_tokens")
        public String promptTokens;
        @SerializedName("completion_tokens")
        public String completionTokens;
        @SerializedName("total_tokens")
        public String totalTokens;
    }
    public static class Choice{
        public String text;
        public int index;
        @SerializedName("finish_reason")
        public String finishReason;
        public String logprobs;
    }

}
