/*
 * Renders knowledge-search results as rows of a grouped list, with one row layout per result type.
 * showResults fills the adapter from a KnowledgeSearchResult, and the keyword passed to setKeyword
 * decides which types are shown. For "all", each type gets a short group, and a "more" row follows
 * any type that has extra results. getView then sends each item through getResultView, which picks
 * a bind method by the item's runtime class. Every bind method reuses the recycled row only when
 * the row's root id matches its own layout. The question and answer of problem results go through
 * SpanHelper before display.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import me.garsavio.Common.Data.KnowledgeSearchResult;
import me.garsavio.Common.Data.SearchResult.SearchCheckup;
import me.garsavio.Common.Data.SearchResult.SearchDisease;
import me.garsavio.Common.Data.SearchResult.SearchDoctor;
import me.garsavio.Common.Data.SearchResult.SearchDrug;
import me.garsavio.Common.Data.SearchResult.SearchHospital;
import me.garsavio.Common.Data.SearchResult.SearchNews;
import me.garsavio.Common.Data.SearchResult.SearchProblem;
import me.garsavio.Common.Data.SearchResult.SearchRecommend;
import me.garsavio.Common.Data.SearchResult.SearchResult;
import me.garsavio.Common.Data.SearchResult.SearchSymptom;
import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.Common.util.SpanHelper;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

/**
 * Groups and items are stored by BaseListAdapter through clear, addGroup and addItem, so this
 * class only decides what to add and how each row looks.
 */
public class HighlightKnowledgeSearchAdapter extends BaseListAdapter {

	/**
	 * This is either the literal "all" or a single type key that is passed straight to
	 * KnowledgeSearchResult.getSearchResult. It must be set before showResults runs.
	 */
	private String keyword;
	
	/**
	 * The "more" row reuses the single-name disease layout, so it can share recycled views with
	 * disease, symptom, drug and checkup rows.
	 */
	private View bindMoreView(SearchResult result, View convertView, ViewGroup parent){
		
		if (convertView == null || convertView.getId() != ViewIds.view_search_disease) {
			convertView = getInflater().inflate(LayoutRes.view_search_disease, parent, false);
		}
	
		// The cast holds because getResultView routes only HighlightSearchMoreResult items here.
		String text = ((HighlightSearchMoreResult)result).getText(); 
		
		
		
		TextView textView = (TextView)convertView.findViewById(ViewIds.name);
		textView.setText(text);
	
		return convertView;
	}
	
	private View bindDoctorView(SearchResult result, View convertView, ViewGroup parent){
		
		// The list may hand back a row built for another result type, so the root id is checked
		// before reuse. Without the check, findViewById would look for views that the recycled
		// layout does not have.
		if (convertView == null || convertView.getId() != ViewIds.view_search_doctor) {
			convertView = getInflater().inflate(LayoutRes.view_search_doctor, parent, false);
		}
		
		
		TextView vname = (TextView)convertView.findViewById(ViewIds.name);
		TextView vhospital = (TextView)convertView.findViewById(ViewIds.hospital);
		TextView vdepartment = (TextView)convertView.findViewById(ViewIds.department);
		TextView vtitle = (TextView)convertView.findViewById(ViewIds.title);
		TextView vgoodAt = (TextView)convertView.findViewById(ViewIds.good_at);
		
		
		SearchDoctor doctor = (SearchDoctor)result;
		vname.setText(doctor.getDoctorName());
		vhospital.setText(doctor.getHospital());
		vdepartment.setText(doctor.getDepartment());
		vtitle.setText(doctor.getTitle());
		vgoodAt.setText(doctor.getGoodAt());
		
		return convertView;
	}
	
	
	private View bindDiseaseView(SearchResult result, View convertView, ViewGroup parent){
		
		if (convertView == null  || convertView.getId() != ViewIds.view_search_disease  ) {
			convertView = getInflater().inflate(LayoutRes.view_search_disease, parent, false);
		}
		
		// The name starts empty, so a result that matches none of the four types below shows a
		// blank name instead of the previous row's text.
		String name = ""; 
		
		// The same single-line layout serves four result types, and each type exposes its name
		// through a differently named getter.
		if(result instanceof SearchDisease)
			name = ((SearchDisease)result).getDiseaseName();
		else if(result instanceof SearchSymptom)
			name = ((SearchSymptom)result).getSymptomName();
		else if(result instanceof SearchDrug)
			name = ((SearchDrug)result).getDrugName();
		else if(result instanceof SearchCheckup)
			name = ((SearchCheckup)result).getName();
		      
		TextView textView = (TextView)convertView.findViewById(ViewIds.name);
		textView.setText(name);
	
		return convertView;
	}
	
	
	private View bindProblemView(SearchResult result, View convertView, ViewGroup parent){
		
		if (convertView == null || convertView.getId() != ViewIds.view_search_problem) {
			convertView = getInflater().inflate(LayoutRes.view_search_problem, parent, false);
		}
		
		
		TextView vq = (TextView)convertView.findViewById(ViewIds.question);
		TextView va = (TextView)convertView.findViewById(ViewIds.answer);
		TextView vname = (TextView)convertView.findViewById(ViewIds.doctor_name);
		WebImageView wiv = (WebImageView)convertView.findViewById(ViewIds.portrait);
		ImageView miv = (ImageView)convertView.findViewById(ViewIds.mic_view); 
		TextView vtitle = (TextView)convertView.findViewById(ViewIds.doctor_title);
		
		SearchProblem problem = (SearchProblem)result;
		// The question text is prefixed with "Q:" and passed through SpanHelper.buildSpannedText
		// with the adapter's context instead of being set as a plain string.
		vq.setText(SpanHelper.buildSpannedText(this.getContext(), "Q:" + problem.getQuestion()));
		
		// Both branches set the mic icon's visibility, because a recycled row may still show the
		// icon from an earlier audio answer.
		if(problem.isAudio()){
			//本来就是语音回复
			miv.setVisibility(View.VISIBLE);
			va.setText("语音回复");
		}else{
			miv.setVisibility(View.GONE);
			va.setText(SpanHelper.buildSpannedText(this.getContext(), problem.getAnswer()));
		}
		
		vtitle.setText(problem.getTitle());
		vname.setText(problem.getDoctorName());
		
		// The default portrait is set before loadImage so the row has an image while the URL loads
		// or if it yields nothing.
		wiv.setDefaultResourceId(DrawableIds.default_doc_portrait1);
		wiv.loadImage(problem.getImageUrl(), this.getContext());
	
		
		return convertView;

	}
	
	
	//check up
	private View bindCheckupView(SearchResult result, View convertView, ViewGroup parent){
		
		return null;
		
	}
	
	private View bindNewsView(SearchResult result, View convertView, ViewGroup parent){
		
		// The news layout's root id is checked here in the same way as the other layouts, so news
		// rows are reused only among themselves.
		if (convertView == null || convertView.getId() != ViewIds.search_knowledge_news_view) {
			convertView = getInflater().inflate(LayoutRes.search_knowledge_news_view, parent, false);
		}
		
		
		
		
		TextView vq = (TextView)convertView.findViewById(ViewIds.question);
		TextView va = (TextView)convertView.findViewById(ViewIds.answer);
		WebImageView wiv = (WebImageView)convertView.findViewById(ViewIds.portrait);
		
		
		SearchNews news = (SearchNews)result;
		vq.setText(news.getTitle());
		va.setText(news.getDigest());
		
		wiv.setDefaultResourceId(DrawableIds.default_doc_portrait);
		wiv.loadImage(news.getMiniImgUrl(), this.getContext());
		
		
		return convertView;
		
	
	    
	}
	
	
	private View bindRecommendView(SearchResult result, View convertView, ViewGroup parent){
		
		if (convertView == null || convertView.getId() != ViewIds.view_search_doctor_recommend) {
			convertView = getInflater().inflate(LayoutRes.view_search_doctor_recommend, parent, false);
		}
		
		
		WebImageView wiv = (WebImageView)convertView.findViewById(ViewIds.portrait);
		TextView vtitle = (TextView)convertView.findViewById(ViewIds.title);
		TextView vdname = (TextView)convertView.findViewById(ViewIds.doc_name);
		TextView vhospital = (TextView)convertView.findViewById(ViewIds.hospital); 
		
		
		
		SearchRecommend r = (SearchRecommend)result;
		vtitle.setText(r.getTitle());
		vdname.setText(r.getDoctorTitle());
		vhospital.setText(r.getHospital());
		
		
		
		wiv.setDefaultResourceId(DrawableIds.default_doc_portrait1);
		// Unlike the other image loads in this class, this one passes the application context
		// instead of the adapter's own context.
		wiv.loadImage(r.getDoctorImageUrl(), this.getContext().getApplicationContext());

		
		return convertView;
		
	}
	
	
	private View bindHospitalView(SearchResult result, View convertView, ViewGroup parent) {
		
		if (convertView == null || convertView.getId() != ViewIds.search_knowledge_hospital_view) {
			convertView = getInflater().inflate(LayoutRes.view_search_hospital, parent, false);
		}
		
		ImageView iv = (ImageView)convertView.findViewById(ViewIds.phone);
		TextView tvhospitalname = (TextView)convertView.findViewById(ViewIds.title);
		TextView tvhospitalGrade = (TextView)convertView.findViewById(ViewIds.grade);

		
		SearchHospital hospital = (SearchHospital)result;
	
		// When there is no phone, the branch clears the image explicitly so a recycled row does
		// not keep the phone icon of an earlier hospital.
		if (hospital.hasRegisterPhone()) {
			iv.setImageResource(DrawableIds.phone);
		}else {
			iv.setImageBitmap(null);
		}

		tvhospitalname.setText(hospital.getName());
		tvhospitalGrade.setText(hospital.getGrade());

		
		
		return convertView;
		
	}
	
	


	/**
	 * If an item is not a SearchResult, the cast throws ClassCastException.
	 */
	@Override
	public View getView(Object object, final View convertView, final ViewGroup parent) {
		
		 return  getResultView((SearchResult)object, convertView, parent);
		
	}
	
	
	/**
	 * The type checks run in order and the first match wins. Any class not listed makes the method
	 * return null.
	 */
	public View getResultView(SearchResult result, final View convertView, final ViewGroup parent){
		 
		if (result instanceof SearchDoctor) 
			return bindDoctorView(result, convertView, parent);
	    
		// SearchCheckup is caught in this branch, so checkup results show as a single name row.
		if(result instanceof SearchDisease || result instanceof SearchSymptom
	    			|| result instanceof SearchDrug || result instanceof SearchCheckup)
	    	return bindDiseaseView(result, convertView, parent);
	    	
	    if(result instanceof SearchProblem)
	    	return bindProblemView(result, convertView, parent);
	    
	   if(result instanceof SearchCheckup)
	    	return bindCheckupView(result, convertView, parent);
	   
	   if(result instanceof SearchHospital){
		   return bindHospitalView(result, convertView, parent);
	   }
	    
	   if(result instanceof SearchNews)
		   return bindNewsView(result, convertView, parent);
	    
	   if(result instanceof SearchRecommend)
		   return bindRecommendView(result, convertView, parent);
	   
	   if(result instanceof HighlightSearchMoreResult)
		   return bindMoreView(result, convertView, parent);
	    
	   return null;
		
	}
	
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	
	/**
	 * The adapter is cleared on every call, so results do not pile up across searches. If keyword
	 * is null, the equals call throws a NullPointerException.
	 */
	public void showResults(KnowledgeSearchResult results){
		clear();

		if(keyword.equals("all")){
			// The labels pair with the type keys on the next line by index, so both arrays must
			// keep the same order and length. That order is also the order of the groups on
			// screen.
			String[] texts = new String[]{"医生", "疾病", "症状", "专家建议", "问答", "相关资讯", "医院", "化验", "药品" };
			String[] types = new String[]{"doctor", "disease", "symptom", "doctor_recommends", "problem", "news", "hospital", "checkup", "drug"};
			for (int i = 0; i < types.length; i++) {
				KnowledgeSearchResult.TypeSearchResult result = results.getSearchResult(types[i]);
				// Types that have no results add neither a group nor a "more" row.
				if (result.hasResult()) {
					int count = result.getResultCount();
					ArrayList r = new ArrayList();
					// The loop takes at most the first two results. For example, with count 5 it
					// adds items 0 and 1, and with count 1 it adds only item 0.
					for (int j = 0; j < count && j < 2; j++) {
						r.add((SearchResult)result.getResultList().get(j));
					}
					addGroup(texts[i], r);
					// The "more" row appears only when results were left out. With 5 doctors, the
					// "doctor" group shows 2 rows followed by a row labelled "查看更多" plus that
					// group's label, and that row carries the key "doctor".
					if(count > 2){
						addItem(null, null, new HighlightSearchMoreResult(types[i], "查看更多" + texts[i]));
					}
				}
			}
		}else{
			// For a single type, every result goes into one group with an empty title and no
			// "more" row.
			KnowledgeSearchResult.TypeSearchResult result = results.getSearchResult(keyword);
			if (result.hasResult()) {
				addGroup("", result.getResultList());
			}
		}
	}
	
	public HighlightKnowledgeSearchAdapter(Context c){
		super(c);
	}

}
