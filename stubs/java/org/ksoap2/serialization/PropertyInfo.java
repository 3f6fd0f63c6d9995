// Stand-in replacement for ksoap2's PropertyInfo: only named in KvmSerializable's signature.
package org.ksoap2.serialization;

/**
 * Empty here, whereas ksoap2's PropertyInfo carries a property's name, type and namespace.
 */
public class PropertyInfo {}
