/*
 * Creates a clinic order for a doctor appointment by posting the doctor id, a combined date and
 * time, a phone number and a balance amount, then reads the reply into an OrderCreationResult.
 * setUseBalance must be called before the request is sent for its amount to reach the form;
 * otherwise 0 is sent. Every reply field except error is optional and keeps its Java default when
 * the reply omits it.
 */
package me.garsavio.Common.api;

import android.content.Context;

import org.json.JSONObject;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

public class CreateOrderRequest extends PostRequest {
	private String doctorId;
	private String inquiryDate;
	private String inquiryTime;
	private String telNo;

    // Deprecated!
	@Deprecated
    private boolean cashCoupon;
    @Deprecated
    private boolean smsNotification;

    private int useBalance = 0;

	public CreateOrderRequest(String doctorId, String inquiryDate,
			String inquiryTime, String telNo, RequestListener listener) {
		super(listener);
		this.doctorId = doctorId;
		this.inquiryDate = inquiryDate;
		this.inquiryTime = inquiryTime;
		this.telNo = telNo;
		cashCoupon = false;
		smsNotification = false;
	}

	@Override
	protected Result parseResult(Context context, String result) {
		OrderCreationResult orderCreationResult = new OrderCreationResult();

		try {
			JSONObject json = new JSONObject(result);
			// error is required: if it is missing, or any read throws, the partial result is
			// dropped and the returned Result holds null.
			orderCreationResult.error = json.getInt("error");
			if (json.has("order_id")) {
				orderCreationResult.orderId = json.getString("order_id");
			}
			if (json.has("problem_id")) {
				orderCreationResult.problemId = json.getString("problem_id");
			}
			if (json.has("merchant_id")) {
				orderCreationResult.merchantId = json.getString("merchant_id");
			}
			if (json.has("client_sign")) {
				orderCreationResult.clientSign = json.getString("client_sign");
			}
			if (json.has("order_time")) {
				orderCreationResult.orderTime = json.getString("order_time");
			}
			if ( json.has("need_pay") ){
				orderCreationResult.needPay = json.getInt("need_pay");
			}
		} catch (Exception e) {
			e.printStackTrace();
			orderCreationResult = null;
		}
		return new Result(orderCreationResult);
	}

  public void setUseBalance(int amount) {
    useBalance = amount;
  }

	@Override
	public String getPath() {
        return "/api/clinic/user_order/creation/";
	}

	@Override
	protected String[] getParamPairs() {
		// The pairs alternate name and value; date and time are joined with one space, so date D
		// and time T are sent as "D T".
		return new String[] { "doc_id", doctorId, "inquiry_time",
				inquiryDate + " " + inquiryTime, "tel_no", telNo,
                "use_balance", String.valueOf(useBalance)};

	}

}
