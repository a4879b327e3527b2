/*
 * Exercises the home screen inside MainActivity: the preset question grid, the settings icon,
 * starting a new chat, and the chat history list with delete and swipe-to-reveal. Chat rows are
 * written straight to the database through store() before open(), and the home view model turns
 * them into history entries. row() measures and lays out a list by hand so that its view holders
 * exist. swipe() feeds a synthetic drag to the history list, and the controller field lets tests
 * recreate the activity or pause and resume it.
 */
package com.ixtaro.aichatgpt.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtaro.aichatgpt.AppTestBase;
import com.ixtaro.aichatgpt.R;
import com.ixtaro.aichatgpt.chat.ChatActivity;
import com.ixtaro.aichatgpt.db.DbHelper;
import com.ixtaro.aichatgpt.entity.ChatInfo;
import com.ixtaro.aichatgpt.setting.SettingActivity;
import com.ixtaro.aichatgpt.util.TimeUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeFragmentTest extends AppTestBase {

    /**
     * Writes one chat row; in these tests type 0 rows supply a session's title and type 1 rows its
     * content, as HomeViewModelTest traces.
     */
    public static void store(long sessionId, int type, String text, long time) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.sessionId = sessionId;
        chatInfo.type = type;
        chatInfo.text = text;
        chatInfo.time = time;
        DbHelper.addChat(chatInfo);
    }

    public static View row(RecyclerView list, int position) {
        // The list is measured and laid out at a fixed 1080 by 1920 so the adapter binds rows
        // before the lookup; a position with no bound holder makes the itemView access throw
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View row, int id) {
        // The cast fails if the id names a view that is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Kept so tests can recreate the activity or run it through pause and resume.
     */
    public ActivityController<MainActivity> controller;
    public HomeFragment home;

    public void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = (HomeFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void homeOffersPresetQuestionsSettingsAndANewChat() {
        open();
        MainActivity main = controller.get();
        assertEquals(main.getString(R.string.home_title), home.binding.navbar.title.getText().toString());
        assertEquals(View.VISIBLE, home.binding.navbar.rightIcon.getVisibility());
        home.binding.navbar.rightIcon.performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());

        String[] questions = main.getResources().getStringArray(R.array.presetquestions);
        // Presets are shown in two columns, one cell per string in the presetquestions array.
        assertEquals(2, ((GridLayoutManager) home.binding.presetRecycleview.getLayoutManager()).getSpanCount());
        assertEquals(questions.length, home.mSampleAdapter.getItemCount());
        View second = row(home.binding.presetRecycleview, 1);
        // Titles number the presets from 1, so adapter position 1 shows pre_question followed by
        // "-2".
        assertEquals(main.getString(R.string.pre_question) + "-2", text(second, R.id.title));
        assertEquals(questions[1], text(second, R.id.message));
        second.performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(questions[1], chat.getStringExtra("message"));

        // The new-chat button opens a chat with an empty message; with no stored sessions the
        // history heading is GONE.
        home.binding.buttonOk.performClick();
        assertEquals("", nextStarted().getStringExtra("message"));
        assertEquals(View.GONE, home.binding.title.getVisibility());

        // After recreation the fragment manager must still hold one fragment, meaning the home
        // fragment is not added a second time.
        controller.recreate();
        assertEquals("a rotation keeps one home screen", 1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void historyListsSessionsNewestFirstAndDeletesThem() {
        // Two sessions are stored; session 200 has the later times, so it is row 0, and the time
        // shown is its reply's time of 250.
        store(100, 0, "old question", 100);
        store(100, 1, "old answer", 150);
        store(200, 0, "new question", 200);
        store(200, 1, "new answer", 250);
        open();
        idleUntil(() -> home.mHistoryAdapter.getItemCount() == 2);
        assertEquals(View.VISIBLE, home.binding.title.getVisibility());
        View first = row(home.binding.historyRecycleview, 0);
        assertEquals("new question", text(first, R.id.title));
        assertEquals("new answer", text(first, R.id.message));
        assertEquals(TimeUtil.showTime(250), text(first, R.id.time));

        first.performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(200, chat.getLongExtra("sessionId", -1));

        // Deleting removes the row from the adapter right away and deletes every chat of session
        // 200 only, leaving both rows of session 100.
        first.findViewById(R.id.delete).performClick();
        assertEquals(1, home.mHistoryAdapter.getItemCount());
        assertTrue(DbHelper.getAllChatInfoBySessionId(200).isEmpty());
        assertEquals(2, DbHelper.getAllChatInfoBySessionId(100).size());

        // Resuming reloads the history from the database, which must now yield session 100 alone.
        controller.pause().resume();
        idleUntil(() -> home.mHistoryAdapter.mDataSource.size() == 1 && home.mHistoryAdapter.mDataSource.get(0).sessionId == 100);
    }

    @Test
    public void aSwipeRevealsTheDeleteButtonAndCloseMenuHidesIt() {
        store(300, 0, "question", 300);
        open();
        idleUntil(() -> home.mHistoryAdapter.getItemCount() == 1);
        View first = row(home.binding.historyRecycleview, 0);
        View content = first.findViewById(R.id.history_content);
        // The delete button's width is only known after row() laid it out, and a swipe of exactly
        // that width opens the menu fully.
        int menuWidth = first.findViewById(R.id.delete).getWidth();
        assertTrue(menuWidth > 0);

        swipe(home.binding.historyRecycleview, first, -menuWidth);
        assertEquals(-menuWidth, content.getTranslationX(), 0.5f);
        home.binding.historyRecycleview.closeMenu();
        assertEquals(0, content.getTranslationX(), 0.5f);

        // A quarter-width swipe does not reach far enough, so the row returns to translation 0.
        swipe(home.binding.historyRecycleview, first, -menuWidth / 4);
        assertEquals("a short swipe springs back", 0, content.getTranslationX(), 0.5f);
    }

    /**
     * Sends a down, four moves and an up in 10 ms steps; with dx of -200 the moves land at -50,
     * -100, -150 and -200 from the start, and the up lands at -200 after 50 ms.
     */
    public static void swipe(RecyclerView list, View row, int dx) {
        long now = SystemClock.uptimeMillis();
        // Starts 10 pixels inside the row's right edge so the touch lands on the row and leaves
        // room to drag left.
        float x = row.getRight() - 10;
        float y = (row.getTop() + row.getBottom()) / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 4f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x + dx, y, 0));
    }
}
