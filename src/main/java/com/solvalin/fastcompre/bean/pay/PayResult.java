/*
 * Copies the three recognised entries of a raw string map into fields and exposes them through
 * getters, setters and a combined string form. A null map, or any key it lacks, leaves that field
 * null.
 */
package com.solvalin.fastcompre.bean.pay;

import android.text.TextUtils;

import java.util.Map;

public final class PayResult {

  private String resultStatus;
  private String result;
  private String memo;

  public PayResult(Map<String, String> rawResult) {
    if (rawResult == null) {
      return;
    }

    // Each key is compared with the three names and its value is read back by that key. Any other
    // key is skipped, so extra entries never cause an error.
    for (String key : rawResult.keySet()) {
      if (TextUtils.equals(key, "resultStatus")) {
        resultStatus = rawResult.get(key);
      } else if (TextUtils.equals(key, "result")) {
        result = rawResult.get(key);
      } else if (TextUtils.equals(key, "memo")) {
        memo = rawResult.get(key);
      }
    }
  }

  @Override
  public String toString() {
    // Each field goes in braces, with null printed as "null". For example, resultStatus "ok", memo
    // null and result "x" give resultStatus={ok};memo={null};result={x}.
    return "resultStatus=" + '{' +
        resultStatus +
        '}' +
        ";memo=" + '{' +
        memo +
        '}' +
        ";result=" + '{' +
        result +
        '}';
  }

  /**
   * @return the resultStatus
   */
  public String getResultStatus() {
    return resultStatus;
  }

  /**
   * @param resultStatus the resultStatus to set
   */
  public void setResultStatus(String resultStatus) {
    this.resultStatus = resultStatus;
  }

  /**
   * @return the memo
   */
  public String getMemo() {
    return memo;
  }

  /**
   * @param memo the memo to set
   */
  public void setMemo(String memo) {
    this.memo = memo;
  }

  /**
   * @return the result
   */
  public String getResult() {
    return result;
  }

  /**
   * @param result the result to set
   */
  public void setResult(String result) {
    this.result = result;
  }
}
