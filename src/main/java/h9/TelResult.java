/*
 * Holds a parsed phone number, its tel URI and an optional title, and tags them with the TEL
 * result type.
 */
package h9;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

/**
 * <p>Encapsulates the result of parsing a telephone number.</p>
 */
public final class TelResult extends ParsedResult {

  public final String number;
  public final String uri;
  public final String title;

  public TelResult(String number, String uri, String title) {
    super(ParsedResultType.TEL);
    this.number = number;
    this.uri = uri;
    this.title = title;
  }

  @Override
  public String getDisplayResult() {
    // The display text is the number followed by the title; maybeAppend skips a null or empty
    // title.
    StringBuilder result = new StringBuilder(20);
    maybeAppend(number, result);
    maybeAppend(title, result);
    return result.toString();
  }

  public String getNumber() {
    return number;
  }

  public String getUri() {
    return uri;
  }

  public String getTitle() {
    return title;
  }

}
