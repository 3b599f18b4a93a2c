/*
 * Stores strings on disk, one file per key, and leaves bookkeeping and eviction to a CacheStore.
 * put writes the text to the key's file and then passes it to trackFile, which counts it and
 * evicts older files past the limits. get updates the file's timestamp before reading, and drops
 * text up to the first space when AppUtils.hasTimestamp accepts it. It deletes an empty file after
 * removing it from the store's counts. Instances are kept per cache directory and process id.
 */
package app.cache.disk;

import android.content.Context;
import android.os.Process;

import common.util.AppUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 按 key 把字符串存到磁盘文件中的缓存
 */

public class DiskCache
{

  public CacheStore store;

  public DiskCache(File dir, long maxSize, int maxCount)
  {
    // An existing directory is reused; a missing one that cannot be created aborts construction
    // with an unchecked exception.
    if (!dir.exists() && !dir.mkdirs())
    {
      throw new RuntimeException("can't make dirs in " + dir.getAbsolutePath());
    }
    store = new CacheStore(dir, maxSize, maxCount);
  }

  public static Map<String, DiskCache> instances = new HashMap<>();

  /**
   * 每个进程独占一份单例对象
   *
   * @param context 上下文
   * @return diskCache
   */
  public static DiskCache getInstance(Context context)
  {
    File cacheDir = new File(context.getCacheDir(), "Cache");
    DiskCache instance = instances.get(cacheDir.getAbsoluteFile() + processKey());
    if (instance == null)
    {
      // The size limit is 5 * 10 * 1000 * 1000 = 50,000,000 bytes, and the count limit is
      // Integer.MAX_VALUE, so in practice size decides eviction.
      instance = new DiskCache(cacheDir, 5 * 10 * 1000 * 1000, Integer.MAX_VALUE);
      instances.put(cacheDir.getAbsolutePath() + processKey(), instance);
    }
    return instance;
  }


  public static String processKey()
  {
    // For pid 1234 this gives "_1234", appended to the directory path so each process keeps its
    // own instance.
    return String.format("%s%s", "_", Process.myPid());
  }

  public void put(String key, String data)
  {
    BufferedWriter bw = null;
    File file = store.fileFor(key);
    try
    {
      bw = new BufferedWriter(new FileWriter(file), 1024);
      bw.write(data);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    finally
    {
      if (bw != null)
      {
        try
        {
          try
          {
            bw.flush();
          }
          finally
          {
            bw.close();
          }
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
      // Tracking sits in finally, so the file is registered and the limits are enforced even when
      // the write threw.
      store.trackFile(file);
    }
  }

  public String get(final String key)
  {
    File file = store.fileFor(key);
    if (!file.exists()) return null;

    // Mark the file as recently used.
    long timestamp = System.currentTimeMillis();
    // Updating both the file time and the store's map makes evictOldest, which picks the smallest
    // stored timestamp, treat this file as recently used.
    file.setLastModified(timestamp);
    store.timestamps.put(file, timestamp);
    BufferedReader br = null;
    try
    {
      br = new BufferedReader(new FileReader(file));
    }
    catch (IOException e)
    {
      e.printStackTrace();
      return null;
    }


    boolean hasErrorFile = false;
    String line;
    StringBuilder textBuilder = new StringBuilder();

    try
    {
      while ((line = br.readLine()) != null)
      {
        // readLine strips line terminators, so a multi-line value comes back with its lines joined
        // without separators.
        textBuilder.append(line);
      }
      if (!AppUtils.isEmpty(textBuilder.toString()))
      {
        String text = textBuilder.toString();
        // drop the prefix up to the first space
        if (text != null && AppUtils.hasTimestamp(text.getBytes()))
        {
          // When hasTimestamp accepts "p q r" the result is "q r"; with no space, indexOf gives -1
          // and the whole text is kept.
          text = text.substring(text.indexOf(' ') + 1, text.length());
        }
        return text;
      }
      // Reached only when the file was read without error but held no text; an IOException leaves
      // the flag false and the file in place.
      hasErrorFile = true;
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    finally
    {
      if (br != null)
      {
        try
        {
          br.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
    }
    if (hasErrorFile)
    {
      File emptyFile = store.fileFor(key);
      long now = System.currentTimeMillis();
      emptyFile.setLastModified(now);
      // The deleted file leaves the store's entries and counts, so eviction never picks it.
      if (store.timestamps.remove(emptyFile) != null)
      {
        store.count.addAndGet(-1);
        Long oldSize = store.trackedSizes.remove(emptyFile);
        if (oldSize != null)
        {
          store.currentSize.addAndGet(-oldSize);
        }
      }
      emptyFile.delete();
    }
    return null;
  }
}
