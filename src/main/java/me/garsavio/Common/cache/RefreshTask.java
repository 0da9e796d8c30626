/*
 * When it fires, it starts another daily request with the scheduler's context and no callback.
 */
package me.garsavio.Common.cache;

class RefreshTask implements Runnable
{
    final RefreshScheduler scheduler;

    RefreshTask(RefreshScheduler scheduler)
    {
        super();
        this.scheduler = scheduler;
    }

    public void run()
    {
        scheduler.owner.getRemoteData(scheduler.context, null);
    }
}
