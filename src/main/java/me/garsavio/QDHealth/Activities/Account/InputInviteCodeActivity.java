/*
 * Invite code screen, reusing the common implementation unchanged.
 */
package me.garsavio.QDHealth.Activities.Account;

public class InputInviteCodeActivity extends me.garsavio.Common.Activities.Account.InputInviteCodeActivity {

}
