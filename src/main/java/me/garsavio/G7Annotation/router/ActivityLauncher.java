/*
 * Starts activities by class, substituting a registered subclass when one is declared.
 * loadActivityClasses fills a process-wide queue with every activity the app's package declares
 * and records the launcher activity's class name. getActivityClasses triggers that load only while
 * the queue is empty. Every start and intent method funnels into buildActivityIntent, which
 * resolves the class against the queue and passes it, with the extra arguments, to IntentBuilder.
 * Before any load, classes are used as given. The short methods at the end only forward their
 * arguments.
 */
package me.garsavio.G7Annotation.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import me.garsavio.G7Annotation.Utils.IntentBuilder;
import me.garsavio.G7Annotation.Utils.Logger;

public class ActivityLauncher {
  private static final ConcurrentLinkedQueue activityClasses = new ConcurrentLinkedQueue();
  private static String launcherClassName = null;

  // Returns the class itself if registered, else the first registered direct subclass, else the class.
  private static Class resolveRegisteredClass(Class targetActivity) {
    Class toActivity = null;
    Iterator it = activityClasses.iterator();
    while (it.hasNext()) {
      Class clazz = (Class) it.next();
      // An exact match wins even after a subclass candidate was seen, which is why the loop keeps
      // going.
      if (clazz.equals(targetActivity)) {
        return targetActivity;
      }
      // Only direct subclasses count, and the first one in queue order is kept. If only B, which
      // extends A, is registered, asking for A starts B. A class C that extends B does not match
      // A.
      if (toActivity == null && clazz.getSuperclass().equals(targetActivity)) {
        toActivity = clazz;
      }
    }
    if (toActivity != null) {
      return toActivity;
    }
    return targetActivity;
  }

  public static String getLauncherClassName() {
    return launcherClassName;
  }

  public static void startActivityForResultByClass(Activity activity, int code, Class cls,
      Object... args) {
    activity.startActivityForResult(buildActivityIntent(activity, cls, args), code);
  }

  public static synchronized void loadActivityClasses(Context context) {
    try {
      PackageManager pkm = context.getPackageManager();
      Intent i = pkm.getLaunchIntentForPackage(context.getPackageName());
      // With no launcher activity the launch intent is null. The resulting NullPointerException is
      // caught and aborts the whole load, leaving the queue empty.
      launcherClassName = i.resolveActivity(pkm).getClassName();
      ActivityInfo[] activities = pkm.getPackageInfo(context.getPackageName(),
          PackageManager.GET_ACTIVITIES).activities;
      // Each call appends without clearing the queue. A class that fails to load is logged and
      // skipped.
      for (ActivityInfo activityInfo : activities) {
        try {
          Class clazz = Class.forName(activityInfo.name);
          Logger.log("clazz name in nv " + clazz);
          activityClasses.add(clazz);
        } catch (Exception e) {
          Logger.stackTraceToString(e);
        }
      }
    } catch (PackageManager.NameNotFoundException e1) {
      Logger.stackTraceToString(e1);
    } catch (NullPointerException e2) {
      Logger.stackTraceToString(e2);
    }
  }

  public static void startActivityWithFlags(Context context, int flags, Class cls, Object... args) {
    Intent intent = buildActivityIntent(context, cls, args);
    // setFlags replaces whatever flags the built intent already had.
    intent.setFlags(flags);
    context.startActivity(intent);
  }

  public static void startActivityByClass(Context context, Class cls, Object... args) {
    context.startActivity(buildActivityIntent(context, cls, args));
  }

  public static Intent buildActivityIntent(Context context, Class cls, Object... args) {
    return IntentBuilder.createIntent(context, resolveRegisteredClass(cls), args);
  }

  public static synchronized Collection getActivityClasses(Context context) {
    if (activityClasses.size() == 0) {
      loadActivityClasses(context);
    }
    // The live shared queue is returned, not a copy.
    return activityClasses;
  }

  // The call forms that callers use.
  public static String getLaunchActivityName() {
    return getLauncherClassName();
  }

  public static Intent buildIntent(Context context, Class cls, Object... args) {
    return buildActivityIntent(context, cls, args);
  }

  public static void launch(Context context, Class cls, Object... args) {
    startActivityByClass(context, cls, args);
  }

  public static void open(Context context, Class cls, Object... args) {
    startActivityByClass(context, cls, args);
  }

  public static void openForResult(Activity activity, int code, Class cls, Object... args) {
    startActivityForResultByClass(activity, code, cls, args);
  }

  public static void launchForResult(Activity activity, int code, Class cls, Object... args) {
    startActivityForResultByClass(activity, code, cls, args);
  }

  public static void startActivity(Context context, Class cls, Object... args) {
    startActivityByClass(context, cls, args);
  }

  public static void startActivity(Context context, int flags, Class cls, Object... args) {
    startActivityWithFlags(context, flags, cls, args);
  }
}
