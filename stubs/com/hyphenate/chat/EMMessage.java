// Stand-in for the Hyphenate chat SDK 3.x (com.hyphenate), not usable here (its 3.9.2 AAR needs native libs
// and a chat server): one chat message.
package com.hyphenate.chat;

public class EMMessage {

    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    public enum Direct { SEND, RECEIVE }

    private final Type type;
    private final Direct direct;
    private final String from;
    private final String to;
    private final long msgTime = System.currentTimeMillis();
    private final EMMessageBody body;

    private EMMessage(Type type, Direct direct, String from, String to, EMMessageBody body) {
        this.type = type;
        this.direct = direct;
        this.from = from;
        this.to = to;
        this.body = body;
    }

    /** A text message from the logged-in user to username. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(Type.TXT, Direct.SEND, EMClient.getInstance().getCurrentUser(), username,
                new EMTextMessageBody(content));
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** A text message from username to the logged-in user, as the chat server delivers it. */
    static EMMessage createTxtReceivedMessage(String content, String username) {
        return new EMMessage(Type.TXT, Direct.RECEIVE, username, EMClient.getInstance().getCurrentUser(),
                new EMTextMessageBody(content));
    }

    /** The other party of a one-to-one message. */
    public String getUserName() {
        return direct == Direct.SEND ? to : from;
    }

    public long getMsgTime() {
        return msgTime;
    }
}
