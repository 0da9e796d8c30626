/*
 * Password recovery screen, reusing the common implementation unchanged.
 */
package me.garsavio.QDHealth.Activities.Account;

public class FindPasswordActivity extends me.garsavio.Common.Activities.Account.FindPasswordActivity {

}
