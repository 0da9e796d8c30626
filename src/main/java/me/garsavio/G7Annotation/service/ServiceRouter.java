/*
 * Maps route names to Service classes and turns a name into a started service. Routes come from
 * addRoute calls or from scanServices, which reads the app's declared services and registers each
 * one that carries a non-empty ServiceRoute url. All state lives in the static routes map, so a
 * name must be registered before createIntent or startRoute can find it. startRoute builds the
 * Intent through createIntent and IntentBuilder, then starts the service.
 */
package me.garsavio.G7Annotation.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import java.net.URI;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import me.garsavio.G7Annotation.Utils.IntentBuilder;

public class ServiceRouter {
    /**
     * Maps route names to Service classes, kept sorted by name; putRoute lower-cases each key with
     * the default locale before storing it.
     */
    public static Map routes;

    static {
        ServiceRouter.routes = new TreeMap();
    }

    public ServiceRouter() {
        super();
    }

    public static void addRoute(final String s, final Class clazz) {
        ServiceRouter.putRoute(s, clazz);
    }

    /**
     * Returns null when the name is unknown or maps to a class that is not a Service. The lookup
     * does not lower-case the name, so it has to match the stored lower-case key exactly.
     */
    public static Intent createIntent(final Context context, final String s, final Object... array) {
        final Class clazz = (Class)ServiceRouter.routes.get(s);
        Intent build = null;
        if (clazz != null) {
            if (Service.class.isAssignableFrom(clazz)) {
                Log.d("AN", "url ==> " + s);
                Log.d("AN", "service ==> " + clazz.getName());
                build = IntentBuilder.createIntent(context, (Class)clazz, array);
            }
        }
        return build;
    }

    /**
     * A class that is not a Service is only logged. The name must parse as a URI reference, which
     * plain words like "news_pull" do; otherwise the exception is printed and nothing is stored. A
     * later put with the same lower-cased name replaces the earlier class.
     */
    public static void putRoute(final String s, final Class clazz) {
        if (!Service.class.isAssignableFrom(clazz)) {
            Log.e("ResisterURL", clazz.getName() + " should be a subclass of Service");
        }
        else {
            try {
                new URI(s);
                ServiceRouter.routes.put(s.toLowerCase(Locale.getDefault()), clazz);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Loads each declared service class by reflection. A class that fails to load is printed and
     * skipped, and both branches advance the index, so one missing class does not stop the scan.
     */
    public static void scanServices(final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            final ServiceInfo[] services = packageManager.getPackageInfo(context.getPackageName(), 4).services;
            int len = services.length;
            int i = 0;
            while (i < len) {
                final ServiceInfo serviceInfo = services[i];
                final String name = serviceInfo.name;
                Log.e("AN", name);
                try {
                    final Class<?> forName = Class.forName(name);
                    final ServiceRoute serviceRoute = forName.getAnnotation(ServiceRoute.class);
                    if (serviceRoute != null) {
                        final String url = serviceRoute.url();
                        if (!TextUtils.isEmpty((CharSequence)url)) {
                            addRoute(url, (Class)forName);
                        }
                    }
                    ++i;
                    continue;
                }
                catch (ClassNotFoundException ex) {
                    ex.printStackTrace();
                    ++i;
                    continue;
                }
            }
        }
        catch (PackageManager.NameNotFoundException ex2) {
            ex2.printStackTrace();
        }
    }

    /**
     * Logs and starts nothing when createIntent yields null.
     */
    public static void startRoute(final Context context, final String s, final Object... array) {
        final Intent intent = createIntent(context, s, array);
        if (intent == null) {
            Log.e("RouteService", "Invalid serviceLabel: " + s);
        }
        else {
            context.startService(intent);
        }
    }
}
