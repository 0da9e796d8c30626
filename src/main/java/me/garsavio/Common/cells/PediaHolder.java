/*
 * Holds the title, content, portrait and doctor views of an encyclopedia result cell, each field
 * tagged with the layout view name it is injected from.
 */
package me.garsavio.Common.cells;

import android.widget.TextView;

import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.G7Annotation.annotation.InjectView;

class PediaHolder {
    @InjectView(name = "cell_searchresult_pedia_textview_title")
    public TextView title;
    @InjectView(name = "cell_searchresult_pedia_textview_content")
    public TextView content;
    @InjectView(name = "cell_searchresult_pedia_webimageview_portrait")
    public WebImageView portrait;
    @InjectView(name = "cell_searchresult_pedia_textview_doctor")
    public TextView doctor;
}
