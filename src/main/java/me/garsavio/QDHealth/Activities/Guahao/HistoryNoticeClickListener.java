/*
 * On click, opens CommonWebViewActivity with a fixed title under "z6" and a fixed page address
 * under "z5", so a static page is shown from GuahaoHistoryActivity.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.view.View;

import me.garsavio.G7Annotation.router.ActivityLauncher;
import me.garsavio.QDHealth.Activities.Utils.CommonWebViewActivity;

final class HistoryNoticeClickListener
  implements View.OnClickListener
{
  final GuahaoHistoryActivity activity;

  HistoryNoticeClickListener(GuahaoHistoryActivity paramGuahaoHistoryActivity)
  {
    this.activity = paramGuahaoHistoryActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActivityLauncher.launch(this.activity, CommonWebViewActivity.class, new Object[] { "z6", "挂号服务注意事项", "z5", "http://api.health-service.example/api/third_party/static_page/?app=5&name=guahao" });
  }
}
