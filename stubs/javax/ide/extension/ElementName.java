// Stand-in for the host IDE's API (JSR-198 extension API), written from how this project calls it.
package javax.ide.extension;

import java.util.Objects;

/**
 * The qualified name of a manifest element; equal to another with the same namespace and local name.
 */
public final class ElementName {
  /**
   * Creates the name of an element in the given namespace.
   */
  public ElementName(String namespace, String localName) {
    _namespace = namespace;
    _localName = localName;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ElementName n && Objects.equals(_namespace, n._namespace)
      && Objects.equals(_localName, n._localName);
  }

  @Override
  public int hashCode() {
    return Objects.hash(_namespace, _localName);
  }

  private final String _namespace;
  private final String _localName;
}
