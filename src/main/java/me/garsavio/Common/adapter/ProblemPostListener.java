/*
 * Single-method callback that hands a ProblemPost to its implementer.
 */
package me.garsavio.Common.adapter;

import me.garsavio.Common.Data.ProblemPost;

public abstract interface ProblemPostListener {

	public abstract void onProblemPosted(ProblemPost post);
}
