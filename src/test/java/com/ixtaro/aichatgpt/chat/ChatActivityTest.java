package com.ixtaro.aichatgpt.chat;

import static com.ixtaro.aichatgpt.home.HomeFragmentTest.row;
import static com.ixtaro.aichatgpt.home.HomeFragmentTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import com.buttontech.base.utils.SpUtil;
import com.ixtaro.aichatgpt.AppTestBase;
import com.ixtaro.aichatgpt.R;
import com.ixtaro.aichatgpt.config.AppConfig;
import com.ixtaro.aichatgpt.databinding.ActivityChatBindingImpl;
import com.ixtaro.aichatgpt.db.DbHelper;
import com.ixtaro.aichatgpt.entity.ChatInfo;
import com.ixtaro.aichatgpt.guide.SubActivity;
import com.sun.net.httpserver.HttpServer;

import chatserver.StandInChatServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ChatActivityTest extends AppTestBase {
    public StandInChatServer standIn;
    public HttpServer server;
    public final List<String> requests = new ArrayList<>();

    @After
    public void stopServers() {
        if (standIn != null) standIn.stop();
        if (server != null) server.stop(0);
    }

    public void startStandIn() throws IOException {
        standIn = new StandInChatServer(0, 3, 3);
        standIn.start();
        useServer(standIn.baseUrl());
    }

    /** A server of this test's own that records each chat body and answers status and body. */
    public void serve(int status, String body) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ai/", exchange -> {
            requests.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        useServer("http://127.0.0.1:" + server.getAddress().getPort() + "/ai/");
    }

    public static ChatActivity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtras(extras);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    public static void send(ChatActivity chat, String text) {
        chat.binding.edit.setText(text);
        chat.binding.buttonSend.performClick();
    }

    public static String state(ChatActivity chat) {
        return chat.binding.state.getText().toString();
    }

    public static int freeCount() {
        return SpUtil.getInt("com.ixtaro.aichatgpt", "free_key", 0);
    }

    @Test
    public void aSentMessageIsAnsweredShownAndStored() throws IOException {
        startStandIn();
        ChatActivity chat = open(new Intent().putExtra("message", "Hello there"));
        assertEquals("Hello there", chat.binding.edit.getText().toString());
        assertTrue(chat.binding.buttonSend.isEnabled());

        chat.binding.buttonSend.performClick();
        assertEquals("", chat.binding.edit.getText().toString());
        assertFalse(chat.binding.buttonSend.isEnabled());
        assertEquals(1, chat.mChatAdapter.getItemCount());
        assertEquals(1, DbHelper.getAllChatInfoBySessionId(chat.viewModel.mSessionId).size());
        chat.binding.executePendingBindings();
        assertEquals("Pending", state(chat));
        assertEquals(View.VISIBLE, ((ActivityChatBindingImpl) chat.binding).mboundView1.getVisibility());

        idleUntil(() -> chat.mChatAdapter.getItemCount() == 2);
        ChatInfo reply = chat.mChatAdapter.getDataSource().get(1);
        assertEquals(1, reply.type);
        assertEquals("You asked: \"Hello there\" (1 messages received)", reply.text);
        idleUntil(() -> "End".equals(state(chat)));
        assertEquals(View.GONE, ((ActivityChatBindingImpl) chat.binding).mboundView1.getVisibility());
        List<ChatInfo> stored = DbHelper.getAllChatInfoBySessionId(chat.viewModel.mSessionId);
        assertEquals(reply.text, stored.get(1).text);
        assertEquals(1, freeCount());
    }

    @Test
    public void sendIsEnabledOnlyWithText() {
        ChatActivity chat = open(new Intent());
        assertFalse(chat.binding.buttonSend.isEnabled());
        chat.binding.edit.setText("x");
        assertTrue(chat.binding.buttonSend.isEnabled());
        chat.binding.executePendingBindings();
        assertEquals("Editing", state(chat));
        chat.binding.edit.setText("");
        assertFalse(chat.binding.buttonSend.isEnabled());
    }

    @Test
    public void theContextWindowKeepsTheLastEntriesWithoutNoticesAndTheNewTextLast() throws IOException {
        serve(200, "{\"code\":0,\"records\":[{\"message\":{\"role\":\"assistant\",\"content\":\"A\\n\\nB\\n\\nC\"}}]}");
        store(77, 0, "one", 1);
        store(77, 1, "two", 2);
        store(77, 0, "three", 3);
        store(77, 2, "notice", 4);
        ChatActivity chat = open(new Intent().putExtra("sessionId", 77L));
        idleUntil(() -> chat.mChatAdapter.getItemCount() == 4);

        send(chat, "four");
        idleUntil(() -> chat.mChatAdapter.getItemCount() == 6);
        assertEquals("[{\"role\":\"assistant\",\"content\":\"two\"},{\"role\":\"user\",\"content\":\"three\"},"
                + "{\"role\":\"user\",\"content\":\"four\"}]", requests.get(0));
        assertEquals("the paragraphs stay apart", "A\n\nB\n\nC", chat.mChatAdapter.getDataSource().get(5).text);
        assertEquals("the session goes on under its own id", 6, DbHelper.getAllChatInfoBySessionId(77).size());
    }

    @Test
    public void pastTheFreeLimitANoticeIsShownInsteadOfARequest() throws IOException {
        serve(200, "{\"code\":0,\"records\":[]}");
        SpUtil.putInt("com.ixtaro.aichatgpt", "free_key", 3);
        ChatActivity chat = open(new Intent());
        send(chat, "one more");
        idleUntil(() -> chat.mChatAdapter.getItemCount() == 2);
        ChatInfo notice = chat.mChatAdapter.getDataSource().get(1);
        assertEquals(2, notice.type);
        assertEquals(chat.getString(R.string.free_sub), notice.text);
        assertEquals(2, DbHelper.getAllChatInfoBySessionId(chat.viewModel.mSessionId).size());
        assertTrue(requests.isEmpty());

        row(chat.binding.recycleView, 1).performClick();
        assertEquals(SubActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theServersLimitCodeAlsoShowsTheNotice() throws IOException {
        serve(200, "{\"code\":8001,\"msg\":\"limit\"}");
        ChatActivity chat = open(new Intent());
        send(chat, "hi");
        idleUntil(() -> chat.mChatAdapter.getItemCount() == 2);
        assertEquals(2, chat.mChatAdapter.getDataSource().get(1).type);
        assertEquals(0, freeCount());
    }

    @Test
    public void aSubscriberIsNeverStopped() throws IOException {
        startStandIn();
        AppConfig.getInstance().setSubUser(true);
        SpUtil.putInt("com.ixtaro.aichatgpt", "free_key", 3);
        ChatActivity chat = open(new Intent());
        send(chat, "still here");
        idleUntil(() -> chat.mChatAdapter.getItemCount() == 2);
        assertEquals(1, chat.mChatAdapter.getDataSource().get(1).type);
    }

    @Test
    public void anHttpErrorShowsFail() throws IOException {
        serve(500, "oops");
        ChatActivity chat = open(new Intent());
        send(chat, "hi");
        idleUntil(() -> "fail".equals(state(chat)));
        assertEquals(1, chat.mChatAdapter.getItemCount());
    }

    @Test
    public void aReplyWithoutChoicesShowsFailAndIsNotCounted() throws IOException {
        serve(200, "{\"code\":0,\"records\":[]}");
        ChatActivity chat = open(new Intent());
        send(chat, "hi");
        idleUntil(() -> "fail".equals(state(chat)));
        assertEquals(1, chat.mChatAdapter.getItemCount());
        assertEquals(1, DbHelper.getAllChatInfoBySessionId(chat.viewModel.mSessionId).size());
        assertEquals(0, freeCount());
    }

    @Test
    public void copyPutsTheRowOnTheClipboard() {
        store(5, 1, "copy me", 1);
        ChatActivity chat = open(new Intent().putExtra("sessionId", 5L));
        idleUntil(() -> chat.mChatAdapter.getItemCount() == 1);
        row(chat.binding.recycleView, 0).findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copy me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(chat.getString(R.string.copy_succ), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsACaptureOfTheScreen() throws IOException {
        File image = File.createTempFile("share", ".jpg");
        MediaProvider.file = image;
        MediaProvider.inserted = MediaProvider.INSERTED;
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        ChatActivity chat = open(new Intent());
        chat.binding.navbar.right.performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(MediaProvider.INSERTED, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(image.length() > 0);
    }

    @Test
    public void shareDoesNothingWhenTheMediaStoreRefusesTheImage() {
        MediaProvider.inserted = null;
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        ChatActivity chat = open(new Intent());
        chat.binding.navbar.right.performClick();
        assertNull(nextStarted());
    }

    /** The host's media store, which Robolectric lacks: one image, kept in a file, or a refusal. */
    public static class MediaProvider extends ContentProvider {
        public static final Uri INSERTED = Uri.parse("content://media/external/images/media/1");
        public static File file;
        public static Uri inserted;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return inserted;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }

    @Test
    public void theServersSettingsReachTheAppAtStart() throws IOException {
        standIn = new StandInChatServer(0, 5, 2);
        standIn.start();
        useServer(standIn.baseUrl());
        RuntimeEnvironment.getApplication().onCreate();
        idleUntil(() -> AppConfig.getInstance().freeTimes == 5);
        assertEquals(2, AppConfig.getInstance().getChatContextCount());
    }
}
