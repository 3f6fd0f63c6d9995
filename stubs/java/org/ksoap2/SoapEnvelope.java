// Stand-in replacement for ksoap2's SoapEnvelope: only the members the game uses.
package org.ksoap2;

public class SoapEnvelope {
  /** SOAP 1.1, the only version the stand-in speaks. */
  public static final int VER11 = 110;

  /** The request object (a SoapObject) and the parsed answer (a SoapObject for the response element). */
  public Object bodyOut;
  public Object bodyIn;

  /**
   * The version is ignored, whereas ksoap2 stores it and derives the envelope namespaces from it.
   */
  public SoapEnvelope(int version) {}
}
