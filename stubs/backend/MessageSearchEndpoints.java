// Part of the backend stand-in (see BackendServer): the endpoints of search (hot labels, tribes, users, posts) and the web page bridge.
package backend;

final class MessageSearchEndpoints {
    private MessageSearchEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
