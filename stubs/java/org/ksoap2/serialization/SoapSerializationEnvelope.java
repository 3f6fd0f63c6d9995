// Stand-in replacement for ksoap2's SoapSerializationEnvelope: writes the SOAP 1.1 request and reads the answer
// with the JDK's DOM parser.
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {
  static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

  /** As in ksoap2: true writes the properties in the method's namespace, false leaves them unqualified. */
  public boolean dotNet;

  public SoapSerializationEnvelope(int version) {
    super(version);
  }

  public void setOutputSoapObject(Object soapObject) {
    bodyOut = soapObject;
  }

  /** The server's value: the first property of the response element. */
  public Object getResponse() {
    SoapObject cevap = (SoapObject) bodyIn;
    return cevap.degerler.isEmpty() ? null : cevap.degerler.get(0);
  }

  /** The request envelope for bodyOut. */
  public String IstegiYaz() {
    SoapObject istek = (SoapObject) bodyOut;
    String onek = dotNet ? "n0:" : "";
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><v:Envelope xmlns:v=\"" + ENV
        + "\"><v:Header/><v:Body><n0:" + istek.name + " xmlns:n0=\"" + Kacir(istek.namespace) + "\">");
    for (int i = 0; i < istek.adlar.size(); i++)
      sb.append('<').append(onek).append(istek.adlar.get(i)).append('>').append(Kacir(String.valueOf(istek.degerler.get(i))))
          .append("</").append(onek).append(istek.adlar.get(i)).append('>');
    return sb.append("</n0:").append(istek.name).append("></v:Body></v:Envelope>").toString();
  }

  /** Parses the answer into bodyIn; a SOAP Fault throws. */
  public void CevabiOku(InputStream is) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Node govde = f.newDocumentBuilder().parse(is).getElementsByTagNameNS(ENV, "Body").item(0);
    Element cevap = IlkEleman(govde.getFirstChild());
    // A Fault throws an IOException while parsing, whereas ksoap2 hands back a SoapFault.
    if (cevap.getLocalName().equals("Fault"))
      throw new IOException("SOAP Fault: " + cevap.getElementsByTagName("faultstring").item(0).getTextContent());
    SoapObject so = new SoapObject(cevap.getNamespaceURI(), cevap.getLocalName());
    for (Element e = IlkEleman(cevap.getFirstChild()); e != null; e = IlkEleman(e.getNextSibling()))
      so.addProperty(e.getLocalName(), e.getTextContent());
    bodyIn = so;
  }

  private static Element IlkEleman(Node n) {
    while (n != null && !(n instanceof Element)) n = n.getNextSibling();
    return (Element) n;
  }

  private static String Kacir(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
