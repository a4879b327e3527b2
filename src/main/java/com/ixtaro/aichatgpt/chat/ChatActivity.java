/*
 * Chat screen with a message list backed by ChatAdapter, an input field with a send button, and a
 * share action that posts a screenshot. onCreate builds the views and listeners. initData either
 * fills in the input or asks ChatViewModel for a saved session. initViewObservable feeds the view
 * model's new messages and whole histories into the adapter and scrolls to the last row each time.
 * Sending gives the view model a copy of the current rows plus the typed text, and the reply comes
 * back through those same events.
 */
package com.ixtaro.aichatgpt.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.buttontech.base.base.mvvm.IBaseView;
import com.buttontech.base.utils.SoftHideKeyBoardUtil;
import com.buttontech.base.utils.UiUtil;
import com.ixtaro.aichatgpt.BR;
import com.ixtaro.aichatgpt.R;
import com.ixtaro.aichatgpt.base.BaseActivity;
import com.ixtaro.aichatgpt.databinding.ActivityChatBinding;
import com.ixtaro.aichatgpt.entity.ChatInfo;
import com.ixtaro.aichatgpt.guide.SubActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatActivity extends BaseActivity<ActivityChatBinding, ChatViewModel> implements IBaseView {

    public LinearLayoutManager mLinearLayoutManager;
    public ChatAdapter mChatAdapter;
    public long mSessionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, compat) -> {
            Insets insets = compat.getInsets(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.navigationBars());
            ViewGroup.LayoutParams layoutParams = binding.navbar.getRoot().getLayoutParams();
            // The navbar is stretched by the top inset and the root is padded at the bottom, which
            // keeps the input above the navigation bar.
            layoutParams.height = UiUtil.dp2px(56) + insets.top;
            binding.navbar.getRoot().setLayoutParams(layoutParams);
            binding.getRoot().setPadding(0, 0, 0, insets.bottom);
            return compat;
        });
        binding.navbar.back.setVisibility(View.VISIBLE);
        binding.navbar.left.setVisibility(View.VISIBLE);
        binding.navbar.left.setText("");
        binding.navbar.rightIcon.setImageResource(R.drawable.share);
        binding.navbar.rightTv.setText("");
        binding.navbar.right.setOnClickListener(v -> share());
        binding.fShare.setVisibility(View.GONE);

        binding.navbar.back.setOnClickListener(v -> finish());
        binding.navbar.rightIcon.setVisibility(View.VISIBLE);
        binding.navbar.rightTv.setVisibility(View.GONE);
        binding.fShare.setOnClickListener(v -> share());
        // The input starts empty, so send starts disabled until the watcher sees text.
        binding.buttonSend.setEnabled(false);
        binding.edit.addTextChangedListener(mTextWatcher);
        mChatAdapter = new ChatAdapter(new ChatAdapter.RecycleViewItemListener() {
            @Override
            public void onItemCopyClick(int pos, String text) {
                // Copy taps from either message type put the text on the clipboard as plain text
                // and then confirm with a toast.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", text);
                clipboardManager.setPrimaryClip(clipData);
                showToast(UiUtil.getString(R.string.copy_succ));
            }

            @Override
            public void onItemSubClick(int pos) {
                startActivity(new Intent(ChatActivity.this, SubActivity.class));
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Stacking from the end makes a short conversation sit at the bottom next to the input,
        // not at the top.
        mLinearLayoutManager.setStackFromEnd(true);
        binding.recycleView.setLayoutManager(mLinearLayoutManager);
        binding.recycleView.setAdapter(mChatAdapter);
        binding.recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //顶部
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = UiUtil.dp2px(8);
                }
                outRect.bottom = UiUtil.dp2px(30);
            }
        });
        binding.buttonSend.setOnClickListener(v -> {
            // The list is copied first, so later addData calls on the adapter do not change what
            // the view model got. The text is read before the field is cleared, and the clear then
            // makes the watcher disable send again.
            sendMessage(new CopyOnWriteArrayList<>(mChatAdapter.getDataSource()), binding.edit.getText().toString());
            binding.edit.setText("");
            hideKeyboard();
        });
        SoftHideKeyBoardUtil.assistActivity(this);
    }

    @Override
    public void initData() {
        String message = getIntent().getStringExtra("message");
        // A missing sessionId reads as -1, and only positive ids load a history. A non-empty
        // message extra wins: it is put in the input but not sent, and no history loads even with
        // a valid id.
        mSessionId = getIntent().getLongExtra("sessionId", -1);
        if (!TextUtils.isEmpty(message)) {
            binding.edit.setText(message);
        } else if (mSessionId > 0) {
            viewModel.loadHistory(mSessionId);
        }
    }

    @Override
    public void initViewObservable() {
        IBaseView.super.initViewObservable();
        viewModel.getChatDataEvent().observe(this, data -> {
            // One new message is appended, while a history replaces every row. Both then scroll to
            // getItemCount() - 1, for example row 4 when there are 5.
            mChatAdapter.addData(data);
            int bottom = mChatAdapter.getItemCount() - 1;
            binding.recycleView.scrollToPosition(bottom);
        });
        viewModel.getChatHistoryDataEvent().observe(this, data -> {
            mChatAdapter.setData(data);
            int bottom = mChatAdapter.getItemCount() - 1;
            binding.recycleView.scrollToPosition(bottom);
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chat;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    public final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(binding.edit.getText())) {
                // This runs on each edit that leaves the field non-empty, so it is called once per
                // keystroke while text is present.
                viewModel.changeState(1);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Send is enabled exactly when the field holds text. This also covers text set from
            // code, such as the filled-in message or the clear after sending.
            binding.buttonSend.setEnabled(!TextUtils.isEmpty(binding.edit.getText()));
        }
    };

    public final void sendMessage(List<ChatInfo> data, String text) {
        viewModel.sendMessage(data, text);
    }

    public final void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is skipped when the input method is not active or no view has focus, because the
        // window token comes from the focused view.
        if (manager.isActive() && getCurrentFocus() != null) {
            manager.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public final void share() {
        Bitmap b = capture();
        // insertImage stores the bitmap in the shared image collection and returns its content URI
        // as a string, or null on failure, in which case sharing stops silently.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), b, null, null);
        if (path == null) {
            return;
        }
        Uri uri = Uri.parse(path);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, UiUtil.getString(R.string.share)));
    }

    public Bitmap capture() {
        // 打开图像缓存
        getWindow().getDecorView().setDrawingCacheEnabled(true);
        return getWindow().getDecorView().getDrawingCache();
    }
}
