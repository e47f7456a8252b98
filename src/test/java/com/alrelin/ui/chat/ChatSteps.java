package com.alrelin.ui.chat;

import android.Manifest;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.api.chat.WJChatManager;
import com.alrelin.api.chat.store.ChatMsgStore;
import com.alrelin.api.chat.tcpclient.SocketService;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.ui.WJApplication;
import com.alrelin.standin.ChatServer;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.Predicate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the chat tests: the chat connection that SocketService keeps with the stand-in's chat
 * server, and finding what the user sees in lists.
 */
public final class ChatSteps {

    private ChatSteps() {
    }

    /**
     * What a new process of the app starts with, for the state that outlives a test in the JVM:
     * the event bus delivers to the main thread again (Host.wakeEventBus), no conversation is
     * open (one left open by an earlier test would mark its partner's messages read) and the chat
     * database is closed (the app opens the one of this test's data folder).
     */
    public static void freshProcess() throws ReflectiveOperationException {
        Host.wakeEventBus();
        WJApplication.setCurrentChatUid(0);
        ChatMsgStore.shareInstance().CloseDataBase();
    }

    /** Hands SocketService the commands that the app sent it (connect, send a packet). */
    public static void pump() {
        Host.deliver(SocketService.class);
    }

    /** Waits until the app is logged in to the chat server (it got 22001). */
    public static void awaitChatLogin() {
        Host.waitFor("chat login", () -> {
            pump();
            return WJChatManager.shareInstance().isConnected;
        });
    }

    /** Waits for a packet from the app with protocolId whose JSON body matches, and returns it. */
    public static ChatServer.Packet awaitPacket(ChatServer chat, int protocolId, Predicate<ChatServer.Packet> matches) {
        ChatServer.Packet[] found = new ChatServer.Packet[1];
        Host.waitFor("packet " + protocolId, () -> {
            pump();
            for (ChatServer.Packet packet : chat.getReceived()) {
                if (packet.protocolId == protocolId && packet.json != null && matches.test(packet)) {
                    found[0] = packet;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Records a voice message in conversation as the user does: microphone allowed, voice input,
     * the record button held for a second, until the recorder has opened its file in the voice
     * cache, and released. (The mp3 encoder is a native library that the host lacks, so the file
     * holds no sound.)
     */
    public static void recordVoice(Activity conversation) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Host.click(conversation.findViewById(R.id.bt_voice));
        View record = conversation.findViewById(R.id.bt_record);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        long down = System.currentTimeMillis();
        Host.waitFor("a second's recording", () -> System.currentTimeMillis() - down > 1000
                && new File(FileUtils.getVoiceCachePath()).listFiles(File::isFile).length > 0);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Host.settle();
    }

    /** The view of the first fragment of type in activity. */
    public static View fragmentView(Activity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }

    /** The row of list that shows text, scrolled into view as the user does; null if none. */
    public static View row(ListView list, String text) {
        for (int position = 0; position < list.getCount(); position++) {
            list.setSelection(position);
            Host.settle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /**
     * Taps row of list as the user does: a row that handles its own clicks gets the click,
     * otherwise the list reports an item click.
     */
    public static void tap(ListView list, View row) {
        if (row.hasOnClickListeners()) {
            Host.click(row);
            return;
        }
        assertTrue("not shown: " + row, row.isShown());
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Host.settle();
    }

    /** Whether view or a view inside it is a shown TextView with text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
