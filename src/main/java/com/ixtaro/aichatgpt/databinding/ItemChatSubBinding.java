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
 * Binding for the out-of-quota notice row; a tap on the row opens the subscription screen.
 */
public abstract class ItemChatSubBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  public ItemChatSubBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
  }

  @NonNull
  public static ItemChatSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemChatSubBinding>inflateInternal(inflater, R.layout.item_chat_sub, root, attachToRoot, null);
  }
}
