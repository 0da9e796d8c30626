/*
 * Posted by NewsPullListener to the service's handler, so that NewsPullService.pullNews runs there
 * with the news id taken from a NEWS alert.
 */
package me.garsavio.Common.Service;

class NewsPostRunnable implements Runnable {

    int newsId;
    NewsPullListener listener;

    NewsPostRunnable(NewsPullListener inListener, int inNewsId) {
        super();
        this.listener = inListener;
        this.newsId = inNewsId;
    }

    @Override
    public void run() {
        NewsPullService.pullNews(this.listener.service, this.newsId);
    }
}
