// Stand-in for the Hyphenate chat SDK 3.x (com.hyphenate), not usable here (its 3.9.2 AAR needs native libs
// and a chat server): conversations and messages, kept in memory for this process. A sent
// message is stored in its conversation and echoed to the message listeners as received, so the app's
// conversation list refreshes. Another user's message comes in through deliver (the chat server's part).
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Nothing to load: every conversation of this process is already in memory. */
    public void loadAllConversations() {
    }

    /** Ordered newest first, by the time of each conversation's last message. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        List<EMConversation> list = new ArrayList<>(conversations.values());
        Collections.reverse(list);
        list.sort((a, b) -> Long.compare(time(b), time(a)));
        Map<String, EMConversation> all = new LinkedHashMap<>();
        for (EMConversation conversation : list) all.put(conversation.conversationId(), conversation);
        return all;
    }

    private static long time(EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        return last == null ? 0 : last.getMsgTime();
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists && id != null) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized boolean deleteConversation(String username, boolean deleteMessages) {
        return conversations.remove(username) != null;
    }

    public void sendMessage(EMMessage message) {
        getConversation(message.getUserName(), EMConversation.EMConversationType.Chat, true).appendMessage(message);
        List<EMMessage> sent = Collections.singletonList(message);
        for (EMMessageListener listener : listeners) listener.onMessageReceived(sent);
    }

    /** The chat server's part: a text message from another user reaches the logged-in user. */
    public void deliver(String from, String text) {
        EMMessage message = EMMessage.createTxtReceivedMessage(text, from);
        getConversation(from, EMConversation.EMConversationType.Chat, true).appendMessage(message);
        for (EMMessageListener listener : listeners) listener.onMessageReceived(Collections.singletonList(message));
    }
}
