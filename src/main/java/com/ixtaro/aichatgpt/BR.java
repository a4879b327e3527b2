package com.ixtaro.aichatgpt;

/**
 * Ids of the data binding variables. _all means every property; vm is the chat layout's
 * view model.
 */
public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
