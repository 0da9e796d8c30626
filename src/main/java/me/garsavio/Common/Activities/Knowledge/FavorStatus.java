/*
 * JSON bean for a favourite status reply, mapping the key is_favor to isFavor.
 */
package me.garsavio.Common.Activities.Knowledge;

import me.garsavio.G7Annotation.annotation.JsonField;
import me.garsavio.G7Annotation.json.BaseBean;

// 收藏状态查询结果
public class FavorStatus extends BaseBean {
    @JsonField(key = "is_favor")
    protected boolean isFavor;
}
