/*
 * Holds three offline-cache settings as strings and renders them as a small XML-like block. Unset
 * fields print as "null", and values are appended without escaping.
 */
package app.elnevan;

public final class OfflineCacheConfig {
  public String length;
  public String queueExpirationSecs;
  public String timeout;

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("<offlineCache>\r\n");
    sb.append("<length>");
    sb.append(length);
    sb.append("</length>\r\n");
    sb.append("<queueExpirationSecs>");
    sb.append(queueExpirationSecs);
    sb.append("</queueExpirationSecs>\r\n");
    sb.append("<timeout>");
    sb.append(timeout);
    sb.append("</timeout>");
    // The closing tag follows the timeout element directly, with no line break between them.
    sb.append("</offlineCache>\r\n");
    return sb.toString();
  }
}
