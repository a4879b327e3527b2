/*
 * Runs one chat session. A user message is shown on chatDataEvent and saved through DbHelper, then
 * checked against a free-message quota. The quota is skipped when AppConfig marks the user as
 * subscribed. If allowed, the message is sent with recent history as context, and the first reply
 * is saved and emitted as an AI entry. changeState turns the flow into codes that drive stateOb
 * and pendingState, which the chat layout binding watches for the status text, progress bar and
 * send button. mSessionId is stamped on every ChatInfo built here, and loadHistory replaces it
 * with the id of the session it loads.
 */
package com.ixtaro.aichatgpt.chat;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.buttontech.base.base.mvvm.BaseViewModel;
import com.buttontech.base.bus.SingleLiveEvent;
import com.buttontech.base.utils.CollectionUtil;
import com.buttontech.base.utils.LogUtil;
import com.buttontech.base.utils.RxUtil;
import com.buttontech.base.utils.SpUtil;
import com.buttontech.base.utils.UiUtil;
import com.chaoliu.mock.core.RetrofitMock;
import com.google.gson.Gson;
import com.ixtaro.aichatgpt.R;
import com.ixtaro.aichatgpt.config.AppConfig;
import com.ixtaro.aichatgpt.db.DbHelper;
import com.ixtaro.aichatgpt.entity.ChatInfo;
import com.ixtaro.aichatgpt.model.Choice;
import com.ixtaro.aichatgpt.model.Message;
import com.ixtaro.aichatgpt.network.NetworkManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class ChatViewModel extends BaseViewModel {
    /**
     * Text of the current state; the chat binding copies it into the state TextView whenever it
     * changes.
     */
    public ObservableField<String> stateOb = new ObservableField<>();
    /**
     * True only after changeState(2); the chat binding then shows the progress bar and makes the
     * send button unclickable.
     */
    public ObservableBoolean pendingState = new ObservableBoolean();

    /**
     * Receives every code passed to changeState, including ones that have no case there.
     */
    public SingleLiveEvent<Integer> stateChangeEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<ChatInfo> chatDataEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<List<ChatInfo>> chatHistoryDataEvent = new SingleLiveEvent<>();

    /**
     * Starts as the creation time in milliseconds and is replaced by loadHistory with the loaded
     * entries' session id.
     */
    public long mSessionId = System.currentTimeMillis();

    /**
     * sendMessage reads this field, not AppConfig, when deciding whether to count a reply against
     * the free quota.
     */
    public boolean isSubUser = false;

    /**
     * Persisted count of counted AI replies under key "free_key"; checkEnv reads it again before
     * each comparison.
     */
    public int totalQaCount = SpUtil.getInt("com.ixtaro.aichatgpt", "free_key", 0);

    /**
     * AI replies in the current session: incremented per stored reply and recomputed from type 1
     * entries by loadHistory.
     */
    public int sessionCount = 0;

    public ChatViewModel(Application application) {
        super(application);
    }

    public SingleLiveEvent<ChatInfo> getChatDataEvent() {
        return chatDataEvent;
    }

    public SingleLiveEvent<List<ChatInfo>> getChatHistoryDataEvent() {
        return chatHistoryDataEvent;
    }

    /**
     * Returns true at once for a subscribed user; otherwise it compares the stored count with the
     * free limit. Example with the default limit 3: a count of 2 passes, and a count of 3 fails
     * because 3 >= 3. A failure also posts the out-of-free notice.
     */
    public final boolean checkEnv() {
        if (AppConfig.getInstance().isSubUser()) {
            return true;
        }

        // Read from preferences again so the check uses the persisted value rather than the one
        // loaded when the object was built.
        totalQaCount = SpUtil.getInt("com.ixtaro.aichatgpt", "free_key", 0);
        if (totalQaCount >= AppConfig.getInstance().getFreeTimes()) {
            LogUtil.i(ChatViewModel.class.getSimpleName(),
                      "free messages have run out. totalQaCount = " + totalQaCount + " > " + AppConfig.getInstance().getFreeTimes());
            outOfFreeTimes();
            return false;
        }

        return true;
    }

    /**
     * Saves a type 2 notice holding the R.string.free_sub text, then emits it and sets state 3.
     * Type 2 entries are later left out of the request context.
     */
    public final void outOfFreeTimes() {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.text = UiUtil.getString(R.string.free_sub);
        chatInfo.time = System.currentTimeMillis();
        chatInfo.type = 2;
        chatInfo.sessionId = mSessionId;
        DbHelper.addChat(chatInfo);
        // The emitted value is ignored; the one-item stream only routes the emit and the state
        // change through RxUtil.ioToMain.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            emitter.onNext(true);
            emitter.onComplete();
        }).compose(RxUtil.ioToMain()).subscribe(result -> {
            chatDataEvent.setValue(chatInfo);
            changeState(3);
        });
    }

    /**
     * The user message is shown and stored before the quota check, so it stays in the chat and the
     * database even when sending is refused.
     */
    public void sendMessage(List<ChatInfo> chatHistoryList, String content) {
        RetrofitMock.setEnabled(false);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.text = content;
        chatInfo.time = System.currentTimeMillis();
        chatInfo.type = 0;
        chatInfo.sessionId = mSessionId;
        chatDataEvent.setValue(chatInfo);
        DbHelper.addChat(chatInfo);

        if (!checkEnv()) {
            LogUtil.i(ChatViewModel.class.getSimpleName(), "sendMessage checkEnv false");
            return;
        }

        // State 2 is set only after the quota check passes, so a refused send never turns on the
        // pending state.
        changeState(2);

        List<Message> messages = new ArrayList<>();
        if (!CollectionUtil.isEmpty(chatHistoryList)) {
            int contextCount = AppConfig.getInstance().getChatContextCount();
            int fromIndex = 0;
            // Keeps only the last contextCount entries. Example: 5 entries with a count of 3 give
            // fromIndex 2, so entries 2 to 4 are used. Entries of other types are dropped after
            // this slice, so fewer than contextCount may be sent.
            if (chatHistoryList.size() > contextCount) {
                fromIndex = chatHistoryList.size() - contextCount;
            }
            List<ChatInfo> subList = chatHistoryList.subList(fromIndex, chatHistoryList.size());
            // type 1 is an AI reply, type 0 a user message; other entries are not sent as context
            subList.stream().forEach(historyInfo -> {
                Message message = new Message();
                if (historyInfo.type == 1) {
                    message.role = "assistant";
                } else if (historyInfo.type == 0) {
                    message.role = "user";
                } else {
                    return;
                }

                message.content = historyInfo.text;
                messages.add(message);
            });
        }

        // The new message is always appended last, after any history.
        Message message = new Message();
        message.role = "user";
        message.content = content;
        messages.add(message);

        NetworkManager.getInstance().getAiService().chatCompletion(messages).compose(RxUtil.ioToMain())
                .subscribe(response -> {
                    // Code 8001 is handled like a used-up quota: the notice is stored, state 3
                    // replaces state 2, and nothing is counted.
                    if (response.code == 8001) {
                        outOfFreeTimes();
                        return;
                    }

                    // State 3 is set before parsing; when no reply can be built, -1 overrides it.
                    changeState(3);
                    ChatInfo aiMessage = formatAiMessage(response.records);
                    if (aiMessage == null) {
                        changeState(-1);
                        return;
                    }
                    chatDataEvent.setValue(aiMessage);
                    DbHelper.addChat(aiMessage);
                    // Counters change only after a reply has been stored, so failed requests and
                    // code 8001 never use up the free quota.
                    sessionCount++;
                    if (!isSubUser) {
                        totalQaCount += 1;
                        SpUtil.putInt("com.ixtaro.aichatgpt", "free_key", totalQaCount);
                    }
                    LogUtil.i(ChatViewModel.class.getSimpleName(), "sendMessage " + new Gson().toJson(response));
                }, throwable -> {
                    // On error nothing is stored for the reply; the user message saved earlier
                    // remains.
                    changeState(-1);
                    LogUtil.e(ChatViewModel.class.getSimpleName(), "sendMessage error " + throwable.getLocalizedMessage());
                });
    }

    /**
     * Returns null for an empty list. Otherwise it uses only the first choice, and a null choice,
     * message or content gives empty text. The entry is type 1, stamped with the current session
     * id and time.
     */
    public final ChatInfo formatAiMessage(List<Choice> chatCompletionList) {
        ChatInfo chatInfo = new ChatInfo();
        if (CollectionUtil.isEmpty(chatCompletionList)) {
            return null;
        }

        chatInfo.sessionId = mSessionId;
        chatInfo.type = 1;
        chatInfo.time = System.currentTimeMillis();
        chatInfo.text = Optional.ofNullable(chatCompletionList.get(0)).map(chatCompletion -> chatCompletion.message).map(message -> message.content).orElse("");
        // Removes a leading "\n\n": "\n\nHi" becomes "Hi", and "A\n\nB" stays.
        chatInfo.text = chatInfo.text.replaceFirst("^\\n\\n", "");
        return chatInfo;
    }

    public void loadHistory(long sessionId) {
        // Sets sessionCount to the number of type 1 entries and takes the session id of the first
        // entry before emitting the list. With no entries, get(0) throws inside the emitter, so
        // only the error branch runs: it logs and emits no history.
        Observable.create((ObservableOnSubscribe<List<ChatInfo>>) emitter -> {
            List<ChatInfo> chatInfoList = DbHelper.getAllChatInfoBySessionId(sessionId);
            sessionCount = (int) chatInfoList.stream().filter(chatInfo -> chatInfo.type == 1).count();
            mSessionId = chatInfoList.get(0).sessionId;
            emitter.onNext(chatInfoList);
            emitter.onComplete();
        }).compose(RxUtil.ioToMain()).subscribe(result -> {
            chatHistoryDataEvent.setValue(result);
        }, throwable -> {
            LogUtil.e(ChatViewModel.class.getSimpleName(), "loadHistory error");
        });
    }

    // -1 failed, 1 editing, 2 pending, 3 finished; anything else clears the state text
    public void changeState(int state) {
        // The code is posted before the fields change. Only state 2 leaves pendingState true, so
        // every other code hides the progress bar and makes the send button clickable again
        // through the chat binding.
        stateChangeEvent.postValue(state);
        switch (state) {
            case 1:
                pendingState.set(false);
                stateOb.set("Editing");
                break;
            case 2:
                pendingState.set(true);
                stateOb.set("Pending");
                break;
            case 3:
                pendingState.set(false);
                stateOb.set("End");
                break;
            case -1:
                pendingState.set(false);
                stateOb.set("fail");
                break;
            default:
                pendingState.set(false);
                stateOb.set("");
        }
    }

}
