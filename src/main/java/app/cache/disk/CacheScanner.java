/*
 * Runs once on the thread pool to fill the CacheStore from the files already in its directory.
 * Each file's time and size are recorded, and the totals replace currentSize and count.
 */
package app.cache.disk;

import java.io.File;

/**
 * 磁盘缓存 扫描线程
 */
public class CacheScanner implements Runnable
{

  public final CacheStore store;

  public CacheScanner(CacheStore store)
  {
    this.store = store;
  }

  @Override
  public void run()
  {
    int size = 0;
    int count = 0;
    File[] fileList = store.dir.listFiles();
    if (fileList != null)
    {
      for (File f : fileList)
      {
        size += store.sizeOf(f);
        count++;
        store.timestamps.put(f, f.lastModified());
        store.trackedSizes.put(f, store.sizeOf(f));
      }

      store.currentSize.set(size);
      store.count.set(count);
    }
  }
}
