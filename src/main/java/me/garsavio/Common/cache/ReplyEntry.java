package me.garsavio.Common.cache;

/**
 * 留言回复实体。见ReplyRecord。
 */
public class ReplyEntry {
	// 留言PID
	public int pid;
	// 回复数量
	public int count;
}
