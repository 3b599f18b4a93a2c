// Part of the backend stand-in (see BackendServer): the endpoints of tribes (pay cycles, create, home, posts of a tribe, join, leave, profile, member card).
package backend;

final class TribeEndpoints {
    private TribeEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
