/*
 * ResultItem that adds a single url string, which defaults to empty.
 */
package me.garsavio.Common.consult.result;

import me.garsavio.G7Annotation.annotation.JsonField;

public class UrlResult extends ResultItem
{
    @JsonField(key = "url", defaultValue = "")
    private String mUrl;

}
