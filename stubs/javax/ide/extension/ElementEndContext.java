// Stand-in for the host IDE's API (JSR-198 extension API), written from how this project calls it.
package javax.ide.extension;

/**
 * What a visitor is given at the end of an element.
 */
public interface ElementEndContext {
  /**
   * Returns the element's text, trimmed.
   */
  String getText();
}
