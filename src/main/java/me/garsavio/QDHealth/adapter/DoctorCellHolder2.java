/*
 * Holds the views of one recommended-doctor cell; ViewInjector fills each public field from the
 * layout id in its @InjectView annotation, and the holder keeps the adapter that created it.
 */
package me.garsavio.QDHealth.adapter;

import android.widget.TextView;

import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.QDHealth.R;

class DoctorCellHolder2 {
    final RecommendDoctorAdapter owner;

    DoctorCellHolder2(RecommendDoctorAdapter ownerOne){
        this.owner = ownerOne;
    }

    @InjectView(id = R.id.doctor_name)
    public TextView nameView;

    @InjectView(id = R.id.doctor_title)
    public TextView titleView;
    
    @InjectView(id = R.id.doctor_goodat)
    public TextView goodAtView;
    
    @InjectView(id = R.id.portrait)
    public WebImageView portraitView;

}
