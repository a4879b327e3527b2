/*
 * Exposes an AI reply row's two text views, and a static inflate method builds the item_chat_ai
 * layout into this binding type.
 */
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
 * Binding for an AI reply row: the message and its copy button.
 */
public abstract class ItemChatAiBinding extends ViewDataBinding {
  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView message;

  public ItemChatAiBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView copy, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copy = copy;
    this.message = message;
  }

  @NonNull
  public static ItemChatAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout with no binding component; root only supplies layout parameters unless
    // attachToRoot is true.
    return ViewDataBinding.<ItemChatAiBinding>inflateInternal(inflater, R.layout.item_chat_ai, root, attachToRoot, null);
  }
}
