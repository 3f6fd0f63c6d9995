// Stand-in replacement for ksoap2's KvmSerializable: the four methods implementers override.
package org.ksoap2.serialization;

import java.util.Hashtable;

public interface KvmSerializable {
  Object getProperty(int index);

  int getPropertyCount();

  @SuppressWarnings("rawtypes")
  void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);

  void setProperty(int index, Object value);
}
