package h9;

import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;

/**
 * Parses a "tel:" URI result, which specifies a phone number.
 */
public final class TelResultParser extends ResultParser {

  @Override
  public TelResult parse(Result result) {
    String rawText = ResultParser.getMassagedText(result);
    if (!(rawText.startsWith("tel:") || rawText.startsWith("TEL:"))) {
      return null;
    }
    // Normalize "TEL:" to "tel:"
    String telURI = rawText.startsWith("TEL:") ? "tel:" + rawText.substring(4) : rawText;
    // Drop tel, query portion
    int queryStart = rawText.indexOf('?', 4);
    // The search for '?' starts after the 4-character prefix. "tel:+15551234?x=1" gives the number
    // "+15551234", while the uri keeps the query.
    String number = queryStart < 0 ? rawText.substring(4) : rawText.substring(4, queryStart);
    return new TelResult(number, telURI, null);
  }

}
