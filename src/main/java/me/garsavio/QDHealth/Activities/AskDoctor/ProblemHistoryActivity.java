/*
 * Reuses the shared problem history screen without changing any behaviour.
 */
package me.garsavio.QDHealth.Activities.AskDoctor;

public class ProblemHistoryActivity extends me.garsavio.Common.Activities.AskDoctor.ProblemHistoryActivity{

}
