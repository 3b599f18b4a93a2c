// Stand-in for the Hyphenate chat SDK 3.x (com.hyphenate), not usable here (its 3.9.2 AAR needs native libs
// and a chat server): groups; the app only asks to load them, and none exist here.
package com.hyphenate.chat;

public class EMGroupManager {
    /** Nothing to load: groups would come from the server, and there are none in memory. */
    public void loadAllGroups() {
    }
}
