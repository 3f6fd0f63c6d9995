// Stand-in replacement for ksoap2's HttpTransportSE: POSTs the envelope with java.net.HttpURLConnection (so the
// JVM's http.proxyHost/http.proxyPort apply) and parses the answer into the envelope.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {
  String url;

  public HttpTransportSE(String url) {
    this.url = url;
  }

  /** Connection failures, HTTP error statuses and SOAP Faults throw. */
  public void call(String soapAction, SoapSerializationEnvelope envelope) throws Exception {
    byte[] istek = envelope.IstegiYaz().getBytes(StandardCharsets.UTF_8);
    // No connect or read timeout is set, so the JDK default of waiting indefinitely applies,
    // whereas ksoap2 defaults to 20 seconds.
    HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
    con.setRequestMethod("POST");
    con.setDoOutput(true);
    con.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
    con.setRequestProperty("SOAPAction", soapAction);
    try (OutputStream os = con.getOutputStream()) {
      os.write(istek);
    }
    int kod = con.getResponseCode();
    InputStream is = kod >= 400 ? con.getErrorStream() : con.getInputStream();
    if (is == null) throw new IOException("HTTP " + kod);
    try (is) {
      envelope.CevabiOku(is);
    }
    if (kod >= 400) throw new IOException("HTTP " + kod);
  }
}
