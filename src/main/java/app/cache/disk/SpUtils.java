/*
 * Wraps a private SharedPreferences file and caches one wrapper per file name in a static map.
 * saveUserInfo turns the user into JSON through InstanceHolder and stores it under the key
 * "UserInfo" with apply, which writes asynchronously.
 */
package app.cache.disk;

import android.content.Context;
import android.content.SharedPreferences;

import app.MainApplication;
import app.util.InstanceHolder;

import cn.net.eldarix.base.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 使用方式 SpUtils.getInstance().saveUserInfo(user);
 * 按文件名缓存 SharedPreferences 实例
 */

public class SpUtils
{
  public SharedPreferences prefs;
  public static Map<String, SpUtils> instances;

  public SpUtils(String dbName)
  {
    prefs = MainApplication.getInstance().getSharedPreferences(dbName, Context.MODE_PRIVATE);
  }

  public void saveUserInfo(UserInfo info)
  {
    String data = InstanceHolder.getInstance().toJson(info);
    prefs.edit().putString("UserInfo", data).apply();
  }

  public static SpUtils getInstance()
  {
    String name = "Default_Settings";
    boolean hasText = false;

    // The name is a non-blank constant, so this loop always finds text and the file used is always
    // Default_Settings.
    for (int i = 0; i < name.length(); i++)
    {
      if (!Character.isWhitespace(name.charAt(i)))
      {
        hasText = true;
        break;
      }
    }

    // 名称为空白时使用默认文件名
    String dbName = hasText ? name : "spUtils";
    if (instances == null)
    {
      instances = new HashMap<>(1);
    }

    SpUtils instance = instances.get(dbName);
    if (instance == null)
    {
      instance = new SpUtils(dbName);
      instances.put(dbName, instance);
    }
    return instance;
  }

}
