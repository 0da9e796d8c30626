/*
 * Holds the title, subtitle and arrow views of a two-line string cell, each tagged with its layout
 * view name.
 */
package me.garsavio.Common.cells;

import android.widget.ImageView;
import android.widget.TextView;

import me.garsavio.G7Annotation.annotation.InjectView;

class StringHolder {

    @InjectView(name = "cell_strings_textview_title")
    public TextView title;

    @InjectView(name = "cell_strings_textview_subtitle")
    public TextView subtitle;

    @InjectView(name = "cell_strings_imageview_arrow")
    public ImageView arrow;
}
