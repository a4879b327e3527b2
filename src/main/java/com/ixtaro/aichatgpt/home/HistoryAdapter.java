/*
 * Shows past chat sessions in a RecyclerView, one row per ChatHistory with its title, latest reply
 * and formatted time. Rows are bound from mDataSource, which setData replaces wholesale. Taps on a
 * row or on its delete button go to the listener with the row position and session id. A delete
 * first removes the row from the shown list and redraws it, then reports the removal.
 */
package com.ixtaro.aichatgpt.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.buttontech.base.utils.CollectionUtil;
import com.ixtaro.aichatgpt.databinding.ItemChatHistoryBinding;
import com.ixtaro.aichatgpt.model.ChatHistory;
import com.ixtaro.aichatgpt.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ChatHistoryViewHolder> {

  public HistoryAdapter(RecycleViewItemListener listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public ChatHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    ItemChatHistoryBinding binding =
        ItemChatHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new ChatHistoryViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull ChatHistoryViewHolder holder, int position) {
    ChatHistory history = mDataSource.get(position);

    holder.binding.title.setText(history.title);
    holder.binding.message.setText(history.content);
    holder.binding.time.setText(TimeUtil.showTime(history.time));

    holder.binding.getRoot().setOnClickListener(view -> {
      // The listener is optional; when it is null, a tap does nothing.
      if (null != listener) listener.onItemClick(position, history.sessionId);
    });
    holder.binding.delete.setOnClickListener(view -> {
      // The row is dropped from the list and the whole list redrawn before the listener is told,
      // so the listener only has to remove the stored session; the position used is the one
      // captured at bind time.
      mDataSource.remove(position);
      notifyDataSetChanged();
      if (null != listener) listener.onItemDelClick(position, history.sessionId);
    });
  }

  @Override
  public int getItemCount() {
    // Returns zero whenever CollectionUtil reports the list empty, so size() is only read on a
    // list it accepts.
    if(CollectionUtil.isEmpty(mDataSource)) return 0;
    return mDataSource.size();
  }

  /**
   * The list is kept by reference, not copied, so a delete in this adapter also removes the entry
   * from the caller's list.
   */
  public void setData(List<ChatHistory> list) {
    this.mDataSource = list;
    notifyDataSetChanged();
  }

  public List<ChatHistory> mDataSource = new ArrayList<>();
  public RecycleViewItemListener listener;

  public static class ChatHistoryViewHolder extends RecyclerView.ViewHolder {
    public ChatHistoryViewHolder(ItemChatHistoryBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public ItemChatHistoryBinding binding;
  }

  public interface RecycleViewItemListener {

    void onItemClick(int position,long sessionId);

    void onItemDelClick(int position,long sessionId);
  }
}
