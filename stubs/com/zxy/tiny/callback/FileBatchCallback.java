// Stand-in for Tiny (com.zxy.tiny.callback), not served: result of a batch compression (output paths in
// source order), called on the main thread.
package com.zxy.tiny.callback;

public interface FileBatchCallback {
    void callback(boolean isSuccess, String[] outfile, Throwable t);
}
