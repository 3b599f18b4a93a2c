/*
 * Checks the Message tab's recent-chat list and the chat screen against the chat client that the
 * whole process shares. Messages delivered through the chat manager become conversations, and the
 * tab's RecyclerView lists them newest first. Taps and clicks on a row start ChatActivity or
 * delete that conversation. clearChats runs before each test, so counts start from zero. The
 * helpers tap and all let the tests reach row views by id and the chat screen's views by type.
 */
package com.belrotro.hrq;

import static com.belrotro.hrq.SearchTest.row;
import static com.belrotro.hrq.SearchTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.recent.view.RecentFragment;

import com.belrotro.hrq.message.R;
import com.belrotro.hrq.message.chat.view.ChatActivity;
import com.belrotro.hrq.testing.AppTest;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The Message tab's recent chats and the chat screen. */
public class MessageTest extends AppTest {

    /**
     * Taken from the process-wide client, so conversations delivered here are the same ones the
     * Message tab and the chat screen read.
     */
    private final EMChatManager chat = EMClient.getInstance().chatManager();

    /** The chat client is one for the process: each test starts with no conversations. */
    @Before
    public void clearChats() {
        // Without this, conversations from an earlier test would add rows and break the exact item
        // counts asserted below.
        for (String id : chat.getAllConversations().keySet()) chat.deleteConversation(id, true);
    }

    private RecentFragment openMessageTab() throws InterruptedException {
        // The tab strip's first child holds the tab views, and index 2 is the third tab.
        click(((ViewGroup) main.tabLayout.getChildAt(0)).getChildAt(2));
        // The lookup only succeeds if the fragment was added under its class name as tag;
        // otherwise the cast yields null.
        return (RecentFragment) main.getSupportFragmentManager().findFragmentByTag(RecentFragment.class.getName());
    }

    /** A finger's tap on the middle of a row's view: the row hands it to the view under it that takes taps. */
    private static void tap(View row, int id) {
        View view = row.findViewById(id);
        // The rect starts in the target's own coordinates; the offset moves it into the row's, so
        // its centre is where the row will look for the view under the finger.
        Rect at = new Rect(0, 0, view.getWidth(), view.getHeight());
        ((ViewGroup) row).offsetDescendantRectToMyCoords(view, at);
        // Down at time 0 and up 10 ms later make a short press. The row decides which child gets
        // it, rather than the test calling the child directly.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
        // Work the touch posted to the main looper, such as a click, runs here so the caller can
        // assert its effect at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recentChatsListNewestFirstOpenAChatAndDeleteOne() throws Exception {
        signIn("13800000001");
        String bob = (String) server.addUser("13800000002").get("id");
        String carol = (String) server.addUser("13800000003").get("id");
        chat.deliver(carol, "Hi from Carol");
        // The pause gives the two conversations different timestamps, so Bob's later message
        // reliably sorts first.
        Thread.sleep(5);
        chat.deliver(bob, "Hello from Bob");

        RecyclerView list = openMessageTab().recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is Bob although his message was delivered second: the list puts the newest
        // conversation first.
        assertEquals(bob, text(row(list, 0), R.id.tv_item_recent_name));
        assertEquals("Hello from Bob", text(row(list, 0), R.id.tv_item_recent_last_message));
        assertEquals(carol, text(row(list, 1), R.id.tv_item_recent_name));
        assertEquals("Hi from Carol", text(row(list, 1), R.id.tv_item_recent_last_message));

        // A tap on the name text, not a direct click, proves the row as a whole opens the chat.
        tap(row(list, 0), R.id.tv_item_recent_name);
        Intent open = nextStarted();
        assertEquals("com.belrotro.hrq.message.chat.view.ChatActivity", open.getComponent().getClassName());
        assertEquals(bob, open.getStringExtra("ChatId"));
        // Both extras carry Bob's id, the same value the row's name shows.
        assertEquals(bob, open.getStringExtra("ChatName"));

        // Row 1 is Carol's; deleting it must drop it both from the adapter and from the chat
        // client.
        click(row(list, 1).findViewById(R.id.tv_item_recent_delete));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(bob, text(row(list, 0), R.id.tv_item_recent_name));
        assertTrue(!chat.getAllConversations().containsKey(carol));
    }

    /** The views of a type on the chat screen (EaseUI builds it in code, without ids). */
    @SuppressWarnings("unchecked")
    private static <T extends View> List<T> all(View view, Class<T> type, List<T> found) {
        // Pre-order walk: a group is added before its children, so get(0) by callers is the first
        // match in tree order.
        if (type.isInstance(view)) found.add((T) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    @Test
    public void aTypedMessageIsSentShownAndListedInRecentChatsAnEmptyOneIsNot() throws Exception {
        signIn("13800000001");
        String bob = (String) server.addUser("13800000002").get("id");
        chat.deliver(bob, "Hi");
        RecyclerView recent = openMessageTab().recyclerView;
        // Clicking the row's content layout is a second path to the chat screen, beside the name
        // tap in the other test.
        click(row(recent, 0).findViewById(R.id.relative_item_recent_content));
        ChatActivity screen = launch(ChatActivity.class, nextStarted());
        View root = screen.chatFragment.getView();
        ListView messages = all(root, ListView.class, new ArrayList<>()).get(0);
        EditText input = all(root, EditText.class, new ArrayList<>()).get(0);
        Button send = all(root, Button.class, new ArrayList<>()).get(0);
        // Some TextView on the screen shows Bob's id, which serves as the chat's title here.
        assertTrue(all(root, TextView.class, new ArrayList<>()).stream().anyMatch(v -> bob.equals(v.getText().toString())));
        // The one message delivered before opening.
        assertEquals(1, messages.getAdapter().getCount());

        input.setText("Hello Bob");
        click(send);
        assertEquals(2, messages.getAdapter().getCount());
        // The sent row's first child holds the message text.
        assertEquals("Hello Bob", ((TextView) ((ViewGroup) messages.getAdapter().getView(1, null, messages)).getChildAt(0)).getText().toString());
        // Input of only spaces must not be sent: the count stays at 2.
        input.setText("   ");
        click(send);
        assertEquals(2, messages.getAdapter().getCount());

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // Back on the tab, Bob's row now shows the message just sent as its last message.
        assertEquals("Hello Bob", text(row(recent, 0), R.id.tv_item_recent_last_message));
    }
}
