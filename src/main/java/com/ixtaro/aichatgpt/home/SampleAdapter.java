/*
 * Shows the preset questions from the presetquestions string array as cards. Each card is titled
 * with a localized label and its 1-based number. A tap hands that card's question to the listener.
 */
package com.ixtaro.aichatgpt.home;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.buttontech.base.utils.CollectionUtil;
import com.buttontech.base.utils.UiUtil;
import com.ixtaro.aichatgpt.R;
import com.ixtaro.aichatgpt.databinding.ItemChatSampleBinding;

public class SampleAdapter extends RecyclerView.Adapter<SampleAdapter.ChatSampleViewHolder> {

  @NonNull
  @Override
  public ChatSampleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    ItemChatSampleBinding binding =
        ItemChatSampleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new SampleAdapter.ChatSampleViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull ChatSampleViewHolder holder,
      @SuppressLint("RecyclerView") int position) {
    // Positions map one to one onto the questions array loaded in the constructor.
    String question = questions[position];

    // Numbers count from 1, so position 0 shows the label followed by "-1".
    holder.binding.title.setText(UiUtil.getString(R.string.pre_question) + "-" + (position + 1));
    holder.binding.message.setText(question);

    holder.binding.getRoot().setOnClickListener(view -> {
      // With no listener set, a tap does nothing.
      if (null != listener) listener.onItemClick(position, question);
    });
  }

  @Override
  public int getItemCount() {
    if(CollectionUtil.isEmpty(questions)) return 0;

    return questions.length;
  }

  public SampleAdapter(RecycleViewItemListener listener) {
    this.listener = listener;
    // The array is read once, when the adapter is built, and is not reloaded later.
    this.questions = UiUtil.getStringArray(R.array.presetquestions);
  }

  public String[] questions;
  public RecycleViewItemListener listener;

  public static class ChatSampleViewHolder extends RecyclerView.ViewHolder {
    public ChatSampleViewHolder(ItemChatSampleBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public ItemChatSampleBinding binding;
  }

  public interface RecycleViewItemListener {

    void onItemClick(int position, String question);
  }
}
