/*
 * Fields shared by result beans: the type string that ResultRegistry uses as its key, and a title
 * that is read from the name key.
 */
package me.garsavio.Common.consult.result;

import me.garsavio.G7Annotation.annotation.JsonField;
import me.garsavio.G7Annotation.json.BaseBean;

/**
 * @filename:       me.garsavio.Common.consult.result.ResultItem
 * @description:    资讯结果模型的基类.大多数结果都是从它继承的.
 */
public class ResultItem extends BaseBean
{
    @JsonField(key = "type", defaultValue = "")
    private String mResultType;

    @JsonField(key = "name", defaultValue = "")
    private String mTitle;

    public String getResultType()
    {
        return this.mResultType;
    }

    public String getTitle()
    {
        return this.mTitle;
    }
}
