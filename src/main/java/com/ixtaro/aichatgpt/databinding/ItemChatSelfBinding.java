package com.ixtaro.aichatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtaro.aichatgpt.R;

/**
 * Binding for a row of the user's own message: the message and its copy button.
 */
public abstract class ItemChatSelfBinding extends ViewDataBinding {
  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView message;

  public ItemChatSelfBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView copy, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copy = copy;
    this.message = message;
  }

  @NonNull
  public static ItemChatSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemChatSelfBinding>inflateInternal(inflater, R.layout.item_chat_self, root, attachToRoot, null);
  }
}
