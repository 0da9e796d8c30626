/*
 * Shows diseases that may match a set of chosen symptoms, filtered by age and gender. setupLayout
 * seeds the selected list with the symptom from the launching intent, wires the views and fires
 * the first requestDiseases. requestDiseases sends every selected symptom id with the current age
 * and gender, and disables the filter controls while loading. A side panel opened by openPanel
 * lists selected symptoms first and related ones second through symptomAdapter, and
 * confirmSelection, resetSelections and hasChanges keep the selected and initial flags in step.
 * saveSettings stores age and gender in shared preferences, and age also sets the position of a
 * vertical slider button.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.HashMap;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.adapter.PossibleDiseaseAdapter;
import me.garsavio.Common.adapter.SymptomChooseAdapter;
import me.garsavio.Common.database.SelectableItem;
import me.garsavio.Common.database.SymptomDatabase;
import me.garsavio.Common.database.SymptomTerm;
import me.garsavio.Common.api.SymptomsRequest;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.View.StateView;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.R;

@Route(url = "garsavio://knowledge/possible_diseases/")
public class PossibleDiseaseListActivity
  extends CYDoctorNetworkActivity
{
  View ageBarArea;
  private SharedPreferences preferences;
  TextView ageText;
  TextView ageButtonText;
  TextView genderText;
  /**
   * Gender code: 2 shows the female label and any other value the male one; setupLayout reads it
   * from the intent extra "z3", defaulting to 1.
   */
  int gender = 1;
  /**
   * Age in years for the filter; -1 means no age limit, shows the plain age label, and is sent as
   * -1 in the request.
   */
  private int age = -1;
  /**
   * True while the symptom side panel is shown; onBackPressed uses it to close the panel instead
   * of leaving the screen.
   */
  private boolean panelOpen = false;
  /**
   * Heights in pixels, measured once in setupLayout; they bound the slider travel computed in
   * updateAgeButtonPosition.
   */
  int barHeight = 0;
  int ageButtonHeight = 0;
  ListView symptomsListView;
  /**
   * Both lists hold SelectableItem objects; selectedSymptoms feeds the request and the first
   * adapter section, relatedSymptoms the second.
   */
  private ArrayList selectedSymptoms = new ArrayList();
  private ArrayList relatedSymptoms = new ArrayList();
  PossibleDiseaseAdapter diseaseAdapter;
  private SymptomDatabase symptomDatabase;
  private int symptomId;
  private String symptomName;
  StateView stateView;
  SymptomChooseAdapter symptomAdapter;
  /**
   * Built when the activity is constructed, with a reference to it, and attached to the age button
   * in setupLayout.
   */
  private View.OnTouchListener ageTouchListener = new AgeSliderTouchListener(this);

  /**
   * Rebuilds the related section from candidate ids. Each id already in selectedSymptoms is
   * skipped and the rest are joined with commas, so ids [3, 5, 7] with 5 selected give "3,7",
   * which is passed to the symptom database. Each returned term becomes an unselected item built
   * from its section id and name.
   */
  final void refreshOtherSymptoms(ArrayList paramArrayList)
  {
    this.relatedSymptoms.clear();
    StringBuilder localStringBuilder = new StringBuilder();
    int i = 0;
    for (int j = 0; j < paramArrayList.size(); j++)
    {
      int k = ((Integer)paramArrayList.get(j)).intValue();
      int m = 0;
      for (int n = 0; n < this.selectedSymptoms.size(); n++)
      {
        if (k == ((SelectableItem)this.selectedSymptoms.get(n)).getId())
          m = 1;
      }
      // only symptoms that are not already selected are looked up
      if (m == 0)
      {
        // i counts the ids already written, so a comma goes only between entries and never before
        // the first.
        if (i != 0)
          localStringBuilder.append(",");
        localStringBuilder.append(k);
        i++;
      }
    }
    ArrayList localArrayList = this.symptomDatabase.querySymptomsBySids(localStringBuilder.toString());
    for (int i1 = 0; i1 < localArrayList.size(); i1++)
      this.relatedSymptoms.add(new SelectableItem(((SymptomTerm)localArrayList.get(i1)).getSectionId(), ((SymptomTerm)localArrayList.get(i1)).getName(), false));
    // The adapter is cleared before both sections are re-added so old rows are not kept beside the
    // new ones; selected items always come first.
    this.symptomAdapter.clear();
    this.symptomAdapter.addSection("", this.selectedSymptoms);
    this.symptomAdapter.addSection("", this.relatedSymptoms);
    this.symptomAdapter.notifyDataSetChanged();
  }

  /**
   * Reads the age label: the "all" text sets age to -1, otherwise the last character (the years
   * unit) is dropped and the rest parsed, so "35岁" gives 35. The new age is stored before the
   * disease list is requested again.
   */
  final void applyAge()
  {
    String str = this.ageText.getText().toString();
    if (str.compareTo("全部") == 0)
      this.age = -1;
    else
      this.age = Integer.parseInt(str.substring(0, -1 + str.length()));
    saveSettings();
    requestDiseases();
  }

  /**
   * Old results are cleared first so a stale list never shows during loading or after the symptoms
   * are emptied. With no selected symptoms the view goes idle and no request is sent; otherwise
   * the gender, age and add controls are disabled and the loading label is shown.
   */
  final void requestDiseases()
  {
    this.diseaseAdapter.clear();
    ((BaseAdapter)this.stateView.getListView().getAdapter()).notifyDataSetChanged();
    if (this.selectedSymptoms.size() == 0)
    {
      this.stateView.setState(LoadState.IDLE);
      return;
    }
    findViewById(R.id.gender_button).setEnabled(false);
    findViewById(R.id.set_age_button).setEnabled(false);
    findViewById(R.id.add_area).setEnabled(false);
    this.stateView.setStateRes(LoadState.LOADING, R.string.pull_to_refresh_refreshing_label);
    ArrayList localArrayList = new ArrayList();
    // There are only four label slots. All four are blanked, then the first four selected symptoms
    // with a non-empty label are shown. The ids of every selected symptom, including any beyond
    // four, still go into the request.
    int[] arrayOfInt = { R.id.symptom1, R.id.symptom2, R.id.symptom3, R.id.symptom4 };
    for (int i = 0; i < 4; i++)
    {
      ((TextView)findViewById(arrayOfInt[i])).setText("");
    }
    for (int j = 0; j < this.selectedSymptoms.size(); j++)
    {
      if ((j < 4) && (!TextUtils.isEmpty(((SelectableItem)this.selectedSymptoms.get(j)).getLabel())))
      {
        TextView localTextView = (TextView)findViewById(arrayOfInt[j]);
        localTextView.setVisibility(0);
        localTextView.setText(((SelectableItem)this.selectedSymptoms.get(j)).getLabel());
      }
      localArrayList.add(Integer.valueOf(((SelectableItem)this.selectedSymptoms.get(j)).getId()));
    }
    // the request takes the gender value inverted (1 <-> 2)
    getRequestManager().sendRequest(new SymptomsRequest(localArrayList, this.age, 3 - this.gender, new DiseaseListCallback(this)));
  }

  /**
   * Returns true at the first item in either list whose selected flag differs from its initial
   * flag; the local flag is never set, so otherwise the result is false.
   */
  final boolean hasChanges()
  {
    boolean hasChanges = false;
    for (int i = 0; i < this.selectedSymptoms.size(); i++)
    {
      if (((SelectableItem)this.selectedSymptoms.get(i)).isInitialSelected() != ((SelectableItem)this.selectedSymptoms.get(i)).isSelected())
        return true;
    }
    for (int j = 0; j < this.relatedSymptoms.size(); j++)
    {
      if (((SelectableItem)this.relatedSymptoms.get(j)).isInitialSelected() != ((SelectableItem)this.relatedSymptoms.get(j)).isSelected())
        return true;
    }
    return hasChanges;
  }

  /**
   * Puts every item back to its initial selected state, then splits them again. Initially selected
   * items go to selectedSymptoms and the rest to relatedSymptoms, with previously related items
   * first in each list. The adapter is then rebuilt with the same two sections as in
   * refreshOtherSymptoms.
   */
  final void confirmSelection()
  {
    ArrayList localArrayList = new ArrayList();
    localArrayList.addAll(this.relatedSymptoms);
    localArrayList.addAll(this.selectedSymptoms);
    this.relatedSymptoms.clear();
    this.selectedSymptoms.clear();
    for (int i = 0; i < localArrayList.size(); i++)
    {
      ((SelectableItem)localArrayList.get(i)).setSelected(((SelectableItem)localArrayList.get(i)).isInitialSelected());
      if (!((SelectableItem)localArrayList.get(i)).isSelected())
        this.relatedSymptoms.add(localArrayList.get(i));
      else
        this.selectedSymptoms.add(localArrayList.get(i));
    }
    this.symptomAdapter.clear();
    this.symptomAdapter.addSection("", this.selectedSymptoms);
    this.symptomAdapter.addSection("", this.relatedSymptoms);
    this.symptomAdapter.notifyDataSetChanged();
  }

  /**
   * Records current list membership as the initial state: every related item becomes initially
   * unselected and every selected item initially selected.
   */
  private void resetSelections()
  {
    for (int i = 0; i < this.relatedSymptoms.size(); i++)
      ((SelectableItem)this.relatedSymptoms.get(i)).setInitialSelected(false);
    for (int j = 0; j < this.selectedSymptoms.size(); j++)
      ((SelectableItem)this.selectedSymptoms.get(j)).setInitialSelected(true);
    this.symptomAdapter.notifyDataSetChanged();
  }

  /**
   * Disables the main part, makes the mask visible (0) with its own click listener, and animates
   * the panel view with the opening flag set.
   */
  final void openPanel()
  {
    this.panelOpen = true;
    findViewById(R.id.main_part).setEnabled(false);
    findViewById(R.id.mask).setVisibility(0);
    findViewById(R.id.mask).setOnClickListener(new NoOpClickListener(this));
    View localView = findViewById(R.id.newlist);
    localView.startAnimation(new SlideAnimation(localView, 300, true));
  }

  /**
   * Reverses openPanel: the mask goes to gone (8), the main part is enabled again, panelOpen is
   * cleared, and the panel is animated with the opening flag off.
   */
  final void closePanel()
  {
    findViewById(R.id.mask).setVisibility(8);
    findViewById(R.id.main_part).setEnabled(true);
    this.panelOpen = false;
    View localView = findViewById(R.id.newlist);
    localView.startAnimation(new SlideAnimation(localView, 300, false));
  }

  /**
   * Age -1 shows the plain age label; any other age shows the number with the years suffix, so 35
   * gives "35岁".
   */
  final void updateAgeGenderText()
  {
    this.genderText.setText(this.gender == 2 ? "女" : "男");
    if (this.age == -1)
      this.ageButtonText.setText("年龄");
    else
      this.ageButtonText.setText(this.age + "岁");
  }

  /**
   * Higher ages sit nearer the top of the bar. With a 400 px bar and a 50 px button the travel is
   * 343, and age 30 gives 70 * 343 / 100.0 = 240.1, cast to a 240 px top margin. Age 100 gives 0
   * and age 0 gives 343. With age -1 the button keeps the bottom position set in setupLayout.
   */
  private void updateAgeButtonPosition()
  {
    if (this.age != -1)
    {
      // places the slider button along the bar according to the age (0-100)
      double d1 = (100 - this.age) * (this.barHeight - this.ageButtonHeight - 7) / 100.0D;
      View localView = findViewById(R.id.age_button);
      RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)localView.getLayoutParams();
      localLayoutParams.topMargin = (int)d1;
      localView.requestLayout();
    }
  }

  /**
   * Each value is written and committed through its own editor, so the two keys are saved in
   * separate commits; setupLayout reads back only "age".
   */
  final void saveSettings()
  {
    this.preferences.edit().putInt("age", this.age).commit();
    this.preferences.edit().putInt("gender", this.gender).commit();
  }

  /**
   * Order matters here. diseaseAdapter and stateView must exist before the first requestDiseases,
   * and the text views must be looked up before updateAgeGenderText uses them. Age comes from
   * preferences, while symptom name, id and gender come from intent extras.
   */
  @Override
  protected void setupLayout(Bundle paramBundle)
  {
    super.setupLayout(paramBundle);
    this.symptomDatabase = SymptomDatabase.getInstance(this);
    setContentView(R.layout.possible_disease_view);
    Bundle localBundle = getIntent().getExtras();
    this.symptomName = localBundle.getString("z1");
    this.symptomId = localBundle.getInt("z0");
    int i = 1;
    this.gender = localBundle.getInt("z3", i);
    this.preferences = getSharedPreferences("symptom_pref", 0);
    this.age = this.preferences.getInt("age", -1);
    // The launching symptom starts as the only selected item and is flagged as initially selected,
    // so the first request carries exactly one id.
    this.selectedSymptoms.add(new SelectableItem(this.symptomId, this.symptomName, true));
    getTitleBar().setTitle("患病可能性");
    this.diseaseAdapter = new PossibleDiseaseAdapter(this, getWindowManager().getDefaultDisplay().getWidth());
    // Pull-to-refresh and load-more are turned off, so the disease list changes only through
    // requestDiseases.
    this.stateView = new StateView(findViewById(R.id.main_part), new DiseaseRefreshCallback(this));
    this.stateView.getListView().setRefreshEnabled(false);
    this.stateView.getListView().setLoadMoreEnabled(false);
    this.stateView.getListView().setAdapter(this.diseaseAdapter);
    this.stateView.getListView().setOnItemClickListener(new DiseaseItemClickListener2(this));
    // Analytics event keyed by symptom name and id, with the id formatted as a decimal string.
    HashMap localHashMap = new HashMap();
    localHashMap.put("symptomName", this.symptomName);
    localHashMap.put("symptomId", String.format("%d", new Object[] { Integer.valueOf(this.symptomId) }));
    FlurryAgent.logEvent("ViewSymptom", localHashMap);
    requestDiseases();
    this.genderText = ((TextView)findViewById(R.id.gender_button));
    this.ageText = ((TextView)findViewById(R.id.age_text));
    this.ageBarArea = findViewById(R.id.age_bar_area);
    this.ageButtonText = ((TextView)findViewById(R.id.set_age_button));
    updateAgeGenderText();
    this.genderText.setOnClickListener(new GenderToggleListener(this));
    this.ageBarArea.setOnClickListener(new PanelCloseClickListener(this));
    this.ageButtonText.setOnClickListener(new AgePanelToggleListener(this));
    // measure(0, 0) passes an unspecified spec, so each view reports its wanted height before any
    // layout pass has run.
    View localView1 = findViewById(R.id.bar);
    localView1.measure(0, 0);
    this.barHeight = localView1.getMeasuredHeight();
    localView1.setOnClickListener(new UnusedClickListener(this));
    View localView2 = findViewById(R.id.age_button);
    localView2.measure(0, 0);
    this.ageButtonHeight = localView2.getMeasuredHeight();
    // The age button starts at the bottom of the bar, with a top margin of barHeight minus its own
    // height; updateAgeButtonPosition moves it when a stored age exists.
    int j = this.barHeight - this.ageButtonHeight;
    RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)localView2.getLayoutParams();
    localLayoutParams.topMargin = j;
    localView2.setLayoutParams(localLayoutParams);
    localView2.setOnClickListener(new UnusedClickListener2(this));
    localView2.setOnTouchListener(this.ageTouchListener);
    findViewById(R.id.add_area).setOnClickListener(new DiseaseReloadClickListener(this));
    this.symptomAdapter = new SymptomChooseAdapter(this);
    this.symptomsListView = ((ListView)findViewById(R.id.symptoms_list_view));
    this.symptomsListView.setAdapter(this.symptomAdapter);
    this.symptomsListView.setOnItemClickListener(new DiseaseSelectItemListener(this));
    findViewById(R.id.confirm).setOnClickListener(new DiseaseSearchClickListener2(this));
    // list_part is set to exactly the screen width in pixels, and the panel below it to two thirds
    // of that width.
    int k = getWindowManager().getDefaultDisplay().getWidth();
    LinearLayout.LayoutParams localLayoutParams1 = (LinearLayout.LayoutParams)findViewById(R.id.list_part).getLayoutParams();
    localLayoutParams1.width = k;
    findViewById(R.id.list_part).setLayoutParams(localLayoutParams1);
    // the side panel is two thirds of the screen wide and starts hidden off the left edge
    LinearLayout.LayoutParams localLayoutParams2 = (LinearLayout.LayoutParams)findViewById(R.id.newlist).getLayoutParams();
    localLayoutParams2.width = (k * 2 / 3);
    localLayoutParams2.leftMargin = (-localLayoutParams2.width);
    findViewById(R.id.newlist).setLayoutParams(localLayoutParams2);
    updateAgeButtonPosition();
  }

  /**
   * While the panel is open, Back records the current selection as the initial state and closes
   * the panel; only with the panel closed does it leave the activity.
   */
  @Override
  public void onBackPressed()
  {
    if (this.panelOpen)
    {
      resetSelections();
      closePanel();
      return;
    }
    super.onBackPressed();
  }
}
