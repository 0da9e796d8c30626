package me.garsavio.Common.api;

import me.garsavio.G7Annotation.json.JsonField;
import me.garsavio.G7Annotation.model.BaseBean;

/**
 * Bean filled by annotation-driven JSON mapping.
 */
public class InviteCode extends BaseBean {

    @JsonField(name = "code")
    public String code;

    @JsonField(name = "invite_msg")
    public String inviteMsg;
}
