package com.alrelin.api.data.pay;

/**
 * 支付宝支付结果, parsed from the string PayTask.pay returns:
 * resultStatus={9000};memo={...};result={...}. 9000 success, 8000 processing, 6001 cancelled.
 */
public class AliPayResultInfo {

	private String resultStatus;
	private String memo;
	private String result;

	public AliPayResultInfo(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String resultParam : rawResult.split(";")) {
			if (resultParam.startsWith("resultStatus")) {
				resultStatus = getValue(resultParam, "resultStatus");
			} else if (resultParam.startsWith("memo")) {
				memo = getValue(resultParam, "memo");
			} else if (resultParam.startsWith("result")) {
				result = getValue(resultParam, "result");
			}
		}
	}

	private static String getValue(String content, String key) {
		String prefix = key + "={";
		int start = content.indexOf(prefix);
		int end = content.lastIndexOf("}");
		if (start < 0 || end < start + prefix.length()) {
			return "";
		}
		return content.substring(start + prefix.length(), end);
	}

	/**
	 * @return the status code, or 0 when it is missing or not a number
	 */
	public int getResultStatus() {
		try {
			return Integer.parseInt(resultStatus);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public String getMemo() {
		return memo;
	}

	public String getResult() {
		return result;
	}
}
