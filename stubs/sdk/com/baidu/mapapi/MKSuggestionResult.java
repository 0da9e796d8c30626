/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which this build cannot have: no registry
 * serves it. Only the members that the app calls; it draws no map and reaches no service.
 * The answer of a suggestion search; the app never reads one.
 */
package com.baidu.mapapi;

public class MKSuggestionResult {
}
