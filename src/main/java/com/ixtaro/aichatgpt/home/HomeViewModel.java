/*
 * Turns the stored chat sessions into ChatHistory rows for the home list, newest first.
 * loadHistory wraps loadDbData in an Observable, composes it with RxUtil.ioToMain and sets the
 * result on dataSourceEvent. On failure it sets an empty list instead.
 */
package com.ixtaro.aichatgpt.home;

import android.app.Application;

import androidx.annotation.NonNull;

import com.buttontech.base.base.mvvm.BaseViewModel;
import com.buttontech.base.bus.SingleLiveEvent;
import com.buttontech.base.utils.LogUtil;
import com.buttontech.base.utils.RxUtil;
import com.ixtaro.aichatgpt.db.DbHelper;
import com.ixtaro.aichatgpt.entity.ChatInfo;
import com.ixtaro.aichatgpt.model.ChatHistory;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HomeViewModel extends BaseViewModel {

  public HomeViewModel(@NonNull Application application) {
    super(application);
  }

  public SingleLiveEvent<List<ChatHistory>> dataSourceEvent = new SingleLiveEvent<>();

  public SingleLiveEvent<List<ChatHistory>> getDataSourceEvent() {
    return dataSourceEvent;
  }

  public void loadHistory() {
    Observable.<List<ChatHistory>>create(emitter -> {
                  emitter.onNext(loadDbData());
                  emitter.onComplete();
                }
            )
            .compose(RxUtil.ioToMain())
            .subscribe(
                    o -> {
                      dataSourceEvent.setValue(o);
                    },
                    throwable -> {
                      // On any failure the home list is set to an empty list, and the error is
                      // only logged, not rethrown.
                      dataSourceEvent.setValue(Collections.emptyList());
                      LogUtil.e("HomeViewModel","loadHistory error");
                    }
            );
  }

  public final List<ChatHistory> loadDbData() {
    List<ChatHistory> dataSource = new ArrayList<>();
    // Each record from getAllSessionIds yields one row, whose messages are then fetched by its
    // session id.
    DbHelper.getAllSessionIds().stream().forEach(chatInfo -> {

      ChatHistory data = new ChatHistory();
      data.sessionId = chatInfo.sessionId;
      List<ChatInfo> infos = DbHelper.getAllChatInfoBySessionId(data.sessionId);
      // type 0 is the user's request, type 1 the reply
      data.title = infos.stream()
              .filter(info -> info.type == 0)
              .reduce((chatInfo1, chatInfo2) -> chatInfo2)
              .map(chatInfo1 -> chatInfo1.text)
              .orElse("");
      data.content = infos.stream()
              .filter(info -> info.type == 1)
              .reduce((chatInfo1, chatInfo2) -> chatInfo2)
              .map(chatInfo1 -> chatInfo1.text)
              .orElse("");
      // With no reply yet, the time falls back to the session record's own time, so a session
      // holding only a request still gets a sort key.
      data.time = infos.stream()
              .filter(info -> info.type == 1)
              .reduce((chatInfo1, chatInfo2) -> chatInfo2)
              .map(chatInfo1 -> chatInfo1.time)
              .orElse(chatInfo.time);

      dataSource.add(data);
    });

    // Sorts newest first by comparing o2 to o1, so times 100, 300, 200 end up as 300, 200, 100.
    dataSource.sort(new Comparator<ChatHistory>() {
      @Override
      public int compare(ChatHistory o1, ChatHistory o2) {
        return Long.compare(o2.time, o1.time);
      }
    });

    return dataSource;
  }
}
