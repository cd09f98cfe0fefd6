/*
 * Writes single string, float and long values into SharedPreferences. If prefs is still null, a
 * write first calls initPrefs with the application context from getAppContext, and returns without
 * writing if prefs is still null afterwards.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;

import app.clicks2.TaskRequest;
import app.perf.log.PerfLogger;

import platform.AppInstance;

public final class PreferenceStore {
  public final ExecutorService executor;
  /**
   * volatile, so a value assigned on an executor thread becomes visible to writers on other
   * threads without locking.
   */
  public volatile SharedPreferences prefs;
  public static PreferenceStore instance;
  public static final PerfLogger log = PerfLogger.getInstance();

  public PreferenceStore(ExecutorService executor){
    this.executor=executor;
  }

  public static Context getAppContext(){
    // When getInstance throws IllegalStateException, null is returned, and initPrefs does nothing
    // with a null context.
    try{
      AppInstance.getInstance();
    } catch(IllegalStateException ise){
      return null;
    }
    AppInstance app = AppInstance.getInstance();
    app.ensureValid();
    return app.context;
  }

  public final synchronized void initPrefs(final Context context){
    if (prefs == null && context != null) {
      executor.execute(new TaskRequest(5, this, context));
    }
  }

  public final void putString2(final String key, final String value) {
    if (prefs == null) {
      initPrefs(getAppContext());
      // execute only hands the task over, so unless the executor runs it on this thread, prefs can
      // still be null here and this write is dropped.
      if (prefs == null) {
        //preference store did not initialize
        return;
      }
    }
    // A null value removes the key instead of storing anything.
    if (value == null) {
      prefs.edit().remove(key).apply();
    }else{
      prefs.edit().putString(key, value).apply();
    }
  }

  public final void putFloat2(final String key, final float value) {
    if (prefs == null) {
      initPrefs(getAppContext());
      if (prefs == null) {
        //preference store did not initialize
        return;
      }
    }
    prefs.edit().putFloat(key, value).apply();
  }

  /**
   * Takes the value before the key, unlike the other two writers.
   */
  public final void putLong3(final long value, final String key) {
    if (prefs == null) {
      initPrefs(getAppContext());
      if (prefs == null) {
        //preference store did not initialize
        return;
      }
    }
    prefs.edit().putLong(key, value).apply();
  }
}
