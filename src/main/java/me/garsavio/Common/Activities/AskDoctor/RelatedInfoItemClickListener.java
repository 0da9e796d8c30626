/*
 * Routes a tap on the related-info list by fixed row position. Row 0 is the related disease, rows
 * 2 and 3 the first two recommendations, rows 5 and 6 the first two similar problems, row 7 the
 * similar-problem search and row 9 the channel. Positions 1, 4 and 8, and any above 9, do nothing.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import me.garsavio.Common.Data.ChannelInfo;
import me.garsavio.Common.Data.DoctorRecommends;
import me.garsavio.Common.Data.ProblemRelatedInfo;
import me.garsavio.Common.Data.ProblemRelatedInfo$RelatedDisease;
import me.garsavio.Common.Data.SimilarProblem;
import me.garsavio.G7Annotation.router.Router;

class RelatedInfoItemClickListener implements AdapterView.OnItemClickListener{

	final ProblemRelatedInfoActivity activity;

	RelatedInfoItemClickListener(final ProblemRelatedInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			// disease
			ProblemRelatedInfo$RelatedDisease disease = this.activity.relatedInfo.getRelatedDisease();
			// The numeric disease id is turned into a string by concatenation before routing.
			Router.route(this.activity, "garsavio://knowledge/disease/local/detail/",
					"z0", disease.getDiseaseId() + "",
					"z1", disease.getName());
		} else if (position == 2 || position == 3) {
			// news
			DoctorRecommends recommends = (DoctorRecommends) this.activity.relatedInfo.getRecommendsList().get(position - 2);
			// position - 2 turns rows 2 and 3 into indexes 0 and 1 of the recommendations list.
			Router.route(this.activity, "garsavio://mediacenter/news/detail/",
					"z0", recommends.getNewsId(),
					"d2", "",
					"d3", false,
					"d5", 0,
					"d7", "专家建议",
					"g8", "",
					"f4", recommends.getDoctorId());

		} else if (position == 5 || position == 6) {
			// simlar problems
			SimilarProblem problem = (SimilarProblem) this.activity.relatedInfo.getSimilarProblemList().get(position - 5);
			// position - 5 maps rows 5 and 6 to indexes 0 and 1 of the similar problem list.
			Router.route(this.activity, "garsavio://problem/others/",
					"f1", problem.getProblemId());
		} else if (position == 7) {
			// search for similar problems
			Router.route(this.activity, "garsavio://problem/similars/",
					"f1", this.activity.problemId);
		} else if (position == 9) {
			// short news
			ChannelInfo channelInfo = this.activity.relatedInfo.getChannelInfo();
			String type = channelInfo.getChannelInfoType();
			// Only channel type c can be opened; any other type, null included, shows a toast,
			// because equals is called on the literal.
			if ("c".equals(type)) {
				Router.route(this.activity, "garsavio://shortnews/news_list/",
						"h3", channelInfo.getChannelInfoId(),
						"h4", channelInfo.getChannelInfoName(),
						"d9", true);
			} else {
				Toast.makeText(this.activity, "暂不支持查看该订阅,请更新最新版", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
