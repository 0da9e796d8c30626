/*
 * Pairs a ChannelInfo2 header with a raw list of items.
 */
package me.garsavio.Common.api;

import java.util.ArrayList;

public class ProblemListResult {
	public ChannelInfo2 header;
	public ArrayList items;
}
