package me.garsavio.Common.Activities.Knowledge;

import me.garsavio.G7Annotation.Annotations.JsonField;
import me.garsavio.G7Annotation.Json.BaseBean;

// 收藏状态查询结果
class FavorStatus extends BaseBean {
    /**
     * Mapped from the JSON key is_favor.
     */
    @JsonField(key = "is_favor")
    protected boolean isFavor;
}
