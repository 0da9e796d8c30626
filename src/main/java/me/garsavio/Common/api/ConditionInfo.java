/*
 * One entry of the condition list that SymptomsRequest parses: code, name, category and
 * probability.
 */
package me.garsavio.Common.api;

public class ConditionInfo {
	public String code;

	public String name;

	public double probability;

	public String category;
}
