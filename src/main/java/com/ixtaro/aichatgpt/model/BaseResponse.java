/*
 * Status code and message shared by the server's response types.
 */
package com.ixtaro.aichatgpt.model;

public class BaseResponse {
    public int code;
    public String msg;
}
