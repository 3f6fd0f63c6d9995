// Stand-in replacement for ksoap2's SoapObject: a named element in a namespace with ordered properties.
package org.ksoap2.serialization;

import java.util.ArrayList;

/**
 * Has no getters, unlike ksoap2's SoapObject.
 */
public class SoapObject {
  String namespace, name;
  ArrayList<String> adlar = new ArrayList<>();
  ArrayList<Object> degerler = new ArrayList<>();

  public SoapObject(String namespace, String name) {
    this.namespace = namespace;
    this.name = name;
  }

  public SoapObject addProperty(String name, Object value) {
    adlar.add(name);
    degerler.add(value);
    return this;
  }
}
