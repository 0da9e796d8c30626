package me.garsavio.Common.Activities.Clinic;

/**
 * NONE marks that no pending action is set.
 */
enum ProblemAction
{
    ASK_PROBLEM, FAVOR_PROBLEM, NONE
}
