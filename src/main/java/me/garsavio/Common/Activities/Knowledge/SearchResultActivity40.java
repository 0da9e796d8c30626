/*
 * Shows the results of a free-text health question. initData takes the query from the intent,
 * displays it, and sends a ProblemSearchRequest whose listener comes from createRequestListener.
 * showResults takes a ResultRegistry and passes five keyed results to the builders for predicted
 * diseases, tools, pedia entries, similar problems and treatment info. Each builder hides its
 * container when its result is null or empty. Otherwise it adds inflated rows with backgrounds
 * chosen by position and one-pixel dividers, tags each clickable row with its data object, and
 * attaches that section's shared click listener.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity40;
import me.garsavio.Common.cells.PediaCell;
import me.garsavio.Common.cells.PossibleDiseaseCell;
import me.garsavio.Common.cells.ProblemCell;
import me.garsavio.Common.cells.StringCell;
import me.garsavio.Common.consult.result.DiseaseInfo;
import me.garsavio.Common.consult.result.PediaDetail;
import me.garsavio.Common.consult.result.ProblemAnswer;
import me.garsavio.Common.consult.result.ResultList;
import me.garsavio.Common.consult.result.ResultRegistry;
import me.garsavio.Common.consult.result.TreatmentInfo;
import me.garsavio.Common.consult.result.UrlResult;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.api.search.ProblemSearchRequest;
import me.garsavio.G7Annotation.annotation.ClickBinding;
import me.garsavio.G7Annotation.annotation.Layout;
import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.R;

@Layout(idStr = "activity_search_result")
@Route(url = "garsavio://search/")
public class SearchResultActivity40 extends CYDoctorNetworkActivity40
{

  /**
   * Holds the question shown above the results; initData writes the query text into it.
   */
  @InjectView(name = "searchresult_textview_question")
  private TextView mQuestionView;
  /**
   * One listener per section, each built when the activity is constructed; every row that gets one
   * is tagged with its data object when it is added.
   */
  private View.OnClickListener cellClickListener = new SearchTagClickListener(this);
  private View.OnClickListener toolClickListener = new UnusedResultClickListener(this);
  private View.OnClickListener problemClickListener = new UnusedResultClickListener2(this);
  private View.OnClickListener pediaClickListener = new UnusedResultClickListener3(this);
  private View.OnClickListener treatClickListener = new UnusedResultClickListener4(this);

  /**
   * Inflates one disease row and binds it through the shared cell. The bar background is looked up
   * by name at runtime, so row index 0 gives possibility_bar_bkg_1 and index 3 gives
   * possibility_bar_bkg_4; getIdentifier returns 0 when no drawable has that name. The row is
   * tagged with its DiseaseInfo and gets cellClickListener.
   */
  protected View createDiseaseView(DiseaseInfo paramDiseaseInfo, int paramInt, PossibleDiseaseCell paramPossibleDiseaseCell)
  {
    View localView1 = getLayoutInflater().inflate(R.layout.cell_searchresult_possible_disease, null);
    paramPossibleDiseaseCell.bindPossibleDisease((Context)this, localView1, (Object)paramDiseaseInfo);
    View localView2 = localView1.findViewById(R.id.cell_searchresult_possible_disease_view_possibility);
    // the first four rows get numbered bar backgrounds, the rest share the last one
    if (paramInt < 4)
      localView2.setBackgroundResource(getResources().getIdentifier("possibility_bar_bkg_" + (paramInt + 1), "drawable", getPackageName()));
    else
      localView2.setBackgroundResource(R.drawable.possibility_bar_bkg_4);
    localView1.setTag(paramDiseaseInfo);
    localView1.setOnClickListener(this.cellClickListener);
    return localView1;
  }

  /**
   * Each call builds a new request with a fresh listener from createRequestListener, so overriding
   * either method changes how a search is sent or how its reply is handled.
   */
  protected ApiRequest createSearchRequest(String paramString)
  {
    return new ProblemSearchRequest(paramString, createRequestListener());
  }

  protected RequestListener createRequestListener()
  {
    return new SearchResultLoadCallback(this);
  }

  @Override
  public void setupLayout(Bundle paramBundle)
  {
    super.setupLayout(paramBundle);
    getTitleBar().setTitle(R.string.searchresult_activity_title);
  }

  /**
   * Sections are filled in a fixed order. DISEASE_PREDICT, PEDIA_INFO, SIMILAR_PRO and TREAT_INFO
   * are cast to ResultList and PEDIA_TOOL to UrlResult, and every section method hides its
   * container when given null.
   */
  protected void showResults(ResultRegistry paramResultRegistry)
  {
    showDiseases((ResultList)paramResultRegistry.getResult("DISEASE_PREDICT"));
    showTools((UrlResult)paramResultRegistry.getResult("PEDIA_TOOL"));
    showPedia((ResultList)paramResultRegistry.getResult("PEDIA_INFO"));
    showProblems((ResultList)paramResultRegistry.getResult("SIMILAR_PRO"));
    showTreatInfo((ResultList)paramResultRegistry.getResult("TREAT_INFO"));
  }

  /**
   * Rows are full width (-1 is MATCH_PARENT) at the fixed grouped-cell height. The last row gets
   * the lower background and every other row, including the first, the middle one. A 1 px divider
   * follows each row except the last, so three items give row, divider, row, divider, row.
   */
  protected void showTreatInfo(ResultList paramResultList)
  {
    LinearLayout localLinearLayout = (LinearLayout)findViewById(R.id.searchresult_layout_treat);
    if ((paramResultList == null) || (paramResultList.getItems().size() == 0))
    {
      localLinearLayout.setVisibility(8);
      return;
    }
    localLinearLayout.setVisibility(0);
    StringCell localStringCell = new StringCell();
    for (int i = 0; i < paramResultList.getItems().size(); i++)
    {
      TreatmentInfo localTreatmentInfo = (TreatmentInfo)paramResultList.getItems().get(i);
      View localView1 = getLayoutInflater().inflate(R.layout.cell_strings_view, null);
      LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(-1, getResources().getDimensionPixelSize(R.dimen.grouped_list_cell_height));
      localView1.setLayoutParams(localLayoutParams1);
      // The index is compared with size - 1 so only the final item takes the lower-cell
      // background.
      if (i == -1 + paramResultList.getItems().size())
        localView1.setBackgroundResource(R.drawable.grouped_list_lower_cell_bkg_40);
      else
        localView1.setBackgroundResource(R.drawable.grouped_list_middle_cell_bkg_40);
      localStringCell.bindView(this, localView1, localTreatmentInfo.getTreatName(), localTreatmentInfo.getInfomation());
      localLinearLayout.addView(localView1);
      localView1.setTag(localTreatmentInfo);
      localView1.setOnClickListener(this.treatClickListener);
      if (i < -1 + paramResultList.getItems().size())
      {
        View localView2 = new View(this);
        LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(-1, 1);
        localView2.setLayoutParams(localLayoutParams2);
        localView2.setBackgroundResource(R.color.grouped_list_divider);
        localLinearLayout.addView(localView2);
      }
    }
  }

  /**
   * Adds a single row with the tool title, an empty second text and the middle background, tagged
   * with the UrlResult for toolClickListener.
   */
  protected void showTools(UrlResult paramUrlResult)
  {
    LinearLayout localLinearLayout = (LinearLayout)findViewById(R.id.searchresult_layout_tools);
    if (paramUrlResult == null)
    {
      localLinearLayout.setVisibility(8);
      return;
    }
    localLinearLayout.setVisibility(0);
    View localView = getLayoutInflater().inflate(R.layout.cell_strings_view, null);
    StringCell localStringCell = new StringCell();
    localStringCell.bindView(this, localView, paramUrlResult.getTitle(), "");
    localView.setBackgroundResource(R.drawable.grouped_list_middle_cell_bkg_40);
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, getResources().getDimensionPixelSize(R.dimen.grouped_list_cell_height));
    localView.setLayoutParams(localLayoutParams);
    localLinearLayout.addView(localView);
    localView.setTag(paramUrlResult);
    localView.setOnClickListener(this.toolClickListener);
  }

  /**
   * super.initData runs first. A null or empty query falls back to a built-in sample question, so
   * a search is always sent and the question view is never left blank.
   */
  @Override
  protected void initData()
  {
    super.initData();
    String str = getIntent().getStringExtra("query");
    if (TextUtils.isEmpty(str))
      str = "阑尾炎怎么办";
    this.mQuestionView.setText(str);
    search(str);
  }

  /**
   * Sends through the activity's request manager; the reply goes to the listener built in
   * createSearchRequest.
   */
  protected void search(String paramString)
  {
    getRequestManager().sendRequest(createSearchRequest(paramString));
  }

  /**
   * The container's last child is the more-problems row, whose title is set here. Each problem row
   * (wrap_content height) and its divider are inserted at childCount - 1. Starting from [..., M],
   * two problems give [..., P1, D, P2, D, M], so a divider always separates the last problem from
   * M.
   */
  protected void showProblems(ResultList paramResultList)
  {
    LinearLayout localLinearLayout = (LinearLayout)findViewById(R.id.searchresult_layout_problems);
    if ((paramResultList == null) || (paramResultList.getItems().size() == 0))
    {
      localLinearLayout.setVisibility(8);
      return;
    }
    localLinearLayout.setVisibility(0);
    View localView1 = localLinearLayout.findViewById(R.id.searchresult_layout_more_problem);
    ((TextView)localView1.findViewById(R.id.cell_strings_textview_title)).setText(R.string.searchresult_view_more_problems);
    List localList = paramResultList.getItems();
    ProblemCell localProblemCell = new ProblemCell();
    // rows are inserted before the last child, the "more problems" row
    for (int i = 0; i < localList.size(); i++)
    {
      ProblemAnswer localProblemAnswer = (ProblemAnswer)localList.get(i);
      View localView2 = getLayoutInflater().inflate(R.layout.cell_searchresult_problem, null);
      LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, -2);
      localView2.setLayoutParams(localLayoutParams);
      localProblemCell.bindProblem((Context)this, localView2, (Object)localProblemAnswer);
      localView2.setBackgroundResource(R.drawable.grouped_list_middle_cell_bkg_40);
      localLinearLayout.addView(localView2, localLinearLayout.getChildCount() - 1);
      localView2.setTag(localProblemAnswer);
      localView2.setOnClickListener(this.problemClickListener);
      View localView3 = new View(this);
      LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(-1, 1);
      localView3.setLayoutParams(localLayoutParams2);
      localView3.setBackgroundResource(R.color.grouped_list_divider);
      localLinearLayout.addView(localView3, localLinearLayout.getChildCount() - 1);
    }
  }

  /**
   * With more than one entry, the container gets a grouped background and each entry becomes a
   * fixed-height title row. Each row gets an upper, middle or lower background by position, a 1 px
   * divider between rows, and a tag for pediaClickListener. A single entry is instead shown with
   * the richer pedia cell at wrap_content height.
   */
  protected void showPedia(ResultList paramResultList)
  {
    LinearLayout localLinearLayout = (LinearLayout)findViewById(R.id.searchresult_layout_pedia);
    if ((paramResultList == null) || (paramResultList.getItems().size() == 0))
    {
      localLinearLayout.setVisibility(8);
      return;
    }
    localLinearLayout.setVisibility(0);
    List localList = paramResultList.getItems();
    if (localList.size() > 1)
    {
      localLinearLayout.setBackgroundResource(R.drawable.grouped_list_bkg_40);
      StringCell localStringCell = new StringCell();
      for (int j = 0; j < localList.size(); j++)
      {
        PediaDetail localPediaDetail = (PediaDetail)localList.get(j);
        View localView = getLayoutInflater().inflate(R.layout.cell_strings_view, null);
        LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(-1, getResources().getDimensionPixelSize(R.dimen.grouped_list_cell_height));
        localView.setLayoutParams(localLayoutParams1);
        if (localList.size() == 1)
          localView.setBackgroundResource(R.drawable.grouped_list_single_cell_bkg_40);
        else if (j == 0)
          localView.setBackgroundResource(R.drawable.grouped_list_upper_cell_bkg_40);
        else if (j == -1 + localList.size())
          localView.setBackgroundResource(R.drawable.grouped_list_lower_cell_bkg_40);
        else
          localView.setBackgroundResource(R.drawable.grouped_list_middle_cell_bkg_40);
        localStringCell.bindView(this, localView, localPediaDetail.getTitle(), "");
        localLinearLayout.addView(localView);
        localView.setTag(localPediaDetail);
        localView.setOnClickListener(this.pediaClickListener);
        if (j < -1 + localList.size())
        {
          View localView1 = new View(this);
          LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(-1, 1);
          localView1.setLayoutParams(localLayoutParams2);
          localView1.setBackgroundResource(R.color.grouped_list_divider);
          localLinearLayout.addView(localView1);
        }
      }
    }
    else
    {
      PediaCell localPediaCell = new PediaCell();
      PediaDetail localPediaDetail = (PediaDetail)localList.get(0);
      View localView = getLayoutInflater().inflate(R.layout.cell_searchresult_pedia, null);
      localPediaCell.bindPediaItem((Context)this, localView, (Object)localPediaDetail);
      LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, -2);
      localView.setLayoutParams(localLayoutParams);
      localLinearLayout.addView(localView);
    }
  }

  /**
   * Rows come from createDiseaseView, which also sets the possibility bar. Row backgrounds follow
   * position, and a lone row uses the single-cell drawable without the _40 suffix. A 1 px divider
   * goes between rows, and the tag set here is the same DiseaseInfo createDiseaseView already set.
   */
  protected void showDiseases(ResultList paramResultList)
  {
    LinearLayout localLinearLayout = (LinearLayout)findViewById(R.id.searchresult_layout_diseases);
    if ((paramResultList == null) || (paramResultList.getItems().size() == 0))
    {
      localLinearLayout.setVisibility(8);
      return;
    }
    List localList = paramResultList.getItems();
    PossibleDiseaseCell localPossibleDiseaseCell = new PossibleDiseaseCell();
    localLinearLayout.setVisibility(0);
    for (int i = 0; i < localList.size(); i++)
    {
      View localView1 = createDiseaseView((DiseaseInfo)localList.get(i), i, localPossibleDiseaseCell);
      // The background set here applies to the whole row, while createDiseaseView coloured only
      // the inner possibility view, so the two do not overwrite each other.
      if (localList.size() == 1)
        localView1.setBackgroundResource(R.drawable.grouped_list_single_cell_bkg);
      else if (i == 0)
        localView1.setBackgroundResource(R.drawable.grouped_list_upper_cell_bkg_40);
      else if (i == -1 + localList.size())
        localView1.setBackgroundResource(R.drawable.grouped_list_lower_cell_bkg_40);
      else
        localView1.setBackgroundResource(R.drawable.grouped_list_middle_cell_bkg_40);
      localLinearLayout.addView(localView1);
      localView1.setTag(localList.get(i));
      if (i < -1 + localList.size())
      {
        View localView2 = new View(this);
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, 1);
        localView2.setLayoutParams(localLayoutParams);
        localView2.setBackgroundResource(R.color.grouped_list_divider);
        localLinearLayout.addView(localView2);
      }
    }
  }

  @ClickBinding(names = "searchresult_button_submit_problem")
  protected void onSubmitProblem(View paramView)
  {
  }

  @ClickBinding(names = "searchresult_layout_more_problem")
  protected void onViewMoreProblems(View paramView)
  {
  }
}
