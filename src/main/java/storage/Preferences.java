/*
 * Stores and reads named string values, stores booleans, and checks whether a name is present.
 */
package storage;

public interface Preferences {

  void putString(String name, String data);

  boolean contains(String name);

  String getString(String name);

  void putBoolean(String name, boolean data);
}
