package me.garsavio.Common.cache;

import android.content.Context;

import me.garsavio.Common.net.NetworkWorker;
import me.garsavio.Common.api.BadgeRequest;

/**
 * Process-wide holder that loads badge counts; the first context passed fixes the context for
 * good.
 */
public class PatientProfileCache
{
    private static PatientProfileCache instance;

    /**
     * Static, so a single worker is shared. It holds the application context: the worker keeps
     * its context weakly and drops every result once that context is collected, so a screen's
     * context would stop the badges after that screen is gone.
     */
    private static NetworkWorker scheduler;
    
    Context context;

    public PatientProfileCache(Context context)
    {
        super();
        this.context = context;
    }
    
    public static PatientProfileCache getInstance(Context context)
    {
        if(instance == null)
        {
            instance = new PatientProfileCache(context);
        }
        return instance;
    }

    private NetworkWorker getScheduler()
    {
        if(scheduler == null)
        {
            scheduler = new NetworkWorker(context.getApplicationContext());
        }
        return scheduler;
    }
    
    /**
     * Results come back through ProfileLoadListener, which updates AccountManager.
     */
    public void loadProfile()
    {
        getScheduler().enqueue(new BadgeRequest(new ProfileLoadListener(this)));
    }
}
