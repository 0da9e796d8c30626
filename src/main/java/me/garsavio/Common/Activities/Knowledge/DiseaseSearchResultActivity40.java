/*
 * Disease version of the shared search-result screen. The base class runs the search and this
 * class only supplies a DiseaseSearchRequest for the typed text. After the base class has rendered
 * its results, a disease-description panel is filled from the registry's "DISEASE_DESC" entry. The
 * panel is hidden when that entry is absent. Its text view carries the result as its tag for the
 * click listener.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;
import android.widget.TextView;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.api.search.DiseaseSearchRequest;
import me.garsavio.Common.consult.result.DiseaseResult;
import me.garsavio.Common.consult.result.ResultRegistry;
import me.garsavio.G7Annotation.annotation.ClickBinding;
import me.garsavio.G7Annotation.annotation.Layout;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

@Route(url = "garsavio://search/disease/")
@Layout(idStr = "activity_disease_search_result")
public class DiseaseSearchResultActivity40 extends SearchResultActivity40 {

	@Override
	protected ApiRequest createSearchRequest(final String txt) {
		// The listener comes from createRequestListener, so the response is delivered back into
		// the base class's result handling.
		DiseaseSearchRequest req = new DiseaseSearchRequest(txt, createRequestListener());
		return req;
	}

	@Override
	protected void showResults(ResultRegistry results) {
		// The base rendering runs first, and the disease panel is layered on top afterwards.
		super.showResults(results);
		showDiseaseDesc((DiseaseResult) results.getResult("DISEASE_DESC"));
	}
	
	@ClickBinding(names = "searchresult_layout_more_diseases")
	protected void gotoViewMoreDiseases(View v) {
	}
	
	protected void showDiseaseDesc(final DiseaseResult diseaseDesc) {
		View layoutDiseaseDesc = findViewById(ViewIds.searchresult_layout_disease_desc);
		// A missing entry gives null here, and the whole panel is set to GONE rather than left
		// visible and empty.
		if (diseaseDesc == null) {
			layoutDiseaseDesc.setVisibility(View.GONE);
		}
		else {
			layoutDiseaseDesc.setVisibility(View.VISIBLE);
			TextView tv = (TextView)findViewById(ViewIds.searchresult_textview_disease_desc_content);
			tv.setText(diseaseDesc.getDiseaseDesc());
			// Storing the result object as the tag makes it readable from the clicked view alone,
			// without a separate field.
			tv.setTag(diseaseDesc);
			tv.setOnClickListener(viewMoreListener);
			
			TextView title = (TextView)layoutDiseaseDesc.findViewById(ViewIds.cell_strings_textview_title);
			title.setText(StringResources.searchresult_view_more_diseases);
			
		}
			
	}
	
	/**
	 * Field initializers run at construction, so this listener exists before onCreate or
	 * showDiseaseDesc can use it.
	 */
	protected View.OnClickListener viewMoreListener = new DiseaseDescClickListener(this);
}
