package me.garsavio.Common.Activities.AskDoctor;

import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import me.garsavio.Common.Data.LocalProblemPost;
import me.garsavio.Common.Data.ProblemPost;
import me.garsavio.Common.net.DownloadCallback;
import me.garsavio.Common.net.DownloadItem;

/**
 * Receives the result of a media upload batch and copies each returned remote address onto the
 * matching unsent local post before committing the problem.
 */
class MediaUploadCallback implements DownloadCallback {

    final MineProblemDetailActivity activity;

    MediaUploadCallback(MineProblemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Collection items, Exception e) {
        // dismissDialog throws if the dialog was never shown, so the failure is swallowed and
        // processing still goes on.
        try {
            // Remove loading dialog
            this.activity.dismissDialog(MineProblemDetailActivity.DIALOG_U);
        } catch (Exception e2) {
        }
        // Traverse upload result: update remote URL of local records
        for (DownloadItem item : (Collection<DownloadItem>) items) {
            // Every post in localPosts is cast to LocalProblemPost, so only local posts may be
            // kept in that list.
            for (ProblemPost post : (ArrayList<ProblemPost>) activity.localPosts) {
                LocalProblemPost localPost = (LocalProblemPost)post;
                // If a local record's URL match the uploaded, update record with remote URL
                if (localPost.getContentType() == item.kind) {
                    // A post matches only when both its content type and its local media URI equal
                    // the uploaded item's.
                    if (item.url.equals(localPost.getMediaURI())) {
                        localPost.setRemoteURI(item.result);
                    }
                }
            }
        }
        // Notify failure or invoke service
        if (e == null) {
            // Commit uploaded problem and records in progress
            this.activity.commitProblem();
        } else {
            // An IOException points at local storage rather than the network, so it gets its own
            // message.
            if (e instanceof IOException) {
                Toast.makeText(this.activity, "上传失败，可能是您的SD卡存在问题", 0).show();
            } else {
                Toast.makeText(this.activity, "上传失败", 0).show();
            }
        }
    }

}
