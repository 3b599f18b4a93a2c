// Stand-in for Tiny (com.zxy.tiny.core), not served: the sources of a compression, which batchAsFile() turns
// into a job that writes files.
package com.zxy.tiny.core;

public class CompressEngine {

    private final String[] sources;

    public CompressEngine(String[] sources) {
        this.sources = sources;
    }

    public BatchFileCompressEngine batchAsFile() {
        return new BatchFileCompressEngine(sources);
    }
}
