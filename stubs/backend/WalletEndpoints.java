// Part of the backend stand-in (see BackendServer): the endpoints of wallet and payments (mem/wallet, bills, withdrawal, coins, top-up, orders).
package backend;

final class WalletEndpoints {
    private WalletEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
