package me.garsavio.G7Annotation.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import me.garsavio.G7Annotation.Utils.Logger;

@Deprecated
public class Router {
  public static Map routes = new TreeMap();

  private static Class findActivityClass(String url) {
    String canonicalURL = normalizeUrl(url);
    if (!TextUtils.isEmpty(canonicalURL) && routes.containsKey(
        canonicalURL.toLowerCase(Locale.getDefault()))) {
      return (Class) routes.get(canonicalURL);
    }
    return null;
  }

  public static void registerAnnotatedActivities(Context context) {
    Collection activityClasses = ActivityLauncher.getActivityClasses(context);
    Iterator it = activityClasses.iterator();
    while (it.hasNext()) {
      Class clazz = (Class) it.next();
      Route rawAnnotation = (Route) clazz.getAnnotation(Route.class);
      // Classes without the annotation or with an empty url are skipped. Because Route is
      // inherited, subclasses of an annotated activity register the same url, and the one later in
      // queue order wins.
      if (rawAnnotation != null) {
        String router = rawAnnotation.url();
        if (!TextUtils.isEmpty(router)) {
          registerRoute(router, clazz);
        }
      }
    }
  }

  public static void startRouteForResult(Context context, String str, int id, Object... objArr) {
    Intent intent = buildRouteIntent(context, str, objArr);
    if (intent == null) {
      return;
    }
    // A non-Activity context cannot receive a result, so it falls back to a plain start and id is
    // ignored.
    if (context instanceof Activity) {
      ((Activity) context).startActivityForResult(intent, id);
    } else {
      context.startActivity(intent);
    }
  }

  public static void startRoute(Context context, String url, Object... extra) {
    Intent intent = buildRouteIntent(context, url, extra);
    if (intent != null) {
      context.startActivity(intent);
    }
  }

  public static void registerRoute(String route, Class cls) {
    // Non-Activity classes are logged and dropped. new URI only checks syntax; an invalid route is
    // printed and not stored. A later class registered for the same lower-cased route replaces the
    // earlier one.
    if (!Activity.class.isAssignableFrom(cls)) {
      Log.e("ResisterURL", cls.getName() + " should be a subclass of Activity");
    } else {
      try {
        new URI(route);
        Logger.log("register " + cls + ", " + route);
        routes.put(route.toLowerCase(Locale.getDefault()), cls);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static Intent buildRouteIntent(Context context, String url,
      Object... extra) {
    Intent intent = null;
    Class cls = findActivityClass(normalizeUrl(url));
    // The class is checked again because entries can reach the public routes map without going
    // through registerRoute.
    if (cls != null && Activity.class.isAssignableFrom(cls)) {
      intent = ActivityLauncher.buildActivityIntent(context, cls, extra);
      if (intent != null) {
        intent.putExtra("an_url", url);
      }
    }
    return intent;
  }

  // Reduces a URL to lower-case scheme://host/path, dropping port, query and fragment.
  private static String normalizeUrl(String url) {
    String result = null;
    if (!TextUtils.isEmpty(url)) {
      url = url.toLowerCase(Locale.getDefault());
      try {
        URI uri = new URI(url);
        result = uri.getScheme() + "://" + uri.getHost() + uri.getPath();
      } catch (URISyntaxException e) {
        e.printStackTrace();
      }
    }
    return result;
  }

  public static void startRouteWithFlags(Context context, String url, int flags,
      Object... extra) {
    Intent intent = buildRouteIntent(context, url, extra);
    if (intent == null) {
      return;
    }
    // setFlags replaces any flags the built intent already had.
    intent.setFlags(flags);
    context.startActivity(intent);
  }

  // The call forms that callers use.
  public static void open(Context context, String url, Object... extra) {
    startRoute(context, url, extra);
  }

  public static void openUrl(Context context, String url, Object... extra) {
    startRoute(context, url, extra);
  }

  public static void openUrlWithArgs(Context context, String url, Object... extra) {
    startRoute(context, url, extra);
  }

  public static void route(Context context, String url, Object... extra) {
    startRoute(context, url, extra);
  }

  public static void openForResult(Context context, String url, int id, Object... extra) {
    startRouteForResult(context, url, id, extra);
  }

  public static void openUrlForResult(Context context, String url, int id, Object... extra) {
    startRouteForResult(context, url, id, extra);
  }

  public static void navigate(Context context, String url, Object... extra) {
    startRoute(context, url, extra);
  }

  public static void navigate(Context context, String url, int id, Object... extra) {
    startRouteForResult(context, url, id, extra);
  }

  public static void openWithFlags(Context context, String url, int flags, Object... extra) {
    startRouteWithFlags(context, url, flags, extra);
  }

  public static void openUrlWithFlags(Context context, String url, int flags, Object... extra) {
    startRouteWithFlags(context, url, flags, extra);
  }

  public static Intent buildIntent(Context context, String url, Object... extra) {
    return buildRouteIntent(context, url, extra);
  }

  public static Intent createIntent(Context context, String url, Object... extra) {
    return buildRouteIntent(context, url, extra);
  }

  public static Intent intentFor(Context context, String url, Object... extra) {
    return buildRouteIntent(context, url, extra);
  }

  public static void registerURL(String route, Class cls) {
    registerRoute(route, cls);
  }
}
