/*
 * Timer loop that runs on its own thread. Every 50 ms it sends the whole seconds since startTime
 * to the handler as message 1. It stops once the owner's recording flag is cleared, or after it
 * sends a count of 60 or more.
 */
package me.garsavio.Common.dialog;

import android.os.Handler;
import android.os.Message;

final class TimerRunnable implements Runnable
{

    final RecordDialog owner;
    final Handler handler;
    final long startTime;

    TimerRunnable(RecordDialog recordDialog, long l, Handler handler)
    {
        this.owner = recordDialog;
        this.startTime = l;
        this.handler = handler;
    }

    public void run()
    {
        Integer integer;
        do
        {
            synchronized (RecordDialog.recordLock)
            {
                if (!owner.recording)
                {
                    break;
                }
            }
            // Truncated to whole seconds, so 2350 ms gives 2 and each second is sent about twenty
            // times.
            integer = Integer.valueOf((int)((System.currentTimeMillis() - startTime) / 1000L));
            Message message = new Message();
            message.what = 1;
            message.obj = integer;
            handler.sendMessage(message);
            if (integer.intValue() >= 60)
            {
                break;
            }
            try
            {
                Thread.sleep(50L);
            }catch(InterruptedException e) {
                e.printStackTrace();
            }
        } while (true);
    }
}
