/*
 * Handles replies-poll results for RepliesPullService. On success it clears the failed count,
 * stores a non-empty server time stamp, counts the problems with new replies, notifies once and
 * reschedules with 60. On error it retries after 5 up to three times before falling back to 60.
 * Both paths stop the service.
 */
package me.garsavio.Common.Service;

import android.text.TextUtils;

import java.util.ArrayList;

import me.garsavio.Common.api.ProblemReplies;
import me.garsavio.Common.cache.ReplyEntry;
import me.garsavio.Common.cache.ReplyRecord;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

class RepliesPullListener implements RequestListener {

	RepliesPullService service;

	RepliesPullListener(RepliesPullService inService) {

		super();
		this.service = inService;
	}

	@Override
	public void onResult(ApiRequest request, Result result) {

		ProblemReplies problemReplies = (ProblemReplies) result.getValue();
		RepliesPullService.saveFailedCount(this.service, 0);
		if (!TextUtils.isEmpty(problemReplies.timeStamp)) {

			ReplyRecord.getInstance(this.service).setTimeStamp(problemReplies.timeStamp);
		}
		int replyNumber = 0;
		int problemId = 0;
		if (problemReplies.problems.size() > 0) {
			for (ReplyEntry replyEntry : (ArrayList<ReplyEntry>) problemReplies.problems) {
				// A true result from recordReply counts as new, and problemId keeps the pid of the
				// last such entry. Example: new replies on pids 4 and 9 give notifyReplies(9, 2).
				if (ReplyRecord.getInstance(this.service).recordReply(replyEntry.pid, replyEntry.count)) {
					replyNumber += 1;
					problemId = replyEntry.pid;
				}
			}
		}
		if (replyNumber > 0) {
			this.service.notifyReplies(problemId, replyNumber);

		}
		this.service.scheduleNext(60);
		this.service.stopSelf();

	}

	@Override
	public void onError(ApiRequest request, Exception exception) {

		// Counts 0, 1 and 2 retry after 5; the fourth error in a row, seen with count 3, resets
		// the count to 0 and waits 60.
		int failedCount = this.service.getFailedCount();
		if (failedCount >= 3) {
			RepliesPullService.saveFailedCount(this.service, 0);
			this.service.scheduleNext(60);

		} else {
			RepliesPullService.saveFailedCount(this.service, failedCount + 1);
			this.service.scheduleNext(5);
		}
		this.service.stopSelf();

	}
}
