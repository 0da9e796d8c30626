package me.garsavio.Common.api;

import me.garsavio.G7Annotation.annotation.JsonField;
import me.garsavio.G7Annotation.json.BaseBean;

/**
 * Bean whose code and invite_msg JSON keys map to fields through JsonField annotations.
 */
public class InviteCode extends BaseBean {

    @JsonField(key = "code")
    public String code;

    @JsonField(key = "invite_msg")
    public String inviteMsg;
}
