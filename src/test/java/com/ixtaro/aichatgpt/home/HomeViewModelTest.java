/*
 * Checks how loadDbData folds chat rows into one ChatHistory per session. Session 3 takes its
 * title from its latest type 0 row ("last question" at 950, not "first") and its content and time
 * from the type 1 reply (900). Its type 2 row at 960 affects neither the text nor the time.
 * Session 1 has no reply, so its content is empty and its time falls back to the question's 500.
 * Session 2 has no question, so its title is empty. Sorting by time, newest first, gives sessions
 * 3, 1 and 2 for times 900, 500 and 300.
 */
package com.ixtaro.aichatgpt.home;

import static com.ixtaro.aichatgpt.home.HomeFragmentTest.store;
import static org.junit.Assert.assertEquals;

import com.ixtaro.aichatgpt.AppTestBase;
import com.ixtaro.aichatgpt.model.ChatHistory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class HomeViewModelTest extends AppTestBase {

    @Test
    public void sessionsWithoutRepliesFallBackAndSortByTheirTimes() {
        store(1, 0, "asked, no reply yet", 500);
        store(2, 1, "a reply without a question", 300);
        store(3, 0, "first", 100);
        store(3, 1, "reply", 900);
        store(3, 0, "last question", 950);
        store(3, 2, "notice", 960);

        List<ChatHistory> list = new HomeViewModel(RuntimeEnvironment.getApplication()).loadDbData();
        assertEquals(3, list.size());
        assertEquals(3, list.get(0).sessionId);
        assertEquals("last question", list.get(0).title);
        assertEquals("reply", list.get(0).content);
        assertEquals(900, list.get(0).time);

        assertEquals(1, list.get(1).sessionId);
        assertEquals("", list.get(1).content);
        assertEquals(500, list.get(1).time);

        assertEquals(2, list.get(2).sessionId);
        assertEquals("", list.get(2).title);
    }
}
