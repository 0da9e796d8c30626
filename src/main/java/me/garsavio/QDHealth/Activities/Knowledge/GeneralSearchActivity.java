/*
 * Subclasses GeneralSearchActivity361 unchanged, exposing it here as GeneralSearchActivity.
 */
package me.garsavio.QDHealth.Activities.Knowledge;

import me.garsavio.Common.Activities.Knowledge.GeneralSearchActivity361;

public class GeneralSearchActivity extends GeneralSearchActivity361 {
}
