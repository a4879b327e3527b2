/*
 * RecyclerView adapter for chat rows drawn from a list of ChatInfo. Each item's type field picks
 * the layout: 0 is the self layout, 1 the AI layout, and any other value the Sub layout. Binding
 * puts the item's text in the row's message view and sends copy or row taps to the
 * RecycleViewItemListener given to the constructor. setData swaps the whole list and addData
 * appends one item, each with its matching notify call.
 */
package com.ixtaro.aichatgpt.chat;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.buttontech.base.utils.CollectionUtil;
import com.ixtaro.aichatgpt.databinding.ItemChatAiBinding;
import com.ixtaro.aichatgpt.databinding.ItemChatSelfBinding;
import com.ixtaro.aichatgpt.databinding.ItemChatSubBinding;
import com.ixtaro.aichatgpt.entity.ChatInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This list is shared by reference. setData keeps the caller's list without copying it and
     * getDataSource hands out this same object, so a change through any reference affects the same
     * rows.
     */
    public List<ChatInfo> mDataSource = new ArrayList<>();
    public RecycleViewItemListener listener;

    public ChatAdapter(RecycleViewItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 0 or 1 falls through to the Sub layout, so an unexpected value still
        // gets a view.
        if (viewType == 0) {
            ItemChatSelfBinding itemChatBinding = ItemChatSelfBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SelfChatViewHolder(itemChatBinding);
        } else if (viewType == 1) {
            ItemChatAiBinding binding = ItemChatAiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new AiChatViewHolder(binding);
        }
        ItemChatSubBinding binding = ItemChatSubBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SubChatViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int pos) {
        // pos is fixed in each click lambda at bind time. Appends leave earlier positions
        // unchanged, and setData rebinds all rows.
        ChatInfo chatInfo = mDataSource.get(pos);
        // The branch follows the holder class, which onCreateViewHolder chose from the same type
        // value, so each binding is cast only to its own holder.
        if (holder instanceof AiChatViewHolder) {
            ((AiChatViewHolder) holder).binding.message.setText(chatInfo.text);
            ((AiChatViewHolder) holder).binding.copy.setOnClickListener(v -> {
                // Copy taps pass the text along, so the listener needs no lookup, and the null
                // check lets the adapter work without a listener.
                if (listener != null) listener.onItemCopyClick(pos, chatInfo.text);
            });
        } else if (holder instanceof SelfChatViewHolder) {
            ((SelfChatViewHolder) holder).binding.message.setText(chatInfo.text);
            ((SelfChatViewHolder) holder).binding.copy.setOnClickListener(v -> {
                if (listener != null) listener.onItemCopyClick(pos, chatInfo.text);
            });
        } else {
            ((SubChatViewHolder) holder).binding.message.setText(chatInfo.text);
            ((SubChatViewHolder) holder).binding.getRoot().setOnClickListener(v -> {
                if (listener != null) listener.onItemSubClick(pos);
            });
        }

    }

    @Override
    public int getItemCount() {
        if (CollectionUtil.isEmpty(mDataSource)) return 0;
        return mDataSource.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (CollectionUtil.isEmpty(mDataSource)) return 0;
        // The stored type is returned as is, and onCreateViewHolder turns it into a layout. An
        // empty list gives 0.
        return mDataSource.get(position).type;
    }

    public static class SelfChatViewHolder extends RecyclerView.ViewHolder {
        public ItemChatSelfBinding binding;

        public SelfChatViewHolder(ItemChatSelfBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class AiChatViewHolder extends RecyclerView.ViewHolder {
        public ItemChatAiBinding binding;

        public AiChatViewHolder(ItemChatAiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class SubChatViewHolder extends RecyclerView.ViewHolder {
        public ItemChatSubBinding binding;

        public SubChatViewHolder(ItemChatSubBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface RecycleViewItemListener {
        void onItemCopyClick(int pos, String text);

        void onItemSubClick(int pos);
    }


    public void setData(List<ChatInfo> source) {
        mDataSource = source;
        notifyDataSetChanged();
    }

    public void addData(ChatInfo data) {
        mDataSource.add(data);
        // Only the new last row is announced, so existing rows are not rebound. For example,
        // adding to 3 rows notifies position 3.
        notifyItemInserted(mDataSource.size() - 1);
    }

    public List<ChatInfo> getDataSource() {
        return mDataSource;
    }
}
