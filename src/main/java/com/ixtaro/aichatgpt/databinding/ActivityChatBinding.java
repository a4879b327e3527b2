/*
 * Gives typed access to the chat screen's views, the included navbar binding and the ChatViewModel
 * variable mVm. ActivityChatBindingImpl passes in these views from its bindings array and performs
 * all updates.
 */
package com.ixtaro.aichatgpt.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtaro.aichatgpt.chat.ChatViewModel;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout botTool;

  @NonNull
  public final ImageView buttonSend;

  @NonNull
  public final EditText edit;

  @NonNull
  public final LinearLayout fShare;

  /**
   * Set through setVm in the implementation. While it is null, the state text is set to null, the
   * progress bar is hidden and the send button stays clickable.
   */
  public ChatViewModel mVm;

  @NonNull
  public final NavbarBinding navbar;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView state;

  public ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout botTool, ImageView buttonSend, EditText edit, LinearLayout fShare,
      NavbarBinding navbar, RecyclerView recycleView, TextView state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.botTool = botTool;
    this.buttonSend = buttonSend;
    this.edit = edit;
    this.fShare = fShare;
    this.navbar = navbar;
    this.recycleView = recycleView;
    this.state = state;
  }
}
