/*
 * Lazily creates one shared CACHED ThreadPool named after the class. The volatile field and the
 * second null check inside the lock give concurrent first calls a single instance.
 */
package app.util.thread;

public class ThreadPoolManager {

    /**
     * With 4 processors, core size is 5 and max size is 9.
     */
    private static int cpuCount = Runtime.getRuntime().availableProcessors();
    private static final int corePoolSize = cpuCount + 1;
    private static final int maxPoolSize = cpuCount * 2 + 1;

    private static volatile ThreadPool instance;

    public static ThreadPool getInstance() {
        if(instance == null) {
            synchronized (ThreadPoolManager.class) {
                if(instance == null) {
                    instance = new ThreadPool(ThreadPool.ThreadType.CACHED, corePoolSize, maxPoolSize, "ThreadPool");
                }
            }
        }
        return instance;
    }
}
