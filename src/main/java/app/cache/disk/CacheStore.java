package app.cache.disk;

import app.util.thread.ThreadPool;
import app.util.thread.ThreadPoolManager;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 本地磁盘缓存
 *
 * 间接的只能存储字符串类型
 */

public class CacheStore
{
  // synchronizedMap 安全的多线程调用
  public final Map<File, Long> timestamps = Collections.synchronizedMap(new HashMap<File, Long>());
  // Sizes recorded by the scan and by trackFile, so a tracked file that is written again can be
  // subtracted.
  final Map<File, Long> trackedSizes = Collections.synchronizedMap(new HashMap<File, Long>());

  public final long maxSize;
  public final int  maxCount;
  public final   AtomicLong currentSize;
  public final   AtomicInteger count;
  public File dir;

  public CacheStore(File dir, long maxSize, int maxCount)
  {
    this.dir = dir;
    this.maxSize = maxSize;
    this.maxCount = maxCount;
    currentSize = new AtomicLong();
    count = new AtomicInteger();
    // 在线程池中扫描缓存目录
    ThreadPool threadPool = ThreadPoolManager.getInstance();
    Runnable scanner = new CacheScanner(this);
    // The scan runs on the pool, so the constructor returns while counters are still zero.
    threadPool.executor.execute(scanner);
  }

  /**
   * The file name is key.hashCode() in decimal and may be negative, for example "-12345".
   */
  public File fileFor(String key)
  {
    String filename = key.hashCode() + "";
    return new File(dir, filename);
  }

  /**
   * Registers a written file, evicting the oldest files while the limits are exceeded.
   */
  public void trackFile(File file)
  {
    // A file that is already tracked is replaced, so its old entry is dropped first.
    if (timestamps.remove(file) != null)
    {
      count.addAndGet(-1);
      Long oldSize = trackedSizes.remove(file);
      if (oldSize != null)
      {
        currentSize.addAndGet(-oldSize);
      }
    }
    // Evicts the oldest files until one more fits under maxCount, then counts this one.
    while (count.get() + 1 > maxCount)
    {
      currentSize.addAndGet(-evictOldest());
      count.addAndGet(-1);
    }
    count.addAndGet(1);
    long size = sizeOf(file);
    // Evicts until the new file's size fits under maxSize.
    while (currentSize.get() + size > maxSize)
    {
      currentSize.addAndGet(-evictOldest());
    }
    currentSize.addAndGet(size);
    trackedSizes.put(file, size);

    // Touch.
    long now = System.currentTimeMillis();
    file.setLastModified(now);
    timestamps.put(file, now);
  }


  /**
   * Null gives 0; a missing file also gives 0 from File.length.
   */
  public long sizeOf(File file)
  {
    if (file == null)
    {
      return 0;
    }
    return file.length();
  }

  /**
   * Removes the oldest file
   *
   * @return the size of the evicted file or 0 if timestamps is empty.
   */
  public long evictOldest()
  {
    // 如果文件集合为空直接返回
    if (timestamps.isEmpty())
    {
      return 0;
    }
    // 将当前的文件集合转换成set
    Set<Map.Entry<File, Long>> set = timestamps.entrySet();
    // 定义一个最老的文件
    File oldestFile;
    // Iterating a synchronizedMap's entry set needs a lock on the map itself.
    synchronized (timestamps)
    {
      oldestFile = null;
      // 定义时间戳
      Long oldestTimestamp = null;
      // 遍历
      for (Map.Entry<File, Long> entries : set)
      {
        // 如果最老文件是空的,说明是第一个文件,需要记录他为当前的最老文件,继续循环执行
        if (oldestFile == null)
        {
          oldestFile = entries.getKey();
          oldestTimestamp = entries.getValue();
        }
        else
        {
          // 将下一个文件及其时间戳取出
          Long foundTimestamp = entries.getValue();
          // 如果下一个文件的时间戳更小,说明下一个文件更老,将其记录
          if (foundTimestamp < oldestTimestamp)
          {
            oldestFile = entries.getKey();
            oldestTimestamp = entries.getValue();
          }
        }
      }

    }
    // The size is read before deleting, since a deleted file reports length 0.
    long fileSize = sizeOf(oldestFile);
    // The entry stays in timestamps if delete fails, so it can be chosen again.
    if (oldestFile.delete())
    {
      timestamps.remove(oldestFile);
      trackedSizes.remove(oldestFile);
    }
    return fileSize;
  }


}
