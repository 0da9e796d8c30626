/*
 * Runs on a short-lived thread and posts a RefreshTask to the context's main looper, set to fire
 * after 300000 ms, which is five minutes.
 */
package me.garsavio.Common.cache;

import android.content.Context;

import me.garsavio.Common.handler.ContextHandler;

class RefreshScheduler implements Runnable
{
    final DailyRequestCache owner;
    final Context context;

    RefreshScheduler(DailyRequestCache owner, Context context)
    {
        super();
        this.owner = owner;
        this.context = context;
    }

    public void run()
    {
        new ContextHandler(this.context, context.getMainLooper())
                .postDelayed(new RefreshTask(this), 300000L);
    }
}
