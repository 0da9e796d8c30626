package me.garsavio.Common.api;

/**
 * Header of an info channel's short news list (see ChannelShortNewsRequest), with the links its
 * share action reads.
 */
public class ChannelInfo2 {
	public int id;
	public String name;
	public String type;
	public String subType;
	public String digest;
	public String image;
	public String imageUrl;
	public String shareUrl;
	public boolean subscribed;
	public int subscribeNum;
}
