/*
 * Details of one order. The constructor sets status and count to -1 and the text fields it touches
 * to empty strings; the remaining fields keep Java defaults.
 */
package me.garsavio.Common.api;

public class OrderInfo {
	public String remark ;   //医助留言
    public String time;      //预约时间
    public int status;
    public String orderNo;
    public int count;        
    public String doctorName;
    // Filled from the answer to an appended post (ProblemContentCreateRequest).
    public int contentId;
    public String text;
    public int channelId;
    public String channelName;
    public String channelType;
    public String exceedLimitString;
    
    public OrderInfo( ) {
        status = -1;
        orderNo = "";
        count = -1;
        time = "";
        doctorName = "";
        remark = "";
    }
}
