/*
 * Exposes a history row's four text views as final fields, and a static inflate method builds the
 * item_chat_history layout into this binding type. The constructor only stores what
 * ItemChatHistoryBindingImpl passes from its slot array.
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
 * Binding for a history row: the delete menu under the content with title, message and time.
 */
public abstract class ItemChatHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public ItemChatHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView delete, TextView message, TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.message = message;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static ItemChatHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row is returned
    // unattached.
    return ViewDataBinding.<ItemChatHistoryBinding>inflateInternal(inflater, R.layout.item_chat_history, root, attachToRoot, null);
  }
}
