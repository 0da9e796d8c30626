/*
 * Plain holder for one detail row: title, subtitle, body text, icon resource and kind.
 */
package me.garsavio.Common.adapter;

public class DiseaseDetailItem {
    public String title;
    public String subtitle;
    public String content;
    public int iconResId;
    public int kind;
}
