/*
 * JSON bean for a favourite action reply, reading its success field from the key success.
 */
package me.garsavio.Common.Activities.Knowledge;

import me.garsavio.G7Annotation.annotation.JsonField;
import me.garsavio.G7Annotation.json.BaseBean;

// 收藏操作结果
public class FavorResult extends BaseBean {
    @JsonField(key = "success")
    protected boolean success;
}
