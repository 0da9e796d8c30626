/*
 * Renders a checkup item as a scrolling column of labelled fields. It names the data class and the
 * URL path built from detailId, and onDataLoaded receives the loaded object and adds one field per
 * non-empty value. The fields go in a fixed order: price under the item name, then five fields
 * with fixed text labels. Layout and content view come from the @Layout and @InjectView
 * annotations.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.text.TextUtils;
import android.widget.LinearLayout;

import me.garsavio.Common.util.ExamItem;
import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.G7Annotation.annotation.Layout;
import me.garsavio.G7Annotation.router.Route;

@Layout(idStr = "activity_common_scroll_view")
@Route(url = "garsavio://knowledge/checkup/detail_40/")
public class CheckupDetailActivity40 extends me.garsavio.Common.Activities.Knowledge.KnowledgeDetailBaseActivity
{

  @InjectView(name = "scroll_view_linearlayout_content")
  private LinearLayout mContentLayout;

  @Override
  protected Class getDataClass(){
    return ExamItem.class;
  }

  @Override
  protected void onDataLoaded(Object obj){
		// Empty or null values are skipped, so an item with no price starts with its introduction
		// field.
		ExamItem checkup = (ExamItem)obj;
    if (!TextUtils.isEmpty(checkup.getPrice())){
      this.addMultiValueField(this.mContentLayout, checkup.getName(), new String[] { checkup.getPrice() });
    }
    if (!TextUtils.isEmpty(checkup.getIntroduction())){
      addKeyValueField(mContentLayout, "\u4ecb\u7ecd", checkup.getIntroduction());
    }
    if (!TextUtils.isEmpty(checkup.getNormalValue())){
      addKeyValueField(mContentLayout, "\u6b63\u5e38\u503c", checkup.getNormalValue());
    }
    if (!TextUtils.isEmpty(checkup.getProcess())){
      addKeyValueField(mContentLayout, "\u68c0\u67e5\u8fc7\u7a0b", checkup.getProcess());
    }
    if (!TextUtils.isEmpty(checkup.getNotice())){
      addKeyValueField(mContentLayout, "\u6ce8\u610f\u4e8b\u9879", checkup.getNotice());
    }
    if (!TextUtils.isEmpty(checkup.getClinicGuide())){
      addKeyValueField(mContentLayout, "\u4e34\u5e8a\u610f\u4e49", checkup.getClinicGuide());
    }
  }

  @Override
  protected String getDataUrl(){
    // For a detailId of "12" this gives "/api/checkup/12/".
    return String.format("/api/checkup/%s/", detailId);
  }
}
