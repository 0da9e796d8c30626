/*
 * Finishes a media upload for the posts queued in localPosts. Each returned item's result is
 * stored as the remote URI of matching posts; with no error the problem is then submitted, and
 * with an error the queue is marked failed and moved into restoredPosts.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.widget.Toast;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

import me.garsavio.Common.Data.LocalProblemPost;
import me.garsavio.Common.Data.ProblemPost;
import me.garsavio.Common.net.DownloadCallback;
import me.garsavio.Common.net.DownloadItem;

class UploadResultCallback implements DownloadCallback {
    final MineProblemDetailActivity361 activity;

    UploadResultCallback(MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Collection collection, Exception e) {
        try {
            // Any exception from dismissing dialog 821 is ignored.
            this.activity.dismissDialog(821);
        } catch (Exception ex) {
        }

        for (DownloadItem download : (Collection<DownloadItem>) collection) {
            Iterator posts = this.activity.localPosts.iterator();
            while (posts.hasNext()) {
                LocalProblemPost post = (LocalProblemPost) posts.next();
                // A post matches when its content type equals the item's kind and its media URI
                // equals the item's url; results are applied even when e is set.
                if (post.getContentType() == download.kind && download.url.equals(post.getMediaURI())) {
                    post.setRemoteURI(download.result);

                }
            }
        }
        if (e == null) {
            this.activity.submitProblem();
        } else {
            if (e instanceof IOException) {
                // An IOException gets a message pointing at the storage card; 0 is
                // Toast.LENGTH_SHORT.
                Toast.makeText(this.activity, "上传失败，可能是您的SD卡存在问题", 0).show();
            } else {
                Toast.makeText(this.activity, "上传失败", 0).show();
            }
            // Same failure handling as PostSyncCallback.onError: status 119, unsynchronized, added
            // once to restoredPosts.
            Iterator posts = this.activity.localPosts.iterator();
            while (posts.hasNext()) {
                ProblemPost post = (ProblemPost) posts.next();
                ((LocalProblemPost) post).setSynchronized(false);
                post.setStatus(119);
                if (!this.activity.restoredPosts.contains(post)) {
                    this.activity.restoredPosts.add((LocalProblemPost) post);
                }
            }
            this.activity.localPosts.clear();
            this.activity.onContentReady();
        }
    }


}
