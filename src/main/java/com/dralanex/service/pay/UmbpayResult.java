/*
 * Plain holder for what Umbpay.submit returns to AsyncSubmit callbacks.
 */
package com.dralanex.service.pay;

/**
 * Umbpay 支付返回结果
 *
 */
public class UmbpayResult {
	public boolean isok;
	public String xml;
	public String mac;
	
	public String respcode;
	public String respmsg;
}
