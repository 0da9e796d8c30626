/*
 * Extends the common user center screen by wiring extra cells. Two cells open the guahao history
 * and profile screens. The statement cell goes through StatementClickListener. The message and
 * comment cells both open a replies page, built from this device's unique id and the API host.
 */
package me.garsavio.QDHealth.Activities.UserCenter;

import android.os.Bundle;
import android.view.View;

import java.net.URLEncoder;

import me.garsavio.G7Annotation.annotation.ClickBinding;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.Common.annotation.JsonModel;
import me.garsavio.Common.net.ApiConfig;
import me.garsavio.Common.util.DeviceInfo;
import me.garsavio.Common.util.ViewClickBinder;
import me.garsavio.QDHealth.Activities.Guahao.GuahaoHistoryActivity;
import me.garsavio.QDHealth.Activities.Guahao.GuahaoProfileShowActivity;
import me.garsavio.QDHealth.R;

@JsonModel
public class UserCenterActivity extends me.garsavio.Common.Activities.UserCenter.UserCenterActivity {
    @Override
    public void setupLayout(Bundle savedInstanceState) {
        // The bindings follow super.setupLayout, which must leave these cell ids in the view tree.
        // Otherwise findViewById returns null and the setOnClickListener call throws.
        super.setupLayout(savedInstanceState);
        ViewClickBinder.bindActivityClick(this, R.id.guahao_cell, GuahaoHistoryActivity.class, new Object[0]);
        ViewClickBinder.bindActivityClick(this, R.id.guahao_info_cell, GuahaoProfileShowActivity.class, new Object[0]);
        findViewById(R.id.statement_cell).setOnClickListener(new StatementClickListener(this));
    }

    /**
     * The ClickBinding annotation ties both cells to this one handler, so either cell opens the
     * same replies page.
     */
    @ClickBinding(ids = {R.id.message_cell, R.id.comment_cell})
    public void gotoMyReplies(View v) {
        // The id is URL-encoded before it goes into the query string, so an id such as "a b"
        // becomes "a+b".
        String userId = DeviceInfo.getInstance(getApplicationContext()).getUniqueId();
        // As with z5, the d7 key pairs with a value, here the page title text.
        Router.openUrl(this, "garsavio://mediacenter/news/comments/", new Object[]{"z5", String.format("%s/api/news/all_user_comment/?device_id=%s&platform=android", ApiConfig.getApiHost(), URLEncoder.encode(userId)), "d7", "评论回复"});
    }
}
