package com.belrotro.hrq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.recent.view.RecentFragment;

import com.belrotro.hrq.message.R;
import com.belrotro.hrq.testing.AppTest;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;

/** The Message tab's recent chats and the chat screen. */
public class MessageTest extends AppTest {

    private final EMChatManager chat = EMClient.getInstance().chatManager();

    /** The chat client is one for the process: each test starts with no conversations. */
    @Before
    public void clearChats() {
        for (String id : chat.getAllConversations().keySet()) chat.deleteConversation(id, true);
    }

    private RecentFragment openMessageTab() throws InterruptedException {
        click(((ViewGroup) main.tabLayout.getChildAt(0)).getChildAt(2));
        return (RecentFragment) main.getSupportFragmentManager().findFragmentByTag(RecentFragment.class.getName());
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void recentChatsListNewestFirstOpenAChatAndDeleteOne() throws Exception {
        signIn("13800000001");
        String bob = (String) server.addUser("13800000002").get("id");
        String carol = (String) server.addUser("13800000003").get("id");
        chat.deliver(carol, "Hi from Carol");
        Thread.sleep(5);
        chat.deliver(bob, "Hello from Bob");

        RecyclerView list = openMessageTab().recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(bob, text(row(list, 0), R.id.tv_item_recent_name));
        assertEquals("Hello from Bob", text(row(list, 0), R.id.tv_item_recent_last_message));
        assertEquals(carol, text(row(list, 1), R.id.tv_item_recent_name));
        assertEquals("Hi from Carol", text(row(list, 1), R.id.tv_item_recent_last_message));

        click(row(list, 0).findViewById(R.id.relative_item_recent_content));
        Intent open = nextStarted();
        assertEquals("com.belrotro.hrq.message.chat.view.ChatActivity", open.getComponent().getClassName());
        assertEquals(bob, open.getStringExtra("ChatId"));
        assertEquals(bob, open.getStringExtra("ChatName"));

        click(row(list, 1).findViewById(R.id.tv_item_recent_delete));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(bob, text(row(list, 0), R.id.tv_item_recent_name));
        assertTrue(!chat.getAllConversations().containsKey(carol));
    }
}
