// Part of the backend stand-in (see BackendServer): the endpoints of "Mine" (profile changes, favorites, binding a phone).
package backend;

final class MineEndpoints {
    private MineEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
