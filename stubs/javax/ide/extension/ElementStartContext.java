// Stand-in for the host IDE's API (JSR-198 extension API), written from how this project calls it.
package javax.ide.extension;

/**
 * What a visitor is given at the start of an element.
 */
public interface ElementStartContext {
  /**
   * Has the host visit each child element of that name with the given visitor.
   */
  void registerChildVisitor(ElementName name, ElementVisitor visitor);
}
