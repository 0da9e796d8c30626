package me.garsavio.Common.cells;

import android.widget.ImageView;
import android.widget.TextView;

import me.garsavio.G7Annotation.annotation.InjectView;

/**
 * Views for the string cell, found by id name.
 */
class StringHolder {

    @InjectView(idStr = "cell_strings_textview_title")
    public TextView title;

    @InjectView(idStr = "cell_strings_textview_subtitle")
    public TextView subtitle;

    @InjectView(idStr = "cell_strings_imageview_arrow")
    public ImageView arrow;
}
