package me.garsavio.QDHealth.Activities.About;

/**
 * 意见箱
 * 
 */
public class SuggestionActivity extends me.garsavio.Common.Activities.About.SuggestionActivity {

}
