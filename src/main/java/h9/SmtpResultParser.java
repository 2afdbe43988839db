/*
 * Turns text that begins with "smtp:" or "SMTP:" into an EmailAddressResult. The rest is split at
 * the first colon into address and subject, then at the next colon into subject and body.
 */
package h9;

import d9.Result;

/**
 * Parses strings of the format:
 *
 * <pre>SMTP:[email[:subject[:body]]]</pre>
 */
public final class SmtpResultParser extends ResultParser {

  @Override
  public EmailAddressResult parse(Result result) {
    String rawText = ResultParser.getMassagedText(result);

    // Only these two exact prefixes are accepted, so "Smtp:" returns null.
    if (!(rawText.startsWith("smtp:") || rawText.startsWith("SMTP:"))) {
      return null;
    }

    String emailAddress = rawText.substring(5);
    String subject = null;
    String body = null;

    int index = emailAddress.indexOf((char) ':');
    if (index >= 0) {
      subject = emailAddress.substring(index + 1);
      emailAddress = emailAddress.substring(0, index);
      index = subject.indexOf((char) ':');
      if (index >= 0) {
        body = subject.substring(index + 1);
        subject = subject.substring(0, index);
      }
    }

    return new EmailAddressResult(new String[] {emailAddress}, null, null, subject, body);
  }

}
