/*
 * Logs a user in by posting username, password and a device token, then reads the JSON reply into
 * a LoginResult with an attached InvitationInfo. Required fields are read first. Optional ones
 * fall back to defaults: -1 for both second counters, "1.0.0" for the version, empty strings for
 * texts and false for new_register. A JSONException stops parsing at the failing field, and the
 * partly filled LoginResult is still returned in the Result.
 */
package me.garsavio.Common.api;

import android.content.Context;
import android.text.TextUtils;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest extends PostRequest {
    private String username;
    private String password;
    private String deviceToken;

    public LoginRequest(String username, String password, String deviceToken, RequestListener listener) {
        super(listener);
        this.username = username;
        this.password = password;
        this.deviceToken = deviceToken;
    }

    @Override
    public Result parseResult(Context context, String result) {
        LoginResult li = new LoginResult();

        try {
            JSONObject aj = new JSONObject(result);
            // username comes from the request, not the reply, so it is set even if parsing fails
            // at the first field.
            li.username = this.username;
            // available arrives as text; Boolean.parseBoolean gives true only for "true", ignoring
            // case, and false for anything else.
            li.available = Boolean.parseBoolean(aj.getString("available"));
            li.text = aj.getString("text");
            // problem_left, seconds and clinic_seconds arrive as strings and are converted with
            // Integer.parseInt.
            li.problemLeft = Integer.parseInt(aj.getString("problem_left"));
            li.userCurrentProblem = aj.getString("user_current_problem");
            if (aj.has("seconds")) {
                li.seconds = Integer.parseInt(aj.getString("seconds"));
            } else {
                li.seconds = -1;
            }
            if (aj.has("clinic_seconds")) {
                li.clinicSeconds = Integer.parseInt(aj.getString("clinic_seconds"));
            } else {
                li.clinicSeconds = -1;
            }

            if (aj.has("new_version")) {
                li.newVersion = aj.getString("new_version");
            } else {
                li.newVersion = "1.0.0";
            }
            if (aj.has("new_updateds")) {
                li.newUpdates = aj.getString("new_updateds");
            } else {
                li.newUpdates = "";
            }
            if (aj.has("user_name")) {
                li.displayName = aj.getString("user_name");
            } else {
                li.displayName = "";
            }

            // The InvitationInfo is attached before its fields are read, so a later failure still
            // leaves a non-null object on the result; fields the reply lacks keep their defaults.
            final InvitationInfo invitationInfo = new InvitationInfo();
            li.invitationInfo = invitationInfo;

            if (aj.has("inquiry_num")) {
                invitationInfo.inquiryNum = aj.getInt("inquiry_num");
            }
            if (aj.has("problem_num")) {
                invitationInfo.problemNum = aj.getInt("problem_num");
            }
            if (aj.has("invite_code")) {
                invitationInfo.inviteCode = aj.getString("invite_code");
            }
            if (aj.has("invite_num")) {
                invitationInfo.inviteNum = aj.getInt("invite_num");
            }

            // new_register is read last, so it is reached only if every earlier field parsed.
            if (aj.has("new_register")) {
                li.newRegister = aj.getBoolean("new_register");
            } else {
                li.newRegister = false;
            }
        } catch (JSONException e) {
        }

        return new Result(li);
    }

    @Override
    public String getPath() {
        return "/api/accounts/login/";
    }

    @Override
    protected String[] getParamPairs() {
        return new String[]{
                "username", this.username,
                "password", this.password,
                "androidDeviceToken", TextUtils.isEmpty(deviceToken) ? "empty" : deviceToken,
        };
    }
}
