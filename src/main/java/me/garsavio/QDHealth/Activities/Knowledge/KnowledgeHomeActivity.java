/*
 * Subclasses the same-named common activity unchanged, adding the JsonModel annotation.
 */
package me.garsavio.QDHealth.Activities.Knowledge;

import me.garsavio.Common.annotation.JsonModel;

@JsonModel
public class KnowledgeHomeActivity extends me.garsavio.Common.Activities.Knowledge.KnowledgeHomeActivity {
}
