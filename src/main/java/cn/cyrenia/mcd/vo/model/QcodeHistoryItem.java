package cn.cyrenia.mcd.vo.model;

import com.google.zxing.Result;

/**
 * Simple value type encapsulating a decoding result with its textual representation. Used
 * to display recent scanning history to the user.
 */
public final class QcodeHistoryItem {

  private final Result result;
  private final String display;
  private final String details;

  public QcodeHistoryItem(Result result, String display, String details) {
    this.result = result;
    this.display = display;
    this.details = details;
  }

  public Result getResult() {
    return result;
  }

  public String getDisplay() {
    return display;
  }

  public String getDetails() {
    return details;
  }

  /**
   * Falls back to the decoded text when display is null or empty, which needs a non-null result.
   * The " : details" suffix is added only for non-empty details, e.g. "abc" and "x" give "abc :
   * x".
   */
  public String getDisplayAndDetails() {
    StringBuilder displayResult = new StringBuilder();
    if (display == null || display.length() == 0) {
      displayResult.append(result.getText());
    } else {
      displayResult.append(display);
    }
    if (details != null && details.length() > 0) {
      displayResult.append(" : ").append(details);
    }
    return displayResult.toString();
  }

}
