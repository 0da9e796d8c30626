package me.garsavio.Common.View;

/**
 * Selects which of the list, the empty panel and the progress spinner StateView shows.
 */
public enum LoadState {
	IDLE, // 什么都不显示
	LOADING, // 正在加载状态,显示转圈和提示文本
	ERROR, // 加载错误状态,显示错误描述
	EMPTY, // 空状态
	REFRESH, // 刷新状态
}
