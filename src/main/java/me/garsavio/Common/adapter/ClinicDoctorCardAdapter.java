/*
 * Shows a list whose first row is a single doctor card built from a ClinicDoctorDetail, followed
 * by rows of related classic problems drawn by a ClassicProblemAdapter. The card is inflated once
 * and then cached. setDoctorDetail must therefore be called before the first getView(0) or
 * getCardHeight, and later detail changes do not reach the card. Taps on the whole card, the favor
 * area and the reply area go through three small listener classes. Each of them reads the listener
 * field when the tap happens.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import me.garsavio.Common.Data.ClinicDoctorDetail;
import me.garsavio.Common.Data.DoctorClassicProblem;
import me.garsavio.Common.View.StarRatingHelper;
import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

public class ClinicDoctorCardAdapter extends BaseListAdapter {
	private ClinicDoctorDetail doctorDetail = null;
	private View cardView = null;
	/**
	 * Zero means the card has not been measured yet, so a card that measures to zero height is
	 * measured again on every call.
	 */
	public int cachedHeight = 0;
	private ClassicProblemAdapter relatedAdapter;
	/**
	 * Package-visible so the click listener classes can read it at click time; setting it after
	 * the card is built still takes effect.
	 */
	ClinicDoctorCardListener listener = null;
		
	public ClinicDoctorCardAdapter(Context context) {
		super(context);
		relatedAdapter = new ClassicProblemAdapter(context);
	}

	private View createCardView() {
		if (cardView == null) {
			cardView = getInflater().inflate(LayoutRes.yuer_cell_clinic_doctor_card, null, false);
			WebImageView portraitView = (WebImageView)cardView.findViewById(ViewIds.portrait);
	        portraitView.setDefaultResourceId(DrawableIds.default_doc_portrait);
			portraitView.loadImage(doctorDetail.getPortraitImageUrl(), getContext().getApplicationContext());
	        
			TextView hospitalView = (TextView)cardView.findViewById(ViewIds.hospital);
	        hospitalView.setText(doctorDetail.getHospital());
	        
	        TextView goodAtView = (TextView)cardView.findViewById(ViewIds.doctor_goodat);
	        goodAtView.setText(doctorDetail.getGoodAt());
	        
	        TextView titleView = (TextView)cardView.findViewById(ViewIds.doctor_title);
	        // Title and department are joined with a slash, so "Chief" and "Pediatrics" give
	        // "Chief/Pediatrics".
	        titleView.setText(String.format("%s/%s", doctorDetail.getTitle(), doctorDetail.getDepartment()));
	        
	        TextView favorView = (TextView)cardView.findViewById(ViewIds.favor_area);
	        favorView.setText(String.format("%d 评价", doctorDetail.getAssessNum()));
	        favorView.setOnClickListener(new FavorClickListener2(this));
	        
	        TextView replyView = (TextView)cardView.findViewById(ViewIds.reply_area);
	        replyView.setText(String.format("%d 回复", doctorDetail.getReplyNum()));
	        replyView.setOnClickListener(new ReplyClickListener(this));
	        
	        TextView nameView = (TextView)cardView.findViewById(ViewIds.doctor_name);
	        nameView.setText(doctorDetail.getDoctorName());
	        
	        // GONE rather than INVISIBLE, so a hidden badge takes no space in the card.
	        cardView.findViewById(ViewIds.doc_icon_good).setVisibility(
	        		doctorDetail.isGood() ? View.VISIBLE : View.GONE);
	        cardView.findViewById(ViewIds.doc_icon_quick).setVisibility(
	        		doctorDetail.isQuick() ? View.VISIBLE : View.GONE);
	        
	        StarRatingHelper helper = new StarRatingHelper(cardView);
	        helper.setRating(doctorDetail.getStars());
	        cardView.setOnClickListener(new CardClickListener(this));
		}
		return cardView;
	}
	
	public int getCardHeight() {
		if (cachedHeight == 0) {
			View view = createCardView();
			// measure(0, 0) passes UNSPECIFIED specs for both width and height, so the result is
			// the card's natural height, independent of any parent.
			view.measure(0, 0);
			cachedHeight = view.getMeasuredHeight();
		}
		return cachedHeight;
	}

	@Override
	public View getView(Object item, View convertView, ViewGroup parent) {
		DoctorClassicProblem problem = (DoctorClassicProblem)item;
		return bindRelatedProblemView(problem, convertView, parent);
	}
	
	public View bindRelatedProblemView(DoctorClassicProblem item, View convertView, ViewGroup parent) {
		return relatedAdapter.bindClassicProblem(item, convertView, parent);
	}
	
	@Override
	public void addGroup(String title, List items) {
		// The title argument is ignored; every group gets the related-problem string resource as
		// its title.
		super.addGroup(getContext().getString(StringResources.related_problem), items);
	}
	
	public void setDoctorDetail(ClinicDoctorDetail detail) {
		this.doctorDetail = detail;
	}
	
	public void setCardListener(ClinicDoctorCardListener l) {
		this.listener = l;
	}

	/** The name ClinicDoctorHomeActivity calls setCardListener by. */
	public void setListener(ClinicDoctorCardListener l) {
		setCardListener(l);
	}
	
	
	@Override
	public int getCount() {
		// Adds one row for the card, which sits at position 0.
		return super.getCount() + 1;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Position 0 is always the cached card. Later positions shift down by one into the base
		// adapter's rows, so position 3 maps to base row 2.
		if (position == 0) {
			return createCardView();
		}
		return super.getView(position - 1, convertView, parent);
	}

	@Override
	public boolean isEnabled(int position) {
		// The card row is not enabled, so list item clicks fire only for problem rows; taps on the
		// card reach its own click listeners instead.
		if (position > 0) 
			return true;
		return false;
	}
}
