package me.garsavio.QDHealth.Activities.Account;

/**
 * 激活页面
 * 
 */
public class ActivateActivity extends me.garsavio.Common.Activities.Account.ActivateActivity {

}
