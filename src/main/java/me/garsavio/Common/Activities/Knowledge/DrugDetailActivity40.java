/*
 * Drug detail screen built on KnowledgeDetailBaseActivity. It supplies the API path for detailId
 * and the DrugDetailInfo class to load. onDataLoaded appends one field to the injected content
 * layout for each drug attribute that is not null or empty, in a fixed order. For example, a drug
 * with only a price and a storage method gets two rows. The nearby-store link opens the nearby
 * screen with "z4" set to 2.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import me.garsavio.Common.Data.DrugDetailInfo;
import me.garsavio.G7Annotation.annotation.ClickBinding;
import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.G7Annotation.annotation.Layout;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;

@Layout(idStr = "activity_drug_detail_40")
@Route(url = "garsavio://knowledge/drug/detail_40/")
public class DrugDetailActivity40 extends KnowledgeDetailBaseActivity {

	@InjectView(name = "drug_detail_linearlayout_content")
	private LinearLayout mContentLayout;

	@Override
	protected String getDataUrl() {
		// detailId comes from the base class. Example: detailId "123" gives
		// "/api/drugdetail/123/".
		return String.format("/api/drugdetail/%s/", detailId);
	}
	
	@Override
	protected void onDataLoaded(Object data) {
		// The cast holds because getDataClass names DrugDetailInfo as the type to load.
		DrugDetailInfo drug = (DrugDetailInfo) data;
		// TextUtils.isEmpty is true for both null and "", so missing attributes add no row.
		if (!TextUtils.isEmpty(drug.getPrice())) {
			// The price row is titled with the drug's Chinese name rather than a fixed label.
			addMultiValueField(mContentLayout, drug.getChineseName(), new String[] { drug.getPrice() });
		}
		if (!TextUtils.isEmpty(drug.getEffecets())) {
			addKeyValueField(mContentLayout, "功效主治", drug.getEffecets());
		}
		if (!TextUtils.isEmpty(drug.getChemicals())) {
			addKeyValueField(mContentLayout, "化学成分", drug.getChemicals());
		}
		if (!TextUtils.isEmpty(drug.getPharmacology())) {
			addKeyValueField(mContentLayout, "药理作用", drug.getPharmacology());
		}
		if (!TextUtils.isEmpty(drug.getInteraction())) {
			addKeyValueField(mContentLayout, "药物相互作用", drug.getInteraction());
		}
		if (!TextUtils.isEmpty(drug.getSideEffect())) {
			addKeyValueField(mContentLayout, "不良反应", drug.getSideEffect());
		}
		if (!TextUtils.isEmpty(drug.getContrindiction())) {
			addKeyValueField(mContentLayout, "禁忌症", drug.getContrindiction());
		}
		if (!TextUtils.isEmpty(drug.getStorage())) {
			addKeyValueField(mContentLayout, "贮藏方法", drug.getStorage());
		}
		if (!TextUtils.isEmpty(drug.getPrecautions())) {
			addKeyValueField(mContentLayout, "注意事项", drug.getPrecautions());
		}
	}
	
	@Override
	protected Class getDataClass() {
		return DrugDetailInfo.class;
	}
	
	@ClickBinding(names = "drug_detail_textview_nearby_store")
	public void viewNearbyStores(View v) {
		Router.open(this, "garsavio://knowledge/nearby/", new Object[] { "z4", 2 });
	}
}
