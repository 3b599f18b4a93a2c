/*
 * Wraps a ThreadPoolExecutor set up for one of three ThreadType modes and exposes it through the
 * public executor field. The constructor picks the queue, core size and keep-alive from the mode,
 * and every thread comes from NamedThreadFactory, which names it after the pool and makes it
 * non-daemon at normal priority. Only package code can construct it; ThreadPoolManager creates the
 * shared CACHED pool.
 */
package app.util.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPool {

    public @interface ThreadType {

        /**
         * 可以重用已经构造的线程的线程池。对于执行大量短期异步任务的程序而言，这些线程池通常可以提高程序性能。
         * 调用 execute 重用以前构造的线程（如果线程可用）。如果现有线程都不可用，则将新线程添加到池中并加以使用。如果有 60 秒钟未被使用的线程，则终止该线程并将其从池中删除。
         * 因此，在保持长时间不活动之后，长时间保持不活动的池不会消耗任何资源。
         */
        int CACHED = 1;

        /**
         * 创建固定数目线程的线程池。线程池的规模（即线程的最大数目）在创建时确定。
         * 如果在所有线程处于活动状态时提交了额外的任务，则这些任务将一直处于等待状态，直到有工作线程可用为止。
         * 如果在关闭之前由于失败而导致任何线程终止，则在需要时会有一个新线程来代替它。
         */
        int FIXED = 0;

        /**
         *  创建一个使用单个 worker 线程操作无界队列的 Executor。
         *  （注意，如果因为在关闭前的执行期间出现失败而导致此单个线程终止，那么一个新线程将代替它执行后续的任务）。
         *  可保证顺序执行各个任务，并且在任意给定的时间不会有多个线程是活动的。
         */
        int SINGLE = 2;
    }

    public ExecutorService executor;

    /**
     * init and max size the FIXED pool and max caps the CACHED one; SINGLE uses neither. A type
     * other than the three constants leaves executor null.
     */
    ThreadPool(@ThreadType int type, int init, int max, String name) {

        ThreadFactory factory = new NamedThreadFactory(name);
        switch (type) {
            case ThreadType.CACHED:

                // Core size 0 and a SynchronousQueue hand each task straight to an idle or new
                // thread, up to max threads. Idle threads end after 60 seconds, and a task
                // arriving while all max threads are busy is rejected by the executor's default
                // policy.
                executor = new ThreadPoolExecutor(0, max,
                        60L, TimeUnit.SECONDS,
                        new SynchronousQueue<>(),
                        factory);

                break;
            case ThreadType.FIXED:

                // Tasks submitted while the init core threads are all busy wait in the unbounded
                // queue; with these settings core threads do not time out.
                executor = new ThreadPoolExecutor(init, max,
                        0L, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(),
                        factory);

                break;
            case ThreadType.SINGLE:

                // One thread and an unbounded queue run tasks one at a time, in submission order.
                executor = new ThreadPoolExecutor(1, 1,
                        0L, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        factory);

                break;
        }
    }

    private static class NamedThreadFactory implements ThreadFactory {
        /**
         * Shared by all factories, so each new pool gets the next number in its prefix.
         */
        private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        private NamedThreadFactory(String name) {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            String theName;
            if(name == null || name.isEmpty()){
                theName = "pool";
            }else {
                theName = name;
            }
            // For the name "ThreadPool" in the first pool created, threads are named
            // ThreadPool-1-thread-1, ThreadPool-1-thread-2 and so on; a null or empty name uses
            // "pool".
            namePrefix = theName + "-" + POOL_NUMBER.getAndIncrement() + "-thread-";
        }

        public Thread newThread(Runnable r) {
            // Stack size 0 lets the VM choose its default.
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            // A new thread inherits daemon status and priority from the thread creating it, so
            // both are reset here to keep pool threads non-daemon at normal priority.
            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }
}
