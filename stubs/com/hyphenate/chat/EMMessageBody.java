// Stand-in for the Hyphenate chat SDK 3.x (com.hyphenate), not usable here (its 3.9.2 AAR needs native libs
// and a chat server): the content of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
