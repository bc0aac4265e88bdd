/*
 * Holds a user ID read from the Facebook SDK application's default shared preferences and guarded
 * by a read-write lock. initStore loads the ID once, using double-checked locking on a volatile
 * flag. initStoreAsync schedules that load on the analytics executor. getUserId logs a warning and
 * loads synchronously if it runs before any load has finished, then reads the value under the read
 * lock.
 */
package app.analytics;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import com.facebook.FacebookSdk;
import com.facebook.appevents.InternalAppEventsLogger;

public final class AnalyticsUserIdStore {
   public static final AnalyticsUserIdStore INSTANCE = new AnalyticsUserIdStore();
   private static final String TAG = AnalyticsUserIdStore.class.getSimpleName();
   private static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
   /**
    * Volatile so that the unlocked fast-path checks see a write made under the write lock by
    * another thread.
    */
   private static volatile boolean initialized = false;
   private static String userId;

   public static final String getUserId() {
      if (!initialized) {
         Log.w(TAG, "initStore should have been called before calling setUserID");
         INSTANCE.initStore();
      }

      lock.readLock().lock();

      String result;
      try {
         result = userId;
      } finally {
         lock.readLock().unlock();
      }

      return result;
   }

   private final void initStore() {
      if (!initialized) {
         lock.writeLock().lock();

         try {
            // Checked again under the write lock because another thread may have finished loading
            // while this one waited for the lock.
            if (!initialized) {
               SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext());
               userId = preferences.getString("com.facebook.appevents.AnalyticsUserIDStore.userID", (String)null);
               initialized = true;
            }
         } finally {
            lock.writeLock().unlock();
         }
      }

   }

   public static final void initStoreAsync() {
      if (!initialized) {
         InternalAppEventsLogger.Companion.getAnalyticsExecutor().execute(() -> {
            initStoreOnExecutor();
         });
      }

   }

   private static final void initStoreOnExecutor() {
      INSTANCE.initStore();
   }
}
