/*
 * Supplies the image URL for one item of RotatableImagesPager, which also passes the tag back on
 * clicks.
 */
package me.garsavio.Common.View;

public interface ImageTag {

    public abstract String getImageUrl();
}
